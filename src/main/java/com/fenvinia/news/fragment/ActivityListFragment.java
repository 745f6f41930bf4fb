/*
 * Shows the activity list as a scrolling feed that ends with one "activity review" footer row
 * holding past activities. A refresh resets page to 1 and asks the view model for the main list.
 * When that list arrives through mEvent, the observer fills asItems and then always requests
 * history page 1. The history result in mEventActivityHistory is wrapped into the footer row and
 * appended. Later pages are deduplicated by id against rows already held, either asItems or the
 * footer's nested list. Scroll and child-detach listeners move nested horizontal lists with the
 * page and stop a video whose row leaves the window.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentNewsListBinding;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/list/fgt")
public class ActivityListFragment extends BaseColumnFragment<FragmentNewsListBinding, NewsListViewModel> {
    /**
     * Rows shown by the adapter; both observers change it before calling notifyDataSetChanged.
     */
    private final List<NewsModel> asItems = new ArrayList<>();
    private final NewsListItemAdapter mItemAdapter = new NewsListItemAdapter(asItems);
    /**
     * Read by both observers: a value of 1 marks a refresh, so results replace rows and a new
     * footer is built, and any other value means appending.
     */
    private int page = 1;
    /**
     * 活动历史footer数据
     */
    private NewsModel newsModelRollBackMain;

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
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(mLinearLayoutManager);
        //设置加载动画
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        //设置是否开启加载更多功能
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        //设置上拉加载更多回调监听器
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                NewsModel newsModel = (NewsModel) baseQuickAdapter.getData().get(i);
                if (newsModel != null) {
                    // Rows of type 1000 and above ignore taps; the review footer opens the "more
                    // activities" container screen with its column, and any other row opens its
                    // detail screen.
                    if (newsModel.getItemType() < 1000) {
                        if (newsModel.getItemType() == NewsModel.TYPE_ACTIVITY_LIST_TABLES) {
                            ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.ACTIVITY_MORE).withSerializable("model", newsModel.getColumEntity()).navigation();
                        } else {
                            getActivity().startActivity(DetailUtils.getDetailActivityIntent(newsModel));
                        }
                    }
                }
            }
        });
        binding.newsList.setAdapter(mItemAdapter);
        binding.newsList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // When a row holding a player leaves the window and that player's source contains
                // the URL now playing, all videos are released unless the current player's screen
                // value is 1.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null) {
                    if (jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            }
        });

        //recyclerView滑动事件
        binding.newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The loop stops one short of the item count, so the last row is never checked.
                for (int index = 0; index < mItemAdapter.getItemCount() - 1; index++) {
                    if (mItemAdapter.getItem(index) != null) {
                        switch (mItemAdapter.getItem(index).getItemType()) {
                            // Only these two horizontal row types have a nested list to move;
                            // other types pass through the switch untouched.
                            case NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_BIG:
                            case NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_JSH: {
                                //获取列表中需要处理的itemView
                                View itemView = mLinearLayoutManager.findViewByPosition(index);
                                //如果找不到直接跳过
                                if (itemView == null) continue;
                                //通过itemView获取其内部的RecyclerView
                                RecyclerView recyclerView1 = itemView.findViewById(R.id.news_horizontal);
                                if (recyclerView1 != null) {
                                    // Nested lists that are not fully visible are skipped, so rows
                                    // partly scrolled off stay where they are.
                                    if (!isShowAll(recyclerView1))
                                        continue;
                                    // The outer vertical delta is passed as the horizontal offset:
                                    // scrolling the page 40 pixels down moves the nested list 40
                                    // pixels sideways, and the outer dx becomes its vertical
                                    // offset.
                                    recyclerView1.scrollBy(dy, dx);
                                }
                                // This break only leaves the switch; the loop goes on to the next
                                // row.
                                break;
                            }
                        }
                    }

                }
            }

            private boolean isShowAll(View view) {
                Rect rect = new Rect();
                //获取view是否能完全可见
                boolean localVisibleRect = view.getGlobalVisibleRect(rect);
                // True only when the visible part is at least the full height: a 300-pixel view
                // shown from top 100 to bottom 400 passes, while one clipped to 250 pixels fails.
                return localVisibleRect && rect.bottom - rect.top >= view.getHeight();
            }

        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mEvent.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> listNewsPageModel) {
                // Clearing before the null check empties the list on a refresh even when the page
                // or its data is null.
                if (page == 1) {
                    asItems.clear();
                }
                if (listNewsPageModel != null && listNewsPageModel.getData() != null) {
                    if (page == 1) {
                        asItems.clear();
                        asItems.addAll(listNewsPageModel.getData());
                    }else{
                        // On later pages, rows whose id is already in asItems are dropped; rows
                        // with a null id are always kept.
                        List<NewsModel> itemEntities = new ArrayList<>(listNewsPageModel.getData().size());
                        for (NewsModel itemEntity : listNewsPageModel.getData()) {
                            if (!isHaveEntity(itemEntity)) {
                                itemEntities.add(itemEntity);
                            }
                        }
                        asItems.addAll(itemEntities);
                    }

                    // Paging ends when the current page equals the total, for example page 2 of 2;
                    // otherwise the footer goes back to ready.
                    if (listNewsPageModel.getCurrentPage() == listNewsPageModel.getTotalPage()) {
                        mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mItemAdapter.notifyDataSetChanged();
                } else {
                    mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    mItemAdapter.notifyDataSetChanged();
                }

                // Every main-list result, whatever its page, triggers a request for history page
                // 1, so the review footer is added after the main rows.
                binding.getViewModel().getActivityListMoreByParamsNew(1);
            }
        });
        viewModel.mEventActivityHistory.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> listNewsPageModel) {
                if (listNewsPageModel != null && listNewsPageModel.getData() != null) {
                    List<NewsModel> itemEntities = new ArrayList<>(listNewsPageModel.getData().size());
                    // On page 1 every history item is taken as it is; on later pages only ids not
                    // already in the footer's nested list are kept.
                    if (page == 1) {
                        itemEntities.addAll(listNewsPageModel.getData());
                    } else {
                        for (NewsModel itemEntity : listNewsPageModel.getData()) {
                            if (!isHaveEntityRollback(itemEntity)) {
                                itemEntities.add(itemEntity);
                            }
                        }
                    }

                    if (page == 1) {
                        // A new footer is built on each first page and added at the end of
                        // asItems, after the main rows the mEvent observer just placed.
                        newsModelRollBackMain = new NewsModel(NewsModel.TYPE_ACTIVITY_LIST_TABLES);
                        newsModelRollBackMain.setTitle("活动回顾");
                        newsModelRollBackMain.setId("活动回顾");
                        NewsColumnModel columnModel = new NewsColumnModel();
                        columnModel.setId("活动回顾");
                        columnModel.setTitle("活动回顾");
                        newsModelRollBackMain.setColumEntity(columnModel);
                        newsModelRollBackMain.setListEntity(itemEntities);
                        asItems.add(newsModelRollBackMain);
                    } else {
                        // Later history pages only extend the existing footer's list; if no footer
                        // was built, these items are discarded.
                        if (newsModelRollBackMain != null && newsModelRollBackMain.getListEntity() != null)
                            newsModelRollBackMain.getListEntity().addAll(itemEntities);
                    }

                    if (listNewsPageModel.getCurrentPage() == listNewsPageModel.getTotalPage()) {
                        mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mItemAdapter.notifyDataSetChanged();
                } else {
                    // A null history page or null data marks paging as ended.
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    mItemAdapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            switch (stateEnum) {
                // Loading shows the spinner, and every other state hides it.
                case Loading:
                    binding.swipeRefresh.setRefreshing(true);
                    break;
                default:
                    binding.swipeRefresh.setRefreshing(false);
                    break;
            }
        });
    }

    /**
     * 刷新列表
     */
    private void refreshNewsList() {
        page = 1;
        // Jumps to the top before requesting, so the refreshed first page is shown from its start.
        binding.newsList.scrollToPosition(0);
        // The main list request takes no page number, and page stays 1 until loadMore changes it.
        binding.getViewModel().getActivityListByColumnAndPageNumber();
    }

    private boolean isHaveEntity(NewsModel itemEntity) {
        // A null id never counts as a duplicate and an empty list has nothing to match; otherwise
        // this is a linear scan comparing ids with equals.
        if (itemEntity.getId() == null || asItems.isEmpty()) {
            return false;
        }
        for (NewsModel entity : asItems) {
            if (itemEntity.getId().equals(entity.getId())) {
                return true;
            }
        }
        return false;
    }

    private boolean isHaveEntityRollback(NewsModel itemEntity) {
        // Without a footer, or with an empty nested list, nothing counts as a duplicate.
        if (itemEntity.getId() == null || newsModelRollBackMain == null || newsModelRollBackMain.getListEntity() == null || newsModelRollBackMain.getListEntity().isEmpty()) {
            return false;
        }
        for (NewsModel entity : newsModelRollBackMain.getListEntity()) {
            if (itemEntity.getId().equals(entity.getId())) {
                return true;
            }
        }
        return false;
    }

    private void loadMore() {
        // Sends the current page value for the history list and then increments it; the first call
        // after a refresh asks for page 1 and leaves page at 2.
        binding.getViewModel().getActivityListMoreByParamsNew(page++);
    }

}
