/*
 * Hosts an H5 activity page in a WebView and lets that page drive login, sharing, image viewing
 * and media uploads through a JavaScript bridge named app_call. initData resolves the page
 * address, either directly, by appending the entry id to the preloaded activity base address, or
 * by asking the view model for the detail record, whose observer then loads it. Before every load,
 * login cookies are written for the page address. The bridge's upload call stores the page's
 * count, size and duration limits in fragment fields, which the action-sheet handlers, the
 * recording timer and onActivityResult then read. Audio recording runs through the shared
 * RecordManager, with a self-rescheduling Handler acting as a one-second timer whose ticks end in
 * an upload dialog.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.svideo.common.utils.PermissionUtils;
import com.aliyun.svideo.common.utils.ThreadUtils;
import com.apkfuns.logutils.LogUtils;
import com.lorronex.code.utils.LoadingDialogUtils;
import com.lorronex.view.ActionSheetView;
import com.lorronex.view.entity.ActionSheetEntity;
import com.tbruyelle.rxpermissions3.Permission;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.DateUtil;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.JsonUtils;
import com.fenvinia.common.util.PermissionInfoUtils;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.ActivityMusicList;
import com.fenvinia.news.activity.ActivityNewsDetails;
import com.fenvinia.news.activity.ActivityPrettyUpLoadDetails;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentDetailH5LayoutBinding;
import com.fenvinia.news.manager.TRSCustom;
import com.fenvinia.news.manager.WebViewManagerByCompo;
import com.fenvinia.news.model.NewsDetailModel;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.WebToJsModel;
import com.fenvinia.news.network.entity.JavaData;
import com.fenvinia.news.network.entity.JavaStringData;
import com.fenvinia.news.network.entity.ReportData;
import com.fenvinia.news.utils.AlbumUtil;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.utils.DialogUtils;
import com.fenvinia.news.utils.ShareDialogUtils;
import com.fenvinia.news.viewmodel.CompoDetailViewModel;
import com.fenvinia.news.viewmodel.UpLoadViewModel;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 内容详情fragment 主要用于加载h5文件
 **/

@Route(path = "/activity/detail/fgt")
public class ActivityDetailFragment extends BaseDetailFragment<FragmentDetailH5LayoutBinding, CompoDetailViewModel> {
    /**
     * Request codes for results delivered to this fragment: the music list, the picture upload
     * screen and the video save flow are each matched by value in onActivityResult.
     */
    public static final int SELECT_VIDEO_REQUEST_OK = 100;
    public static final int SELECT_MUSIC_REQUEST_OK = 101;
    public static final int SELECT_IMAGE_REQUEST_OK = 102;
    /**
     * Holds details of the latest recording (path, name, formatted time and seconds); the result
     * listener and the timer's final tick both write into it.
     */
    private final ReportData reportData = new ReportData();
    /**
     * Recording timer; every tick it handles reschedules the next one, so it must be cleared with
     * removeMessages or removeCallbacksAndMessages to stop counting.
     */
    private final RegisterHandler UIHandler = new RegisterHandler(this);
    /**
     * Directory where RecordManager writes recordings; getSDCardFile sets it before each new
     * recording starts.
     */
    private File fileDir = null;
    /**
     * Becomes true on the first 100% progress report, so the fade-in and the hiding of the
     * progress bar happen only once, not again on later navigations or reloads.
     */
    boolean isLoad = false;
    /**
     * Checked by the record result listener; set false before any stop that cancels a recording,
     * so no upload dialog appears for it.
     */
    private boolean isShowUpdateDialog = true;
    /**
     * Elapsed seconds of the current recording, copied from each timer tick and compared against
     * videoMin when the user asks to stop.
     */
    private int duration;
    /**
     * imageMax and imageMin bound how many pictures may be selected; they are filled by
     * jsToOcWithPrams and default to 9 and 1.
     */
    private int imageMax;
    private int imageMin;
    private int videoMax;
    private int videoMin;
    /**
     * Byte limit per picture, where -1 means no limit and 0 is kept as sent; megabytes from the
     * page are converted to bytes before they are stored here.
     */
    private long imageSizeMax;
    /**
     * True when the page's hascertificate value is non-empty and not "0"; it decides whether a
     * finished picture upload triggers a certificate lookup.
     */
    private boolean isHascertificate;

    /**
     * Snapshot of the logged-in user taken in initData; onResume compares it with the preload to
     * spot a login that happened while this page was open.
     */
    private UserInfoModel mUserInfoModel;
    /**
     * Holds the fragment only through a WeakReference, so a delayed tick still queued on the
     * looper does not keep a destroyed fragment alive; a tick that finds it collected is dropped.
     */
    private static class RegisterHandler extends Handler {
        private final WeakReference<ActivityDetailFragment> mActivity;

        public RegisterHandler(ActivityDetailFragment activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ActivityDetailFragment activity = mActivity.get();
            if (activity == null) {
                return;
            }
            if (msg.what == 0) {
                // arg1 of -1 is the closing tick: it writes the last counted duration into
                // reportData and posts nothing further, which ends the timer chain.
                if (msg.arg1 == -1) {
                    activity.reportData.setTime(DateUtil.secToTime(activity.duration));
                    activity.reportData.setDuration(activity.duration);
                } else {
                    // A fresh Message is built because the looper recycles the one being handled
                    // once this method returns, so it cannot be sent again.
                    Message message = new Message();
                    activity.duration = msg.arg1;
                    message.what = msg.what;
                    //录音时长限制
                    if (0 != activity.videoMax && activity.videoMax <= msg.arg1) {
                        // When a maximum is set and reached, recording stops and the next tick
                        // carries -1; for example, with videoMax 60, the tick with arg1 60 stops
                        // the recorder and one second later the -1 tick records 60 seconds.
                        message.arg1 = -1;
                        RecordManager.getInstance().stop();
                    } else {
                        message.arg1 = msg.arg1 + 1;
                    }
                    // Shows the count just reached, not the incremented value, so the label reads
                    // 00:00:00 on the first tick and advances one second per tick.
                    activity.binding.tvTime.setText(DateUtil.secToTimeString(msg.arg1));
                    // Each tick schedules its successor one second later, which makes arg1 a
                    // running count of seconds since the tick with 0 was sent.
                    activity.UIHandler.sendMessageDelayed(message, 1000);
                }
            }
        }
    }

