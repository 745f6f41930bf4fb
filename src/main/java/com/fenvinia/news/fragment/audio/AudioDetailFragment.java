/*
 * Drives an audio article screen: initData fills the header from the list entry, wires the player
 * and progress bar, and asks the view model for the detail. When the detail event arrives, it
 * refreshes the header and audio address, adds the tools fragment once, and then requests related
 * topics and recommendations, whose events refill the two lists. A single VideoPlayer, created in
 * initData, reports state changes to one listener that moves the progress bar, time labels and
 * play icon. The isTracking flag is shared between the bar's touch callbacks and that listener.
 * Lifecycle callbacks pause playback on leaving and release the player on destroy.
 */
package com.fenvinia.news.fragment.audio;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.apkfuns.logutils.LogUtils;
import com.fenvinia.common.ui.VideoPlayer;
import com.fenvinia.common.util.DateUtil;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.HorizontaActivityAdapter;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentAudioDetailLayoutBinding;
import com.fenvinia.news.fragment.compo.DetailToolsFragment;
import com.fenvinia.news.manager.TRSCustom;
import com.fenvinia.news.model.NewsDetailModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.utils.ShareDialogUtils;
import com.fenvinia.news.viewmodel.CompoDetailViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Audio article page. The header shows cover, title, source and time with a play/pause button and
 * a progress bar for the article's audio; below it come related topics and the recommended audio
 * list. The tools bar (/tools/detail/fgt) is added into fl_content once the detail has loaded.
 */
@Route(path = "/audio/detail/fgt")
public class AudioDetailFragment extends BaseDetailFragment<FragmentAudioDetailLayoutBinding, CompoDetailViewModel> {

    /**
     * Progress bar steps; the player reports progress as a fraction from 0 to 1.
     */
    private static final int SEEK_MAX = 1000;

    /**
     * Related topics (titled relevant entries with neither groups nor works), shown in rv_tag.
     */
    private final List<NewsDetailModel> asTag = new ArrayList<>();
    /**
     * The adapter is built over asTag itself, so the relevant-topics observer only has to refill
     * the list and call notifyDataSetChanged.
     */
    private final HorizontaActivityAdapter mHorizontaTagsAdapter = new HorizontaActivityAdapter(asTag);

    /**
     * Recommended rows, preceded by a divider row (1000) and a section title row (1001).
     */
    private final List<NewsModel> mList = new ArrayList<>();
    /**
     * Null until initRecycleView runs at the end of initData; the recommend observer calls
     * notifyDataSetChanged on it.
     */
    NewsListItemAdapter mAdapter;

    /**
     * Null until the first detail event, so the page-end analytics in onPause logs "(no detail)"
     * if the user leaves before loading finishes.
     */
    NewsDetailModel mNewDetailData;
    //工具栏fragment
    BaseDetailFragment toolsFragment;
    /**
     * Stays empty when there is no user info; it is then passed as is to the detail and relevant
     * requests.
     */
    String token = "";

    /**
     * Created in initData; onPause and onDestroy null-check it in case it was never created.
     */
    private VideoPlayer videoPlayer;
    private TextureView textureView;
    /**
     * Address of the audio being played; empty until the detail has loaded.
     */
    private String audioUrl = "";
    /**
     * True while the user drags the progress bar, so player updates do not move it under the finger.
     */
    private boolean isTracking = false;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_audio_detail_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        if (newEntity != null) {
            if (userInfoModel != null) {
                // newEntity and userInfoModel are base-class fields; each is read only after its
                // null check.
                token = userInfoModel.getToken();
            }
            // The list page may already carry the audio address; the detail overrides it later.
            if (!TextUtils.isEmpty(newEntity.getPlayMp3())) {
                audioUrl = newEntity.getPlayMp3();
            }
            binding.tvTitle.setText(newEntity.getTitle());
            binding.tvSource.setText(newEntity.getSource());
            binding.tvTime.setText(newEntity.getTime());
            // The answer comes back through viewModel.mEvent, handled in initViewObservable, which
            // also sets the audio address and starts the follow-up requests.
            binding.getViewModel().getNewsDetail(newEntity, token);
        }

        binding.viewTopBar.topTitle.setText(R.string.type_audio);
        binding.viewTopBar.line.setVisibility(View.VISIBLE);
        // Back closes the whole hosting activity, not just this fragment.
        binding.viewTopBar.imgBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        binding.viewTopBar.imgRightMore.setOnClickListener(v -> {
            if (newEntity != null) {
                ShareDialogUtils.getITEM().showShareDialog(getActivity(), newEntity);
            }
        });

        // Audio only: the TextureView is never attached to the layout.
        videoPlayer = new VideoPlayer();
        textureView = new TextureView(getContext());
        videoPlayer.setTextureView(textureView);
        initAudioPlayer();

