/*
 * Lets the user compose a post of text plus one kind of attachment, optionally tagged with a
 * topic, and submits it through EPaiViewModel.saveDynamics. The attachment is a set of images, a
 * picked or recorded audio clip, or a video. initData sets up the recorder, the image grid and any
 * topic passed in. After that, clicks arrive in onClick, and replies from the gallery, camera,
 * music list, video and topic screens arrive in onActivityResult; the publish button builds a
 * FriendModel from nList, reportData and videoData. Topic parameters set the image limit max and
 * the allowed video seconds vMin..vMax, and the view model's defaults apply while no topic is
 * chosen. A RegisterHandler message chain counts recording seconds into duration, which the
 * recorder's result listener stores with the audio file.
 */
package com.fenvinia.news.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions3.Permission;
import com.fenvinia.common.base.BaseActivity;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.DateUtil;
import com.fenvinia.common.util.GlideEngine;
import com.fenvinia.common.util.IOSActionSheet;
import com.fenvinia.common.util.ImageFileCompressEngine;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.PermissionInfoUtils;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.PublishAdapter;
import com.fenvinia.news.databinding.ActivityMyPublishBinding;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.network.entity.PrettyUpLoadData;
import com.fenvinia.news.network.entity.ReportData;
import com.fenvinia.news.utils.AlbumUtil;
import com.fenvinia.news.utils.DialogUtils;
import com.fenvinia.news.viewmodel.EPaiViewModel;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The binding and viewModel used throughout come from BaseActivity, typed here with the generated
 * layout binding and EPaiViewModel; this class is also the click listener for most views.
 */
public class MyPublishActivity extends BaseActivity<ActivityMyPublishBinding, EPaiViewModel> implements View.OnClickListener {

    /**
     * Shows nList in a three-column grid; every change to nList is followed by
     * notifyDataSetChanged so the grid matches the list.
     */
    private PublishAdapter adapter;
    public final static int CODE_REQUEST = 100;
    /**
     * Same value as the platform Activity.RESULT_OK (-1), so the resultCode checks in
     * onActivityResult compare against the standard success code.
     */
    public final static int RESULT_OK = -1;
    public final static int MUSIC_REQUEST_OK = 101;
    public final static String PARAM_SUBJECT_MODEL = "subject_model";
    /**
     * Image slots in display order: filled entries carry a path in url, and an entry with an empty
     * url is the "add" cell, kept last while the count is below max.
     */
    private final List<PrettyUpLoadData> nList = new ArrayList<>();
    /**
     * Drives the once-per-second recording timer; created on the thread that builds the activity,
     * so its messages run there.
     */
    private final RegisterHandler UIHandler = new RegisterHandler(this);
    /**
     * Directory the recorder writes into, set by getSDCardFile.
     */
    private File fileDir = null;
    /**
     * Static so the sheet's click lambdas can reach the dialog after create() returns; onDestroy
     * sets it back to null.
     */
    public static IOSActionSheet actionSheetDialog;


    /**
     * Selected topic; initData, the topic result and the delete button leave it with at most one
     * element.
     */
    List<FriendModel.SubjectModel> subjectModelList = new ArrayList<>();
    /**
     * Default topic parameters from the view model, used whenever no topic is selected.
     */
    List<FriendModel.SubjectParamModel> defaultSubjectParam=new ArrayList<>();
    /**
     * Image limit; replaced by the first topic parameter in initSubjectModelParam.
     */
    int max = 9;
    /**
     * Upper video length in seconds; replaced by the second half of the "min-max" topic parameter.
     */
    int vMax = 10;
    /**
     * Lower video length in seconds; replaced by the first half of the "min-max" topic parameter.
     */
    int vMin = 180;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_publish;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Sets up the screen in an order the later steps rely on: the recorder is initialised before
     * getSDCardFile configures it, and listeners and the grid exist before any result can arrive.
     * The default parameters are requested here but arrive later through
     * mDefaultSubjectModelEvent.
     */
    @Override
    public void initData() {
        super.initData();
        // RecordManager has to be initialised before getSDCardFile changes its format, sample rate
        // and directory.
        RecordManager.getInstance().init(BaseApplication.getInstance(), false);
        binding.getViewModel().getDefaultParameters();
        binding.viewTopBar.topTitle.setText("发布动态");
        binding.viewTopBar.line.setVisibility(View.VISIBLE);
        binding.viewTopBar.editButton.setVisibility(View.VISIBLE);
        binding.viewTopBar.editButton.setText("发布");
        binding.viewTopBar.editButton.setTextColor(getResources().getColor(R.color.white));
        binding.viewTopBar.editButton.setBackgroundResource(R.drawable.blue_button_round16);
        binding.viewTopBar.imgRightMore.setVisibility(View.INVISIBLE);
        registerListener();
        initAdapter();
        getSDCardFile();
        // A topic passed in by the caller is applied at once; because subjectModelList is then
        // non-empty, the default parameters that arrive later do not overwrite its limits.
        if (getIntent().getSerializableExtra(PARAM_SUBJECT_MODEL) != null) {
            FriendModel.SubjectModel subjectModel=(FriendModel.SubjectModel) getIntent().getSerializableExtra(PARAM_SUBJECT_MODEL);
            subjectModelList.add(subjectModel);
            initSubjectModelParam(subjectModelList.get(0).getForumSubjectParams());
            binding.htTv.setText(subjectModel.getDisplayName());
            binding.addButton.setVisibility(View.GONE);
            binding.delButton.setVisibility(View.VISIBLE);
        }
    }


