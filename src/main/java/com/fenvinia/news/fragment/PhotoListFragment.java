/*
 * Shows a paged photo list for one column, using the same adapter type, base class and view model
 * as the news list but with a single observer path and no header or pinned rows. refreshNewsList
 * and loadMore both call getNewsPhotoListByColumnAndPageNumber and advance page as they send a
 * request, not when a result arrives. A page-1 result replaces asItems and later pages are
 * appended after dropping already-listed ids, then the adapter is notified. Clicks open a detail
 * intent, and scroll and detach listeners handle nested horizontal lists and the video player.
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
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentNewsPhotoListBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reachable through ARouter at this path; mNewsColumnModel from the base class selects the column
 * to fetch.
 */
@Route(path = "/photo/list/fgt")
public class PhotoListFragment extends BaseColumnFragment<FragmentNewsPhotoListBinding, NewsListViewModel> {

    /**
     * Passed to mItemAdapter at construction; only the mEvent observer changes it, and it notifies
     * the adapter after each change.
     */
    private final List<NewsModel> asItems = new ArrayList<>();
    private final NewsListItemAdapter mItemAdapter = new NewsListItemAdapter(asItems);
    /**
     * Page to request next. Both fetch methods post-increment it, so after refreshNewsList
     * requests page 1 it holds 2, and each loadMore sends the current value and then moves on.
     */
    private int page = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_news_photo_list;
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
        // A local manager is enough because the scroll listener below captures it directly.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.rvList.setLayoutManager(mLinearLayoutManager);
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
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
                NewsModel entity = (NewsModel) adapter.getData().get(position);
                // Item types of 1000 and above ignore clicks; the others open their detail intent,
                // with no saving and no type-based routing.
                if (entity != null && entity.getItemType() < 1000) {
                    getActivity().startActivity(DetailUtils.getDetailActivityIntent(entity));
                }
            }
        });
        binding.rvList.setAdapter(mItemAdapter);
        binding.rvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                //滑动消失了释放播放器
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // Releases playback when a detached row's player holds the current global player's
                // URL, unless that player is fullscreen.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) &&
                        Jzvd.CURRENT_JZVD != null &&
                        Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the special-big and JSH horizontal row types are checked; the scroll deltas
                // are passed to the nested list only while it is fully visible.
                for (int i = 0; i < mItemAdapter.getItemCount() - 1; i++) {
                    // item types that hold a horizontal list
                    if (mItemAdapter.getItem(i) != null &&
                            (mItemAdapter.getItem(i).getItemType() == NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_BIG ||
                                    mItemAdapter.getItem(i).getItemType() == NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_JSH)) {
                        View itemView = mLinearLayoutManager.findViewByPosition(i);
                        if (itemView != null) {
                            RecyclerView view = itemView.findViewById(R.id.news_horizontal);
                            if (view != null && isShowAll(view)) {
                                view.scrollBy(dy, dx);
                            }
                        }
                    }
                }
            }

            private boolean isShowAll(View view) { // 判断当前item是否完全展示在屏幕上
                Rect rect = new Rect();
                boolean localVisibleRect = view.getGlobalVisibleRect(rect);
                // For example, a 300px nested list with a 280px visible rect returns false.
                return localVisibleRect && (rect.bottom - rect.top >= view.getHeight());
            }
        });
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.mEvent.observe(PhotoListFragment.this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> listNewsPageModel) {
                // Page 1 replaces the whole list. Later pages append only items whose id is not
                // already present, and items with a null id are always appended.
                if (listNewsPageModel != null && listNewsPageModel.getData() != null) {
                    if (listNewsPageModel.getCurrentPage() == 1) {
                        asItems.clear();
                        asItems.addAll(listNewsPageModel.getData());
                    } else {
                        List<NewsModel> tmp = new ArrayList<>(listNewsPageModel.getData().size());
                        for (NewsModel news : listNewsPageModel.getData()) {
                            if (!isHaveEntity(news)) {
                                tmp.add(news);
                            }
                        }
                        asItems.addAll(tmp);
                    }

                    int currentPage = listNewsPageModel.getCurrentPage();
                    int totalPage = listNewsPageModel.getTotalPage();
                    // A current page equal to the total page ends load-more; any other page marks
                    // the load finished.
                    if (currentPage == totalPage) {
                        mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                    mItemAdapter.notifyDataSetChanged();
                } else {
                    // With a null page or null data, load-more is ended and the list and adapter
                    // are left as they were.
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        // The refresh spinner shows only during Loading; this observer does not touch the
        // load-more footer.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(PhotoListFragment.this, stateEnum -> {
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
        // Sends the request for the current page and increments it at once, before any result
        // comes back.
        binding.getViewModel().getNewsPhotoListByColumnAndPageNumber(mNewsColumnModel, page++);
    }

    private void refreshNewsList() {
        page = 1;
        // Restarts from page 1 and leaves page at 2 for the next loadMore.
        binding.getViewModel().getNewsPhotoListByColumnAndPageNumber(mNewsColumnModel, page++);
    }

    /**
     * Linear scan by id over asItems; a null id or an empty list counts as not present.
     */
    private boolean isHaveEntity(NewsModel fresh) {
        if (fresh.getId() == null || asItems.isEmpty()) {
            return false;
        }

        for (NewsModel item : asItems) {
            if (fresh.getId().equals(item.getId())) {
                return true;
            }
        }
        return false;
    }
}
