/*
 * Shows one collected activity record. initData asks NewsListViewModel for the record named by the
 * "param" argument, and the observer in initViewObservable stores the result in item and fills the
 * text, time, image grid, audio row and video player from it. The image grid is laid out by image
 * count, using two fall-through switch statements: one wires click handlers, the other loads
 * pictures. A single VideoPlayer created in initData is shared by the audio row, the sound-player
 * bar buttons and the lifecycle callbacks, so it must exist before any of them run.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.jzvd.Jzvd;

import com.lorronex.view.ExpandableTextView;
import com.fenvinia.common.ui.VideoPlayer;
import com.fenvinia.common.util.DateUtil;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentCollectActivityDetailLayoutBinding;
import com.fenvinia.news.model.CollectActivityModel;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.PlayVideo;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reachable through a routing path; the fragment is also the click listener for the sound-player
 * bar's play and close buttons.
 */
@Route(path = "/myCollectActivity/detail/fgt")
public class CollectActivityDetailFragment extends BaseDetailFragment<FragmentCollectActivityDetailLayoutBinding, NewsListViewModel> implements View.OnClickListener {

    /**
     * Audio player shared by play, onClick, onDestroy and the audio row's click handler; it is
     * created in initData.
     */
    private VideoPlayer videoPlayer;
    /**
     * Render surface handed to videoPlayer in initData.
     */
    private TextureView textureView;
    /**
     * Last record delivered by the observer; play reads its audio list, so it is null until the
     * first delivery.
     */
    private CollectActivityModel item;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_collect_activity_detail_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Only a non-null "param" triggers a load, and the result arrives later through
        // mCollectActivityEvent rather than as a return value.
        if (getArguments().getString("param") != null){
            binding.getViewModel().getMyActivityById(getArguments().getString("param"));
        }
        // The title is a fixed string, not taken from the loaded record.
        binding.viewTopBar.topTitle.setText("兴安岭上兴安盟");
        binding.viewTopBar.line.setVisibility(View.VISIBLE);
        // Back finishes the host activity, guarded for when the fragment is already detached.
        binding.viewTopBar.imgBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        // Both buttons are routed to onClick, which tells them apart by view id.
        binding.viewSoundPlayer.ivClose.setOnClickListener(this);
        binding.viewSoundPlayer.ivPlay.setOnClickListener(this);
        // 初始化Video播放器
        videoPlayer = new VideoPlayer();
        // The TextureView needs a Context, so this step depends on the fragment being attached.
        textureView = new TextureView(getContext());
        videoPlayer.setTextureView(textureView);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each emission replaces item and redraws the whole page, so a repeated emission
        // re-renders the same content.
        viewModel.mCollectActivityEvent.observe(this, new Observer<CollectActivityModel>() {
            @Override
            public void onChanged(CollectActivityModel collectActivityModel) {
                item = collectActivityModel;
                updateUI(collectActivityModel);
            }
        });
    }

    /**
     * Builds the text body from the content plus the extended fields, then fills the time and the
     * media sections in turn.
     */
    private void updateUI(CollectActivityModel item){
        StringBuffer content = new StringBuffer();
        // The regex matches a literal backslash followed by n, so the two characters "\n" in
        // stored text become a real line break.
        if (item.getContent() != null && item.getContent().length() > 0) {
            content.append(item.getContent().replaceAll("\\\\n", "\n"));
        }
        // Each extended field goes on its own line as name:value; for content "Hi" and one field
        // Age=30 the text becomes "Hi\nAge:30", and with empty content the first field gets no
        // leading newline.
        if (item.getUserExtfield() != null && item.getUserExtfield().size() > 0) {
            for (CollectActivityModel.UserExfieModel model : item.getUserExtfield()) {
                if (content.length() > 0) {
                    content.append("\n");
                }
                content.append(model.getExt_name());
                content.append(":");
                content.append(model.getExtfield_val());
            }
        }
        // The link-click callback is empty, so tapping links in the text does nothing here.
        binding.content.setText(content.toString(), null, new ExpandableTextView.HtmlClickLister() {
            @Override
            public void onClick(String text) {
            }
        });

        binding.time.setText(item.getCreatetime());
        // CollectActivityModel is passed where a FriendModel is expected, so these helpers read
        // only the shared media lists.
        initImages(binding.getRoot(), item);
        initAudio(binding.getRoot(), item);
        initVideo(binding.getRoot(), item);
    }

    /**
     * Lays out up to nine pictures: a single large image for one, otherwise rows of a grid made
     * visible according to the count.
     */
    private void initImages(View v, final FriendModel item) {
        // Hides both the single-image view and the grid when there are no pictures.
        if (item.getImages() == null || item.getImages().isEmpty()) {
            v.findViewById(R.id.one_image).setVisibility(View.GONE);
            v.findViewById(R.id.layout_all).setVisibility(View.GONE);
            return;
        }
        int imageCount = item.getImages().size();
        // The cases have no breaks, so a count of n falls through and gives slots image(n-1) down
        // to image0 a handler opening that index. For example, 3 images wire image2, image1 and
        // image0 plus one_image. A count above nine matches no case and wires nothing.
        switch (imageCount) {
            case 9:
                v.findViewById(R.id.image8).setOnClickListener(view -> showPhoto(8, item.getImages()));
            case 8:
                v.findViewById(R.id.image7).setOnClickListener(view -> showPhoto(7, item.getImages()));
            case 7:
                v.findViewById(R.id.image6).setOnClickListener(view -> showPhoto(6, item.getImages()));
            case 6:
                v.findViewById(R.id.image5).setOnClickListener(view -> showPhoto(5, item.getImages()));
            case 5:
                v.findViewById(R.id.image4).setOnClickListener(view -> showPhoto(4, item.getImages()));
            case 4:
                v.findViewById(R.id.image3).setOnClickListener(view -> showPhoto(3, item.getImages()));
            case 3:
                v.findViewById(R.id.image2).setOnClickListener(view -> showPhoto(2, item.getImages()));
            case 2:
                v.findViewById(R.id.image1).setOnClickListener(view -> showPhoto(1, item.getImages()));
            case 1:
                v.findViewById(R.id.one_image).setOnClickListener(view -> showPhoto(0, item.getImages()));
                v.findViewById(R.id.image0).setOnClickListener(view -> showPhoto(0, item.getImages()));
                break;
        }

        // Cases 1 to 4 lay out and return on their own. Cases 5 to 9 fall through, loading the
        // pictures beyond the fifth, and then the shared code after the switch loads the first
        // five.
        switch (imageCount) {
            case 1:
                v.findViewById(R.id.one_image).setVisibility(View.VISIBLE);
                v.findViewById(R.id.layout_all).setVisibility(View.GONE);
                ImageLoadUtile.display(v.findViewById(R.id.one_image), item.getImages().get(0).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                return;
            case 2:
                v.findViewById(R.id.one_image).setVisibility(View.GONE);
                v.findViewById(R.id.layout_all).setVisibility(View.VISIBLE);
                v.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
                ImageLoadUtile.display(v.findViewById(R.id.image0), item.getImages().get(0).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                ImageLoadUtile.display(v.findViewById(R.id.image1), item.getImages().get(1).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                return;
            case 3:
                v.findViewById(R.id.one_image).setVisibility(View.GONE);
                v.findViewById(R.id.layout_all).setVisibility(View.VISIBLE);
                v.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
                ImageLoadUtile.display(v.findViewById(R.id.image0), item.getImages().get(0).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                ImageLoadUtile.display(v.findViewById(R.id.image1), item.getImages().get(1).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                ImageLoadUtile.display(v.findViewById(R.id.image2), item.getImages().get(2).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                return;
            // Four pictures form a two-by-two grid in slots 0, 1, 3 and 4. The handlers are
            // rewritten so image3 opens index 2 and image4 opens index 3, overriding the ones set
            // by the first switch, and image2 and image5 are cleared.
            case 4: {
                v.findViewById(R.id.one_image).setVisibility(View.GONE);
                v.findViewById(R.id.layout_all).setVisibility(View.VISIBLE);
                v.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
                v.findViewById(R.id.layout2).setVisibility(View.VISIBLE);
                ImageLoadUtile.display(v.findViewById(R.id.image0), item.getImages().get(0).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                ImageLoadUtile.display(v.findViewById(R.id.image1), item.getImages().get(1).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                ImageLoadUtile.display(v.findViewById(R.id.image3), item.getImages().get(2).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                ImageLoadUtile.display(v.findViewById(R.id.image4), item.getImages().get(3).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                v.findViewById(R.id.image0).setOnClickListener(view -> showPhoto(0, item.getImages()));
                v.findViewById(R.id.image1).setOnClickListener(view -> showPhoto(1, item.getImages()));
                v.findViewById(R.id.image3).setOnClickListener(view -> showPhoto(2, item.getImages()));
                v.findViewById(R.id.image4).setOnClickListener(view -> showPhoto(3, item.getImages()));
                v.findViewById(R.id.image2).setOnClickListener(null);
                v.findViewById(R.id.image5).setOnClickListener(null);
                return;
            }
            // Five pictures need nothing beyond the shared first two rows.
            case 5:
                break;
            // From nine down to seven, each case loads its extra slot and falls through. Seven or
            // more also shows the third row, and six loads only image5.
            case 9:
                ImageLoadUtile.display(v.findViewById(R.id.image8), item.getImages().get(8).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
            case 8:
                ImageLoadUtile.display(v.findViewById(R.id.image7), item.getImages().get(7).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
            case 7:
                ImageLoadUtile.display(v.findViewById(R.id.image6), item.getImages().get(6).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                v.findViewById(R.id.layout3).setVisibility(View.VISIBLE);
            case 6:
                ImageLoadUtile.display(v.findViewById(R.id.image5), item.getImages().get(5).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                break;
            // More than nine pictures hides the whole image area.
            default: {
                v.findViewById(R.id.one_image).setVisibility(View.GONE);
                v.findViewById(R.id.layout_all).setVisibility(View.GONE);
                return;
            }
        }
        // 5 to 9 images share the first two rows
        ImageLoadUtile.display(v.findViewById(R.id.image4), item.getImages().get(4).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
        // Slots 3 and 4 form the second row, so layout2 is shown alongside layout1 for every count
        // from 5 to 9.
        ImageLoadUtile.display(v.findViewById(R.id.image3), item.getImages().get(3).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
        v.findViewById(R.id.layout2).setVisibility(View.VISIBLE);
        ImageLoadUtile.display(v.findViewById(R.id.image0), item.getImages().get(0).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
        ImageLoadUtile.display(v.findViewById(R.id.image1), item.getImages().get(1).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
        ImageLoadUtile.display(v.findViewById(R.id.image2), item.getImages().get(2).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
        v.findViewById(R.id.one_image).setVisibility(View.GONE);
        v.findViewById(R.id.layout_all).setVisibility(View.VISIBLE);
        v.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
    }


    /**
     * Shows only the first video that has a non-empty URL, with its poster frame, orientation and
     * duration.
     */
    private void initVideo(View v, final FriendModel item) {
        PlayVideo video = v.findViewById(R.id.video_player);
        if (item.getVideos() == null || item.getVideos().isEmpty()) {
            v.findViewById(R.id.video_player_layout).setVisibility(View.GONE);
            return;
        }
        FriendModel.VideoModel tempItem = null;
        // Null entries and entries with empty URLs are skipped.
        for (FriendModel.VideoModel videoModel : item.getVideos()) {
            if (videoModel != null && !TextUtils.isEmpty(videoModel.getUrl())) {
                tempItem = videoModel;
                break;
            }
        }
        // If every entry is unusable, the method returns before showing the video layout.
        if (tempItem == null)
            return;

        v.findViewById(R.id.video_player_layout).setVisibility(View.VISIBLE);
        final FriendModel.VideoModel videoModel = tempItem;
        video.setVisibility(View.VISIBLE);
        // The second argument passed to setUp is an empty title.
        video.setUp(videoModel.getUrl(), "");
        video.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoadUtile.display(video.posterImageView, videoModel.getFirstFrameUrl());
        // The video counts as vertical only when height exceeds width, so 720x1280 is vertical and
        // a square video is not.
        video.setVertical(videoModel.getHeight() > videoModel.getWidth());
        ((TextView) v.findViewById(R.id.video_time)).setText(DateUtil.secToMinuteTimeString(videoModel.getDuration()));
    }

    /**
     * Shows a clickable row for the first audio entry that has a non-empty URL, the same entry
     * play later loads.
     */
    private void initAudio(View v, final FriendModel item) {
        View audioLayout = v.findViewById(R.id.audio_layout);
        if (item.getAudios() == null || item.getAudios().isEmpty()) {
            audioLayout.setVisibility(View.GONE);
            return;
        }
        FriendModel.AudioModel tempItem = null;
        for (FriendModel.AudioModel audioModel : item.getAudios()) {
            if (audioModel != null && !TextUtils.isEmpty(audioModel.getUrl())) {
                tempItem = audioModel;
                break;
            }
        }
        if (tempItem == null)
            return;
        audioLayout.setVisibility(View.VISIBLE);
        ((TextView) v.findViewById(R.id.audio_name)).setText(tempItem.getTitle());
        TextView audioTime = v.findViewById(R.id.audio_time);
        // The duration view is looked up and null-checked, so a layout without it is tolerated.
        if (audioTime != null) {
            // A zero or negative duration hides the text but keeps its space (INVISIBLE), so the
            // row does not shift.
            if (tempItem.getDuration() > 0) {
                audioTime.setVisibility(View.VISIBLE);
                audioTime.setText(DateUtil.secToMinuteTimeString(tempItem.getDuration()));
            } else {
                audioTime.setVisibility(View.INVISIBLE);
            }
        }

        // Clicks are ignored while the player is PLAYING. Otherwise the sound-player bar is shown
        // and play restarts the player from scratch.
        audioLayout.setOnClickListener(view -> {
            // 如果音频正在播放 就不能播放其他的了
            if (videoPlayer.getState() != VideoPlayer.State.PLAYING) {
                binding.viewSoundPlayer.rlPlay.setVisibility(View.VISIBLE);
                play();
            }
        });
    }

    /**
     * 查看图片
     *
     * @param position 当前选择图片的Index
     * @param images   列表中所有图片
     */
    private void showPhoto(int position, List<FriendModel.ImageModel> images) {
        // Converts the grid's images into viewer models, marking only the tapped index as
        // selected. For position 2 in a list of 3, only the third model is selected.
        List<NewsImageModel> photoList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            NewsImageModel model = new NewsImageModel();
            model.setSelected(i == position);
            // The publish URL is preferred, and the plain URL is used only when it is empty.
            if (TextUtils.isEmpty(images.get(i).getPublishUrl())) {
                model.setImageUrl(images.get(i).getUrl());
            } else {
                model.setImageUrl(images.get(i).getPublishUrl());
            }
            photoList.add(model);
        }
        // getActivity is used without a null check, so this must only run while the fragment is
        // attached.
        getActivity().startActivity(DetailUtils.getPhotoActivityIntent(photoList));
    }

    /**
     * 播放声音文件
     */
    private void play() {
        // Resetting first lets the same player be reused for a new source after an earlier play or
        // stop.
        videoPlayer.reset();
        // A fresh listener is installed on each play; only its completion callback acts.
        initAudioPlayer();
        // These headers go with the data source request for the audio URL.
        Map<String, String> mHeaders = new HashMap<>();
        mHeaders.put("Content-Type", "audio/mp3");
        mHeaders.put("Accept-Ranges", "bytes");
        mHeaders.put("Status", "206");
        mHeaders.put("Cache-control", "no-cache");
        // Plays the first audio entry with a non-empty URL, the one initAudio shows, read from the
        // item stored by the observer, so this must run only after data has arrived.
        String audioUrl = null;
        for (FriendModel.AudioModel audioModel : item.getAudios()) {
            if (audioModel != null && !TextUtils.isEmpty(audioModel.getUrl())) {
                audioUrl = audioModel.getUrl();
                break;
            }
        }
        // If no usable entry is found, audioUrl stays null when it reaches setDataSource.
        videoPlayer.setDataSource(getContext(), audioUrl, mHeaders);
        videoPlayer.prepare();
    }

    /**
     * 初始化音频播放器
     */
    private void initAudioPlayer() {
        // Completion hides the sound-player bar; the other callbacks do nothing.
        videoPlayer.setOnStateChangeListener(new VideoPlayer.OnStateChangeListener() {
            @Override
            public void onRenderingStart() {
            }

            @Override
            public void onComplete() {
                binding.viewSoundPlayer.rlPlay.setVisibility(View.GONE);
            }

            @Override
            public void onReset() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onProgressUpdate(float progress) {
            }

            @Override
            public void onSizeChange() {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player managed by the Jzvd library whenever the fragment pauses, so video
        // playback does not continue in the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped only if it is running, and the player is then released in every
        // case.
        if (videoPlayer.getState() == VideoPlayer.State.PLAYING) {
            videoPlayer.stop();
        }
        videoPlayer.release();
    }

    @Override
    public void onClick(View v) {
        // The play button toggles between pause and start by the player's current state and swaps
        // its icon to show the next action.
        if (v.getId() == R.id.iv_play) {
            if (videoPlayer.getState() == VideoPlayer.State.PLAYING) {
                videoPlayer.pause();
                binding.viewSoundPlayer.ivPlay.setImageResource(R.mipmap.icon_audio_play);
            } else {
                videoPlayer.start();
                binding.viewSoundPlayer.ivPlay.setImageResource(R.mipmap.icon_audio_pause);
            }
        } else if (v.getId() == R.id.iv_close) {
            // Closing hides the bar and stops playback; a later tap on the audio row resets the
            // player and loads the source again.
            binding.viewSoundPlayer.rlPlay.setVisibility(View.GONE);
            videoPlayer.stop();
        }
    }
}
