/*
 * Shows a list of subscribed live-stream items, fetched from the view model page by page with the
 * current user's token. Each refresh or resume resets page to 1 and requests it. The mEventNotice
 * observer then replaces the list for page 1 or appends only unseen ids, and updates the count in
 * the title. Tapping an unsubscribed teaser's notice button either routes to login or sends a
 * subscribe request, and the subscribed flag is set when mLiveNoticeById or a
 * LIVE_VIDEO_SUBSCRIBED event reports that id. Video players are released when their row detaches
 * or the fragment pauses.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorronex.code.utils.StatusBarUtil;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.event.EventMessage;
import com.fenvinia.common.util.EventFactory;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentLiveSubscribedListBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.DatabaseFactory;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/live/subscribed/fgt")
public class LiveSubscribedListFragment extends BaseColumnFragment<FragmentLiveSubscribedListBinding, NewsListViewModel> {
    /**
     * Backing list handed to the adapter; it is mutated in place and followed by
     * notifyDataSetChanged, so the adapter always renders this same instance.
     */
    private final List<NewsModel> asItems = new ArrayList<>();
    private final NewsListItemAdapter mItemAdapter = new NewsListItemAdapter(asItems);
    /**
     * Re-read from the preload cache in initData and onResume, so a login completed elsewhere
     * supplies a token on the next refresh.
     */
    private UserInfoModel userInfoModel;
    /**
     * Next page number to request; reset to 1 on refresh and incremented once per mEventNotice
     * emission, including empty ones.
     */
    private int page = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_live_subscribed_list;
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
        // Adds a transparent status-bar view so the layout's statusBar slot has the status bar's
        // height.
        StatusBarUtil.addStatusViewWithColor(getActivity(), binding.statusBar, R.color.transparent);
        userInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        // Loads page 1 right away with whatever token the cached user has, or an empty string when
        // logged out.
        refreshNewsList();
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshNewsList();
            }
        });
        binding.ivBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        // Uses the application context rather than the activity for the layout manager.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(mLinearLayoutManager);
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Load-more is disabled and the listener is empty, so only page 1 from refreshNewsList
        // reaches the list through this screen.
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });

        mItemAdapter.addChildClickViewIds(R.id.live_notice);
        mItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The guards that follow ignore taps on a hidden button, on an empty list and on a
            // negative position before indexing asItems.
            if (view.getId() == R.id.live_notice) {
                if (view.getVisibility() == View.VISIBLE) {
                    if (asItems != null && asItems.size() > 0) {
                        if (position > -1) {
                            NewsModel model = asItems.get(position);
                            if (model != null) {

                                // Acts only on live teasers whose isSubscribed is not "1"; both
                                // observers below write "1" or an event value into that field to
                                // mark the item subscribed.
                                if (Constant.Type.LIVE_TEASER == model.getType() && !"1".equals(model.getIsSubscribed())) {
                                    // A missing user or an empty token counts as logged out and
                                    // opens the login screen instead of subscribing.
                                    if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null || TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
                                        ARouter.getInstance().build("/container/activity/act")
                                                .withSerializable("key", Constant.ActivityType.LOGIN)
                                                .navigation();
                                    } else {
                                        // Remembers which item the subscribe request was sent for
                                        // before the request starts.
                                        currrentNewsModel = model;
                                        String token = ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
                                        String liveId = model.getId();
                                        binding.getViewModel().getOrderLiveByParams(liveId,token);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter's data is asItems, so position maps directly to the tapped model.
                NewsModel model = (NewsModel) adapter.getData().get(position);
                if (model != null) {
                    // Rows whose item type is 1000 or more do nothing on tap; all others are saved
                    // to the item database before routing.
                    if (model.getItemType() < 1000) {
                        DatabaseFactory.getITEM().save(model);
                        if (model.getType() != null) {
                            switch (model.getType()) {
                                case JSH:
                                    ARouter.getInstance().build("/container/activity/act")
                                            .withSerializable("key", Constant.ActivityType.SUBSCRIPTION_NUMBER)
                                            .navigation();
                                    break;
                                case SPECIAL:
                                    // A special item in the big horizontal select layout opens the
                                    // column list for its column entity; otherwise it opens the
                                    // usual detail screen.
                                    if (model.getItemType() == NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_SELECT_BIG && model.getColumEntity() != null) {
                                        // Copies the item's title onto the column entity when the
                                        // entity has none, so the column screen gets a title.
                                        if (TextUtils.isEmpty(model.getColumEntity().getTitle()) && !TextUtils.isEmpty(model.getTitle())) {
                                            model.getColumEntity().setTitle(model.getTitle());
                                        }
                                        ARouter.getInstance().build("/container/activity/act")
                                                .withSerializable("key", Constant.ActivityType.COLUMN_MORE)
                                                .withSerializable("model", model.getColumEntity())
                                                .navigation();
                                    } else {
                                        getActivity().startActivity(DetailUtils.getDetailActivityIntent(model));
                                    }
                                    break;
                                case GPS:
                                    // Started for a result with SWITCH_CITY_RESULT, so the chosen
                                    // city comes back to the host activity.
                                    ARouter.getInstance().build("/container/activity/act")
                                            .withSerializable("key", Constant.ActivityType.CITY_SWITCH)
                                            .withSerializable("model", model.getColumEntity())
                                            .navigation(getActivity(), Constant.SWITCH_CITY_RESULT);
                                    break;
                                default:
                                    getActivity().startActivity(DetailUtils.getDetailActivityIntent(model));

                            }
                        } else {

                            getActivity().startActivity(DetailUtils.getDetailActivityIntent(model));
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
                // Rows without a video player return null here and are skipped.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // Releases playback only when the detached row's player holds the URL of the
                // currently playing player, so scrolling other rows away leaves it running.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // Fullscreen playback is kept alive even when its row scrolls off.
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        // Moves the nested horizontal list inside each fully visible row of item type 26 or 9 as
        // the outer list scrolls. The scan skips any such row that has no view on screen.
        binding.newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (int index = 0; index < mItemAdapter.getData().size(); index++) {
                    if (mItemAdapter.getItem(index) != null) {
                        int type = mItemAdapter.getItem(index).getItemType();
                        if (type == 26 || type == 9) {
                            View view = mLinearLayoutManager.findViewByPosition(index);
                            if (view == null) {
                                continue;
                            }
                            RecyclerView recyclerView1 = view.findViewById(R.id.news_horizontal);
                            if (recyclerView1 != null && isShowAll(recyclerView1)) {
                                // The outer vertical delta dy is passed as the horizontal offset,
                                // so scrolling the page down by 30 px moves the nested row 30 px
                                // sideways.
                                recyclerView1.scrollBy(dy, dx);
                            }
                        }
                    }
                }
            }

            private boolean isShowAll(View v) {
                Rect rect = new Rect();
                // getGlobalVisibleRect returns false when the view is fully clipped, which is
                // treated as not fully shown.
                boolean localVisibleRect = v.getGlobalVisibleRect(rect);
                if (localVisibleRect) {
                    // fully shown only when the whole height is visible
                    int heightVisible = rect.bottom - rect.top;
                    // Example: a 200 px row whose visible rect runs from top 100 to bottom 250 has
                    // 150 px visible, so 150 < 200 returns false.
                    if (heightVisible < v.getHeight()) {
                        return false;
                    } else {
                        return true;
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Runs for every page response, including null ones; in both branches load-more is ended
        // and the adapter is redrawn.
        viewModel.mEventNotice.observe(this, (Observer<NewsPageModel<List<NewsModel>>>) newsModelPageModel -> {
            page++;
            if (newsModelPageModel != null && newsModelPageModel.getData() != null) {
                // Page 1 replaces the whole list; later pages go through isHaveEntity so ids
                // already shown are not added twice.
                if (newsModelPageModel.getCurrentPage() == 1) {
                    asItems.clear();
                    asItems.addAll(newsModelPageModel.getData());
                } else {
                    List<NewsModel> newsModels = new ArrayList<>(newsModelPageModel.getData().size());
                    for (NewsModel newsModel : newsModelPageModel.getData()) {
                        if (!isHaveEntity(newsModel)) {
                            newsModels.add(newsModel);
                        }
                    }
                    asItems.addAll(newsModels);
                }
                if (asItems != null && asItems.size() > 0) {
                    // The title shows the item count, for example 5 items fills the format string
                    // with 5; an empty result leaves the previous title unchanged.
                    binding.tvTitle.setText(getString(R.string.title_live_subscribed,asItems.size()));
                }
                // Marks the list as having no more pages after every response.
                mItemAdapter.getLoadMoreModule().loadMoreEnd();
                mItemAdapter.notifyDataSetChanged();

            } else {
                mItemAdapter.getLoadMoreModule().loadMoreEnd();
                mItemAdapter.notifyDataSetChanged();
            }
        });

        // Receives the id confirmed by the subscribe request and marks each matching item with
        // "1", which hides the subscribe branch on later taps.
        viewModel.mLiveNoticeById.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                for (NewsModel newsModel : asItems) {
                    if (newsModel != null && id.equals(newsModel.getId())) {
                        newsModel.setIsSubscribed("1");
                        mItemAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Ties the swipe spinner to the subscription request state: only Loading shows it, and any
        // other state stops it.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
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


    /**
     * Requests the current value of page, with an empty token when no user is cached.
     */
    private void loadMore() {
        String token = "";
        if (userInfoModel != null) {
            token = userInfoModel.getToken();
        }
        binding.getViewModel().getLiveVideoNotice(mNewsColumnModel, page, token);
    }

    private void refreshNewsList() {
        String token = "";
        if (userInfoModel != null) {
            token = userInfoModel.getToken();
        }
        // Resetting page before the request makes the response land on page 1 and replace the
        // list; the observer then advances page to 2.
        page = 1;
        binding.getViewModel().getLiveVideoNotice(mNewsColumnModel, page, token);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playback when the fragment leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * Entities with a null id are never reported as duplicates; otherwise any list item with an
     * equal id counts as a match.
     */
    private boolean isHaveEntity(NewsModel entity) {
        if (entity.getId() != null && !asItems.isEmpty()) {
            for (NewsModel magazineEntity : asItems) {
                if (entity.getId().equals(magazineEntity.getId()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Holds the model of the last item for which a subscribe request was sent.
     */
    private NewsModel currrentNewsModel;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the user and refreshes on every resume, so subscription changes made on other
        // screens show up when the user returns.
        userInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        refreshNewsList();
    }

    @Override
    public void eventMessage(EventMessage<EventFactory.EventModel> eventModelEventMessage) {
        super.eventMessage(eventModelEventMessage);
        // Handles only LIVE_VIDEO_SUBSCRIBED events; other event types are left to the base class.
        if (EventMessage.EventType.LIVE_VIDEO_SUBSCRIBED == eventModelEventMessage.getType()) {
            EventFactory.EventModel eventModel = eventModelEventMessage.getModel();
            if (eventModel != null && eventModel.getId() != null) {
                for (NewsModel newsModel : asItems) {
                    if (newsModel != null && eventModel.getId().equals(newsModel.getId())) {
                        // The event's title value is stored as the subscribed flag of every item
                        // with that id, and the list is redrawn.
                        newsModel.setIsSubscribed(eventModel.getTitle());
                        mItemAdapter.notifyDataSetChanged();
                    }
                }


            }

        }
    }
}