    /**
     * Request codes passed to the hosting activity's startActivityForResult in the image and video
     * pick actions; the SELECT_IMAGE result is routed to the crop helper in onActivityResult.
     */
    private static final int SELECT_VIDEO = 51;
    private static final int SELECT_IMAGE = 52;
    /**
     * Token sent with the detail request; it stays empty when no user is logged in.
     */
    String token = "";
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {  return R.layout.fragment_detail_h5_layout; }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Sets up the upload view model, title bar and recorder, then picks how to reach the page: a
     * direct url wins, an ACTIVITY-type entry builds the url from the preloaded activity base plus
     * its id, and any other type with an id asks the view model, whose mEvent observer performs
     * the load.
     */
    @Override
    public void initData() {
        super.initData();
        binding.setUploadModel(new UpLoadViewModel(BaseApplication.getInstance()));
        mUserInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        initTopBar();
        //初始化录音
        initAudio();
        // The WebView starts fully transparent and is faded in by MyWebChromeClient once progress
        // reaches 100, which hides partly drawn content.
        binding.webView.setAlpha(0);
        binding.webView.setVisibility(View.VISIBLE);
        // With no entry, or an entry that has neither a url nor both an id and a type, nothing is
        // loaded and the WebView stays transparent.
        if (newEntity != null) {
            if (!TextUtils.isEmpty(newEntity.getTitle())) {
                TextView titleView = binding.headLayout.findViewById(R.id.top_title);
                if (titleView != null) {
                    titleView.setText(newEntity.getTitle());
                }
            }
            if (!TextUtils.isEmpty(newEntity.getUrl())) {
                //加载H5
                loadWebView(newEntity.getUrl());
            } else if (!TextUtils.isEmpty(newEntity.getId()) && null != newEntity.getType()) {
                //需要获取url数据
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                    token = ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
                }
                if (Constant.Type.ACTIVITY == newEntity.getType()) {
                    //活动页面
                    loadWebView(ResourcePreloadUtil.getPreload().getActivityUrl() + newEntity.getId());
                } else {
                    //获取连接地址
                    binding.getViewModel().getNewsDetail(newEntity,token);
                }
            }
        }
    }

    /**
     * Stops the timer first so no pending tick touches the binding after teardown, then cancels
     * any live recording without an upload dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UIHandler.removeCallbacksAndMessages(null);
        if (RecordHelper.RecordState.RECORDING == RecordManager.getInstance().getState()) {
            isShowUpdateDialog = false;
            RecordManager.getInstance().stop();
        }
        // RecordManager is a process-wide singleton, so its listeners are cleared here; otherwise
        // they would keep referring to this fragment's views.
        RecordManager.getInstance().setRecordStateListener(null);
        RecordManager.getInstance().setRecordResultListener(null);
        // Releases the WebView's native resources; it must not be used after this call.
        binding.webView.destroy();
    }

    /**
     * Initialises the recorder without debug logging and wires the recording panel: the panel
     * itself starts or stops recording, and backBtn cancels.
     */
    private void initAudio() {
        RecordManager.getInstance().init(BaseApplication.getInstance(), false);
        // Cancelling a live recording clears the upload flag before stopping, so the result
        // listener skips the dialog, then replaces the queued tick with the closing -1 tick so the
        // final duration is still recorded.
        binding.backBtn.setOnClickListener(v -> {
            if (RecordHelper.RecordState.RECORDING == RecordManager.getInstance().getState()) {
                isShowUpdateDialog = false;
                RecordManager.getInstance().stop();
                UIHandler.removeMessages(0);
                Message message = new Message();
                message.what = 0;
                message.arg1 = -1;
                UIHandler.sendMessage(message);
            }
            binding.rlRecord.setVisibility(View.GONE);
        });
        // Each tap goes through the audio permission check, whose agree branch toggles between
        // starting and stopping a recording.
        binding.rlRecord.setOnClickListener(v -> checkAudioPermission());
    }

    /**
     * 上传文件
     **/

    private void showUpdateFileDialog(String filePath, String time, String title) {

        // Nothing is shown when the path is not an existing regular file, for example after a
        // recording failed to write.
        File file = new File(filePath);
        if (file.isFile()) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_normal_layout, null);
            EditText edit = view.findViewById(R.id.audio_title);
            new AlertDialog.Builder(getActivity()).setPositiveButton("上传", null)
                    .setPositiveButton("上传", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // An empty title shows a toast and keeps the dialog open by switching
                            // off its showing flag before the framework's automatic dismiss runs.
                            if (TextUtils.isEmpty(edit.getText().toString())) {
                                ToastUtils.showShort(R.string.audio_title_check_info);
                                canCloseDialog(dialog, false);
                            } else {
                                // The flag is restored to true so the framework closes the dialog
                                // after this click handler returns.
                                canCloseDialog(dialog, true);
                                // Upload fields sent to updateAudio: the activity id, the token
                                // only when logged in, the typed title, the File object itself and
                                // the duration string passed in.
                                Map<String, Object> values = new HashMap<>();
                                values.put("activity_id", newEntity.getId());
                                if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                                    values.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
                                }
                                values.put("video_name", edit.getText().toString());
                                values.put("audio_url", file);
                                values.put("audio_time", time);
                                binding.getUploadModel().updateAudio(getActivity(), values);
                            }
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Restoring the flag after dismiss lets the framework's own dismiss close a
                    // dialog that an earlier empty-title click had kept open.
                    dialog.dismiss();
                    canCloseDialog(dialog, true);
                }
            }).setView(view).setMessage(title).setCancelable(false).create().show();
        }

    }

    /**
     * 通过反射来控制弹框是不控制dismiss
     *
     * @param dialog 要控制的弹出框
     * @param isOpen 否是不关闭
     */
    private void canCloseDialog(DialogInterface dialog, boolean isOpen) {
        try {
            // Reads mShowing from the dialog's superclass through reflection; Dialog's dismiss
            // step returns early while that field is false, which is how false keeps the dialog on
            // screen. Any reflection failure is only printed, and the dialog then closes normally.
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, isOpen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the fixed-title top bar: more opens the share dialog for the current entry, close is
     * hidden, and back steps through the WebView history before finishing the activity.
     */
    private void initTopBar() {
        binding.viewTopBar.topTitle.setText("兴安岭上兴安盟");
        binding.viewTopBar.imgRightMore.setVisibility(View.VISIBLE);
        binding.viewTopBar.imgRightMore.setOnClickListener(v -> {
            if (newEntity != null)
                ShareDialogUtils.getITEM().showShareDialog(getActivity(), newEntity);
        });

        binding.viewTopBar.ivClone.setVisibility(View.GONE);
        binding.viewTopBar.ivClone.setOnClickListener(v -> {
            if (getActivity() != null) getActivity().finish();
        });
        binding.viewTopBar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回上一页
                if (binding.webView.canGoBack()){
                    binding.webView.goBack();
                }else {
                    if (getActivity() != null)getActivity().finish();
                }
            }
        });
    }

    /**
     * Observes three view-model events: the fetched detail record, which loads its page; a
     * finished audio upload, which finishes the activity; and the certificate lookup, which opens
     * the returned image.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mEvent.observe(this, new Observer<NewsDetailModel>() {
            @Override
            public void onChanged(@Nullable NewsDetailModel newsDetailModel) {
                LogUtils.d("接收数据新闻详情");
                if (null != newsDetailModel) {
                    // ACTIVITY-type records are loaded from the activity base address plus the id,
                    // the same rule initData uses; other types load their share url.
                    if (Constant.Type.ACTIVITY == newsDetailModel.getType()) {
                        loadWebView(ResourcePreloadUtil.getPreload().getActivityUrl() + newsDetailModel.getId());
                    } else {
                        loadWebView(newsDetailModel.getShareUrl());
                    }
                    TextView titleView = binding.headLayout.findViewById(R.id.top_title);
                    if (titleView != null && !TextUtils.isEmpty(newsDetailModel.getTitle())) {
                        titleView.setText(newsDetailModel.getTitle());
                    }
                }
            }
        });

        // Any upload result, whatever its content, closes the hosting activity.
        binding.getUploadModel().mEvent.observe(this, new androidx.lifecycle.Observer<JavaData>() {
            @Override
            public void onChanged(JavaData result) {
                getActivity().finish();
            }
        });
        // The certificate address read through getDate is wrapped in a one-item image list and
        // opened in the photo viewer.
        binding.getUploadModel().mCertEvent.observe(this, new androidx.lifecycle.Observer<JavaStringData>() {
            @Override
            public void onChanged(JavaStringData s) {
                List<NewsImageModel> models = new ArrayList<>();
                NewsImageModel model = new NewsImageModel();
                model.setImageUrl(s.getDate());
                models.add(model);
                getActivity().startActivity(DetailUtils.getPhotoActivityIntent(models));
            }
        });

    }

    /**
     * Prepares and loads the page; cookies and the app_call bridge are set before loadUrl, so the
     * first request already carries the login cookies and scripts on the page can reach the
     * bridge.
     */
    private void loadWebView(String url) {
        WebViewManagerByCompo.init(getActivity(), binding.webView);
        WebSettings settings = binding.webView.getSettings();
        // Fixes text scaling at 100% so the system font-size setting does not rescale the page.
        settings.setTextZoom(100);  //设置文字大小
        //设置UA
        settings.setUserAgentString(settings.getUserAgentString().concat(" xjsApp"));
        //webView配置Cookie
        putCookies(url);
        // Each load registers a fresh bridge bound to this url under the name app_call.
        binding.webView.addJavascriptInterface(new Js2JavaInterface(url), "app_call");
        //加载数据
        binding.webView.loadUrl(url);
        binding.webView.setWebChromeClient(new MyWebChromeClient());

    }


    /**
     * 配置Cookie
     *
     * @param url h5页面的链接
     */
    private void putCookies(String url) {
        // Not logged in: every login cookie is written with an empty value and both coordinates as
        // 0, replacing any values left from an earlier session.
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
            //说明没有登录，则需要置空cookie
            synCookies(getActivity(), url, "personId=");
            synCookies(getActivity(), url, "token=");
            synCookies(getActivity(), url, "deviceId=");
            synCookies(getActivity(), url, "personName=");
            synCookies(getActivity(), url, "mobile=");
            synCookies(getActivity(), url, "longitude=0");
            synCookies(getActivity(), url, "latitude=0");
        } else {
            //添加cookie
            synCookies(getActivity(), url, "personId=" + ResourcePreloadUtil.getPreload().getUserInfoModel().getId());
            synCookies(getActivity(), url, "token=" + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
            // deviceId is always written empty, logged in or not.
            synCookies(getActivity(), url, "deviceId=" + "");
            synCookies(getActivity(), url, "personName=" + ResourcePreloadUtil.getPreload().getUserInfoModel().getName());
            // A null mobile is written as an empty value rather than the text "null" that string
            // concatenation would give.
            if (ResourcePreloadUtil.getPreload().getUserInfoModel().getMobile() == null) {
                synCookies(getActivity(), url, "mobile=");
            } else {
                synCookies(getActivity(), url, "mobile=" + ResourcePreloadUtil.getPreload().getUserInfoModel().getMobile());
            }
            // Coordinates are written only when a location is known; otherwise longitude and
            // latitude keep whatever values they already had.
            if (ResourcePreloadUtil.getPreload().getLocationModel() != null) {
                synCookies(getActivity(), url, "longitude=" + ResourcePreloadUtil.getPreload().getLocationModel().getLongitude());
                synCookies(getActivity(), url, "latitude=" + ResourcePreloadUtil.getPreload().getLocationModel().getLatitude());
            }
        }
    }


    /**
     * js调用java方法
     */
    class Js2JavaInterface implements ActionSheetView.OnActionSheetSelected, DialogInterface.OnCancelListener {
        private final String TAG = "JsUseJaveInterface";
        private final String url;

        public Js2JavaInterface(String url) {
            this.url = url;
        }

        /**
         * Opens the share dialog only when the JSON has both pic and shareurl; the pic value
         * becomes the model id, and sysTopic and content fill title and description when present.
         * Malformed JSON is ignored silently.
         */
        @JavascriptInterface
        public void postMessage(String message) {
            try {
                JSONObject jsonobject = new JSONObject(message);
                if (!jsonobject.isNull("pic") && !jsonobject.isNull("shareurl")) {
                    NewsModel model = new NewsModel(1);
                    model.setId(jsonobject.getString("pic"));
                    if (!jsonobject.isNull("sysTopic")) {
                        model.setTitle(jsonobject.getString("sysTopic"));
                    }
                    if (!jsonobject.isNull("content")) {
                        model.setDescription(jsonobject.getString("content"));
                    }
                    ShareDialogUtils.getITEM().showShareDialog(getActivity(), model);
                }
            } catch (Exception e) {
            }
        }

        /**
         * 查看大图
         */

        @JavascriptInterface
        public void downPicture(String s) {
            // Opens the given image address alone in the photo viewer; any failure, such as the
            // fragment no longer having an activity, is swallowed.
            try{
                List<NewsImageModel> models = new ArrayList<>();
                NewsImageModel model = new NewsImageModel();
                model.setImageUrl(s);
                models.add(model);
                getActivity().startActivity(DetailUtils.getPhotoActivityIntent(models));
            }catch (Exception e){

            }
        }

        /**
         * Dispatches on the type field of a JSON message: login opens the login screen when nobody
         * is logged in, upload stores the page's limits and offers a menu of upload kinds, and
         * recording only forces login. An empty message becomes a blank model that matches no
         * type.
         */
        @JavascriptInterface
        public void jsToOcWithPrams(String message) {
            //判断传过来的是否是上传数据的方式，分为：视频还是图片，数量限制等参数
            Log.e(TAG, "jsToOcWithPrams: " + message);
            Log.e("okay", "点击视频调用此方法");
            WebToJsModel model;
            if (!TextUtils.isEmpty(message)) {
                model = JsonUtils.gsonToObject(message, WebToJsModel.class);
            } else {
                model = new WebToJsModel();
            }
            if ("login".equals(model.getType())) {
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                    ARouter.getInstance().build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.LOGIN)
                            .navigation();
                }
            } else if ("upload".equals(model.getType())) {
                //上传
                //数量相关
                if (TextUtils.isEmpty(model.getUploadpicnum()) || ("0".equals(model.getUploadpicnum()))) {
                    // Empty, "0" or unparsable counts fall back to 9; for example, "abc" fails
                    // parseInt and gives 9, while "3" gives 3.
                    imageMax = 9;
                } else {
                    try {
                        imageMax = Integer.parseInt(model.getUploadpicnum());
                    } catch (Exception e) {
                        imageMax = 9;
                    }
                }
                // The minimum count falls back to 1 in the same three cases.
                if (TextUtils.isEmpty(model.getMinuploadpicnum()) || ("0".equals(model.getMinuploadpicnum()))) {
                    imageMin = 1;
                } else {
                    try {
                        imageMin = Integer.parseInt(model.getMinuploadpicnum());
                    } catch (Exception e) {
                        imageMin = 1;
                    }
                }
                // Empty means no limit (-1) and "0" is stored as 0; any other number is taken as
                // megabytes.
                if (TextUtils.isEmpty(model.getUploadpicmaxsize())) {
                    //不限制
                    imageSizeMax = -1;
                } else if ("0".equals(model.getUploadpicmaxsize())) {
                    //不上传
                    imageSizeMax = 0;
                } else {
                    try {
                        imageSizeMax = Integer.parseInt(model.getUploadpicmaxsize());
                        // Only positive values are scaled, so "5" becomes 5 × 1024 × 1024 =
                        // 5242880 bytes while a negative number is kept unchanged.
                        if (imageSizeMax > 0) {
                            imageSizeMax = imageSizeMax * 1024 * 1024;
                        }
                    } catch (Exception e) {
                        imageSizeMax = -1;
                    }
                }
                // videoMax and videoMin are in seconds; 0 stands for no limit, because the timer
                // and the stop check both skip a zero bound.
                if (TextUtils.isEmpty(model.getMaxvideotime()) || ("0".equals(model.getMaxvideotime()))) {
                    videoMax = 0;
                } else {
                    try {
                        videoMax = Integer.parseInt(model.getMaxvideotime());
                    } catch (Exception e) {
                        videoMax = 0;
                    }
                }
                if (TextUtils.isEmpty(model.getMinvideotime()) || ("0".equals(model.getMinvideotime()))) {
                    videoMin = 0;
                } else {
                    try {
                        videoMin = Integer.parseInt(model.getMinvideotime());
                    } catch (Exception e) {
                        videoMin = 0;
                    }
                }
                //证书类型判断
                //只要有数据且不为0都是true
                isHascertificate = !TextUtils.isEmpty(model.getHascertificate())&&(!"0".equals(model.getHascertificate()));
                // Logged-in users get a menu matched case-insensitively on uploadtype: 1 offers
                // video and pictures, 2 pictures, 3 video and 4 audio, while 5 ends the flow.
                // Anyone not logged in is sent to login instead.
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                    List<ActionSheetEntity> menus = new ArrayList<>();
                    if ("1".equalsIgnoreCase(model.getUploadtype())) {
                        //视频 ， 图片
                        menus.add(new ActionSheetEntity("bt_video", "小视频上传"));
                        menus.add(new ActionSheetEntity("bt_gallery", "图片上传"));
                    } else if ("2".equalsIgnoreCase(model.getUploadtype())) {
                        // 图片
                        menus.add(new ActionSheetEntity("bt_gallery", "图片上传"));
                    } else if ("3".equalsIgnoreCase(model.getUploadtype())) {
                        // 视频
                        menus.add(new ActionSheetEntity("bt_video", "小视频上传"));

                    } else if ("4".equalsIgnoreCase(model.getUploadtype())) {
                        //音频
                        menus.add(new ActionSheetEntity("bt_audio_menu", "音频上传"));
                    }else if ("5".equalsIgnoreCase(model.getUploadtype())) {
                        //已提交，稍后关闭页面
                        ToastUtils.showShort("已提交");
                        // Type 5 shows the submitted toast and closes the page one second later,
                        // and returns before any menu could be shown.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getActivity().finish();
                            }
                        },1000);
                        return;

                    }
                    // An unknown uploadtype leaves the list empty, so no sheet appears.
                    if (!menus.isEmpty())
                        ActionSheetView.showSheet(getActivity(), this, this, menus);
                } else {
                    //跳转到登录页面
                    ARouter.getInstance().build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.LOGIN)
                            .navigation();
                }
            } else if ("recording".equals(model.getType())) {
                //录音上传
                //跳转到登录页面
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                    ARouter.getInstance().build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.LOGIN)
                            .navigation();
                }
            }
        }

        /**
         * Reads the WebView's current url, which must happen on the main thread: when called from
         * the bridge thread, the read is posted to the main looper and this thread waits for it.
         */
        private String currentPageUrl() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return binding.webView.getUrl();
            }
            FutureTask<String> task = new FutureTask<>(() -> binding.webView.getUrl());
            new Handler(Looper.getMainLooper()).post(task);
            try {
                // Waits at most three seconds; a timeout or interruption returns null, which
                // isUserInfoHost treats as not allowed.
                return task.get(3, TimeUnit.SECONDS);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Accepts only urls whose host is one of the two listed domains or a subdomain of one;
         * empty urls and urls without a host are refused.
         */
        private boolean isUserInfoHost(String pageUrl) {
            if (TextUtils.isEmpty(pageUrl)) {
                return false;
            }
            String host = Uri.parse(pageUrl).getHost();
            if (TextUtils.isEmpty(host)) {
                return false;
            }
            // Lowercasing lets hosts differing only in case match the lowercase list.
            host = host.toLowerCase();
            for (String domain : new String[]{"portal.example", "partner.example"}) {
                // The required leading dot means "a.portal.example" matches while
                // "xportal.example" does not.
                if (host.equals(domain) || host.endsWith("." + domain)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns the user's id, nickname, token and mobile as a JSON string, but only to a page
         * currently on an allowed host. An allowed page with nobody logged in triggers the login
         * screen instead. Every other path, including a JSON failure, returns an empty string.
         */
        @JavascriptInterface
        public String getUserInfo() {
            // The host is checked against the url shown at call time, not the url this bridge was
            // created with, so it follows any navigation made after loading.
            if (isUserInfoHost(currentPageUrl())) {
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("personId", ResourcePreloadUtil.getPreload().getUserInfoModel().getId());
                        obj.put("personName", ResourcePreloadUtil.getPreload().getUserInfoModel().getNickName());
                        obj.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
                        obj.put("mobile", ResourcePreloadUtil.getPreload().getUserInfoModel().getMobile());
                        return obj.toString();
                    } catch (Exception e) {

                    }
                } else {
                    ARouter.getInstance().build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.LOGIN)
                            .navigation();
                }
            }
            return "";
        }

        /**
         * Cancelling the action sheet needs no cleanup.
         */
        @Override
        public void onCancel(DialogInterface dialog) {

        }

        /**
         * Handles action-sheet choices by action key; some choices open a second sheet with this
         * same object as listener, so a choice can lead to another round through this method.
         */
        @Override
        public void onClick(String action) {
            switch (action) {
                case "bt_select_audio":
                    //选择音频文件
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    // Posting to the main looper runs the permission request and the activity
                    // start on the main thread, whatever thread delivered this choice.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            checkPermission(getActivity(), Constant.MEDIA_PERMISSION, new Result() {
                                @Override
                                public void agree() {
                                    Intent intent = new Intent(ActivityDetailFragment.this.getActivity(), ActivityMusicList.class);
                                    intent.putExtra("videoMin", videoMin);
                                    intent.putExtra("videoMax", videoMax);
                                    // The music list receives the duration bounds and returns its
                                    // choice under SELECT_MUSIC_REQUEST_OK, which opens the upload
                                    // dialog.
                                    startActivityForResult(intent, SELECT_MUSIC_REQUEST_OK);
                                }

                                @Override
                                public void refuse(Permission permission) {
                                    //拒绝或者取消
                                    agree();
                                }

                                @Override
                                public void noMoreQuestions(Permission permission) {
                                    //不在提醒
                                    new DialogUtils().showPermissionDialog(getActivity(),
                                            getString(R.string.app_name) + getResources().getString(R.string.music_list_little_dialog_permission_tips_hint),
                                            getResources().getString(R.string.alivc_little_main_dialog_setting));
                                }
                            }, PermissionInfoUtils.getMediaExternalInfo(getActivity()));
                        }
                    });

                    break;
                case "bt_select_image":
                    //选择图片
                    android.os.Handler mainHandler2 = new android.os.Handler(Looper.getMainLooper());
                    mainHandler2.post(new Runnable() {
                        @Override
                        public void run() {
                            checkPermission(getActivity(), Constant.MEDIA_PERMISSION, new Result() {
                                @Override
                                public void agree() {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_PICK);
                                    intent.setType("image/*");
                                    getActivity().startActivityForResult(intent, SELECT_IMAGE);

                                }

                                @Override
                                public void refuse(Permission permission) {
                                    //拒绝或者取消
                                    agree();
                                }

                                @Override
                                public void noMoreQuestions(Permission permission) {
                                    //不在提醒
                                    new DialogUtils().showPermissionDialog(getActivity(),
                                            getString(R.string.app_name) + getResources().getString(R.string.music_list_little_dialog_permission_tips_hint),
                                            getResources().getString(R.string.alivc_little_main_dialog_setting));
                                }
                            }, PermissionInfoUtils.getMediaExternalInfo(getActivity()));
                        }
                    });

                    break;
                case "bt_select_video":
                    //选择视频
                    android.os.Handler mainHandler3 = new android.os.Handler(Looper.getMainLooper());
                    mainHandler3.post(new Runnable() {
                        @Override
                        public void run() {
                            checkPermission(getActivity(), Constant.MEDIA_PERMISSION, new Result() {
                                @Override
                                public void agree() {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_PICK);
                                    intent.setType("image/*");
                                    getActivity().startActivityForResult(intent, SELECT_VIDEO);

                                }

                                @Override
                                public void refuse(Permission permission) {
                                    //拒绝或者取消
                                    agree();
                                }

                                @Override
                                public void noMoreQuestions(Permission permission) {
                                    //不在提醒
                                    new DialogUtils().showPermissionDialog(getActivity(),
                                            getString(R.string.app_name) + getResources().getString(R.string.music_list_little_dialog_permission_tips_hint),
                                            getResources().getString(R.string.alivc_little_main_dialog_setting));
                                }
                            }, PermissionInfoUtils.getMediaExternalInfo(getActivity()));
                        }
                    });

                    break;
                case "bt_gallery":

                    //图片上传
                    Intent intent = new Intent();
                    // Opens the picture upload screen with the count and size limits from the last
                    // upload message; its result, together with isHascertificate, decides whether
                    // a certificate lookup follows.
                    intent.setClass(BaseApplication.getInstance(), ActivityPrettyUpLoadDetails.class);
                    intent.putExtra("image_select_max", imageMax);
                    intent.putExtra("image_select_min", imageMin);
                    intent.putExtra("image_size_max", imageSizeMax);
                    intent.putExtra("activity_id", newEntity.getId());
                    startActivityForResult(intent, SELECT_IMAGE_REQUEST_OK);
                    break;
                case "bt_audio":

                    //录音
                    ThreadUtils.runOnUiThread(new Runnable() {
                        // Only shows the recording panel; recording starts when the user taps it.
                        @Override
                        public void run() {
                            binding.rlRecord.setVisibility(View.VISIBLE);
                        }
                    });
                    break;
                case "bt_video":
                    //视频

                    List<ActionSheetEntity> listData = new ArrayList<>();
                    // Second-level sheet for video; these choices come back to this method as
                    // bt_record and bt_edit.
                    listData.add(new ActionSheetEntity("bt_record", "拍摄"));
                    listData.add(new ActionSheetEntity("bt_edit", "从本地选取"));
                    ActionSheetView.showSheet(getActivity(), this, this, listData);
                    break;
                case "bt_audio_menu":
                    //音频：选择文件或录音
                    List<ActionSheetEntity> audioMenus = new ArrayList<>();
                    // Second-level sheet for audio: bt_select_audio opens the music list, and
                    // bt_audio shows the recording panel.
                    audioMenus.add(new ActionSheetEntity("bt_select_audio", "选择音频文件"));
                    audioMenus.add(new ActionSheetEntity("bt_audio", "录音"));
                    ActionSheetView.showSheet(getActivity(), this, this, audioMenus);
                    break;
            }
        }
    }

    /**
     * 同步一下cookie
     */

    private void synCookies(Context context, String url, String cookies) {
        // Logs only the cookie name, the text before the first "=", so cookie values stay out of
        // the log.
        Log.d("cookie", cookies.split("=")[0]);
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are written only on Lollipop and later; on older versions this method sets
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, cookies);
            // flush writes the cookie store to disk, so the values are stored before the page
            // request is made.
            cookieManager.flush();
        }

    }

    /**
     * Handles the results of screens launched from this fragment, matched by request code; each
     * branch does nothing unless its own result and data checks pass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Map<String, Object> values;
        switch (requestCode) {
            case SELECT_VIDEO_REQUEST_OK:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        ToastUtils.showShort("作品成功后，您可稍后到“我的”→“证书”中查看电子证书。");
                        values = new HashMap<>();
                        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                            values.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
                        }
                        values.put("video_id", data.getStringExtra("originalId"));
                        values.put("video_name", data.getStringExtra("desc"));
                        values.put("activity_id", newEntity.getId());
                        // The loading dialog stays up for a fixed five seconds, after which
                        // saveVideoActivity is called with the collected values on the UI thread
                        // and the dialog is dismissed.
                        LoadingDialogUtils.getInstance().showLoading(getActivity());
                        LoadingDialogUtils.getInstance().setMessage("上传中...");
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.getUploadModel().saveVideoActivity(values);
                                LoadingDialogUtils.getInstance().dismiss();
                            }
                        }, 5000);
                    }
                }
                break;
            case SELECT_MUSIC_REQUEST_OK:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The music list returns a ReportData under "obj"; a null object or an
                        // empty path skips the dialog.
                        ReportData report = (ReportData) data.getSerializableExtra("obj");
                        if (report != null && !TextUtils.isEmpty(report.getValue())) {
                            showUpdateFileDialog(report.getValue(), String.valueOf(report.getDuration()), "选取录音完成，是否上传？");
                        }
                    }
                }
                break;
            case SELECT_IMAGE_REQUEST_OK:
                // A successful picture upload looks up the certificate only when the page asked
                // for one; the mCertEvent observer then shows it.
                if (resultCode == Activity.RESULT_OK && isHascertificate) {
                    //查询证书
                    binding.getUploadModel().getActivityCert(newEntity.getId(), userInfoModel.getId());
                }
                break;
            case SELECT_IMAGE: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // Passes the picked image's Uri to the crop helper, with this fragment as
                        // the receiver of its result.
                        AlbumUtil.startPhotoZoom(data.getData(), this);
                    }
                }
                break;
            }
            case SELECT_VIDEO:
                break;
        }
    }

    /**
     * Reloads once after a login that happened while this page was open: the snapshot was null, a
     * user now exists and a page is loaded, so fresh cookies are written and the page is reloaded.
     * Setting the snapshot keeps later resumes from reloading again.
     */
    @Override
    public void onResume() {
        super.onResume();
        TRSCustom.TRSOnPageStart(getClass().getSimpleName());
        if (!TextUtils.isEmpty(binding.webView.getUrl()) &&ResourcePreloadUtil.getPreload().getUserInfoModel()!=null&&mUserInfoModel == null) {
                    mUserInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
                    putCookies(binding.webView.getUrl());
                    binding.webView.reload();
        }
    }

    /**
     * Reports the end of the page view with the entry, only when an entry exists.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != newEntity)
            TRSCustom.TRSOnPageEnd(newEntity, "查看活动详情", getClass().getSimpleName());
    }

    /**
     * The agree branch toggles recording: while recording, it stops once the minimum is met;
     * otherwise it configures the recorder, attaches listeners, starts the timer at 0 and starts
     * recording.
     */
    private void checkAudioPermission() {

        checkPermission(getActivity(), Constant.AUDIO_PERMISSION, new Result() {
            @Override
            public void agree() {
                if (RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING) {
                    // Stopping early is refused while a minimum is set; for example, with videoMin
                    // 10 and duration 7 a toast appears and recording continues.
                    if (0 != videoMin && duration < videoMin) {
                        ToastUtils.showShort("时长不足，若要终止请点击X按钮。");
                    } else {
                        // The flag is set true before stopping, so the result listener shows the
                        // upload dialog for this recording.
                        isShowUpdateDialog = true;
                        getActivity().runOnUiThread(() -> RecordManager.getInstance().stop());
                        UIHandler.removeMessages(0);
                        Message message = new Message();
                        message.what = 0;
                        message.arg1 = -1;
                        UIHandler.sendMessage(message);
                    }
                } else {
                    // The directory and format are set before the listeners and start, so each new
                    // recording uses this configuration.
                    getSDCardFile();
                    RecordManager.getInstance().setRecordResultListener(result -> {
                        // Runs for every finished recording; with the flag true it hides the
                        // panel, fills reportData from the file and the counted seconds, and
                        // offers upload with the duration in seconds as text.
                        if (isShowUpdateDialog) {
                            Log.e("录音文件路径", "onResult: " + result.getAbsolutePath());
                            binding.rlRecord.setVisibility(View.GONE);
                            reportData.setValue(result.getAbsolutePath());
                            reportData.setName(result.getName());
                            reportData.setTime(DateUtil.secToTime(duration));
                            reportData.setDuration(duration);
                            refreshAudio();
                            showUpdateFileDialog(result.getAbsolutePath(), String.valueOf(duration), "录音完成，是否上传？");
                        }
                    });
                    // Keeps the button image and status text in step with the recorder; finishing
                    // or stopping also resets the time label to zero.
                    RecordManager.getInstance().setRecordStateListener(new RecordStateListener() {
                        @Override
                        public void onStateChange(RecordHelper.RecordState state) {
                            if (state == RecordHelper.RecordState.RECORDING) {
                                binding.btnRecord.setImageResource(R.mipmap.icon_record_end);
                                binding.tv.setText("正在录制");
                            } else if (state == RecordHelper.RecordState.FINISH || state == RecordHelper.RecordState.STOP) {
                                binding.btnRecord.setImageResource(R.mipmap.icon_record_start);
                                binding.tv.setText("点击开始录制");
                                binding.tvTime.setText("00:00:00");
                            }
                        }

                        @Override
                        public void onError(String error) {
                        }
                    });
                    // The first tick carries 0 and is sent right away; the handler then shows
                    // 00:00:00 and schedules 1 one second later.
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = 0;
                    UIHandler.sendMessage(message);
                    isShowUpdateDialog = true;
                    // start is posted to the activity's UI thread, in the same way as the stop
                    // call above.
                    getActivity().runOnUiThread(() -> RecordManager.getInstance().start());
                }

            }

            @Override
            public void refuse(Permission permission) {
                //拒绝或者取消
                if (checkPermission(getActivity(), android.Manifest.permission.RECORD_AUDIO)) {
                    agree();
                }
            }

            @Override
            public void noMoreQuestions(Permission permission) {
                //不在提醒
                new DialogUtils().showPermissionDialog(getActivity(),
                        getString(R.string.app_name) + getResources().getString(R.string.record_audio_little_dialog_permission_tips_hint),
                        getResources().getString(R.string.alivc_little_main_dialog_setting));
            }
        }, PermissionInfoUtils.getAudioMediaExternalInfo(getActivity()));

    }

    //判断文件权限是否开启
    private boolean checkMediaPermission() {
        // Returns whether the media permissions are already held; when they are not, a request is
        // started, but the return value still reports the state from before the user answers.
        boolean hasPermissions = PermissionUtils.checkPermissionsGroup(getActivity(), Constant.MEDIA_PERMISSION);
        if (!hasPermissions) {
            PermissionUtils.requestPermissions(getActivity(), Constant.MEDIA_PERMISSION, ActivityNewsDetails.PERMISSION_REQUEST_CODE);
        }
        return hasPermissions;

    }

    private boolean checkPermission(Context context, String permission) {
        // Before Marshmallow permissions are granted at install time, so the check always passes
        // there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED ? false : true;
    }

    /**
     * 获取文件夹并配置录音参数
     */
    private void getSDCardFile() {
        // Uses the external cache directory from ImageLoadUtile; when it does not exist, only its
        // parent directory is created here.
        fileDir = ImageLoadUtile.getExternalCacheDir();
        if (!fileDir.exists()) {
            fileDir.getParentFile().mkdir();
        }
        // Recordings are saved as MP3 at a 16000 Hz sample rate.
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);
        RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setSampleRate(16000));
        RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setEncodingConfig(9));

        //设置保存地址
        RecordManager.getInstance().changeRecordDir(fileDir.getAbsolutePath());
    }

    private void refreshAudio() {
    }

    /**
     * 加载进度与全屏视频处理
     */
    private class MyWebChromeClient extends WebChromeClient {

        /**
         * State for full-screen video: the holder added to the decor view, the page's video view,
         * and the callback that must be told when that view is hidden.
         */
        private FrameLayout mFullscreenContainer;
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        /**
         * Shared layout parameters that make both the holder and the video fill the whole window.
         */
        private final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        @Override
        public void onProgressChanged(WebView view, int newProgress) {


            // Only the first time 100% is reached hides the bar and fades the WebView in over 300
            // ms; after that, progress reports change nothing.
            if (newProgress == 100) {
                if (!isLoad) {
                    isLoad = true;
                    binding.progressBar.setVisibility(View.GONE);
                    binding.webView.animate().alpha(1.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (null != binding.webView)
                                binding.webView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            } else {
                // Intermediate progress is shown only until the first full load.
                if (!isLoad) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Supplies an empty full-size frame as the view shown while a video is loading.
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The view is attached before the orientation change to landscape.
            showCustomView(view, callback);
            //设置横屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }

        /**
         * Switches back to portrait before removing the full-screen view.
         */
        @Override
        public void onHideCustomView() {
            //设置竖屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            hideCustomView();

        }

        /**
         * 显示自定义视图
         */
        private void showCustomView(View view, CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                // Only one custom view is kept: a second request is turned down at once by telling
                // its callback it was hidden, and the one already showing stays.
                callback.onCustomViewHidden();
                return;
            }
            getActivity().getWindow().getDecorView();
            // The video goes into a black holder placed directly on the activity's decor view, so
            // it covers the whole window, including the fragment's layout.
            FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
            mFullscreenContainer = new FullscreenHolder(getActivity());
            mFullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            decor.addView(mFullscreenContainer, COVER_SCREEN_PARAMS);
            mCustomView = view;
            // Hides the status bar while the video is full screen.
            setStatusBarVisibility(false);
            mCustomViewCallback = callback;
        }

        /**
         * 隐藏自定义视图
         */
        private void hideCustomView() {
            // Does nothing when no custom view is showing, so repeated hide calls are harmless.
            if (mCustomView == null) {
                return;
            }
            setStatusBarVisibility(true);
            FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
            decor.removeView(mFullscreenContainer);
            mFullscreenContainer = null;
            mCustomView = null;
            // The page is told the view is gone only after the holder has been removed and the
            // fields cleared.
            mCustomViewCallback.onCustomViewHidden();
        }


        /**
         * 设置全屏显示
         */
        private void setStatusBarVisibility(boolean visible) {
            // setFlags with FLAG_FULLSCREEN as the mask changes only that flag: passing the flag
            // sets it and passing 0 clears it.
            int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        /**
         * 处理视频窗口显示
         */
        class FullscreenHolder extends FrameLayout {

            /**
             * Black backing behind the full-screen video, covering the gaps the video does not
             * fill.
             */
            public FullscreenHolder(Context ctx) {
                super(ctx);
                setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.black));
            }

            /**
             * Touches not used by the video stop here, so they never reach views under the holder.
             */
            @Override
            public boolean onTouchEvent(MotionEvent evt) {
                return true;
            }
        }
    }
}
