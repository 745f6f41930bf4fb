/*
 * Shows the listen column's news list, using the inherited mNewsColumnModel, with pull-to-refresh.
 * Clicked items open a detail screen, or for type 17 a container activity. Requests go through
 * NewsListViewModel with the page counter, and replies arrive on mEvent: page 1 replaces asItems,
 * while later pages are appended after dropping ids already present. asItems backs mItemAdapter,
 * so the list is changed and the adapter is then notified. A detach listener releases the current
 * Jzvd player when its item leaves the window, and a scroll listener scrolls fully visible nested
 * horizontal lists as the outer list moves.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentNewsListBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.AudioVideoViewModel;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 听列表
 */

@Route(path = "/listen/list/fgt")
public class ListenListFragment extends BaseColumnFragment<FragmentNewsListBinding, NewsListViewModel> {

    /**
     * Backing list of mItemAdapter; both are created at construction, so the observers can fill
     * the list as soon as they are registered.
     */
    private final List<NewsModel> asItems = new ArrayList<>();
    private final NewsListItemAdapter mItemAdapter = new NewsListItemAdapter(asItems);

    /**
     * Next page to request: refreshNewsList resets it to 1, and every reply with data advances it
     * by one.
     */
    private int page = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载布局
        return R.layout.fragment_news_list;
    }

    @Override
    public int initVariableId() {
        //ViewModel的BR_id
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Page 1 is requested before initAdapter attaches the adapter and layout manager to the
        // RecyclerView.
        refreshNewsList();
        AudioVideoViewModel viewModel = new AudioVideoViewModel(BaseApplication.getInstance());
        viewModel.getListenColumnList();
        //设置下拉刷新监听
        binding.swipeRefresh.setOnRefreshListener(this::refreshNewsList);
        initAdapter();
    }

    private void initAdapter() {
        //创建布局管理器.参数为context.一般为当前页面activity或fragment或BaseApplication.getInstance()
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        //设置布局管理器
        binding.newsList.setLayoutManager(mLinearLayoutManager);
        //设置适配器加载更多样式.参数为继承LoadMoreView的类.
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        //设置适配器不可加载更多
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        //设置内容不满一页时不可加载更多
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        //设置加载更多处理
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                //获取被点击的列表项
                NewsModel mCompoModel = (NewsModel) baseQuickAdapter.getData().get(i);
                // Type 17 is routed through ARouter to the container activity, with AUDIO_MORE and
                // the model itself as serializable extras. Other types below 1000 open the detail
                // intent from DetailUtils, and types of 1000 and above do nothing.
                if (mCompoModel != null && mCompoModel.getItemType() < 1000) {
                    if (17 == mCompoModel.getItemType()) {
                        ARouter arouter = ARouter.getInstance();
                        arouter.build("/container/activity/act")
                                .withSerializable("key", Constant.ActivityType.AUDIO_MORE)
                                .withSerializable("model", mCompoModel)
                                .navigation();
                    } else {
                        getActivity().startActivity(DetailUtils.getDetailActivityIntent(mCompoModel));
                    }
                }
            }
        });

        //设置适配器
        binding.newsList.setAdapter(mItemAdapter);
        //item移出窗口时释放正在播放的视频
        binding.newsList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // Acts only when the detached item's player has a data source containing the URL
                // that the globally current player is using, meaning the detached view holds the
                // playing video.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null &&
                        jzvd.jzDataSource != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // A current player whose screen value is 1 is not released; any other screen
                    // value releases all videos.
                    if (Jzvd.CURRENT_JZVD != null &&
                            Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        binding.newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll event walks the adapter positions in the loop range, not only the
                // visible ones. findViewByPosition returns null for positions that are not laid
                // out, and those are skipped below.
                for (int i = 0; i < mItemAdapter.getItemCount() - 1; i++) {
                    if (null != mItemAdapter.getItem(i)) {
                        int type = mItemAdapter.getItem(i).getItemType();
                        if (type == 9 || type == 10 || type == 17) {
                            int position = i;
                            //通过布局管理器找到该位置的item视图
                            View view1 = mLinearLayoutManager.findViewByPosition(position);
                            // A matching item that is not laid out is skipped, so later items are
                            // still checked on this scroll event.
                            if (view1 == null) continue;
                            RecyclerView horizontalListView = view1.findViewById(R.id.news_horizontal);
                            // Only a nested list whose visible rect is at least its full height is
                            // moved, and the outer deltas are passed in swapped order. For
                            // example, a vertical dy of 20 scrolls it 20 pixels horizontally.
                            if (null != horizontalListView && isShowAll(horizontalListView)) {
                                horizontalListView.scrollBy(dy, dx);
                            }
                        }
                    }
                }
            }

            /*通过Rect对象测量View是否完全显示*/
            private boolean isShowAll(View view) {
                Rect rect = new Rect();
                //getGlobalVisibleRect(rect)返回true,说明该控件至少有一部分可见; 通过控件右下角坐标 - 左上角坐标来 判断是否完全显示,这里rect是相对于屏幕的坐标
                return view.getGlobalVisibleRect(rect) && rect.bottom - rect.top >= view.getHeight();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //设置订阅/observe/监听:参数一为viewModel中需观察的数据;参数二为返回值回调类
        viewModel.mEvent.observe(this, newsPageModel -> {
            // A null reply, or a reply without data, ends load-more without advancing page.
            if (newsPageModel == null || newsPageModel.getData() == null) {
                mItemAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                page ++;
                //第一页数据
                if (newsPageModel.getCurrentPage() == 1) {
                    // Page 1 replaces the whole list, so a pull-to-refresh does not duplicate
                    // items.
                    asItems.clear();
                    asItems.addAll(newsPageModel.getData());
                } else {
                    // Later pages keep only models whose id is not already in asItems.
                    // isHaveEntity checks against the list as it was before this page, so
                    // duplicates within the same page are not compared with each other.
                    List<NewsModel> list = new ArrayList<>(newsPageModel.getData().size());
                    for (NewsModel newsModel : newsPageModel.getData()) {
                        if (!isHaveEntity(newsModel)) {
                            list.add(newsModel);
                        }
                    }
                    asItems.addAll(list);

                }
                // When the reply's current page equals its total page count, the footer shows the
                // end state; otherwise it is marked complete, ready for another load.
                if (newsPageModel.getCurrentPage() == newsPageModel.getTotalPage()) {
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mItemAdapter.getLoadMoreModule().loadMoreComplete();
                }
                mItemAdapter.notifyDataSetChanged();
            }

        });

        //订阅ViewModel中的LiveData数据
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, state -> {
            switch (state) {
                case Loading:
                    binding.swipeRefresh.setRefreshing(true);
                    break;
                default:
                    binding.swipeRefresh.setRefreshing(false);
                    // In any state other than Loading, the spinner is stopped and a footer that is
                    // still loading is marked Complete.
                    if (mItemAdapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.Complete) {
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    break;
            }
        });
    }

    /**
     * 加载更多时被调用
     */
    private void loadMore() {
        // Requests the page counter as advanced by the last reply that had data.
        binding.getViewModel().getListenNewByColumnAndPageNumber(mNewsColumnModel, page);
    }

    /**
     * 刷新列表内容
     */
    private void refreshNewsList() {
        page = 1;
        binding.getViewModel().getListenNewByColumnAndPageNumber(mNewsColumnModel, page);
    }


    /**
     * 判断列表中是否已存在相同id的item
     */
    private boolean isHaveEntity(NewsModel model) {
        // Models without an id are never treated as duplicates, and nothing is a duplicate of an
        // empty list, so these are always appended.
        if (model.getId() == null || asItems.isEmpty()) {
            return false;
        } else {
            for (NewsModel entity : asItems) {
                if (model.getId().equals(entity.getId())) {
                    return true;
                }
            }
            return false;
        }
    }
}
