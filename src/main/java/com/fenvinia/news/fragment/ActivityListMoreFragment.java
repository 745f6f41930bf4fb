/*
 * Shows a paged list of activity items fetched through NewsListViewModel, with pull-to-refresh and
 * load-more both sending the same request with the page counter. The mEvent observer either
 * replaces asItems, when the response's current page is 1, or appends only items whose ids are not
 * already present. It then advances the counter and tells the load-more module whether more pages
 * remain. A subscription-state observer mirrors the Loading state onto the swipe spinner. While
 * the list scrolls, horizontal rows inside items of type 9 or 10 are moved sideways, and a detach
 * listener releases video playback when the playing item's view is recycled.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentActivityListMoreLayoutBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 活动列表fragment
 */
@Route(path = "/activity_more/list/fgt")
public class ActivityListMoreFragment extends BaseColumnFragment<FragmentActivityListMoreLayoutBinding, NewsListViewModel> {

    //新闻列表(资讯)
    private final List<NewsModel> asItems = new ArrayList<>();

    /**
     * The adapter is built on asItems itself, so edits to that list appear after
     * notifyDataSetChanged.
     */
    private final NewsListItemAdapter mItemAdapter = new NewsListItemAdapter(asItems);

    /**
     * Next page to request. refreshNewsList resets it to 1 and every non-null response increments
     * it; for example, a refresh sends 1, the reply moves it to 2, and the next loadMore requests
     * 2.
     */
    private int page = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_activity_list_more_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The first request goes out before the adapter is attached; its result arrives later
        // through the mEvent observer.
        refreshNewsList();
        //标题
        binding.viewTopBar.imgBack.setOnClickListener(view -> getActivity().finish());
        // The title comes from the inherited mNewsColumnModel; when that is null or has an empty
        // title, the layout's own text stays.
        if (mNewsColumnModel != null && !TextUtils.isEmpty(mNewsColumnModel.getTitle())) {
            binding.viewTopBar.topTitle.setText(mNewsColumnModel.getTitle());
        }
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshNewsList();
            }
        });

        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(mLinearLayoutManager);
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        //先禁止
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // Load-more starts disabled and, with this flag off, is not triggered on a list too short
        // to fill the screen.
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
                // The row is read from the adapter's data by the clicked position.
                NewsModel newsModel = (NewsModel) adapter.getData().get(position);
                // Only non-null items with item type below 1000 open a detail screen.
                if (newsModel != null && newsModel.getItemType() < 1000) {
                    getActivity().startActivity(DetailUtils.getDetailActivityIntent(newsModel));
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
                // child item被回收的时候，销毁掉视频播放
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // Acts only when the detached row holds a player whose data source contains the
                // URL of the globally current player.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // Playback is left running while the current player's screen value is 1.
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        //列表滚动后下面的头条新闻也要跟着进行水平移动
        binding.newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Walks every adapter position except the last, looking for rows of type 9 or 10.
                for (int index = 0; index < mItemAdapter.getItemCount() - 1; index++) {
                    if (mItemAdapter.getItem(index) != null) {
                        int itemType = mItemAdapter.getItem(index).getItemType();
                        if (itemType == 9 || itemType == 10) {
                            View recyclerChildView = mLinearLayoutManager.findViewByPosition(index);
                            // Skips a row that has no laid-out view, so rows after it are still
                            // checked.
                            if (recyclerChildView == null) {
                                continue;
                            }
                            RecyclerView recyclerView1 = recyclerChildView.findViewById(R.id.news_horizontal);
                            if (recyclerView1 != null && isShowAll(recyclerView1)) {
                                // dy is passed as the horizontal amount, so a vertical list scroll
                                // moves the inner row sideways; scrolling the list down 30px calls
                                // scrollBy(30, dx).
                                recyclerView1.scrollBy(dy, dx);

                            }
                        }
                    }

                }
            }

            // True only when the view's visible part on screen is at least as tall as the view. A
            // 200px view with 150px visible returns false, and a view with no visible part returns
            // false.
            private boolean isShowAll(View view) {
                Rect rect = new Rect();
                if (!view.getGlobalVisibleRect(rect)) {
                    return false;
                }
                int height = rect.bottom - rect.top;
                return height >= view.getHeight();
            }

        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //观察LiveData的变化
        viewModel.mEvent.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(@Nullable NewsPageModel<List<NewsModel>> pageModel) {
                // A null page or null data ends load-more without advancing the page counter.
                if (pageModel == null || pageModel.getData() == null) {
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                page++;
                // A response for page 1 is a fresh result and replaces everything already shown.
                if (pageModel.getCurrentPage() == 1) {
                    // 刷新
                    asItems.clear();
                    asItems.addAll(pageModel.getData());
                } else {
                    // 加载更多
                    List<NewsModel> newStoryList = new ArrayList<>(pageModel.getData().size());
                    for (NewsModel newsModel : pageModel.getData()) {
                        if (!isHaveEntity(newsModel)) {
                            newStoryList.add(newsModel);
                        }
                    }
                    asItems.addAll(newStoryList);
                }
                // The end is reached when the current page equals the total; for example, page 3
                // of 3 calls loadMoreEnd, while page 2 of 3 calls loadMoreComplete.
                if (pageModel.getCurrentPage() == pageModel.getTotalPage()) {
                    //数据全部加载完毕
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    //成功获取更多数据
                    mItemAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // A full rebind covers both the replace and the append paths.
                mItemAdapter.notifyDataSetChanged();
            }
        });
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            // Any state other than Loading stops the refresh spinner.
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
        // Uses the counter as it stands, because the previous response has already advanced it.
        binding.getViewModel().getActivityListMoreByParams(page);
    }

    private void refreshNewsList() {
        // Resetting first makes the reply report page 1, which takes the replace path in the
        // observer.
        page = 1;
        binding.getViewModel().getActivityListMoreByParams(page);
    }

    /**
     * Linear scan of asItems by id equality. An item with a null id is never treated as a
     * duplicate, and nothing counts as a duplicate while asItems is empty.
     */
    private boolean isHaveEntity(NewsModel entity) {
        if (entity.getId() == null || asItems.isEmpty()) {
            return false;
        }
        for (NewsModel newsModel : asItems) {
            if (entity.getId().equals(newsModel.getId())) {
                return true;
            }
        }
        return false;
    }

}
