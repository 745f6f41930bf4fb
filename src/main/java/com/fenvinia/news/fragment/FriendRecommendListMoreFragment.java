/*
 * Shows a paged feed of friend posts with pull-to-refresh, inline Jzvd videos in the rows and a
 * bottom audio bar that plays one post's first audio at a time. Requests go out through the view
 * model with the page counter. The mDynamicEpaiEvent observer is the only code that fills asItems,
 * advances the counter and decides whether more pages remain. asItems backs FriendListAdapter, so
 * each change to it is followed by notifyDataSetChanged. One VideoPlayer is built in initData,
 * reused for every audio tap and released in onDestroy.
 */
package com.fenvinia.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.event.EventMessage;
import com.fenvinia.common.event.StateLiveData;
import com.fenvinia.common.ui.VideoPlayer;
import com.fenvinia.common.util.EventFactory;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.FriendListAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentFriendRecommendMoreListBinding;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.EPaiViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/friendRecommend_more/list/fgt")
public class FriendRecommendListMoreFragment extends BaseColumnFragment<FragmentFriendRecommendMoreListBinding, EPaiViewModel> implements View.OnClickListener {
    /**
     * Set from the "key" argument in initData; it stays RECOMMEND_DYNAMIC when there are no
     * arguments or the key holds no value.
     */
    protected Constant.ActivityType mActivityType = Constant.ActivityType.RECOMMEND_DYNAMIC;
    /**
     * Shared with mItemAdapter by reference, so it is changed in place with clear and addAll and
     * never replaced.
     */
    private final List<FriendModel> asItems = new ArrayList<>();
    private FriendListAdapter mItemAdapter;
    /**
     * Counts pages delivered since the last refresh and is also the page number sent with the next
     * request, so after pages 0 and 1 arrive it holds 2.
     */
    private int page = 0;
    private TextureView textureView;
    private VideoPlayer videoPlayer;
    /**
     * Adapter position of the item whose audio was last started; -1 means none, so the first tap
     * on any item always starts playback.
     */
    int currentIndex = -1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_friend_recommend_more_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        super.initData();
        Bundle extras = getArguments();
        if (extras != null) {
            mActivityType = (Constant.ActivityType) extras.getSerializable("key");
            if (mActivityType == null) {
                mActivityType = Constant.ActivityType.RECOMMEND_DYNAMIC;
            }
        }

        binding.viewSoundPlayer.rlPlay.setOnClickListener(this);
        binding.viewSoundPlayer.ivClose.setOnClickListener(this);
        binding.viewSoundPlayer.ivPlay.setOnClickListener(this);

        // The audio player is created before the list is set up; play, onClick and onDestroy all
        // assume it is non-null.
        videoPlayer = new VideoPlayer();
        textureView = new TextureView(getContext());
        videoPlayer.setTextureView(textureView);

        // Empties the shared list before the adapter is built over it, so the adapter starts with
        // no rows.
        clearList();

        mItemAdapter = new FriendListAdapter(getActivity(), binding.getViewModel(), asItems, true, true, true);
        // The first request goes out before initAdapter attaches the adapter; rows appear once the
        // observer adds them.
        refreshNewsList();

        binding.swipeRefresh.setOnRefreshListener(() -> refreshNewsList());

