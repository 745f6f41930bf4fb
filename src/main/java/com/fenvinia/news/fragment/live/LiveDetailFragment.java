/*
 * Hosts a live-broadcast detail screen. It requests the item's detail through the view model. When
 * the detail arrives, it shows either a thumbnail or the video player, fills an optional row of
 * alternative stream sources, embeds a routed tools fragment, and then asks for the tab columns.
 * The column list drives a ViewPager2 whose pages are routed fragments, each chosen by tab title
 * and given the same detail object. A reservation button subscribes through a second list view
 * model, whose reply marks the detail as subscribed. detailData is shared by the click handlers,
 * player setup and page factory, so those paths rely on the detail observer having run first.
 */
package com.fenvinia.news.fragment.live;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorronex.media.JZMediaAliyun;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.event.EventMessage;
import com.fenvinia.common.util.EventFactory;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.common.util.Utils;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentLiveDetailLayoutBinding;
import com.fenvinia.news.fragment.compo.DetailToolsFragment;
import com.fenvinia.news.manager.TRSCustom;
import com.fenvinia.news.model.LiveSourceModel;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.NewsDetailModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.utils.NewsModelUtil;
import com.fenvinia.news.utils.ShareDialogUtils;
import com.fenvinia.news.view.HorizontalSpacesDecoration;
import com.fenvinia.news.viewmodel.CompoDetailViewModel;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：直播详情页 容器
 */
@Route(path = "/live/detail/fgt")
public class LiveDetailFragment extends BaseDetailFragment<FragmentLiveDetailLayoutBinding, CompoDetailViewModel> {

    /**
     * Backs both the pager adapter's page count and the tab titles; it is cleared and refilled on
     * each non-empty column emission.
     */
    private final List<NewsColumnModel> asColumnEntity = new ArrayList<>();
    /**
     * The adapter is built over this same list instance, so the list is refreshed by clearing,
     * refilling and notifying rather than by handing the adapter a new list.
     */
    private final List<LiveSourceModel> data = new ArrayList<>();
    private LiveSourceAdapterh adapter = new LiveSourceAdapterh(data);

    /**
     * Each column's title is compared against these three constants in the page factory to pick
     * the routed fragment.
     */
    public static final String PARAM_ABOUT = "简介";//群组参数
    public static final String PARAM_ROOM = "直播间";//群组参数
    public static final String PARAM_CHAT = "聊天室";//群组参数

    /**
     * Assigned only in the detail observer; the source click handler, reservation click, initVide
     * and showSubscribed all dereference it without a null check.
     */
    NewsDetailModel detailData;
    /**
     * Created through the router once the detail arrives and placed in fl_content; onResume casts
     * it to DetailToolsFragment.
     */
    BaseDetailFragment toolsFragment;
    /**
     * true means ascending order; it starts true to match the initial label and is flipped by the
     * sort control.
     */
    boolean sort = true;
    /**
     * Stays empty unless user info with a token exists when initData runs.
     */
    String token = "";
    /**
     * Built directly with the application instance, so it lives and dies with this fragment rather
     * than coming from a provider.
     */
    private NewsListViewModel mNewsListViewModel;

    public LiveDetailFragment() {
        mNewsListViewModel = new NewsListViewModel(BaseApplication.getInstance());
    }

