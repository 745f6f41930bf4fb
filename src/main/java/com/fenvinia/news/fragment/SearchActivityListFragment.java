/*
 * Lists paged activity search results with pull-to-refresh. search(key) stores the keyword, resets
 * page to 1, shows the list and asks the view model for that page; refresh and load-more call
 * loadMore with the stored keyword and current page. Results come back through viewModel.mEvent,
 * where only the awaited page is accepted: page 1 replaces the list, later pages append items
 * whose ids are not already present, and load-more is marked complete or ended. The subscribe
 * state drives the refresh spinner. Scroll and detach listeners move embedded horizontal lists and
 * stop video that scrolls out of view.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseSearchFragment;
import com.fenvinia.news.databinding.FragmentNewsListBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activitySearch/search/fgt")
public class SearchActivityListFragment extends BaseSearchFragment<FragmentNewsListBinding, NewsListViewModel> {

    /**
     * The adapter holds this same list, so the observer changes it in place and then calls
     * notifyDataSetChanged.
     */
    private final List<NewsModel> asItems = new ArrayList<>();

    private final NewsListItemAdapter mItemAdapter = new NewsListItemAdapter(asItems);

    /**
     * Both the next page to request and the only page number the observer accepts; it advances by
     * one per accepted response.
     */
    private int page = 1;

    /**
     * Stays null until search is called, so a pull-to-refresh before any search sends a null
     * keyword.
     */
    private String keyword;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_news_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        initAdapter();
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the answer replace the whole list instead of appending to
                // it.
                page = 1;
                loadMore();
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(mLinearLayoutManager);
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Load-more starts disabled and this class never turns it on, so onLoadMore fires only if
        // something else enables it.
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        //当数据多余一页的时候会在load complete之后去调用上拉加载回调
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NewsModel item = (NewsModel) adapter.getData().get(position);
                if (item == null) {
                    return;
                }
                // Item types below 1000 open a detail screen built by DetailUtils; taps on types
                // of 1000 and above do nothing.
                if (item.getItemType() < 1000) {
                    //多布局里面包含多种类型，如果需要跳转，都需要先根据对应类别然后进行判断
                    getActivity().startActivity(DetailUtils.getDetailActivityIntent(item));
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
                // If the row leaving the screen holds the player whose source contains the URL now
                // playing, all players are released, except when that player is in fullscreen.
                Jzvd videoplayer = view.findViewById(R.id.videoplayer);
                if (videoplayer != null && Jzvd.CURRENT_JZVD != null &&
                        videoplayer.jzDataSource != null &&
                        videoplayer.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        binding.newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When an item of type 9 or 10 has no view laid out, the scan skips it and goes on.
                for (int i = 0; i < mItemAdapter.getItemCount() - 1; i++) {
                    if (mItemAdapter.getItem(i) == null) {
                        continue;
                    }
                    int itemType = mItemAdapter.getItem(i).getItemType();
                    if (itemType == 9 || itemType == 10) {
                        View viewByPosition = mLinearLayoutManager.findViewByPosition(i);
                        if (viewByPosition == null) {
                            continue;
                        }
                        RecyclerView recyclerView1 = viewByPosition.findViewById(R.id.news_horizontal);
                        if (recyclerView1 != null && isShowAll(recyclerView1)) {
                            // The vertical delta is applied along x: scrolling the page down 30px
                            // moves the inner list 30px sideways. This happens only while that
                            // list is fully visible.
                            recyclerView1.scrollBy(dy, dx);
                        }

                    }
                }
            }

            private boolean isShowAll(View view) {
                Rect rect = new Rect();
                // Fully visible means the visible height reaches the view's height; for example,
                // 150px visible of a 200px view gives false.
                return view.getGlobalVisibleRect(rect) && (rect.bottom - rect.top) >= view.getHeight();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mEvent.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> listBaseNewPageModel) {
                if (listBaseNewPageModel == null || listBaseNewPageModel.getData() == null) {
                    // A null response ends load-more but leaves the list and page untouched.
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                // A response for any page other than the one awaited is dropped.
                if (listBaseNewPageModel.getCurrentPage() != page) {
                    return;
                }
                // After page 1 is accepted, page becomes 2, so a late second copy of page 1 no
                // longer matches and is dropped.
                page++;
                if (listBaseNewPageModel.getCurrentPage() == 1) {
                    asItems.clear();
                    asItems.addAll(listBaseNewPageModel.getData());
                } else {
                    //防止上拉刷新时，顶部新增数据后数据重复
                    List<NewsModel> newsModels = new ArrayList<>(listBaseNewPageModel.getData().size());
                    for (NewsModel newsModel : listBaseNewPageModel.getData()) {
                        // This is a linear scan of the current items for each new one; items with
                        // a null id are always kept.
                        if (!isHaveEntity(newsModel)) {
                            newsModels.add(newsModel);
                        }
                    }
                    asItems.addAll(newsModels);
                }

                // For example, with totalPage 3, the response for page 3 ends load-more, and pages
                // 1 and 2 only complete it.
                if (listBaseNewPageModel.getCurrentPage() == listBaseNewPageModel.getTotalPage()) {
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                }else{
                    mItemAdapter.getLoadMoreModule().loadMoreComplete();
                }
                mItemAdapter.notifyDataSetChanged();
            }
        });
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, (stateEnum) -> {
            // Only the Loading state shows the spinner; every other state hides it.
            switch (stateEnum) {
                case Loading:
                    binding.swipeRefresh.setRefreshing(true);
                    break;
                default:
                    binding.swipeRefresh.setRefreshing(false);
                    break;
            }
        });
    }

    private void loadMore() {
        binding.getViewModel().searchActivity(page, keyword);
    }

    private boolean isHaveEntity(NewsModel newsModel) {
        // A null id never counts as a duplicate.
        if (newsModel.getId() == null || asItems.isEmpty()) {
            return false;
        }
        for (NewsModel newsModel1 : asItems) {
            if (newsModel.getId().equals(newsModel1.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void search(String key) {
        // The old results stay on screen until the page 1 response replaces them.
        page = 1;
        keyword = key;
        showSearchResultLayout(true);
        binding.getViewModel().searchActivity(page, key);
    }

    private void showSearchResultLayout(boolean visibility) {
        if(visibility){
            binding.newsList.setVisibility(View.VISIBLE);
        }else {
            binding.newsList.setVisibility(View.GONE);
        }
    }

    @Override
    public void initSearchWindow() {
        // 默认隐藏上次搜索内容，直到键盘点击事件触发。
        showSearchResultLayout(false);
    }

}
