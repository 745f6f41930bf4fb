/*
 * Shows a paged, pull-to-refresh news list for one column, fed by a view model that delivers pages
 * through LiveData. initData fetches the first page, wires swipe refresh and then sets up the
 * adapter. The observers in initViewObservable merge each delivered page into asItems, and every
 * change is followed by an adapter notify call. The page counter is reset to 1 by refreshNewsList,
 * advanced each time a page event arrives, and read by loadMore. Item clicks save the item through
 * DatabaseFactory and route by its content type, while scroll and detach listeners keep nested
 * horizontal lists and the video player in step.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentNewsListBinding;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.DatabaseFactory;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets ARouter build this fragment by path; mNewsColumnModel, inherited from the base class,
 * supplies the column whose id and type choose the fetch call and any extra header rows.
 */
@Route(path = "/news/list/fgt")
public class NewsListFragment extends BaseColumnFragment<FragmentNewsListBinding, NewsListViewModel> {

    /**
     * Passed to mItemAdapter at construction; the mEvent observer rebuilds it when page 1 arrives
     * and appends to it on later pages, then notifies the adapter.
     */
    private final List<NewsModel> asItems = new ArrayList<>();
    /**
     * Holds at most one pinned item, because every top event clears it before adding; its contents
     * are placed at the head of asItems only when a page-1 result is handled.
     */
    private final List<NewsModel> topItems = new ArrayList<>();
    private final NewsListItemAdapter mItemAdapter = new NewsListItemAdapter(asItems);
    /**
     * Kept as a field because the scroll listener and onResume both use it to turn adapter
     * positions into on-screen item views.
     */
    final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());

    /**
     * Next page number to request: refreshNewsList sets it to 1, and each mEvent delivery
     * increments it, so once page 1 has arrived loadMore asks for page 2.
     */
    private int page = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_news_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        // The first page is requested before the list is configured; a swipe later repeats the
        // same reset-to-page-1 fetch.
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
        binding.newsList.setLayoutManager(mLinearLayoutManager);
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Automatic loading is switched off, including for lists shorter than one screen; the
        // observers still report each page's outcome to the load-more module.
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
                // Rows with an item type of 1000 or above ignore clicks. For the rest, the item is
                // saved through DatabaseFactory before any navigation, and the row is re-bound
                // with notifyItemChanged once navigation has started.
                if (entity != null && entity.getItemType() < 1000) {
                    DatabaseFactory.getITEM().save(entity);
                    if (entity.getType() != null) {
                        // Routing depends on content type: JSH, GPS and one kind of SPECIAL row
                        // open the container activity with an ActivityType key, and other cases
                        // build a detail intent from the item.
                        switch (entity.getType()) {
                            case JSH:
                                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.SUBSCRIPTION_NUMBER).navigation();
                                break;
                            case SPECIAL:
                                // Only the big horizontal special-select row opens the column-more
                                // screen. Its column title falls back to the item title when
                                // empty, so an empty column title with item title "X" becomes "X".
                                // Other SPECIAL rows open the normal detail intent.
                                if (entity.getItemType() == NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_SELECT_BIG && entity.getColumEntity() != null) {
                                    if (TextUtils.isEmpty(entity.getColumEntity().getTitle()) && !TextUtils.isEmpty(entity.getTitle())) {
                                        entity.getColumEntity().setTitle(entity.getTitle());
                                    }
                                    ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.COLUMN_MORE).withSerializable("model", entity.getColumEntity()).navigation();
                                } else {
                                    getActivity().startActivity(DetailUtils.getDetailActivityIntent(entity));
                                }
                                break;
                            case GPS:
                                // Started for a result, so the chosen city comes back to the host
                                // activity under the SWITCH_CITY_RESULT request code.
                                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.CITY_SWITCH).withSerializable("model", entity.getColumEntity()).navigation(getActivity(), Constant.SWITCH_CITY_RESULT);
                                break;
                            case E_PAI:
                                // A screen opens only when specialarticle is 0 and subjects are
                                // present; in that case the subject detail intent is started from
                                // the context.
                                if (entity.getSpecialarticle() == 0) {
                                    if (entity.getSubjects() != null) {
                                        FriendModel.SubjectModel subjects = entity.getSubjects();
                                        getContext().startActivity(DetailUtils.getSubjectDetailActivityIntent(subjects));
                                    }
                                } else if (entity.getSpecialarticle() == 1) {
                                } else if (entity.getSpecialarticle() == 2) {
                                } else if (entity.getSpecialarticle() == 3) {
                                }
                                break;
                            default:
                                // A live-type item with link type "8" is rewritten in place to
                                // type H5, using its redirect_url, before the intent is built.
                                // Because the model in asItems itself is changed, later clicks on
                                // it also see type H5.
                                if ("8".equals(entity.getLinktype()) && (Constant.Type.LIVE_NOW == entity.getType() || Constant.Type.LIVE == entity.getType()
                                        || Constant.Type.LIVE_REPORT == entity.getType() || Constant.Type.LIVE_TEASER == entity.getType() || Constant.Type.LIVE_VIDEO == entity.getType())) {
                                    //判断现场live detail
                                    entity.setUrl(entity.getRedirect_url());
                                    entity.setType(Constant.Type.H5);
                                }
                                getActivity().startActivity(DetailUtils.getDetailActivityIntent(entity));
                                break;
                        }
                    } else {
                        getActivity().startActivity(DetailUtils.getDetailActivityIntent(entity));
                    }

                    mItemAdapter.notifyItemChanged(position);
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
                //滑动消失了释放播放器
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // When a row leaves the window, playback is released only if that row's player
                // holds the URL of the current global player and that player is not fullscreen, so
                // a fullscreen video keeps playing.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) &&
                        Jzvd.CURRENT_JZVD != null &&
                        Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
        binding.newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On every scroll event this checks each adapter item of the horizontal-list types
                // that has a laid-out view, and forwards the scroll deltas to its nested
                // news_horizontal list only while that list is fully on screen.
                for (int i = 0; i < mItemAdapter.getItemCount() - 1; i++) {
                    // item types that hold a horizontal list
                    if (mItemAdapter.getItem(i) != null &&
                            (mItemAdapter.getItem(i).getItemType() == NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_SELECT_BIG ||
                                    mItemAdapter.getItem(i).getItemType() == NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_BIG ||
                                    mItemAdapter.getItem(i).getItemType() == NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_JSH ||
                                    mItemAdapter.getItem(i).getItemType() == NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_E_PAI_SELECT_BIG_ONE ||
                                    mItemAdapter.getItem(i).getItemType() == NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_E_PAI_SELECT_BIG)) {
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
                // Requires some part to be visible and the visible height to reach the full view
                // height; for example, a 300px list with only 200px on screen returns false.
                boolean localVisibleRect = view.getGlobalVisibleRect(rect);
                return localVisibleRect && (rect.bottom - rect.top >= view.getHeight());
            }
        });
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Each top event replaces the pinned item, but it only reaches the list at the next page-1
        // delivery. An event that arrives after page 1 waits for the following refresh.
        viewModel.mTopEvent.observe(NewsListFragment.this, new Observer<NewsModel>() {
            @Override
            public void onChanged(NewsModel top) {
                topItems.clear();
                topItems.add(top);
            }
        });

        viewModel.mEvent.observe(NewsListFragment.this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> listNewsPageModel) {
                // Incremented before the payload is checked, so a null delivery also moves
                // loadMore's next request forward.
                page++;

                if (listNewsPageModel != null && listNewsPageModel.getData() != null) {
                    // Page 1 rebuilds the list in this order: a location row if the column type is
                    // "local" (any letter case), a head image row if the column id is "10" and a
                    // preload image URL is set, then the page data. Finally the pinned top item
                    // goes to index 0, ahead of all of them.
                    if (listNewsPageModel.getCurrentPage() == 1) {
                        asItems.clear();
                        if ("local".equalsIgnoreCase(mNewsColumnModel.getType())) {
                            NewsModel locationModel = new NewsModel(NewsModel.TYPE_GPS_LOCATION_CITY);
                            locationModel.setId("local");
                            locationModel.setTitle("local");
                            locationModel.setType(Constant.Type.GPS);
                            asItems.add(locationModel);
                        }
                        if ("10".equals(mNewsColumnModel.getId()) && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getHeadListImageUrl())) {
                            NewsModel headListModel = new NewsModel(NewsModel.TYPE_ITEM_STYLE_HEAD);
                            headListModel.setUrl(ResourcePreloadUtil.getPreload().getHeadListImageUrl());
                            asItems.add(headListModel);
                        }
                        asItems.addAll(listNewsPageModel.getData());

                        // The new-items banner appears only for counts from 1 to 99. It starts
                        // opaque, fades to transparent over one second and is then set to GONE;
                        // counts of 0 or 100 show nothing.
                        if (listNewsPageModel.getNewNum() > 0 && listNewsPageModel.getNewNum() < 100) {
                            binding.tvNewsCount.setText(getString(R.string.load_number_info, listNewsPageModel.getNewNum()));
                            binding.rlNewsCount.setAlpha(1f);
                            binding.rlNewsCount.setVisibility(View.VISIBLE);
                            binding.rlNewsCount.animate()
                                    .alpha(0f)
                                    .setDuration(1000)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            if(binding.rlNewsCount != null){
                                                binding.rlNewsCount.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                        }

                        if (topItems != null && topItems.size() > 0) {
                            asItems.addAll(0, topItems);
                        }

                    } else {
                        // Later pages are appended without items whose id already appears in
                        // asItems; items with a null id are always kept.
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
                    // When current page equals total page, the load-more module is told there is
                    // nothing more; otherwise this load is marked finished so another can start.
                    if (currentPage == totalPage) {
                        mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                    mItemAdapter.notifyDataSetChanged();
                } else {
                    // A null page or null data ends loading and redraws the list without changing
                    // it.
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    mItemAdapter.notifyDataSetChanged();
                }
            }
        });

        // Mirrors the request state onto the refresh spinner. On any non-loading state the
        // load-more footer is set back to Complete unless it already is, so a request that ends
        // without a page delivery still clears the footer's loading state.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(NewsListFragment.this, stateEnum -> {
            switch (stateEnum) {
                case Loading:
                    binding.swipeRefresh.setRefreshing(true);
                    break;
                default:
                    binding.swipeRefresh.setRefreshing(false);
                    if(mItemAdapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.Complete){
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    break;
            }
        });
    }

    private void loadMore() {
        if (!"10".equals(mNewsColumnModel.getId())) {
            // Requests whatever number page holds, which the mEvent observer has already moved
            // past the last page received.
            binding.getViewModel().getNewsListByColumnAndPageNumber(mNewsColumnModel, page);
        } else {
            binding.getViewModel().getNewsListByColumnAndPageNumber(mNewsColumnModel, page);
        }
    }

    /**
     * Restarts from page 1. Column "10" goes through getTopNews, and every other column fetches
     * its list page directly.
     */
    private void refreshNewsList() {
        page = 1;
        if ("10".equals(mNewsColumnModel.getId())) {
            binding.getViewModel().getTopNews(mNewsColumnModel, page);
        } else {
            binding.getViewModel().getNewsListByColumnAndPageNumber(mNewsColumnModel, page);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every video is released whenever the fragment pauses.
        Jzvd.releaseAllVideos();
    }

    /**
     * Linear scan by id over asItems, so each check costs the current list size; a null id or an
     * empty list always counts as not present.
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

    @Override
    public void onResume() {
        super.onResume();
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();

        // Skipped when fewer than two rows are visible (first >= last, which includes -1/-1 before
        // layout) or when lastItem is not below the data size. For example, with 20 data items and
        // position 20 visible, nothing is refreshed.
        if (firstItem >= lastItem || mItemAdapter.getData().size() <= lastItem) {
            return;
        }

        // The loop stops before lastItem. Visible JSH rows get their nested list adapter notified,
        // so its contents are re-bound when the fragment resumes.
        for (int i = firstItem; i < lastItem; i++) {
            if (mItemAdapter.getItem(i).getItemType() == NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_JSH) {
                View itemView = mLinearLayoutManager.findViewByPosition(i);
                if (itemView != null) {
                    RecyclerView rvList = itemView.findViewById(R.id.news_horizontal);
                    if (rvList != null && rvList.getAdapter() != null) {
                        rvList.getAdapter().notifyDataSetChanged();
                    }
                }
            }

        }
    }

    @Override
    public void refresh() {
        // Jumps back to the top and reloads from page 1 whenever the base class refresh hook runs.
        super.refresh();
        binding.newsList.scrollToPosition(0);
        refreshNewsList();
    }
}