    /**
     * After a configuration change, both the pager and the tabs move to index 1, the second
     * column. Each step is guarded so it does nothing before the columns and adapter exist.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (binding != null && binding.newsPager != null && binding.newsPager.getAdapter() != null) {
            binding.newsPager.setCurrentItem(1);
        }

        if (binding != null && binding.tabLayout != null && binding.tabLayout.getTabAt(1) != null) {
            binding.tabLayout.getTabAt(1).select();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_live_detail_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Requests the detail only when newEntity is present, passing the stored token or an empty
     * string, then wires the top bar, source list and buttons. The results arrive through the
     * observers registered in initViewObservable.
     */
    @Override
    public void initData() {
        super.initData();
        if (newEntity != null) {
            if (userInfoModel != null) {
                token = userInfoModel.getToken();
            }
            binding.getViewModel().getNewsDetail(newEntity, token);
        }

        // The top bar uses this fixed title text rather than the item's title.
        binding.viewTopBar.topTitle.setText("兴安岭上兴安盟");
        binding.viewTopBar.imgBack.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        binding.viewTopBar.imgRightMore.setOnClickListener(view -> {
            if (newEntity != null) {
                ShareDialogUtils.getITEM().showShareDialog(getActivity(), newEntity);
            }
        });

        // The source list scrolls horizontally and shares the adapter built at field
        // initialization.
        binding.liveSourceRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.liveSourceRv.setAdapter(adapter);
        // The decoration gets two spacing rects: one with only a 20dp right gap, and one with a
        // 15dp left gap plus the same 20dp right gap.
        int right = Utils.dp2px(getContext(), 20);
        Rect rightRect = new Rect(0, 0, right, 0);
        int left = Utils.dp2px(getContext(), 15);
        Rect leftRect = new Rect(left, 0, right, 0);
        binding.liveSourceRv.addItemDecoration(new HorizontalSpacesDecoration(rightRect, leftRect));
        // Tapping a source clears every selection flag, marks the tapped row, copies its URL into
        // detailData's live URL, and restarts playback with it. A full notify is used because two
        // rows change state.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            for (LiveSourceModel sourceModel : data) {
                sourceModel.setSelect(false);
            }
            data.get(position).setSelect(true);
            detailData.setLiveUrl(data.get(position).getUrl());
            quickAdapter.notifyDataSetChanged();
            initVide();

        });

        // Flips the order, updates the label and icon, then sends the local broadcast
        // "broadcast_live_sort" with the new boolean under "sort" to any receiver registered for
        // that action.
        binding.rlType.setOnClickListener(view -> {
            sort = !sort;
            if (sort) {
                binding.tvType.setText("正序");
                binding.ivType.setImageResource(R.drawable.zx);
            } else {
                binding.tvType.setText("倒序");
                binding.ivType.setImageResource(R.drawable.dx);

            }
            Intent intent = new Intent("broadcast_live_sort");//意图发送一个广播
            intent.putExtra("sort", sort);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        });

        // Without a logged-in token, this opens the login route and stops. Otherwise it requests a
        // reservation only if the item is not yet subscribed and is either a live report or a live
        // video with live status 1, the same test that made the button visible.
        binding.liveNotice.setOnClickListener(view -> {
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null ||
                    TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation();
                return;
            }
            if (detailData.getIsSubscribed() == 0 &&
                    (Constant.Type.LIVE_REPORT == detailData.getType() || (detailData.getLiveStatus() == 1 && Constant.Type.LIVE_VIDEO == detailData.getType()))) {
                // This local token shadows the field and reads the current preload token, so a
                // login made after the page opened is still used.
                String token = ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
                String id = detailData.getId();
                mNewsListViewModel.getOrderLiveByParams(id, token);
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Any emitted value, whatever its content, is treated as success: the detail is marked
        // subscribed, the label is updated, and a subscribed event is posted for this id with "1".
        mNewsListViewModel.mLiveNoticeById.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                detailData.setIsSubscribed(1);
                showSubscribed();
                EventFactory.getEventFactory().getLiveVideoSubscribed(detailData.getId(), "1");
            }
        });

        viewModel.mEvent.observe(this, new Observer<NewsDetailModel>() {
            @Override
            public void onChanged(NewsDetailModel detailData) {
                LogUtils.d("接收数据新闻详情" + (detailData != null ? detailData.getImageUrl() : null));
                if (detailData != null) {
                    // The detail is stored before anything else, because the later column request
                    // and page factory read this field.
                    LiveDetailFragment.this.detailData = detailData;
                    // Conversion runs before newEntity is handed to the tools route, so the tools
                    // fragment receives the updated entity.
                    convertNewsDetailModelToNewsModel(newEntity, LiveDetailFragment.this.detailData);
                    toolsFragment = (BaseDetailFragment) ARouter.getInstance().build("/tools/detail/fgt").withSerializable("param", newEntity).navigation();
                    if (toolsFragment != null)
                        getChildFragmentManager().beginTransaction()
                                .replace(R.id.fl_content, toolsFragment).commit();
                    // 链接类型为8的直播改用H5页面打开
                    if (detailData != null && newEntity != null && "8".equals(detailData.getLinktype()) && (Constant.Type.LIVE_NOW == detailData.getType() || Constant.Type.LIVE == detailData.getType()
                            || Constant.Type.LIVE_REPORT == detailData.getType() || Constant.Type.LIVE_TEASER == detailData.getType() || Constant.Type.LIVE_VIDEO == detailData.getType())) {
                        // For link type "8" on any of the five live types, the item is reopened as
                        // an H5 page at the live URL and the activity finishes. The rest of this
                        // method still runs on the finishing screen.
                        newEntity.setUrl(detailData.getLiveUrl());
                        newEntity.setType(Constant.Type.H5);
                        getActivity().startActivity(DetailUtils.getDetailActivityIntent(newEntity));
                        getActivity().finish();
                    }
                    if (newEntity != null) newEntity.setTitle(detailData.getTitle());
                    // A missing live URL shows the static thumbnail. Otherwise the player becomes
                    // visible and uses the same thumbnail as its poster.
                    if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(detailData.getLiveUrl())) {
                        binding.image.setVisibility(View.VISIBLE);
                        ImageLoadUtile.display(binding.image, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(detailData));
                    } else {
                        binding.player.setVisibility(View.VISIBLE);
                        if ("1".equals(detailData.getVideo_loop())) {
                            // 是否需要录播功能
                            binding.player.setVideoLoop(true);
                        }
                        // The source row appears only with two or more sources. The first entry is
                        // marked selected, while playback starts from detailData's live URL as it
                        // stands.
                        if (detailData.getAsLiveSource()!=null&&detailData.getAsLiveSource().size()>1){
                            data.clear();
                            data.addAll(detailData.getAsLiveSource());
                            data.get(0).setSelect(true);
                            adapter.notifyDataSetChanged();
                            binding.liveSourceLl.setVisibility(View.VISIBLE);
                        }else {
                            binding.liveSourceLl.setVisibility(View.GONE);
                        }
                        initVide();
                        ImageLoadUtile.display(binding.player.posterImageView, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(detailData));
                    }
                    // The reservation button uses the same type and status condition that its
                    // click handler checks.
                    if (Constant.Type.LIVE_REPORT == detailData.getType() || (detailData.getLiveStatus() == 1 && Constant.Type.LIVE_VIDEO == detailData.getType())) {
                        binding.liveNotice.setVisibility(View.VISIBLE);
                        showSubscribed();
                    }

                    binding.flContent.setVisibility(View.VISIBLE);
                    binding.viewTopBar.imgRightMore.setVisibility(View.VISIBLE);

                    // Columns are requested only after detailData is set, so pages built from them
                    // receive a non-null detail.
                    binding.getViewModel().getNewsLiveData();
                    // In preview mode, the tools container and the share button are hidden again
                    // after being shown above.
                    if (newEntity != null && newEntity.isShowPreview()) {
                        binding.flContent.setVisibility(View.GONE);
                        binding.viewTopBar.imgRightMore.setVisibility(View.GONE);
                    }
                }

            }
        });

        // 获取栏目数据
        viewModel.mLiveEvent.observe(this, new Observer<List<NewsColumnModel>>() {
            @Override
            public void onChanged(List<NewsColumnModel> entity) {
                // A null or empty list keeps whatever pager was already attached.
                if (entity == null || entity.isEmpty()) {
                    return;
                }
                asColumnEntity.clear();
                asColumnEntity.addAll(entity);

                // Each emission creates a fresh adapter and attaches a new mediator, which
                // rebuilds the tabs from asColumnEntity.
                ColumnFragmentAdapter mAdapter = new ColumnFragmentAdapter(getChildFragmentManager(), getLifecycle());
                binding.newsPager.setAdapter(mAdapter);
                new TabLayoutMediator(binding.tabLayout, binding.newsPager, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(asColumnEntity.get(position).getTitle());
                    }
                }).attach();

                binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // The sort control is shown only on the second tab, at index 1. INVISIBLE
                        // keeps its layout space on the other tabs.
                        if (tab.getPosition() == 1) {
                            binding.rlType.setVisibility(View.VISIBLE);
                        } else {
                            binding.rlType.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                // 预加载页面
                binding.newsPager.setOffscreenPageLimit(5);
                binding.newsPager.getAdapter().notifyDataSetChanged();
                // A default display of "1" opens on the second column, the same index used after
                // configuration changes.
                if (detailData != null && !com.alibaba.android.arouter.utils.TextUtils.isEmpty(detailData.getDefaultDisplay()) && "1".equals(detailData.getDefaultDisplay()) && binding.newsPager != null && binding.newsPager.getAdapter() != null) {
                    binding.newsPager.setCurrentItem(1);
                }
            }
        });


    }

    /**
     * URLs containing ".m3u8", in any letter case, are played through the JZMediaAliyun engine
     * class. Others use the player's default engine with image display type 0. Playback starts at
     * once, and calling this again replaces the current source.
     */
    private void initVide() {
        if (detailData.getLiveUrl().toLowerCase().contains(".m3u8")) {
            binding.player.setUp(detailData.getLiveUrl(), "", 0, JZMediaAliyun.class);
        } else {
            Jzvd.setVideoImageDisplayType(0);
            binding.player.setUp(detailData.getLiveUrl(), "");
        }

        binding.player.startVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, the tools fragment re-requests its data, so counts refresh after
        // returning from another screen.
        if (toolsFragment != null) {
            ((DetailToolsFragment) toolsFragment).requestData();
        }
        TRSCustom.TRSOnPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing all players on pause means video does not resume automatically on return. The
        // page-end report receives detailData, which is still null if the detail never loaded.
        Jzvd.releaseAllVideos();
        TRSCustom.TRSOnPageEnd(detailData, "查看直播详情", this.getClass().getSimpleName());
    }

    /**
     * The online-count text from a LIVE_VIDEO_ONLINE event is shown only once the player or
     * thumbnail is visible, meaning the detail has loaded, and only when the title is non-empty.
     */
    @Override
    public void eventMessage(@NonNull EventMessage<EventFactory.EventModel> EventMessagel) {
        super.eventMessage(EventMessagel);
        if (EventMessagel != null) {
            if (EventMessage.EventType.LIVE_VIDEO_ONLINE == EventMessagel.getType()) {
                if ((binding.player.getVisibility() == View.VISIBLE || binding.image.getVisibility() == View.VISIBLE)) {
                    if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(EventMessagel.getModel().getTitle())) {
                        binding.videoLayoutSum.setVisibility(View.VISIBLE);
                        binding.itemSum.setText(EventMessagel.getModel().getTitle());
                    }
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each page is routed by its column title, and unknown titles fall back to the about route.
     * Every page receives detailData as it is when the page is created.
     */
    class ColumnFragmentAdapter extends FragmentStateAdapter {

        public ColumnFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            NewsColumnModel columnModel = asColumnEntity.get(position);
            if (PARAM_ABOUT.equals(columnModel.getTitle())) {
                //简介
                return (BaseDetailFragment) ARouter.getInstance().build("/live/detail/about/fgt").withSerializable("param_detail", detailData).navigation();
            } else if (PARAM_ROOM.equals(columnModel.getTitle())) {
                //直播间
                return (BaseDetailFragment) ARouter.getInstance().build("/live/detail/room/fgt").withSerializable("param_detail", detailData).navigation();
            } else if (PARAM_CHAT.equals(columnModel.getTitle())) {
                //聊天室
                return (BaseDetailFragment) ARouter.getInstance().build("/live/detail/chat/fgt").withSerializable("param_detail", detailData).navigation();
            } else {
                return (BaseDetailFragment) ARouter.getInstance().build("/live/detail/about/fgt").withSerializable("param_detail", detailData).navigation();
            }
        }

        @Override
        public int getItemCount() {
            // The page count follows asColumnEntity, so it is zero until the first non-empty
            // column list arrives.
            return asColumnEntity.size();
        }
    }

    /**
     * An isSubscribed value of 0 shows the reserve label; any other value shows the reserved
     * label.
     */
    private void showSubscribed() {
        if (detailData.getIsSubscribed() == 0) {
            binding.liveNotice.setText("预约");
        } else {
            binding.liveNotice.setText("已预约");
        }

    }

    /**
     * Inner, non-static class because convert reads the fragment's resources for the title colors.
     */
    public class LiveSourceAdapterh extends BaseQuickAdapter<LiveSourceModel, BaseViewHolder> {

        public LiveSourceAdapterh(List<LiveSourceModel> data) {
            super(R.layout.item_live_source, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, LiveSourceModel item) {
            holder.setText(R.id.title, item.getTitle());
            // A selected row gets a black title and select_view set gone. An unselected row gets a
            // white title and select_view set visible.
            if (item.isSelect()) {
                holder.setGone(R.id.select_view, true);
                holder.setTextColor(R.id.title, getResources().getColor(R.color.black));
            } else {
                holder.setVisible(R.id.select_view, true);
                holder.setTextColor(R.id.title, getResources().getColor(R.color.white));
            }
        }
    }
}