        initAdapter();

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(llm);

        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // loadMore requests whatever page number the counter currently holds.
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());

        binding.newsList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row scrolls off, its embedded Jzvd player is matched to the globally
                // current one by URL; on a match all Jzvd playback is released so video does not
                // keep running from an off-screen row, except in the screen mode excluded below.
                Jzvd jzvdStd = view.findViewById(R.id.video_player);
                if (jzvdStd != null && Jzvd.CURRENT_JZVD != null && jzvdStd.jzDataSource != null) {
                    if (jzvdStd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        // keep the player alive while it is in fullscreen
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            }

        });

        mItemAdapter.addChildClickViewIds(R.id.audio_layout);
        mItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Three cases: a different item starts its audio and shows the pause icon; the
                // same item while not playing restarts it from the beginning, because play resets
                // the player; the same item while already playing does nothing.
                if (currentIndex != position) {
                    binding.viewSoundPlayer.rlPlay.setVisibility(View.VISIBLE);
                    binding.viewSoundPlayer.ivPlay.setImageResource(R.mipmap.icon_audio_pause);
                    currentIndex = position;
                    // play reads getAudios().get(0), so the tapped item must carry at least one
                    // audio entry or the call throws.
                    play(asItems.get(position));
                } else if (videoPlayer.getState() != VideoPlayer.State.PLAYING) {
                    binding.viewSoundPlayer.rlPlay.setVisibility(View.VISIBLE);
                    play(asItems.get(position));
                }

            }
        });

        binding.newsList.setAdapter(mItemAdapter);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.getViewModel().mDynamicEpaiEvent.observe(this, model -> {
            if (model != null) {
                //如果是第一页，需要清空列表
                if (model.getCurrentPage() == 0 && !asItems.isEmpty()) {
                    clearList();
                }
                // page is counted per delivered response, not read from getCurrentPage; with
                // getTotalPage 3, the first response makes page 1 and loadMoreComplete keeps
                // paging open, and the third makes page 3 so loadMoreEnd closes it.
                page++;
                if (model.getList() != null && !model.getList().isEmpty()) {
                    asItems.addAll(model.getList());

                    if (page < model.getTotalPage()) {
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                        mItemAdapter.notifyDataSetChanged();
                    } else {
                        mItemAdapter.getLoadMoreModule().loadMoreEnd();
                        mItemAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty page ends paging the same way as reaching the last page.
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    mItemAdapter.notifyDataSetChanged();
                }
            } else {
                // A null response also ends paging, leaving the current rows in place.
                mItemAdapter.getLoadMoreModule().loadMoreEnd();
                mItemAdapter.notifyDataSetChanged();
            }

            // The no-data view is set after the list has been updated, so it reflects the final
            // item count; refreshNewsList hides it while a request is pending.
            if (!asItems.isEmpty()) {
                binding.viewNoData.rlView.setVisibility(View.GONE);
            } else {
                binding.viewNoData.rlView.setVisibility(View.VISIBLE);
            }
        });

        binding.getViewModel().getSubscribeState().stateEnumMutableLiveData.observe(this, new Observer<StateLiveData.StateEnum>() {
            @Override
            public void onChanged(StateLiveData.StateEnum stateEnum) {
                // Any state other than Loading stops the refresh spinner.
                switch (stateEnum) {
                    case Loading:
                        //加载中
                        binding.swipeRefresh.setRefreshing(true);
                        break;
                    default:
                        binding.swipeRefresh.setRefreshing(false);

                        break;
                }
            }
        });
    }

    @Override
    public void eventMessage(EventMessage<EventFactory.EventModel> event) {
        super.eventMessage(event);
        // Follow changes made elsewhere are mirrored here: every post by the same author gets
        // attention 1 for a follow or 0 for an unfollow, and the adapter redraws only when at
        // least one post matched.
        if (EventMessage.EventType.DYNAMIC_FOLLOW == event.getType()) {
            if (asItems != null && !asItems.isEmpty()) {
                boolean changed = false;
                for (FriendModel model : asItems) {
                    // getId is called on the event model for each post, so a follow event must
                    // carry a non-null id.
                    if (model != null && event.getModel().getId().equals(model.getAuthorId())) {
                        model.setAttention(event.getModel().isFollow() ? 1 : 0);
                        changed = true;
                    }
                }
                if (changed) {
                    mItemAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void clearList() {
        asItems.clear();
    }

    private void loadMore() {
        binding.getViewModel().getDynamicEpaiList(page);
    }

    private void refreshNewsList() {
        // Resets the counter so the request asks for page 0; the observer clears old rows when a
        // response reports current page 0.
        page = 0;
        binding.viewNoData.rlView.setVisibility(View.GONE);
        binding.getViewModel().getDynamicEpaiList(page);
    }

    private void play(FriendModel friendModel) {
        // Resetting first drops the previously loaded source, so a new tap replaces the current
        // track.
        videoPlayer.reset();
        // The state listener is registered again on every play; only onComplete acts, hiding the
        // audio bar when the track ends.
        initAudioPlayer();
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "audio/mp3");
        headers.put("Accept-Ranges", "bytes");
        headers.put("Status", "206");
        headers.put("Cache-control", "no-cache");
        videoPlayer.setDataSource(getContext(), friendModel.getAudios().get(0).getUrl(), headers);
        videoPlayer.prepare();
    }

    private void initAudioPlayer() {
        videoPlayer.setOnStateChangeListener(new VideoPlayer.OnStateChangeListener() {
            @Override
            public void onRenderingStart() {

            }

            @Override
            public void onProgressUpdate(float progress) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onComplete() {
                binding.viewSoundPlayer.rlPlay.setVisibility(View.GONE);
            }

            @Override
            public void onStop() {

            }

            @Override
            public void onSizeChange() {

            }

            @Override
            public void onReset() {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the Jzvd row videos are released on pause; the audio VideoPlayer keeps its state
        // until the bar is closed or the fragment is destroyed.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onClick(View v) {
        // The play button toggles between pause and start and swaps the icon to match; rlPlay is
        // also registered in initData but matches neither branch, so its clicks do nothing here.
        if (v.getId() == R.id.iv_play) {
            if (videoPlayer.getState() == VideoPlayer.State.PLAYING) {
                videoPlayer.pause();
                binding.viewSoundPlayer.ivPlay.setImageResource(R.mipmap.icon_audio_play);
            } else {
                videoPlayer.start();
                binding.viewSoundPlayer.ivPlay.setImageResource(R.mipmap.icon_audio_pause);
            }
        } else if (v.getId() == R.id.iv_close) {
            binding.viewSoundPlayer.rlPlay.setVisibility(View.GONE);
            videoPlayer.stop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop runs only while playing, while release always runs, so the player is freed whatever
        // its state.
        if (videoPlayer.getState() == VideoPlayer.State.PLAYING) {
            videoPlayer.stop();
        }
        videoPlayer.release();
    }

}
