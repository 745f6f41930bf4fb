/*
 * Lists the device's audio files so the user can pick one for an activity, and hands the chosen
 * entry back to the screen that opened it. initData reads optional videoMin and videoMax limits in
 * seconds from the launching intent, shows a hint when either is set, builds the adapter, then
 * calls reloadList. reloadList asks for media permission and queries audio through
 * PictureSelector, newest modified first. Each result becomes a ReportData with path, name,
 * whole-second duration, formatted add date and a duration flag, which the row click handler
 * checks before calling setResult. One VideoPlayer, bound to a TextureView created in code,
 * previews rows and is driven by the row play icons and a bottom player bar.
 */
package com.fenvinia.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions3.Permission;
import com.fenvinia.common.base.BaseActivity;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.ui.VideoPlayer;
import com.fenvinia.common.util.DateUtil;
import com.fenvinia.common.util.PermissionInfoUtils;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.MusicListItemAdapter;
import com.fenvinia.news.databinding.ActivityMusicListBinding;
import com.fenvinia.news.network.entity.ReportData;
import com.fenvinia.news.utils.DialogUtils;
import com.fenvinia.news.viewmodel.EPaiViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityMusicList extends BaseActivity<ActivityMusicListBinding, EPaiViewModel> implements View.OnClickListener {
    private MusicListItemAdapter mAdapter;
    private final List<ReportData> mList = new ArrayList<>();
    private VideoPlayer videoPlayer;
    private TextureView textureView;
    /**
     * Limits in seconds taken from the intent extras, where 0 means no limit on that side. When
     * both are 0 the hint panel stays hidden and no entry is marked as too short or too long.
     */
    private int videoMin = 0;
    private int videoMax = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_music_list;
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
        Intent intent = getIntent();
        if (intent != null) {
            videoMin = intent.getIntExtra("videoMin", 0);
            videoMax = intent.getIntExtra("videoMax", 0);
        }

        // Which hint is shown depends on which limits are set. For example, videoMin 10 with
        // videoMax 0 gives the at-least message, and 10 with 60 gives the range message. The
        // trailing empty string cannot be reached inside this guard.
        if (videoMin!=0 || videoMax!=0){
            binding.rlHintPanel.setVisibility(View.VISIBLE);
            String hint = (videoMin!=0 && videoMax==0)? "本活动需要至少时长为"+ videoMin +"秒的音频" :
                          (videoMin==0 && videoMax!=0)? "本活动需要不超过时长为"+ videoMax +"秒的音频" :
                          (videoMin!=0 && videoMax!=0)? "本活动需要至少时长为"+ videoMin +"秒,且不超过"+videoMax+"秒的音频" : "";

            binding.rlHintText.setText(hint);
        }

        registerListener();
        binding.viewTopBar.topTitle.setText("音频列表");
        binding.viewTopBar.line.setVisibility(View.VISIBLE);
        binding.viewSoundPlayer.rlPlay.setOnClickListener(this);
        binding.viewSoundPlayer.ivClose.setOnClickListener(this);
        binding.viewSoundPlayer.ivPlay.setOnClickListener(this);

        // The player is given a TextureView even though it only plays audio; the view is created
        // here and is not added to the layout in this class.
        videoPlayer = new VideoPlayer();
        textureView = new TextureView(this);
        videoPlayer.setTextureView(textureView);

        initAdapter();
        reloadList();
        // Because mList is only filled by the query callback, that callback also calls
        // notifyDataSetChanged once the list has entries.
        mAdapter.notifyDataSetChanged();
    }

    private void reloadList() {
        // Both agree and refuse run the media query, so a denied request still tries to read
        // audio. Only noMoreQuestions shows a dialog that points the user to the settings screen.
        checkPermission(this, Constant.MEDIA_PERMISSION, new Result() {
            @Override
            public void agree() {
                PictureSelector.create(ActivityMusicList.this)
                        .dataSource(SelectMimeType.ofAudio())
                        .setQuerySortOrder(MediaStore.MediaColumns.DATE_MODIFIED + " DESC")
                        .obtainMediaData(result -> {
                            // With no results mList is cleared and a toast asks the user to check
                            // permissions. The adapter is still notified at the end of the
                            // callback.
                            if (result==null || result.size() == 0) {
                                mList.clear();
                                ToastUtils.showShort("没有查询到任何mp3或m4a,aac格式的音频，请检查权限设置！");
                            } else {
                                ToastUtils.showShort("音频文件获取完成！");
                                for (LocalMedia it : result) {
                                    ReportData data = new ReportData();
                                    data.setValue(it.getRealPath());
                                    data.setName(it.getFileName());
                                    int duration = 0;
                                    // The flag is "0" when the media reports no duration, "2" when
                                    // the length fits the limits and "1" when it does not. With no
                                    // limits set, an entry with a positive duration gets no flag
                                    // here. Example: videoMin 15, videoMax 0 and a 12900 ms clip
                                    // give 12900 / 1000 = 12 seconds, so the flag is "1".
                                    if (it.getDuration() > 0) {
                                        duration = (int) (it.getDuration() / 1000);
                                        //音频关联操作
                                        if(videoMin!=0 || videoMax!=0){
                                            if(videoMin!=0 && videoMax==0) {
                                                if (duration >= videoMin) {
                                                    data.setAudioDurationFlag("2");
                                                } else {
                                                    data.setAudioDurationFlag("1");
                                                }
                                            } else if(videoMin==0 && videoMax!=0) {
                                                if (duration <= videoMax) {
                                                    data.setAudioDurationFlag("2");
                                                } else {
                                                    data.setAudioDurationFlag("1");
                                                }
                                            } else if(videoMin!=0 && videoMax!=0) {
                                                if (duration >= videoMin && duration <= videoMax) {
                                                    data.setAudioDurationFlag("2");
                                                } else {
                                                    data.setAudioDurationFlag("1");
                                                }
                                            }
                                        }
                                    } else {
                                        data.setAudioDurationFlag("0");
                                    }
                                    // The add time is read as milliseconds when above 10^12, and
                                    // as seconds when between 10^9 and 2*10^9, in which case it is
                                    // multiplied by 1000 first. Any other value leaves the date
                                    // empty. Example: 1700000000 is taken as seconds and becomes
                                    // 1700000000000 ms.
                                    String endTime = "";
                                    if (it.getDateAddedTime() > 1000000000000L) {
                                        endTime = DateUtil.longTimeToStrDataTime(it.getDateAddedTime());
                                    } else if (it.getDateAddedTime() > 1000000000L && it.getDateAddedTime() < 2000000000L) {
                                        endTime = DateUtil.longTimeToStrDataTime(it.getDateAddedTime() * 1000);
                                    }
                                    data.setDateModified(endTime);
                                    // Entries with no reported duration keep duration 0, so their
                                    // time text is whatever secToTimeString gives for zero.
                                    data.setTime(DateUtil.secToTimeString(duration));
                                    data.setDuration(duration);
                                    data.setClicked(true);
                                    data.setFileSize(it.getSize());
                                    mList.add(data);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        });
            }

            @Override
            public void refuse(Permission permission) {
                agree();
            }

            @Override
            public void noMoreQuestions(Permission permission) {
                DialogUtils dialog = new DialogUtils();
                dialog.showPermissionDialog(
                        ActivityMusicList.this,
                        getString(R.string.app_name) + getResources()
                                .getString(R.string.music_list_little_dialog_permission_tips_hint),
                        getResources().getString(R.string.alivc_little_main_dialog_setting)
                );
            }
        }, PermissionInfoUtils.getMediaExternalInfo(this));
    }

    /**
     * Back and refresh in the top bar share this activity's onClick, and the right icon is
     * switched to a refresh image.
     */
    private void registerListener() {
        binding.viewTopBar.imgBack.setOnClickListener(this);
        binding.viewTopBar.imgRightMore.setImageResource(R.mipmap.icon_refresh_white);
        binding.viewTopBar.imgRightMore.setVisibility(View.VISIBLE);
        binding.viewTopBar.imgRightMore.setOnClickListener(this);
    }

    @Deprecated
    private void initAdapter() {
        // The adapter holds the same mList instance, so clearing or filling mList followed by a
        // notify is how the rows are updated.
        mAdapter = new MusicListItemAdapter(mList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rv.setLayoutManager(manager);
        binding.rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // To be picked, a row's name must end in .mp3, .m4a or .aac, and this check is
                // case-sensitive. Its flag must also not be "1", so entries flagged "0" for
                // unknown length, or with no flag, still pass. The chosen ReportData goes onto the
                // launching intent under "obj" and is returned with RESULT_OK.
                if (position != -1) {
                    //非正常时长不可选中
                    if(mList.get(position).getName().endsWith(".mp3")
                            || mList.get(position).getName().endsWith(".m4a")
                            || mList.get(position).getName().endsWith(".aac")) {
                        if(!"1".equals(mList.get(position).getAudioDurationFlag())) {
                            Intent intent = getIntent();
                            intent.putExtra("obj", (Serializable) mList.get(position));
                            setResult(RESULT_OK, intent);
                            finish();
                        }else{
                            ToastUtils.showShort("选择的音频不符合活动时长要求");
                        }
                    }else{
                        ToastUtils.showShort("请选择mp3或m4a,aac格式的音频");
                    }
                }
            }
        });
        // Only the play icon in each row counts as a child click, so a tap elsewhere on the row
        // selects it instead of previewing it.
        mAdapter.addChildClickViewIds(R.id.iv_play_voice);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // currentIndex is the last previewed row. A different row restarts playback from a
                // fresh source and shows the pause icon. Tapping the same row plays it again only
                // when the player is not PLAYING, so a tap during playback does nothing.
                if (currentIndex != position) {
                    binding.viewSoundPlayer.rlPlay.setVisibility(View.VISIBLE);
                    binding.viewSoundPlayer.ivPlay.setImageResource(R.mipmap.icon_audio_pause);
                    play(mList.get(position));
                    currentIndex = position;
                } else {
                    if (videoPlayer.getState() != VideoPlayer.State.PLAYING) {
                        binding.viewSoundPlayer.rlPlay.setVisibility(View.VISIBLE);
                        play(mList.get(position));
                    }
                }
            }
        });
    }

    private void play(ReportData it) {
        // The player is reset before each new source, and the state listener is set again each
        // time through initAudioPlayer.
        videoPlayer.reset();
        initAudioPlayer();
        // These fixed entries are passed to setDataSource together with the file path held in
        // ReportData.value.
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "audio/mp3");
        map.put("Accept-Ranges", "bytes");
        map.put("Status", "206");
        map.put("Cache-control", "no-cache");
        videoPlayer.setDataSource(this, it.getValue(), map);
        videoPlayer.prepare();
    }

    private void initAudioPlayer() {
        // Of these callbacks only completion does anything: it hides the player bar when a clip
        // ends. The rest are empty.
        videoPlayer.setOnStateChangeListener(new VideoPlayer.OnStateChangeListener() {
            @Override
            public void onPause() {
            }

            @Override
            public void onComplete() {
                binding.viewSoundPlayer.rlPlay.setVisibility(View.GONE);
            }

            @Override
            public void onProgressUpdate(float progress) {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onRenderingStart() {
            }

            @Override
            public void onSizeChange() {

            }

            @Override
            public void onReset() {

            }
        });
    }

    /**
     * A value of -1 means no row has been previewed yet. Only the row child-click handler sets it,
     * and closing the bar does not reset it.
     */
    int currentIndex = -1;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.iv_play) {
            // The bar button toggles between pause and start by reading the player state, and
            // swaps the icon to match.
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
        } else if (v.getId() == R.id.img_right_more) {
            // The list is cleared before reloading so the query fills it again instead of adding a
            // second copy of every file.
            mList.clear();
            reloadList();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stop runs only when the player is playing at the time the screen is destroyed, and
        // release always runs.
        if (videoPlayer.getState() == VideoPlayer.State.PLAYING) {
            videoPlayer.stop();
        }
        videoPlayer.release();
    }
}
