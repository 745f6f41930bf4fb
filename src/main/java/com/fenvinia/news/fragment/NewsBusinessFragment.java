/*
 * Shows one news column as a vertical list that is loaded as a single page and replaced whole on
 * each refresh. initData asks the view model for page 1 on start and on pull-to-refresh, and
 * initViewObservable copies each delivered result into asItems, which the adapter reads directly.
 * The list's load-more footer is turned off and is only ever marked complete or ended. Scroll and
 * detach listeners link the outer list to nested horizontal lists and to the current video player
 * state kept by Jzvd.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.Jzvd;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentBusinessListBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.network.entity.NewsBusinessData;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.utils.NewsModelFactory;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.NewsBusinessListViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/business/list/fgt")
public class NewsBusinessFragment extends BaseColumnFragment<FragmentBusinessListBinding, NewsBusinessListViewModel> {

    /**
     * Backing list shared with mItemAdapter; it is cleared and refilled in place, so the adapter
     * must be told with notifyDataSetChanged after each change.
     */
    private final List<NewsModel> asItems = new ArrayList<>();
    private final NewsListItemAdapter mItemAdapter = new NewsListItemAdapter(asItems);

    //设置布局id
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_business_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The request is sent before the adapter is attached; results come back through
        // viewModel.mEvent, observed in initViewObservable, so the list fills whenever that
        // LiveData emits.
        refreshNewsList();
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshNewsList();
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        // The same manager instance is reused by the scroll listener below to look up row views by
        // adapter position.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(mLinearLayoutManager);
        //创建自定义布局
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        //关闭上拉加载
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        //数据不满一页时不自动加载更多
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // A tap reads the model from the adapter's data at that position and starts the detail
        // activity built for it; a null entry is ignored.
        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NewsModel model = (NewsModel) adapter.getData().get(position);
                if (model != null) {
                    getActivity().startActivity(DetailUtils.getDetailActivityIntent(model));
                }
            }

        });
        binding.newsList.setAdapter(mItemAdapter);
        binding.newsList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When a row leaves the window, its player is matched against the current one by
                // URL; all videos are released only if this row holds the playing URL and playback
                // is not fullscreen, so a fullscreen video keeps playing while its row scrolls
                // away.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        // Passes vertical scrolling on to embedded horizontal lists: each scroll event walks the
        // adapter rows and, for item types 9 and 10, looks up the row's news_horizontal list.
        binding.newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (int i = 0; i < mItemAdapter.getItemCount()-1; i++) {
                    if (mItemAdapter.getItem(i)!= null) {
                        int type = mItemAdapter.getItem(i).getItemType();
                        if (type == 9 ||type == 10 ){
                            //获取View
                            View view = mLinearLayoutManager.findViewByPosition(i);
                            // A type 9 or 10 row that is not laid out is skipped, so matching rows
                            // after it are still scrolled on this event.
                            if (view == null){
                                continue;
                            }
                            RecyclerView newsHorizontal = view.findViewById(R.id.news_horizontal);
                            //判断该view是否显示完全，避免view显示一半时滑动
                            if (newsHorizontal!=null&&isShowAll(newsHorizontal)){
                                // The arguments are swapped, so the vertical delta dy becomes
                                // horizontal scroll; scrolling the page down by 30 px moves the
                                // nested list 30 px sideways, while dx is applied vertically.
                                newsHorizontal.scrollBy(dy,dx);
                            }
                        }
                    }
                }
            }

            /*
        用于判断view是否可以全部被检测到，即所查看范围内的控件全部显示隐藏动作，才会进行操作
         */
            private boolean isShowAll(View view) {
                // Returns true only when the view is on screen and its visible height equals its
                // full height; widths are not compared, so a view clipped sideways still counts as
                // fully shown.
                Rect  rect = new Rect();
                boolean isShow = view.getGlobalVisibleRect(rect);
                if (!isShow) {
                    return false;
                } else {
                    // Example: a view 300 px tall whose visible rect runs from top 500 to bottom
                    // 700 gives showHeight 200, which is less than 300, so the result is false.
                    int showHeight = rect.bottom - rect.top;
                    int viewHeight = view.getHeight();
                    if (showHeight < viewHeight) {
                        return false;
                    }
                    return  true;
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mEvent.observe(this, new Observer<NewsBusinessData>() {
            @Override
            public void onChanged(NewsBusinessData newsDetailBean) {
                // Null or not, the load-more footer is marked ended, so no further page is asked
                // for. A non-null result replaces the list with its rows.
                LogUtils.d("接收数据：" + mNewsColumnModel.getTitle());
                if (newsDetailBean != null) {
                    // Rows come from the factory's page model built from the response; a null data
                    // list leaves the list empty instead of failing.
                    List<NewsModel> rows = NewsModelFactory.getNewsModelFactory().getNewsPageModel(newsDetailBean).getData();
                    asItems.clear();
                    if (rows != null) {
                        asItems.addAll(rows);
                    }
                    mItemAdapter.notifyDataSetChanged();
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        // Drives the refresh spinner from the request state: Loading shows it, and every other
        // state hides it and moves the load-more footer to Complete unless it is already there.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, firstLoadStateEnum -> {
            switch (firstLoadStateEnum){
                case Loading:
                    binding.swipeRefresh.setRefreshing(true);
                    break;
                default:
                    binding.swipeRefresh.setRefreshing(false);
                    if (mItemAdapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.Complete){
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    break;

            }
        });
    }

    //上拉加载
    private void loadMore(){
        binding.getViewModel().getNewsListByColumnAndPageNumber(mNewsColumnModel, 1);
    }

    private void refreshNewsList() {
        // Requests page 1 for the inherited mNewsColumnModel; no page counter is kept, so each
        // call reloads the first page.
        binding.getViewModel().getNewsListByColumnAndPageNumber(mNewsColumnModel, 1);
    }

}