    private void registerListener() {
        binding.ivTalk.setOnClickListener(this);
        binding.ivPhoto.setOnClickListener(this);
        binding.ivCamera.setOnClickListener(this);
        binding.ivVideo.setOnClickListener(this);
        binding.ivAudio.setOnClickListener(this);
        binding.ivVideoClose.setOnClickListener(this);
        binding.etText.setOnClickListener(this);
        binding.btnRecord.setOnClickListener(this);
        binding.viewTopBar.imgBack.setOnClickListener(this);
        binding.htLayout.setOnClickListener(this);
        binding.delButton.setOnClickListener(this);

        // Typing in the text box closes the recording panel.
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.rlRecord.setVisibility(View.GONE);
            }
        });
        // 录音监听
        RecordManager.getInstance().setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                if (state == RecordHelper.RecordState.RECORDING) {
                    binding.btnRecord.setImageResource(R.mipmap.icon_record_end);
                    binding.tv.setText("正在录制");
                } else if (state == RecordHelper.RecordState.FINISH || state == RecordHelper.RecordState.STOP) {
                    binding.btnRecord.setImageResource(R.mipmap.icon_record_start);
                    binding.tv.setText("点击开始录制");
                }

            }
            @Override
            public void onError(String error) {
            }
        });
        // Runs when a recording ends and turns the file into the audio attachment. duration is the
        // last second count reached by RegisterHandler, so a recording stopped after the tick with
        // arg1 12 is saved with duration 12.
        RecordManager.getInstance().setRecordResultListener(file -> {
            Log.e("录音文件路径", "onResult: " + file.getAbsolutePath());
            if (reportData == null) {
                reportData = new ReportData();
            }
            binding.rlRecord.setVisibility(View.GONE);
            reportData.setValue(file.getAbsolutePath());
            reportData.setName(file.getName());
            reportData.setTime(DateUtil.secToTime(duration));
            reportData.setDuration(duration);
            initAudio();
        });
        binding.ivClose.setOnClickListener(this);
        // Publish: after checkIfData passes, collects text, topic ids, images, video and audio
        // into one FriendModel and chooses the dynamic type from what is present.
        binding.viewTopBar.editButton.setOnClickListener(v -> {
            if (checkIfData()) {
                FriendModel friendModel = new FriendModel(1);
                FriendModel.TextModel textModel = new FriendModel.TextModel();
                textModel.setAuthorId(ResourcePreloadUtil.getPreload().getUserInfoModel().getId());
                textModel.setUsername(ResourcePreloadUtil.getPreload().getUserInfoModel().getName());
                textModel.setNickname(ResourcePreloadUtil.getPreload().getUserInfoModel().getNickName());
                textModel.setPlatform("1");
                // When a topic is set, its display name is put in front of the typed text in the
                // posted content.
                if(binding.htTv!=null&&binding.htTv.getText()!=null&&!TextUtils.isEmpty(binding.htTv.getText().toString())){
                    textModel.setContent(binding.htTv.getText().toString()+ binding.etText.getText().toString());
                }else{
                    textModel.setContent(binding.etText.getText().toString());
                }
                // Joins topic uuids with commas and no trailing comma, e.g. "a" for one topic or
                // "a,b" for two; an empty list gives "".
                String subjectIds="";
                for (int i = 0; i < subjectModelList.size(); i++) {
                    if (i==subjectModelList.size()-1) {
                        subjectIds+=subjectModelList.get(i).getUuid();
                    }else{
                        subjectIds+=subjectModelList.get(i).getUuid()+",";
                    }
                }
                textModel.setSubjectIds(subjectIds);
                // The empty-url "add" cell is skipped, so only real images are sent.
                List<FriendModel.ImageModel> imageModelList = new ArrayList<>();
                for (PrettyUpLoadData prettyUpLoadData : nList) {
                    if (!TextUtils.isEmpty(prettyUpLoadData.getUrl())) {
                        FriendModel.ImageModel imageModel = new FriendModel.ImageModel();
                        imageModel.setFilename(prettyUpLoadData.getUrl());
                        imageModel.setUrl(prettyUpLoadData.getUrl());
                        imageModel.setWidth(prettyUpLoadData.getWidth());
                        imageModel.setHeight(prettyUpLoadData.getHeight());
                        imageModelList.add(imageModel);
                    }
                }
                List<FriendModel.VideoModel> videoModels = new ArrayList<>();
                if (videoData != null) {
                    FriendModel.VideoModel videoModel = new FriendModel.VideoModel();
                    videoModel.setFirstFrameUrl(videoData.getThumbnail());
                    videoModel.setOriginalId(videoData.getId());
                    videoModels.add(videoModel);
                }
                List<FriendModel.AudioModel> audioModels = new ArrayList<>();
                // An audio attachment needs a title; without one the click ends here with a toast
                // and nothing is saved.
                if (reportData != null) {
                    FriendModel.AudioModel audioModel = new FriendModel.AudioModel();
                    audioModel.setUrl(reportData.getValue());
                    if(TextUtils.isEmpty(binding.etTitle.getText().toString())){
                        ToastUtils.showShort(R.string.audio_title_check_info);
                        return;
                    }
                    audioModel.setTitle(binding.etTitle.getText().toString());
                    audioModel.setDuration(reportData.getDuration());
                    audioModels.add(audioModel);
                }
                friendModel.setTexts(textModel);
                friendModel.setImages(imageModelList);
                friendModel.setVideos(videoModels);
                friendModel.setAudios(audioModels);
                // Type priority is images, then audio, then video, then plain text; onClick blocks
                // most mixes, so usually only one kind is present.
                if (friendModel.getImages().size() > 0) {
                    binding.getViewModel().saveDynamics(this, EPaiViewModel.DynamicType.IMAGE, friendModel);
                } else if (reportData != null) {
                    binding.getViewModel().saveDynamics(this, EPaiViewModel.DynamicType.AUDIO, friendModel);
                } else if (videoData != null) {
                    binding.getViewModel().saveDynamics(this, EPaiViewModel.DynamicType.VIDEO, friendModel);
                } else {
                    binding.getViewModel().saveDynamics(this, EPaiViewModel.DynamicType.TEXT, friendModel);
                }
            }
        });
    }

    /**
     * 获取文件存放目录
     */
    private void getSDCardFile() {
        // Uses the app's external cache directory for recordings; when it is missing, mkdir is
        // called on its parent directory.
        fileDir = ImageLoadUtile.getExternalCacheDir();
        if (!fileDir.exists()) {
            fileDir.getParentFile().mkdir();
        }
        // Recordings are made as MP3 at 16000 Hz, with the encoding setting given below, into
        // fileDir.
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);
        RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setSampleRate(16000));
        RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setEncodingConfig(9));
        RecordManager.getInstance().changeRecordDir(fileDir.getAbsolutePath());
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // Three columns; nested scrolling is turned off so the grid scrolls with its parent.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.rv.setNestedScrollingEnabled(false);
        binding.rv.setLayoutManager(gridLayoutManager);
        adapter = new PublishAdapter(nList, this);
        binding.rv.setAdapter(adapter);
        // Only the empty-url "add" cell reacts to a tap, by opening the gallery; taps on filled
        // images are ignored.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            boolean isEmpty = TextUtils.isEmpty(nList.get(position).getUrl());
            if (isEmpty) {
                List<Uri> list = new ArrayList<>();
                openPhotoAlbum();
            }
        });
        adapter.addChildClickViewIds(R.id.iv_close);
        // Removes an image through its close button and keeps the "add" cell rule. With max 9 and
        // nine images (no add cell), removing one leaves eight, and a new add cell is appended.
        // With one image plus the add cell, removing the image leaves a single entry, which is
        // removed too. The emptied list then lets the audio, camera and video buttons pass their
        // nList.size() > 0 checks.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_close) {
                boolean isMax = false;
                for (PrettyUpLoadData prettyUpLoadData : nList) {
                    if (TextUtils.isEmpty(prettyUpLoadData.getUrl())) {
                        isMax = true;
                    }
                }
                if (nList.size() == max && !isMax) {
                    nList.remove(position);
                    PrettyUpLoadData prettyUpLoadData = new PrettyUpLoadData();
                    prettyUpLoadData.setUrl("");
                    nList.add(prettyUpLoadData);
                } else {
                    nList.remove(position);
                    if (nList.size() == 1) {
                        nList.remove(0);
                    }
                }
                this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A finished save shows the server message, if there is one, and closes the screen
        // whatever the message says.
        viewModel.mDynamicsItemEvent.observe(this, dynamicsData -> {
            if (!TextUtils.isEmpty(dynamicsData.getPublishedResultMsg())) {
                ToastUtils.showShort(dynamicsData.getPublishedResultMsg());
            }
            finish();
        });

        // Default limits from the view model are kept for the topic delete button and applied at
        // once unless a topic is already selected.
        viewModel.mDefaultSubjectModelEvent.observe(this, subjectParamModels -> {
            defaultSubjectParam.addAll(subjectParamModels);
            if (subjectModelList.isEmpty()) {
                initSubjectModelParam(defaultSubjectParam);
            }
        });

    }

    /**
     * 初始化话题
     */
    private void initSubjectModelParam(List<FriendModel.SubjectParamModel > subjectParamModel){
        // Expects at least two entries: entry 0 is the image limit as an integer, and entry 1 is
        // "min-max" seconds, e.g. "15-60" gives vMin 15 and vMax 60. Fewer entries or non-numeric
        // values throw.
        max = Integer.parseInt(subjectParamModel.get(0).getParamValue());
        String[] body=subjectParamModel.get(1).getParamValue().split("-");
        vMin = Integer.parseInt(body[0]);
        vMax = Integer.parseInt(body[1]);
    }

    /**
     * 展示音频
     */
    private void initAudio() {
        // Shows the chosen or recorded clip and reveals the title field, which publishing requires
        // for audio.
        binding.audioLayout.setVisibility(View.VISIBLE);
        binding.audioName.setText(reportData.getName());
        binding.audioTime.setText("时长:" + reportData.getTime());
        binding.etTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 展示视频
     */
    private void initVideo() {
        // Shows the chosen video's first frame and length.
        binding.videoLayout.setVisibility(View.VISIBLE);
        ImageLoadUtile.loadImage(binding.ivVideoView, videoData.getThumbnail(), R.drawable.ic_default_pic);
        // The stored duration is treated as milliseconds, so 45000 is shown as 45 seconds.
        binding.videoTime.setText(DateUtil.secToTimeString(videoData.getDuration()/1000));
    }

    /**
     * 打开相册
     */
    private void openPhotoAlbum() {
        // Works out how many images may still be picked. The "add" cell takes a slot but holds no
        // image, so it is added back. With max 9 and three images plus the add cell (size 4), 9 -
        // 4 + 1 = 6. An empty list allows 9, and nine images with no add cell give 0, which shows
        // the limit toast.
        boolean isMax = false;
        for (PrettyUpLoadData prettyUpLoadData : nList) {
            if (TextUtils.isEmpty(prettyUpLoadData.getUrl())) {
                isMax = true;
            }
        }
        Integer i = 0;
        if (isMax) {
            i = max - nList.size() + 1;
        } else {
            i = max - nList.size();
        }
        if(i==0){
            ToastUtils.showShort("最多可以添加" + max + "张图片");
            return;
        }
        // 进入相册
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(i)
                .setCompressEngine(new ImageFileCompressEngine())
                .isOriginalControl(true)
                .isGif(false)
                .isWebp(false)
                .isBmp(false)
                .forResult(2);
    }

    // 音频文件列表
    ReportData reportData;
    // 视屏
    ReportData videoData;

    @Override
    public void onClick(View view) {
        // Most media buttons begin with the same guard: while the recording panel is open, a
        // running recording blocks the action with a toast, and an idle panel is closed first.
        if (view.getId() == R.id.img_back) {
            finish();
        } else if (view.getId() == R.id.iv_audio) {
            if(binding.rlRecord.getVisibility() == View.VISIBLE){
                if(RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING){
                    ToastUtils.showShort(R.string.check_audio_status_info);
                    return;
                }else{
                    binding.rlRecord.setVisibility(View.GONE);
                }
            }
            // Audio cannot be added once any image slot exists, including a lone "add" cell.
            if (nList.size() > 0) {
                ToastUtils.showShort("只能添加视频或音频或图片");
                return;
            }
            disMissKeyboard();
            actionSheetDialog = new IOSActionSheet.DialogBuilder(this)
                    .addSheet("选择音频文件", v -> {
                        // After a refusal the music list still opens, because refuse calls agree;
                        // a permanent refusal shows a dialog pointing to settings instead.
                        checkPermission(this, Constant.MEDIA_PERMISSION, new Result() {
                            @Override
                            public void agree() {
                                Intent intent = new Intent(MyPublishActivity.this, ActivityMusicList.class);
                                startActivityForResult(intent, MUSIC_REQUEST_OK);
                                actionSheetDialog.dismiss();
                            }

                            @Override
                            public void refuse(@NonNull Permission permission) {
                                agree();
                            }

                            @Override
                            public void noMoreQuestions(@NonNull Permission permission) {
                                new DialogUtils().showPermissionDialog(MyPublishActivity.this,
                                        MyPublishActivity.this.getString(R.string.app_name)+MyPublishActivity.this.getResources().getString(R.string.music_list_little_dialog_permission_tips_hint),
                                        MyPublishActivity.this.getResources().getString(R.string.alivc_little_main_dialog_setting));
                            }
                        }, PermissionInfoUtils.getMediaExternalInfo(this));
                    })
                    .addSheet("录音", v -> {
                        // Opens the recording panel with the time label reset; the recording
                        // itself starts from btn_record.
                        binding.tvTime.setText("00:00:00");
                        binding.rlRecord.setVisibility(View.VISIBLE);
                        actionSheetDialog.dismiss();
                    })
                    .addCancelListener(v -> {
                        actionSheetDialog.dismiss();
                    })
                    .create();
        } else if (view.getId() == R.id.iv_photo) {
            if(binding.rlRecord.getVisibility() == View.VISIBLE){
                if(RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING){
                    ToastUtils.showShort(R.string.check_audio_status_info);
                    return;
                }else{
                    binding.rlRecord.setVisibility(View.GONE);
                }
            }
            // Images are refused while audio, an open recording panel or a video is present.
            if (reportData != null || binding.rlRecord.getVisibility() == View.VISIBLE || videoData != null) {
                ToastUtils.showShort("只能添加视频或音频或图片");
                return;
            }
            disMissKeyboard();
            openPhotoAlbum();
        } else if (view.getId() == R.id.iv_talk
                || view.getId() == R.id.ht_layout
        ) {
            if(binding.rlRecord.getVisibility() == View.VISIBLE){
                if(RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING){
                    ToastUtils.showShort(R.string.check_audio_status_info);
                    return;
                }else{
                    binding.rlRecord.setVisibility(View.GONE);
                }
            }
            // Opens the topic picker with request code 11; the chosen topic returns in
            // onActivityResult.
            ARouter.getInstance().build("/container/activity/act")
                    .withSerializable("key", Constant.ActivityType.SUBJECT_MORE)
                    .withSerializable("model",new Boolean(true)).navigation(this,11);
        }else if(view.getId() == R.id.et_text){
            binding.rlRecord.setVisibility(View.GONE);
        }else if(view.getId() == R.id.btn_record){
            // The record button toggles through recordStart, whether permission is granted or
            // refused; a permanent refusal shows the settings dialog.
            checkPermission(this, Constant.AUDIO_PERMISSION, new Result() {
                @Override
                public void agree() {
                    recordStart();
                }

                @Override
                public void refuse(@NonNull Permission permission) {
                    recordStart();
                }

                @Override
                public void noMoreQuestions(@NonNull Permission permission) {
                    new DialogUtils().showPermissionDialog(MyPublishActivity.this,
                            MyPublishActivity.this.getString(R.string.app_name)+MyPublishActivity.this.getResources().getString(R.string.record_audio_little_dialog_permission_tips_hint),
                            MyPublishActivity.this.getResources().getString(R.string.alivc_little_main_dialog_setting));
                }
            }, PermissionInfoUtils.getAudioMediaExternalInfo(this));
        } else if (view.getId() == R.id.iv_close) {
            // Dropping the audio also hides the title field, which only audio needs.
            reportData = null;
            binding.audioLayout.setVisibility(View.GONE);
            binding.etTitle.setVisibility(View.GONE);
        } else if (view.getId() == R.id.iv_video_close) {
            videoData = null;
            binding.videoLayout.setVisibility(View.GONE);
            binding.etTitle.setVisibility(View.GONE);
        } else if (view.getId() == R.id.iv_camera) {
            if(binding.rlRecord.getVisibility() == View.VISIBLE){
                if(RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING){
                    ToastUtils.showShort(R.string.check_audio_status_info);
                    return;
                }else{
                    binding.rlRecord.setVisibility(View.GONE);
                }
            }
            // Camera capture is refused while audio, an open recording panel or any image slot is
            // present.
            if (reportData != null || binding.rlRecord.getVisibility() == View.VISIBLE || nList.size() > 0) {
                ToastUtils.showShort("只能添加视频或音频或图片");
                return;
            }
            checkPermission(this, Constant.VIDEO_PERMISSION, new Result() {
                @Override
                public void agree() {

                }

                @Override
                public void refuse(@NonNull Permission permission) {

                }

                @Override
                public void noMoreQuestions(@NonNull Permission permission) {
                    new DialogUtils().showPermissionDialog(MyPublishActivity.this,
                            MyPublishActivity.this.getString(R.string.app_name)+MyPublishActivity.this.getResources().getString(R.string.record_video_little_dialog_permission_tips_hint),
                            MyPublishActivity.this.getResources().getString(R.string.alivc_little_main_dialog_setting));
                }
            }, PermissionInfoUtils.getVideoMediaExternalInfo(this));
        } else if (view.getId() == R.id.iv_video) {
            if(binding.rlRecord.getVisibility() == View.VISIBLE){
                if(RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING){
                    ToastUtils.showShort(R.string.check_audio_status_info);
                    return;
                }else{
                    binding.rlRecord.setVisibility(View.GONE);
                }
            }
            // The same guard as the camera button: video needs no audio, no open recording panel
            // and an empty image list.
            if (reportData != null || binding.rlRecord.getVisibility() == View.VISIBLE || nList.size() > 0) {
                ToastUtils.showShort("只能添加视频或音频或图片");
                return;
            }
            checkPermission(this, Constant.MEDIA_PERMISSION, new Result() {
                @Override
                public void agree() {

                }

                @Override
                public void refuse(@NonNull Permission permission) {

                }

                @Override
                public void noMoreQuestions(@NonNull Permission permission) {
                    new DialogUtils().showPermissionDialog(MyPublishActivity.this,
                            MyPublishActivity.this.getString(R.string.app_name)+MyPublishActivity.this.getResources().getString(R.string.music_list_little_dialog_permission_tips_hint),
                            MyPublishActivity.this.getResources().getString(R.string.alivc_little_main_dialog_setting));
                }
            },PermissionInfoUtils.getMediaExternalInfo(this));
        } else if (view.getId()==R.id.del_button){
            // Removing the topic restores the default limits once the default params have
            // arrived.
            subjectModelList.clear();
            // When the defaults have not arrived yet, max, vMin and vMax keep the values of the
            // removed topic.
            if (!defaultSubjectParam.isEmpty()) {
                initSubjectModelParam(defaultSubjectParam);
            }
            binding.htTv.setText("");
            binding.addButton.setVisibility(View.VISIBLE);
            binding.delButton.setVisibility(View.GONE);
        }
    }

    private void disMissKeyboard() {
        // Hides the soft keyboard using the window's decor view token before a sheet or the
        // gallery opens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }


    /**
     * 验证数据格式
     *
     * @return false:不符合规则
     */
    private boolean checkIfData() {
        // Rules for publishing: the text has at least 5 characters, the image slots fit max, and
        // any video's seconds lie in vMin..vMax. The "add" cell counts here, so with max 9 a list
        // of eight images plus the add cell (size 9) passes. A topic with max 3 rejects five
        // images plus the add cell (size 6).
        if (TextUtils.isEmpty(binding.etText.getText().toString())) {
            ToastUtils.showShort("请输入5-800个字的内容");
            return false;
        }
        if (binding.etText.getText().length() - 0 < 5) {
            ToastUtils.showShort("请输入5-800个字的内容");
            return false;
        }
        if (nList.size() > max) {
            ToastUtils.showShort("当前话题最多添加" + max + "张图片");
            return false;
        }
        if (videoData != null) {
            // Milliseconds are cut to whole seconds, then checked against both bounds inclusively;
            // with range 15-60, 60999 ms becomes 60 and passes, while 61000 fails.
            if(videoData.getDuration()/1000<vMin||videoData.getDuration()/1000>vMax){
                ToastUtils.showShort("请上传的"+vMin+"-"+vMax+"秒的视频");
                return false;
            }
        }
        return true;
    }


    /**
     * Holds the activity weakly, so pending timer messages do not keep a destroyed activity alive;
     * messages that arrive after it is collected are dropped.
     */
    private static class RegisterHandler extends Handler {
        private final WeakReference<MyPublishActivity> mActivity;

        public RegisterHandler(MyPublishActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            MyPublishActivity activity = mActivity.get();
            if (activity == null)
                return;
            // Messages with what 0 form a chain: arg1 is the seconds shown, and handling one posts
            // the next with arg1 + 1 a second later. arg1 -1 cancels the pending tick and ends the
            // chain. Starting sends 0, so after three ticks the label shows 3 and duration is 3.
            if (msg.what == 0) {
                if (msg.arg1 == -1) {
                    activity.UIHandler.removeMessages(0);
                } else {
                    // 每秒更新一次录音时长
                    Message message1 = new Message();
                    activity.duration = msg.arg1;
                    message1.what = msg.what;
                    message1.arg1 = msg.arg1 + 1;
                    activity.binding.tvTime.setText(DateUtil.secToTimeString(msg.arg1));
                    activity.UIHandler.sendMessageDelayed(message1, 1000);
                }
            }
        }
    }

    /**
     * Last recording length in whole seconds, written by RegisterHandler and read by the recorder
     * result listener.
     */
    int duration;


    /**
     * 录制开始
     */
    private void recordStart() {
        // Toggles recording. Stopping sends the -1 message to end the timer chain. Starting sends
        // the 0 message before the recorder starts, so the label begins counting at once.
        if (RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING) {
            RecordManager.getInstance().stop();
            Message message1 = new Message();
            message1.what = 0;
            message1.arg1 = -1;
            UIHandler.sendMessage(message1);
        } else {
            Message message1 = new Message();
            message1.what = 0;
            message1.arg1 = 0;
            UIHandler.sendMessage(message1);
            RecordManager.getInstance().start();
        }
    }

    /*
    列表去最后一个添加图片
     */
    private void insertData(String path,int width,int height) {
        // Puts an image into the trailing "add" cell and appends a new add cell while the list is
        // below max. With max 9, an empty list first gets an add cell, which is filled, and a new
        // one is added (size 2). Filling the add cell of eight images plus it gives size 9, which
        // equals max, so no add cell follows and the grid is full.
        if (nList.size() == 0) {
            PrettyUpLoadData prettyUpLoadData = new PrettyUpLoadData();
            prettyUpLoadData.setUrl("");
            nList.add(prettyUpLoadData);
        }
        PrettyUpLoadData model = nList.get(nList.size() - 1);
        model.setUrl(path);
        model.setWidth(width);
        model.setHeight(height);
        if (nList.size() < max) {
            PrettyUpLoadData prettyUpLoadData = new PrettyUpLoadData();
            prettyUpLoadData.setUrl("");
            nList.add(prettyUpLoadData);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path;
        // 相册
        if (requestCode == 2 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            for (LocalMedia media : selectList) {
                if (media.isOriginal()) {
                    if(media.getSize()>5000000L){

                        // 多线程压缩图片，并保存
                        new Thread(() -> {
                            try{
                                FileInputStream fis=new FileInputStream(media.getRealPath());
                                Bitmap bitmap;
                                try {
                                    bitmap=BitmapFactory.decodeStream(fis);
                                } finally {
                                    fis.close();
                                }
                                if (bitmap == null) {
                                    return;
                                }
                                // The re-encoded copy goes into the app image path under a name
                                // from ImageLoadUtile.getFileName.
                                File file=new File(ImageLoadUtile.getPath(getApplicationContext()).concat("/").concat(ImageLoadUtile.getFileName()));
                                compressBmpToFile(bitmap,file);
                                // compressBmpToFile deletes the file when writing fails, so a
                                // missing file means no image is inserted.
                                if (!file.exists()) {
                                    return;
                                }
                                runOnUiThread(()->{
                                    // 刷新view
                                    insertData(file.getPath(),bitmap.getWidth(),bitmap.getHeight());
                                });
                            }catch (IOException e){
                                e.printStackTrace();
                            }
                        }).start();
                    }else{
                        int[] wh=getImageWH(media.getRealPath());
                        insertData(media.getRealPath(),wh[0],wh[1]);
                    }
                } else {
                    if (TextUtils.isEmpty(media.getCompressPath())) {
                        path = media.getRealPath();
                    } else {
                        path = media.getCompressPath();
                    }
                    int[] wh=getImageWH(path);
                    insertData(path, wh[0],wh[1]);
                }
            }
            // 拍照
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            //相机目录
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                path = String.valueOf(AlbumUtil.cameraSavePath);
            } else {
                path = AlbumUtil.uri.getEncodedPath();
            }
            Log.e("onActivityResult: ", "拍照返回图片路径:" + path);
            int[] wh=getImageWH(path);
            insertData(path,wh[0],wh[1]);
            //裁剪
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            Log.e("TAG", "onActivityResult: 此处不需要剪裁");
        } else if (requestCode == MUSIC_REQUEST_OK && resultCode == RESULT_OK) {
            // 音频
            if (data != null) {
                ToastUtils.showShort("已选择音频文件");
                // The music list returns its clip as a ReportData in the "obj" extra.
                reportData = (ReportData) data.getSerializableExtra("obj");
                if (reportData != null) {
                    initAudio();
                }
            }
        } else if (requestCode == CODE_REQUEST && resultCode == RESULT_OK) {
            Log.e("AlexSample", "返回值1");
            if (videoData == null) {
                videoData = new ReportData();
            }
            // The video result carries the first frame, an id and "time" as a decimal string of
            // the duration; a missing or non-numeric time throws NumberFormatException.
            videoData.setThumbnail(data.getStringExtra("firstFrameUrl"));
            videoData.setId(data.getStringExtra("originalId"));
            videoData.setDuration(Integer.parseInt(data.getStringExtra("time")));
            initVideo();
        } else if (requestCode == 11 && resultCode == RESULT_OK) {
            // A topic with the same display name as the current one is rejected; any other topic
            // replaces it, and its parameters take effect at once.
            if(data!=null&&data.hasExtra("model")){
                FriendModel.SubjectModel subjectModel=(FriendModel.SubjectModel)data.getSerializableExtra("model");
                for (FriendModel.SubjectModel subjectModel1:subjectModelList) {
                    if(subjectModel1.getDisplayName().equals(subjectModel.getDisplayName())){
                        ToastUtils.showShort("请勿添加重复话题");
                        return;
                    }
                }
                subjectModelList.clear();
                subjectModelList.add(subjectModel);
                initSubjectModelParam(subjectModelList.get(0).getForumSubjectParams());
                if(subjectModel!=null){
                    binding.htTv.setText(subjectModel.getDisplayName());
                    binding.addButton.setVisibility(View.GONE);
                    binding.delButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 获取图片的width和height
     */
    private int[] getImageWH(String path){
        // With inJustDecodeBounds the decoder reads only the image header and returns null,
        // leaving the size in opts. An unreadable file gives -1 for both width and height.
        int[] arr=new int[2];
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds =  true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if(bitmap==null){
            Log.e("通过options获取到的bitmap为空","===");
        }
        arr[0]=opts.outWidth;
        arr[1]= opts.outHeight;
        return  arr;
    }

    /**
     * 超过某一个值进行压缩，并保存
     */
    private void compressBmpToFile(Bitmap bitmap, File file){
        // Re-encodes as JPEG at quality 90, then lowers quality by 5 and encodes again while the
        // output exceeds 4096 KB. The size is in whole KB by integer division, so a 4 MB output
        // stops the loop and 4097 KB does not. For example, an 8000 KB result at 90 is retried at
        // 85, 80 and so on.
        if(bitmap==null){
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);    //质量压缩方法，随着options值越来越小，质量越来越模糊
        while (baos.toByteArray().length / 1024 > 1024 * 4) {
            //循环判断如果压缩后图片是否大于4096kb,大于继续压缩         // 重置baos即清空baos
            baos.reset();
            // 每次都减少5
            options -= 5;
            //这里压缩options%，把压缩后的数据存放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // Writes the final bytes; on any failure the stream is closed and the partial file is
        // deleted.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            file.delete();
        }
    }
    @Override
    protected void onDestroy() {
        // Stops any recording, cancels the pending timer tick, and removes the recorder listeners,
        // which capture this activity and its binding, from the shared RecordManager; it also
        // clears the static dialog reference.
        super.onDestroy();
        RecordManager.getInstance().stop();
        UIHandler.removeMessages(0);
        RecordManager.getInstance().setRecordStateListener(null);
        RecordManager.getInstance().setRecordResultListener(null);
        actionSheetDialog = null;
    }
}
