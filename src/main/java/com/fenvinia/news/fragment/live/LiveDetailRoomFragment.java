/*
 * Shows the room records of one live-detail item, fetched through
 * LiveCommonViewModel.getRoomListById and delivered back on mRoomEvent to onRoomEvent. Paging is
 * cursor-based: a refresh asks for page 1 with an empty cursor, and load-more asks for the next
 * page after the last row's createTimestamp. A reload comes from a swipe, from a local
 * "broadcast_live_sort" broadcast that also changes the sort flag, or from a one-minute timer that
 * restarts itself between onResume and onPause. Tapping a row's image opens the photo viewer, and
 * a row's video player is released when the row scrolls away.
 */
package com.fenvinia.news.fragment.live;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.apkfuns.logutils.LogUtils;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.RoomListAdapter;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentLiveDetailRoomLayoutBinding;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.network.entity.RoomData;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.LiveCommonViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/live/detail/room/fgt")
public class LiveDetailRoomFragment extends BaseDetailFragment<FragmentLiveDetailRoomLayoutBinding, LiveCommonViewModel> {
    /**
     * Number of the last page requested; it is reset to 1 on refresh, raised by loadMore and
     * lowered again when a load-more fails.
     */
    private int page = 1;
    private final List<RoomData.LiveBean> mList = new ArrayList<>();
    private RoomListAdapter mAdapter;
    /**
     * True when the last response had rows; the load-more listener ends paging once a page comes
     * back empty.
     */
    boolean isMore = false;
    /**
     * The running refresh timer, replaced on every refreshData call and cancelled in onPause.
     */
    CountDownTimer timer;
    /**
     * Sort flag sent with every request, default true, updated from the broadcast extra.
     */
    boolean sort = true;
    private LocalBroadcastManager broadcastManager;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return R.layout.fragment_live_detail_room_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    /**
     * mAdapter is built before the first refresh because onRoomEvent and the state observer both
     * use it; the receiver registered here is removed in onDestroy.
     */
    @Override
    public void initData() {
        super.initData();
        initAdapter();
        binding.swipeRefresh.setRefreshing(true);
        refreshList();
        binding.swipeRefresh.setOnRefreshListener(() -> refreshList());
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_live_sort");
        broadcastManager.registerReceiver(receiver, intentFilter);
    }
    /**
     * Shows the spinner, takes the new sort flag (true if the extra is missing) and reloads from
     * page 1.
     */
    BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("broadcast_live_sort")) {
                binding.swipeRefresh.setRefreshing(true);
                sort=intent.getBooleanExtra("sort",true);
                refreshList();
            }
        }
    };
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mRoomEvent.observe(this, this::onRoomEvent);
        // With page above 1 the failed call was a load-more, so page is stepped back so the next
        // ++page asks again: page 3 fails, page becomes 2, and the retry requests 3.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            switch (stateEnum) {
                case Error:
                case NoNet:
                    if (page > 1) {
                        page--;
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    binding.swipeRefresh.setRefreshing(false);
                    break;
                case Success:
                    binding.swipeRefresh.setRefreshing(false);
                    break;
            }
        });
    }

    /**
     * Page 1 replaces the list and later pages append to it; an empty page appends nothing and
     * sets isMore false, so the next load-more call ends paging.
     */
    private void onRoomEvent(List<RoomData.LiveBean> roomData) {
        LogUtils.d("接收数据直播间记录");
        if (page == 1) {
            mList.clear();
        }
        isMore = roomData.size() > 0;
        mList.addAll(roomData);
        mAdapter.getLoadMoreModule().loadMoreComplete();
        mAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        mAdapter = new RoomListAdapter(mList, detailModel.getLiveHeadUrl());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.rvList.setLayoutManager(linearLayoutManager);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        // Paging stops only after an empty page has been seen; otherwise the next page is
        // requested.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {

            if (!isMore) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            loadMore();
        });
        mAdapter.addChildClickViewIds(R.id.iv, R.id.iv1, R.id.iv2, R.id.iv3);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<NewsImageModel> list = new ArrayList<>();
            // One image model is built per attachment of the tapped row, with only the chosen
            // index marked selected.
            for (int i = 0; i < mList.get(position).getAttachment().size(); i++) {
                NewsImageModel model = new NewsImageModel();

                // The tapped view decides which image opens selected: iv and iv1 pick index 0, iv2
                // index 1 and iv3 index 2, the attachments RoomListAdapter shows in them.
                int selectPosition = view.getId() == R.id.iv ? 0 : view.getId() == R.id.iv1 ? 0 : view.getId() == R.id.iv2 ? 1 : view.getId() == R.id.iv3 ? 2 : 0;
                model.setSelected(i == selectPosition);
                model.setImageUrl(mList.get(position).getAttachment().get(i).getAttPathUrl());
                list.add(model);
            }
            Intent intent = DetailUtils.getPhotoActivityIntent(list);
            startActivity(intent);
        });

        binding.rvList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Playback is released only when the detaching row's player holds the URL now
                // playing, and not while that player is full screen, so a full-screen video keeps
                // playing when its row scrolls off.
                Jzvd jzvd = view.findViewById(R.id.player);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        binding.rvList.setAdapter(mAdapter);
    }


    /**
     * Page 1 with an empty cursor makes onRoomEvent replace the list.
     */
    private void refreshList() {
        page = 1;
        binding.getViewModel().getRoomListById(detailModel.getId(), page, "",sort);
    }

    /**
     * The cursor is the createTimestamp of the last loaded row, or empty when nothing is loaded;
     * page is raised before the call.
     */
    private void loadMore() {

        String lastId = "";
        if (mList.size() > 0) {
            lastId = mList.get(mList.size() - 1).getCreateTimestamp();
        }
        binding.getViewModel().getRoomListById(detailModel.getId(), ++page, lastId,sort);
    }

    /**
     * Ticks are ignored; when the minute ends it reloads page 1 and calls itself again, so one
     * reload runs every minute until the timer is cancelled.
     */
    private void refreshData() {
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                binding.swipeRefresh.setRefreshing(true);
                refreshList();
                refreshData();
            }
        }.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the receiver registered in initData; it is skipped if initData never ran.
        super.onDestroy();
        if(broadcastManager!=null){
            broadcastManager.unregisterReceiver(receiver);
        }
    }
}
