/*
 * Shows a live-video column as a two-column grid whose scrollable header holds a vertical banner
 * of notice items with their count, plus a list of items that are live now. initData wires
 * pull-to-refresh, builds the adapters and header through initAdapter, then requests page 1;
 * loadMore requests the next page through the same view-model call. Three LiveData streams from
 * NewsListViewModel refill the three backing lists (notice, now-live, main grid), and a fourth
 * loading-state stream drives the refresh spinner. Both item adapters share one click listener
 * that throttles taps and opens a detail screen.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.LiveVideoListTopAdapter;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentLiveVideoListBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.viewmodel.NewsListViewModel;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/live/list/fgt")
public class LiveVideoListFragment extends BaseColumnFragment<FragmentLiveVideoListBinding, NewsListViewModel> {
    /**
     * Backing list for the header banner; the mEventNotice observer clears and refills it
     * wholesale.
     */
    private final List<NewsModel> asNoticeItems = new ArrayList<>();
    /**
     * Main grid items: replaced when page 1 arrives and extended, without duplicate ids, when
     * later pages arrive.
     */
    private final List<NewsModel> asItems = new ArrayList<>();
    /**
     * Items for the now-live list inside the header; refilled by the mEventNow observer.
     */
    private final List<NewsModel> asNowLiveItems = new ArrayList<>();
    /**
     * Each adapter wraps its list object directly, so the observers change the list in place and
     * then call notifyDataSetChanged instead of handing new data to the adapter.
     */
    private final NewsListItemAdapter mItemAdapter = new NewsListItemAdapter(asItems);
    private final NewsListItemAdapter mNowLiveItemAdapter = new NewsListItemAdapter(asNowLiveItems);

    private RelativeLayout bannerLayout;
    private Banner headerBanner;
    private LinearLayout headerLineBottom;
    private TextView headerTxtLiveCount;
    private View nowLiveView;
    private ImageView headerImageTop;
    private View headerView;
    private RecyclerView nowLiveRecyclerView, liveNowList;
    private RelativeLayout titleRelative;
    /**
     * 1-based number of the last requested page: refreshNewsList resets it to 1 and loadMore
     * pre-increments it, so it advances as soon as a request is sent, whatever the response.
     */
    private int page = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_live_video_list;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshNewsList();
            }
        });
        initAdapter();
        refreshNewsList();
    }

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        binding.newsList.setLayoutManager(manager);
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Lets load-more fire even when the first page is too short to fill the screen, so a short
        // page 1 still triggers page 2.
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        mItemAdapter.setOnItemClickListener(mOnItemClickListener);
        mNowLiveItemAdapter.setOnItemClickListener(mOnItemClickListener);
        binding.newsList.setAdapter(mItemAdapter);

        // Only detaching matters here; attach is a no-op. Cells without a player return null from
        // the lookup and are skipped, so only a cell whose source holds the currently playing URL
        // can stop playback.
        binding.newsList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd videoPlayer = view.findViewById(R.id.videoplayer);
                //列表项移出窗口且正在播放该视频（非全屏）时,释放视频
                if (videoPlayer != null && Jzvd.CURRENT_JZVD != null &&
                        videoPlayer.jzDataSource != null &&
                        videoPlayer.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        // Inflated with a null parent, so the XML root's layout params are dropped; that is why
        // explicit WRAP_CONTENT params are set before the view is added as a header.
        headerView = getLayoutInflater().inflate(R.layout.news_header_live, null);
        headerImageTop = headerView.findViewById(R.id.image_top);
        headerLineBottom = headerView.findViewById(R.id.line_bottom);
        headerTxtLiveCount = headerView.findViewById(R.id.txt_live_header_count);
        headerBanner = headerView.findViewById(R.id.banner);
        bannerLayout = headerView.findViewById(R.id.topLine);

        // The header's own RecyclerView, found inside headerView rather than through the binding;
        // it shows asNowLiveItems in a single vertical column.
        liveNowList = headerView.findViewById(R.id.news_list);
        liveNowList.setLayoutManager(new LinearLayoutManager(getActivity()));
        liveNowList.setAdapter(mNowLiveItemAdapter);

        titleRelative = headerView.findViewById(R.id.title_relative);

        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Added at index 0 of mItemAdapter, so the whole header scrolls with the grid above every
        // item.
        mItemAdapter.addHeaderView(headerView, 0);
        // The banner scrolls vertically with a fading transition; its adapter starts on
        // asNoticeItems and the notice observer pushes new data with setDatas.
        headerBanner.setAdapter(new LiveVideoListTopAdapter(asNoticeItems))
                .setOrientation(Banner.VERTICAL)
                .setPageTransformer(new AlphaPageTransformer());
        headerBanner.setOnBannerListener(new OnBannerListener<NewsModel>() {
            @Override
            public void OnBannerClick(NewsModel data, int position) {
                DetailUtils.getDetailActivity(data);
            }
        });

        // The top image opens the shared container activity, passing LIVE_SUBSCRIBED under "key"
        // to choose what it shows.
        headerImageTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.LIVE_SUBSCRIBED)
                        .navigation();
            }
        });

    }


    /**
     * One instance serves both adapters, so the throttle window is shared: a tap in the now-live
     * list also blocks a grid tap for a second.
     */
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {

        private static final long SETUP_TIME = 1000;
        private long time = 0;

        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            // Throttle: a tap is dropped if it comes within SETUP_TIME ms of the last accepted
            // tap. Example: accepted at 5000, a tap at 5600 is dropped (5000+1000 > 5600), a tap
            // at 6100 passes.
            if (time + SETUP_TIME > System.currentTimeMillis()) {
                return;
            }
            // The timestamp is set before the item is checked, so a tap on an ignored item still
            // starts a new one-second window.
            time = System.currentTimeMillis();
            NewsModel data = (NewsModel) adapter.getData().get(position);
            // Null entries and any item type of 1000 or above open nothing.
            if (data == null || data.getItemType() >= 1000) {
                return;
            }
            // For this link type, the five live types are rewritten in place to H5 with the
            // redirect URL as their url, so the detail screen opens that page; the change stays on
            // the list item, so later taps already see H5.
            if ("8".equals(data.getLinktype())) {

                if (Constant.Type.LIVE_NOW == data.getType()
                        || Constant.Type.LIVE == data.getType()
                        || Constant.Type.LIVE_REPORT == data.getType()
                        || Constant.Type.LIVE_TEASER == data.getType()
                        || Constant.Type.LIVE_VIDEO == data.getType()) {
                    data.setUrl(data.getRedirect_url());
                    data.setType(Constant.Type.H5);
                }
            }
            getActivity().startActivity(DetailUtils.getDetailActivityIntent(data));
        }
    };

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Notice stream: a null model or null data hides the banner row and leaves the old items.
        // Otherwise the list is replaced, the header count shows its size (three notices display
        // "3"), and an empty list also hides the row.
        viewModel.mEventNotice.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(@Nullable NewsPageModel<List<NewsModel>> newsModel) {
                if (newsModel != null && newsModel.getData() != null) {
                    asNoticeItems.clear();
                    asNoticeItems.addAll(newsModel.getData());
                    if (asNoticeItems != null && asNoticeItems.size() > 0) {
                        int msg = asNoticeItems.size();

                        headerTxtLiveCount.setText(String.valueOf(msg));
                        headerBanner.setDatas(asNoticeItems);
                        mItemAdapter.notifyDataSetChanged();
                        bannerLayout.setVisibility(View.VISIBLE);
                    } else {
                        bannerLayout.setVisibility(View.GONE);
                    }

                } else {

                    bannerLayout.setVisibility(View.GONE);
                }
            }
        });

        // Now-live stream: a non-null result replaces the list and shows it; null hides the list
        // but leaves its previous items in place.
        viewModel.mEventNow.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(@Nullable NewsPageModel<List<NewsModel>> newsModel) {
                if (newsModel != null && newsModel.getData() != null) {
                    asNowLiveItems.clear();
                    asNowLiveItems.addAll(newsModel.getData());
                    mNowLiveItemAdapter.notifyDataSetChanged();
                    liveNowList.setVisibility(View.VISIBLE);

                    for (int i = 0; i < asNowLiveItems.size(); i++) {
                        binding.newsList.getItemDecorationCount();
                    }
                } else {

                    liveNowList.setVisibility(View.GONE);
                }
            }
        });

        // Main stream: the title row is shown on every emission, even a null one. Branching uses
        // the page number in the response, so a page-1 response always replaces the grid, whatever
        // page the fragment requested.
        viewModel.mEvent.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(@Nullable NewsPageModel<List<NewsModel>> newsModel) {
                titleRelative.setVisibility(View.VISIBLE);
                if (newsModel != null && newsModel.getData() != null) {
                    if (newsModel.getCurrentPage() == 1) {
                        asItems.clear();
                        asItems.addAll(newsModel.getData());
                    } else {
                        List<NewsModel> asTmp = new ArrayList<>(newsModel.getData().size());
                        for (NewsModel item : newsModel.getData()) {
                            // Later pages keep only items whose id is not already in asItems, so
                            // overlapping pages add nothing twice.
                            if (!isHaveEntity(item)) {
                                asTmp.add(item);
                            }
                        }
                        asItems.addAll(asTmp);
                    }

                    // Reaching the last page stops further load-more calls; otherwise the footer
                    // resets and waits for the next scroll. Example: with totalPage 3, the page-3
                    // response calls loadMoreEnd.
                    if (newsModel.getCurrentPage() == newsModel.getTotalPage()) {
                        mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mItemAdapter.notifyDataSetChanged();
                } else {
                    // On a null result the footer is reset so another load can be tried, but page
                    // has already been incremented and is not rolled back.
                    mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    mItemAdapter.notifyDataSetChanged();
                }
            }
        });
        // Loading shows the refresh spinner; every other state hides it.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            switch (stateEnum) {
                case Loading:
                    binding.swipeRefresh.setRefreshing(true);
                    break;
                default:
                    binding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    private void loadMore() {
        binding.getViewModel().getLiveVideoListByParams(mNewsColumnModel, ++page);
    }

    private void refreshNewsList() {
        page = 1;
        binding.getViewModel().getLiveVideoListByParams(mNewsColumnModel, page);
    }

    /**
     * Linear scan by id, so checking a page of m items against n stored ones costs m×n
     * comparisons; an item with a null id never counts as a duplicate and is always appended.
     */
    private boolean isHaveEntity(NewsModel item) {
        if (item.getId() == null || asItems.isEmpty()) {
            return false;
        }
        for (NewsModel item1 : asItems) {
            if (item.getId().equals(item1.getId())) {
                return true;
            }
        }
        return false;
    }
}