        // The bar's range must match SEEK_MAX, because the player's fraction and seek positions
        // are both scaled by it.
        binding.seekBar.setMax(SEEK_MAX);
        binding.seekBar.setProgress(0);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the label here; player-driven moves set it in
                // onProgressUpdate, and a duration of 0 means nothing is prepared yet.
                if (fromUser && videoPlayer.getDuration() > 0) {
                    // Widened to long before multiplying so duration times progress cannot
                    // overflow int; e.g. duration 200000 and progress 250 give 200000*250/1000 =
                    // 50000.
                    long position = (long) videoPlayer.getDuration() * progress / SEEK_MAX;
                    binding.tvCurrent.setText(DateUtil.longTimeToStrTime(position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Cleared before seeking so the next progress update may move the bar again.
                isTracking = false;
                // Seeking is possible only once the source is prepared (duration known).
                int duration = videoPlayer.getDuration();
                if (duration > 0) {
                    // If the duration is still 0, the drag is dropped and the bar jumps back at
                    // the next progress update.
                    videoPlayer.getMediaPlayer().seekTo((int) ((long) duration * seekBar.getProgress() / SEEK_MAX));
                }
            }
        });

        binding.ivPlay.setOnClickListener(v -> togglePlay());
        initRecycleView();
    }

    /**
     * 播放/暂停。The first tap (or a tap after reset) sets the source; later taps pause and resume.
     */
    private void togglePlay() {
        // PLAYING pauses; IDLE needs a source and is skipped while no address is known; any other
        // state resumes with start().
        if (videoPlayer.getState() == VideoPlayer.State.PLAYING) {
            videoPlayer.pause();
            stopVoiceUI();
        } else if (videoPlayer.getState() == VideoPlayer.State.IDLE) {
            if (TextUtils.isEmpty(audioUrl)) {
                return;
            }
            play();
            // The pause icon is shown right away after prepare is requested; onRenderingStart sets
            // it again when playback actually starts.
            startVoiceUI();
        } else {
            videoPlayer.start();
            startVoiceUI();
        }
    }

    // 播放器处理
    private void play() {
        // reset brings the player back to a state where setDataSource is allowed, whatever it was
        // doing before.
        videoPlayer.reset();
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "audio/mp3");
        headers.put("Accept-Ranges", "bytes");
        headers.put("Cache-control", "no-cache");
        // The headers map goes with the request for audioUrl.
        videoPlayer.setDataSource(getContext(), audioUrl, headers);
        videoPlayer.prepare();
    }

    private void initAudioPlayer() {
        videoPlayer.setOnStateChangeListener(new VideoPlayer.OnStateChangeListener() {
            @Override
            public void onReset() {
                binding.seekBar.setProgress(0);
                binding.tvCurrent.setText("00:00");
            }

            @Override
            public void onRenderingStart() {
                // The duration is only known once the source is prepared, so the label is filled
                // here first.
                binding.tvDuration.setText(DateUtil.longTimeToStrTime(videoPlayer.getDuration()));
                startVoiceUI();
            }

            @Override
            public void onProgressUpdate(float progress) {
                // Refreshed on every tick so the label follows the player even if the duration was
                // not ready at rendering start.
                binding.tvDuration.setText(DateUtil.longTimeToStrTime(videoPlayer.getDuration()));
                if (!isTracking) {
                    // The fraction is scaled to bar steps, e.g. 0.37 gives 370 of 1000.
                    binding.seekBar.setProgress((int) (progress * SEEK_MAX));
                    binding.tvCurrent.setText(DateUtil.longTimeToStrTime(videoPlayer.getCurrentPosition()));
                }
            }

            @Override
            public void onPause() {
                stopVoiceUI();
            }

            @Override
            public void onStop() {
                stopVoiceUI();
            }

            @Override
            public void onComplete() {
                stopVoiceUI();
                // Forces a full bar and the end time even if the last progress update fell just
                // short of 1.
                binding.seekBar.setProgress(SEEK_MAX);
                binding.tvCurrent.setText(DateUtil.longTimeToStrTime(videoPlayer.getDuration()));
            }

            @Override
            public void onSizeChange() {
            }
        });
    }

    //改变ui状态
    public void startVoiceUI() {
        binding.ivPlay.setImageResource(R.drawable.news_detail_audio_pause);
    }

    //改变ui状态
    public void stopVoiceUI() {
        binding.ivPlay.setImageResource(R.drawable.news_detail_audio_start);
    }

    /**
     * 相关话题和推荐音频列表
     */
    public void initRecycleView() {
        binding.rvTag.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvTag.setAdapter(mHorizontaTagsAdapter);
        mHorizontaTagsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Builds a list-item model from the detail entry, copying only the fields DetailUtils
            // needs to choose and open a detail screen.
            NewsModel newsModel = new NewsModel(1);
            newsModel.setId(asTag.get(position).getId());
            newsModel.setTitle(asTag.get(position).getTitle());
            newsModel.setSource(asTag.get(position).getSource());
            newsModel.setShareUrl(asTag.get(position).getShareUrl());
            newsModel.setType(asTag.get(position).getType());
            startActivity(DetailUtils.getDetailActivityIntent(newsModel));
        });

        binding.recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NewsListItemAdapter(mList);
        binding.recycleView.setAdapter(mAdapter);
        // Change animations are turned off so rows changed by notifyDataSetChanged are redrawn
        // without a cross-fade.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recycleView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter data is mList, so position counts the divider and title rows, which the
            // check below skips.
            NewsModel model = (NewsModel) adapter.getData().get(position);
            // Divider (1000) and section-title (1001) rows open nothing.
            if (model != null && model.getItemType() < 1000) {
                startActivity(DetailUtils.getDetailActivityIntent(model));
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mEvent.observe(this, data -> {
            LogUtils.d("接收数据音频详情");
            // A null detail changes nothing: no header update, no tools bar and no follow-up
            // requests.
            if (data == null) {
                return;
            }
            mNewDetailData = data;
            if (newEntity != null) {
                convertNewsDetailModelToNewsModel(newEntity, mNewDetailData);
            }
            binding.tvTitle.setText(mNewDetailData.getTitle());
            binding.tvSource.setText(mNewDetailData.getSource());
            binding.tvTime.setText(mNewDetailData.getCreatedTime());
            // An empty image url keeps whatever cover the layout already shows.
            if (!TextUtils.isEmpty(mNewDetailData.getImageUrl())) {
                ImageLoadUtile.display(binding.ivCover, mNewDetailData.getImageUrl());
            }
            // The audio address is the article's media url, else its first attachment.
            if (!TextUtils.isEmpty(mNewDetailData.getVideoUrl())) {
                audioUrl = mNewDetailData.getVideoUrl();
            } else if (!TextUtils.isEmpty(mNewDetailData.getLiveUrl())) {
                audioUrl = mNewDetailData.getLiveUrl();
            }

            //请求的工具栏 (added once; a second detail event keeps the first one)
            if (toolsFragment == null) {
                // The entry is handed to the tools fragment under PARAM_KEY; the null check covers
                // navigation that yields no fragment.
                toolsFragment = (BaseDetailFragment) ARouter.getInstance().build("/tools/detail/fgt").withSerializable(PARAM_KEY, newEntity).navigation();
                if (toolsFragment != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_content, toolsFragment).commit();
                }
            }
            // Shown by default on every detail event, then hidden again below for preview.
            binding.flContent.setVisibility(View.VISIBLE);
            binding.viewTopBar.imgRightMore.setVisibility(View.VISIBLE);
            // Preview mode hides the tools and share and requests no related lists.
            if (newEntity != null && newEntity.isShowPreview()) {
                binding.flContent.setVisibility(View.GONE);
                binding.viewTopBar.imgRightMore.setVisibility(View.GONE);
            } else if (newEntity != null) {
                // Related and recommended lists are requested only after the detail arrives, and
                // again on each later detail event.
                binding.getViewModel().getRelevantDetail(newEntity, token);
                binding.getViewModel().getNewsRecommendDetail(newEntity.getId());
            }
        });

        // 推荐音频 (the audio-styled rows of the recommend request)
        viewModel.mAudioRecommendEvent.observe(this, data -> {
            LogUtils.d("接收数据推荐音频");
            // Null or empty results keep the previous list. Otherwise, clearing first keeps the
            // divider and title from stacking on repeated events, giving divider at 0, title at 1
            // and data from 2.
            if (data != null && !data.isEmpty()) {
                mList.clear();
                mList.add(new NewsModel(NewsModel.TYPE_INTERVAL));//分割线
                NewsModel model = new NewsModel(NewsModel.TYPE_SMALL_COLUMN_HEAD_ITEM);
                model.setTitle(getString(R.string.about_news));//相关推荐
                mList.add(model);
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        });

        // 相关话题: titled entries without groups or works
        viewModel.mRelevantEvent.observe(this, data -> {
            LogUtils.d("接收数据相关话题");
            if (data == null) {
                return;
            }
            // Replaced on each event, not appended.
            asTag.clear();
            for (NewsDetailModel item : data) {
                // E.g. an entry with groups null, works empty and title "A" is kept, while one
                // with any work or a blank title is dropped.
                if (item.getGroups() == null && (item.getWorks() == null || item.getWorks().isEmpty())
                        && !TextUtils.isEmpty(item.getTitle())) {
                    asTag.add(item);
                }
            }
            // The topic list is hidden when the filter leaves nothing.
            binding.rvTag.setVisibility(asTag.isEmpty() ? View.GONE : View.VISIBLE);
            mHorizontaTagsAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tools fragment reloads its counts on every resume.
        if (toolsFragment instanceof DetailToolsFragment) {
            ((DetailToolsFragment) toolsFragment).requestData();
        }
        // Only logs the page start under the "TRSCustom" tag.
        TRSCustom.TRSOnPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback does not continue behind another screen.
        if (videoPlayer != null && videoPlayer.getState() == VideoPlayer.State.PLAYING) {
            // Only a playing player is paused, so a paused or idle one is left as it is.
            videoPlayer.pause();
        }
        // mNewDetailData may still be null here; TRSOnPageEnd accepts that.
        TRSCustom.TRSOnPageEnd(mNewDetailData, "查看音频详情", getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            // The listener is dropped first so stopping does not touch the views being torn down.
            videoPlayer.setOnStateChangeListener(null);
            // Stop comes before release; the player is not used after this.
            videoPlayer.stop();
            videoPlayer.release();
        }
    }
}
