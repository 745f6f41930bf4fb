/*
 * Shows an H5 page for a news entry or activity in a WebView and lets that page ask the app to
 * share, open an image, log in, or upload pictures, video and audio. initData either loads the
 * entry's URL directly or asks the view model for the detail, whose observer then calls
 * loadWebView. loadWebView writes login cookies, registers Js2JavaInterface as "app_call" and
 * installs a chrome client that fades the page in and handles fullscreen video. Upload limits
 * parsed from the page's "upload" message are kept in fields that the action-sheet handler, the
 * recording timer and onActivityResult read later; until such a message arrives they hold Java
 * defaults of zero or false. Recording uses the RecordManager singleton, configured in initAudio,
 * together with a self-rescheduling Handler that counts seconds.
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
import android.graphics.Bitmap;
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
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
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
import com.fenvinia.common.base.BaseFragment;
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
import com.fenvinia.news.activity.ActivityPrettyUpLoadDetails;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentDetailH5LayoutBinding;
import com.fenvinia.news.manager.TRSCustom;
import com.fenvinia.news.manager.WebViewManager;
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

import org.json.JSONObject;

/**
 * Registered with ARouter under this path so it can be built by path; the generic arguments fix
 * the binding class (binding.webView, binding.rlRecord and so on) and the view model type used
 * below.
 */
@Route(path = "/h5/detail/fgt")
public class H5DetailFragment extends BaseDetailFragment<FragmentDetailH5LayoutBinding, CompoDetailViewModel> {


    /**
     * Snapshot of the preloaded user taken in initData; onResume compares it with the current
     * preload to detect a login made while this page was open.
     */
    private UserInfoModel mUserInfoModel;
    /**
     * Details of the latest recording: file path, name, formatted time and duration in seconds,
     * filled by the record result listener and by the timer's stop message.
     */
    private final ReportData reportData = new ReportData();
    /**
     * Set the first time progress reaches 100; after that, progress no longer shows the bar or
     * re-runs the fade-in, even for later navigations or reloads.
     */
    boolean isLoad = false;

    /**
     * Request code used by the check*Permission helpers; onRequestPermissionsResult reacts only to
     * this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;
    /**
     * Passed to getActivity().startActivityForResult, so these results go to the host activity's
     * onActivityResult.
     */
    private final static int SELECT_VIDEO = 0x33;//视频
    private final static int SELECT_IMAGE = 0x34;//图集

    /**
     * Request codes for this fragment's own startActivityForResult calls and matched in
     * onActivityResult; public, so visible to other classes.
     */
    public final static int SELECT_VIDEO_REQUEST_OK = 100;//视频
    public final static int SELECT_MUSIC_REQUEST_OK = 101;//音频
    public final static int SELECT_IMAGE_REQUEST_OK = 102;//图片

    /**
     * Token of the user preloaded at initData time, sent with getNewsDetail; stays empty when no
     * user is preloaded.
     */
    String token = "";
    /**
     * Volatile because onPageStarted writes it on the UI thread while getUserInfo reads it on the
     * WebView's JavaScript bridge thread.
     */
    private volatile String webPageUrl;
    /**
     * True when the last upload message carried a non-empty value other than "0"; a successful
     * gallery upload then requests the activity certificate.
     */
    private boolean isHascertificate;
    /**
     * Picture limits from the last upload message: imageMax falls back to 9 and imageMin to 1;
     * imageSizeMax is -1 when absent or unparsable, 0 for "0", otherwise megabytes converted to
     * bytes.
     */
    private int imageMax;
    private int imageMin;
    private long imageSizeMax;

    /**
     * Time limits in seconds from the upload message, 0 meaning no limit; videoMax stops the
     * recording timer, videoMin blocks stopping too early, and both are passed to the music list.
     */
    private int videoMax;
    private int videoMin;

    /**************************Audio**********************************/

    private final RegisterHandler UIHandler = new RegisterHandler(this);
    /**
     * Last second count reached by the recording timer; read by the minimum-length check and when
     * the recorded file arrives.
     */
    private int duration;
    /**
     * Recording output directory, set in getSDCardFile.
     */
    private File fileDir = null;

    /**
     * Recording timer: a what==0 message carries the seconds elapsed in arg1 and re-posts itself
     * one second later with arg1+1, while arg1 == -1 ends counting and stores the final duration.
     * The fragment is held weakly, so queued ticks do not keep it alive, and every tick is dropped
     * once it is collected.
     */
    private static class RegisterHandler extends Handler {

        private final WeakReference<H5DetailFragment> mActivity;

        public RegisterHandler(H5DetailFragment fragment){
            this.mActivity = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            H5DetailFragment activity = mActivity.get();

            if (activity == null)
                return;

            if (msg.what == 0) {
                // -1 is the stop signal, sent by the stop tap or produced below when videoMax is
                // reached; it copies the last counted duration into reportData.
                if (msg.arg1 == -1) {
                    activity.reportData.setTime(DateUtil.secToTime(activity.duration));
                    activity.reportData.setDuration(activity.duration);
                } else {
                    // A new Message is built because the incoming one is recycled by the Looper
                    // after handleMessage returns.
                    Message message = new Message();
                    activity.duration = msg.arg1;
                    message.what = msg.what;
                    // Example: with videoMax 60, the tick carrying 59 schedules 60; the tick
                    // carrying 60 stops the recorder and schedules -1, so duration ends at 60.
                    // With videoMax 0 counting only stops through the stop tap.
                    if (activity.videoMax != 0 && activity.videoMax <= msg.arg1) {
                        message.arg1 = -1;
                        RecordManager.getInstance().stop();
                    }else {
                        message.arg1 = msg.arg1 + 1;
                    }
                    // The displayed time is the count carried by this tick, not the next one.
                    activity.binding.tvTime.setText(DateUtil.secToTimeString(msg.arg1));
                    // The loop continues until a -1 message arrives or removeMessages(0) clears
                    // the queue.
                    activity.UIHandler.sendMessageDelayed(message, 1000);
                }
            }
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_detail_h5_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Two load paths can run: a non-empty entry URL is loaded directly, and an entry with id and
     * type then loads again, either from the activity base URL or through the detail request.
     */
    @Override
    public void initData() {
        super.initData();
        // The upload view model is created here rather than by the base class; its events are
        // observed in initViewObservable and its upload calls come from dialogs and activity
        // results.
        binding.setUploadModel(new UpLoadViewModel(BaseApplication.getInstance()));
        mUserInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        initTopBar();

        initAudio();

        // The WebView is laid out but fully transparent; MyWebChromeClient fades it to opaque when
        // progress first reaches 100.
        binding.webView.setAlpha(0.0f);
        binding.webView.setVisibility(View.VISIBLE);
        // Without an entry nothing is loaded, but the top bar and recording panel are already
        // wired.
        if (newEntity == null) return;
        if (!TextUtils.isEmpty(newEntity.getTitle())) {
            TextView textView = binding.headLayout.findViewById(R.id.top_title);
        }
        if (!TextUtils.isEmpty(newEntity.getUrl())) {
            loadWebView(newEntity.getUrl());
        }

        // ACTIVITY entries build the URL from the preloaded activity base plus the id; other types
        // request the detail, and the mEvent observer loads the URL it returns.
        if (!TextUtils.isEmpty(newEntity.getId()) && newEntity.getType() != null) {
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                token = ResourcePreloadUtil.getPreload().getUserInfoModel().getToken();
            }
            if (newEntity.getType() == Constant.Type.ACTIVITY) {
                loadWebView(ResourcePreloadUtil.getPreload().getActivityUrl() + newEntity.getId());
            } else {
                binding.getViewModel().getNewsDetail(newEntity, token);
            }
        }
    }

    /**
     * The RecordManager singleton keeps its listeners beyond this fragment, so they are cleared
     * here together with any queued timer ticks before the WebView is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RecordManager.getInstance().setRecordStateListener(null);
        RecordManager.getInstance().setRecordResultListener(null);
        UIHandler.removeMessages(0);
        binding.webView.destroy();
    }

    /**
     * Wires the recording panel: backBtn hides it unless recording is in progress, rlRecord
     * toggles start and stop, the state listener swaps the button image and label, and the result
     * listener hands the finished file to the upload dialog.
     */
    private void initAudio(){

        RecordManager.getInstance().init(BaseApplication.getInstance(), false);

        binding.backBtn.setOnClickListener(v -> {
            // While recording, the panel stays visible and a toast is shown instead.
            if (RecordHelper.RecordState.RECORDING == RecordManager.getInstance().getState()) {
                ToastUtils.showShort(R.string.check_audio_status_info);
            } else {
                binding.rlRecord.setVisibility(View.GONE);
            }
        });

        binding.rlRecord.setOnClickListener(v -> {
            // checkAudioPermission starts the system request as a side effect, so a false result
            // both asks for permission and shows the settings hint dialog at once.
            if (checkAudioPermission()) {
                if (RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING) {
                    // Stopping is ignored until the count reaches videoMin; e.g. videoMin 10 with
                    // duration 7 leaves the recording running and sends nothing.
                    if (videoMin != 0 && duration < videoMin) return;
                    RecordManager.getInstance().stop();
                    // Queued ticks are removed before sending -1 so no later tick changes duration
                    // or schedules another second.
                    UIHandler.removeMessages(0);
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = -1;
                    UIHandler.sendMessage(message);
                } else {
                    // arg1 0 is sent first, so the display shows zero at once and later ticks
                    // follow one second apart.
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = 0;
                    UIHandler.sendMessage(message);
                    RecordManager.getInstance().start();
                }
            } else {
                new DialogUtils().showPermissionDialog(getActivity(),
                        getString(R.string.app_name) + getResources().getString(R.string.record_audio_little_dialog_permission_tips_hint),
                        getResources().getString(R.string.alivc_little_main_dialog_setting));
            }
        });

        RecordManager.getInstance().setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                // Only RECORDING and FINISH change the button; other states leave it as it is.
                if (state == RecordHelper.RecordState.RECORDING) {
                    binding.btnRecord.setImageResource(R.mipmap.icon_record_end);
                    binding.tv.setText("正在录制");
                } else if (state == RecordHelper.RecordState.FINISH) {
                    binding.btnRecord.setImageResource(R.mipmap.icon_record_start);
                    binding.tv.setText("点击开始录制");
                }
            }

            @Override
            public void onError(String error) {

            }
        });

        // Receives the finished file; its path, name and the timer's duration go into reportData,
        // and the upload dialog gets the duration in seconds as a string.
        RecordManager.getInstance().setRecordResultListener(result -> {

            Log.e("录音文件路径", "onResult: " + result.getAbsolutePath());
            binding.rlRecord.setVisibility(View.GONE);
            reportData.setValue(result.getAbsolutePath());
            reportData.setName(result.getName());
            reportData.setTime(DateUtil.secToTime(duration));
            reportData.setDuration(duration);

            refreshAudio();
            showUpdateFileDialog(result.getAbsolutePath(), String.valueOf(duration), "录音完成，是否上传？");
        });

        // Recorder format, sample rate and output directory are set after init and before any
        // start.
        getSDCardFile();
    }

    /**
     * 刷新音频列表
     */
    private void refreshAudio() {
    }

    /**
     * 上传音频文件
     * @param filePath 音频文件路径
     * @param duration 时长
     * @param tips 提示文本
     */
    private void showUpdateFileDialog(String filePath, String duration, String tips) {

        File file = new File(filePath);

        // Nothing is shown unless the path names an existing regular file.
        if (!file.isFile()) return;

        // getActivity() is null once the fragment is detached, so no dialog is built then.
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_normal_layout, null);
        EditText edit = view.findViewById(R.id.audio_title);

        // Non-cancelable; the upload button either keeps the dialog open when the title is empty
        // or sends the collected fields to updateAudio.
        AlertDialog dialog = new AlertDialog.Builder(activity)

                .setPositiveButton("上传", null)

                .setPositiveButton("上传", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // An empty title toasts and sets mShowing to false through canCloseDialog,
                        // so the click's automatic dismiss does nothing and the user can type a
                        // title.
                        if (TextUtils.isEmpty(edit.getText().toString())) {
                            ToastUtils.showShort(R.string.audio_title_check_info);
                            canCloseDialog(dialogInterface, false);
                        } else {
                            // audio_url carries the File object itself, not a path string;
                            // audio_time is the duration string passed in, and token is added only
                            // when a user is preloaded.
                            Map<String, Object> map = new HashMap<>();
                            map.put("activity_id", newEntity.getId());
                            if (ResourcePreloadUtil.getPreload().getUserInfoModel()!=null){
                                map.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
                            }
                            map.put("video_name", edit.getText().toString());
                            map.put("audio_url", file);
                            map.put("audio_time", duration);

                            binding.getUploadModel().updateAudio(getActivity(), map);
                        }
                    }
                })

                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        canCloseDialog(dialogInterface,true);
                    }
                })

                .setView(view)
                .setMessage(tips)
                .setCancelable(false)
                .create();
        dialog.show();

    }

    /**
     * 通过反射修改 mShowing，控制点击按钮后对话框是否关闭
     * @param dialogInterface 对话框
     * @param canClose 是否允许关闭
     */
    private void canCloseDialog(DialogInterface dialogInterface, boolean canClose) {
        // Reads the private field mShowing from the superclass of the dialog's runtime class;
        // Dialog's dismiss path returns early when this flag is false, so false keeps the dialog
        // on screen after a button click and true lets it close. Any reflection failure is only
        // printed and the dialog dismisses as usual.
        try {

            Field field = dialogInterface.getClass().getSuperclass()
                    .getDeclaredField("mShowing");

            field.setAccessible(true);

            //反射
            field.set(dialogInterface, canClose);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a fixed title, shows the share button, hides the close button and makes back walk the
     * WebView history.
     */
    private void initTopBar() {
        binding.viewTopBar.topTitle.setText("兴安岭上兴安盟");

        binding.viewTopBar.imgRightMore.setVisibility(View.VISIBLE);
        binding.viewTopBar.imgRightMore.setOnClickListener(view -> {
            // Sharing needs the entry; its share URL may have been refreshed by the detail
            // observer.
            if (newEntity == null) return;
            ShareDialogUtils.getITEM().showShareDialog(getActivity(), newEntity);
        });

        binding.viewTopBar.ivClone.setVisibility(View.GONE);
        binding.viewTopBar.ivClone.setOnClickListener(view -> {

            if (getActivity() != null) {
                getActivity().finish();
            }

        });

        binding.viewTopBar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back steps through the WebView history first and finishes the host activity only
                // at the first page.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        });

    }

    /**
     * Detail results load the page; an upload success finishes the host activity; a certificate
     * result opens it in the photo viewer.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.mEvent.observe(this, new Observer<NewsDetailModel>() {
            @Override
            public void onChanged(NewsDetailModel newsDetailModel) {
                LogUtils.d("接收数据新闻详情");
                if (newsDetailModel == null) return;

                //设置显示内容
                if (newsDetailModel.getType() == Constant.Type.ACTIVITY) {
                    // ACTIVITY details are loaded from the preloaded activity base URL plus the
                    // detail id, the same way initData handles ACTIVITY entries.
                    loadWebView(ResourcePreloadUtil.getPreload().getActivityUrl() + newsDetailModel.getId());
                } else {
                    // Other types copy the share URL into newEntity, which the top-bar share
                    // button hands to the share dialog, then load the detail's aUrl.
                    newEntity.setShareUrl(newsDetailModel.getShareUrl());
                    loadWebView(newsDetailModel.getaUrl());
                }

                TextView textView = binding.headLayout.findViewById(R.id.top_title);
                if (textView != null) {
                    if (TextUtils.isEmpty(newsDetailModel.getTitle())) {
                        return;
                    }
                }

            }
        });

        binding.getUploadModel().mEvent.observe(this, new Observer<JavaData>() {
            @Override
            public void onChanged(JavaData javaData) {
                H5DetailFragment.this.getActivity().finish();
            }
        });
        // getDate holds the certificate image URL here; it is wrapped as the only item of a list
        // so the photo viewer can show it.
        binding.getUploadModel().mCertEvent.observe(this, new Observer<JavaStringData>() {
            @Override
            public void onChanged(JavaStringData javaStringData) {
                List<NewsImageModel> imageList = new ArrayList<>();
                NewsImageModel imageModel = new NewsImageModel();
                imageModel.setImageUrl(javaStringData.getDate());
                imageList.add(imageModel);

                H5DetailFragment.this.getActivity().startActivity(DetailUtils.getPhotoActivityIntent(imageList));
            }
        });
    }

    /**
     * Each call re-runs WebViewManager.init, sets text zoom, appends " xjsApp" to the user agent,
     * writes cookies, registers a new bridge bound to url, starts the load and reinstalls both
     * clients.
     */
    private void loadWebView(String url) {
        WebViewManager.init(getActivity(), binding.webView);

        //设置WebView属性
        WebSettings settings = binding.webView.getSettings();
        // A zoom of 100 percent keeps page text from following the system font scale.
        settings.setTextZoom(100);

        //添加UA
        settings.setUserAgentString(settings.getUserAgentString().concat(" xjsApp"));

        // Cookies are written before loadUrl so the first request for url already carries them.
        putCookies(url);
        //注册供JS调用的Android接口
        binding.webView.addJavascriptInterface(new Js2JavaInterface(url), "app_call");
        // Every page loaded in this WebView sees the "app_call" bridge whatever its host, so
        // getUserInfo checks the host of the page actually showing before returning user data.
        binding.webView.loadUrl(url);
        binding.webView.setWebChromeClient(new MyWebChromeClient());
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the URL actually being loaded, including redirects and links followed in
                // the page, for getUserInfo.
                webPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links stay in the WebView; any other scheme, such as tel:, goes
                // to an ACTION_VIEW intent, and if nothing can handle it the error is swallowed
                // and the load is still cancelled.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {

                }
                return true;
            }
        });

    }

    /**
     * True only when the URL's lower-cased host equals one of two fixed domains or ends with a dot
     * followed by one of them. The dot means a subdomain such as a.domain passes, while a host
     * that merely ends with the same letters, like xdomain, does not. Empty URLs and URLs without
     * a host, such as about: pages, return false.
     */
    private static boolean isPartnerPage(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) return false;
        String host = Uri.parse(pageUrl).getHost();
        if (TextUtils.isEmpty(host)) return false;
        host = host.toLowerCase();
        return host.equals("partner-news.example") || host.endsWith(".partner-news.example")
                || host.equals("media-app.example") || host.endsWith(".media-app.example");
    }

    /**
     * Writes personId, token, deviceId and personName for url; with no user the values are empty
     * and both coordinates are 0, with a user they come from the preload and coordinates are
     * written only when a location is known, so earlier coordinate cookies stay as they were
     * otherwise.
     */
    private void putCookies(String url) {
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
            synCookies(getActivity(), url, "personId=");
            synCookies(getActivity(), url, "token=");
            synCookies(getActivity(), url, "deviceId=");
            synCookies(getActivity(), url, "personName=");
            synCookies(getActivity(), url, "longitude=" + 0);
            synCookies(getActivity(), url, "latitude=" + 0);
        } else {
            synCookies(getActivity(), url, "personId=" + ResourcePreloadUtil.getPreload().getUserInfoModel().getId());
            synCookies(getActivity(), url, "token=" + ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
            synCookies(getActivity(), url, "deviceId=" + "");
            synCookies(getActivity(), url, "personName=" + ResourcePreloadUtil.getPreload().getUserInfoModel().getNickName());
            if (ResourcePreloadUtil.getPreload().getLocationModel() != null) {
                synCookies(getActivity(), url, "longitude=" + ResourcePreloadUtil.getPreload().getLocationModel().getLongitude());
                synCookies(getActivity(), url, "latitude=" + ResourcePreloadUtil.getPreload().getLocationModel().getLatitude());
            }
        }
        Log.e("okay", "cookie synced");
    }

    //同步cookie到WebView
    private void synCookies(Context context, String url, String cookie) {
        // Each call writes one name=value cookie for url and flushes it to storage; on API levels
        // below LOLLIPOP nothing is written.
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, cookie);
            cookieManager.flush();
        }
    }

    /**
     * 自定义WebChromeClient
     */
    private class MyWebChromeClient extends WebChromeClient {
        /**
         * Fullscreen video state: the page's video view, the callback that must hear when it is
         * hidden, and the black container placed on the window decor.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        private FrameLayout mFullscreenContainer;
        /**
         * Shared by both addView calls so the video fills the container and the container fills
         * the window.
         */
        private final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        /**
         * Before the first completed load, shows the bar with the current percentage; at the first
         * 100 it hides the bar and fades the WebView from alpha 0 to 1 over 300 ms.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                if (!isLoad) {
                    isLoad = true;
                    binding.progressBar.setVisibility(View.GONE);
                    binding.webView.animate().alpha(1.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (binding.webView != null) {
                                binding.webView.setVisibility(View.VISIBLE);
                            }
                        }

                    });
                }

            } else {
                if (!isLoad) {
                    binding.progressBar.setVisibility(View.VISIBLE);  //用多少显示多少
                    binding.progressBar.setProgress(newProgress);     //用多少显示多少
                }

            }
        }

        /**
         * An empty full-size frame is shown while video buffers instead of the default loading
         * view.
         */
        @Override
        public View getVideoLoadingProgressView() {
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        /**
         * 视频播放相关的方法
         **/

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The page's video moves into a window-level container and the activity switches to
            // landscape; onHideCustomView reverses this with portrait first.
            showCustomView(view, callback);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        }

        @Override
        public void onHideCustomView() {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
            hideCustomView();
        }

        /**
         * The decor view is a FrameLayout, so the container added to it covers all other content;
         * the status bar is hidden and the callback kept for hideCustomView.
         */
        private void showCustomView(View view, CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            //得到当前Activity的根view
            getActivity().getWindow().getDecorView();
            FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
            mFullscreenContainer = new FullscreenHolder(getActivity());
            //添加到全屏容器中
            mFullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            decor.addView(mFullscreenContainer, COVER_SCREEN_PARAMS);
            mCustomView = view;
            setStatusBarVisibility(false);
            mCustomViewCallback = callback;
        }

        /**
         * Does nothing without a shown view; otherwise it restores the status bar, removes the
         * container, clears the state and then tells the callback, so the page takes its video
         * back.
         */
        private void hideCustomView() {
            if (mCustomView == null) {
                return;
            }
            setStatusBarVisibility(true);
            FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
            decor.removeView(mFullscreenContainer);
            mFullscreenContainer = null;
            mCustomView = null;
            mCustomViewCallback.onCustomViewHidden();
        }

        /**
         * FLAG_FULLSCREEN is the mask, so false sets only that flag and true clears it, leaving
         * the window's other flags untouched.
         */
        private void setStatusBarVisibility(boolean visible) {
            int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        /**
         * Black backdrop behind the fullscreen video.
         */
        class FullscreenHolder extends FrameLayout {

            public FullscreenHolder(Context ctx) {
                super(ctx);
                setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.black));
            }

            @Override
            public boolean onTouchEvent(MotionEvent evt) {
                // Consumes every touch the video view does not handle, so none reach the page
                // beneath.
                return true;
            }
        }
    }

    /**
     * 定义的类
     * 继承OnActionSheetSelected（点击弹窗）   DialogInterface.OnCancelListener（dialog弹窗取消监听）
     */

    class Js2JavaInterface implements ActionSheetView.OnActionSheetSelected, DialogInterface.OnCancelListener {
        private final String TAG = "JsUseJaveInterface";
        /**
         * URL the bridge was created for; getUserInfo falls back to it until onPageStarted has set
         * webPageUrl.
         */
        private final String url;

        public Js2JavaInterface(String url) {
            this.url = url;
        }

        /**
         * 分享的数据
         */
        @JavascriptInterface
        public void postMessage(String callback) {
            // Runs on the bridge thread with a JSON string; a share dialog opens only when pic and
            // shareurl are both present and non-null, with sysTopic and content as optional title
            // and description. pic is only checked, never read. Example:
            // {"pic":"a.jpg","shareurl":"s"} opens a dialog with only the share URL set. Bad JSON
            // logs and toasts on the UI thread.
            try {
                JSONObject jsonObject = new JSONObject(callback);
                if (!jsonObject.isNull("pic") && !jsonObject.isNull("shareurl")) {
                    NewsModel newsModel = new NewsModel(1);
                    newsModel.setShareUrl(jsonObject.getString("shareurl"));
                    if (!jsonObject.isNull("sysTopic")) {
                        newsModel.setTitle(jsonObject.getString("sysTopic"));
                    }
                    if (!jsonObject.isNull("content")) {
                        newsModel.setDescription(jsonObject.getString("content"));
                    }
                    ShareDialogUtils.getITEM().showShareDialog(getActivity(), newsModel);
                }
            } catch (Exception e) {
                Log.e(TAG, "postMessage: ", e);
                ThreadUtils.runOnUiThread(() -> ToastUtils.showShort("分享失败"));
            }
        }

        @JavascriptInterface
        public void downPicture(String url) {
            // Opens the photo viewer with a one-item list holding the page's URL; any failure,
            // such as a detached fragment, is ignored.
            try {
                List<NewsImageModel> imageList = new ArrayList<>();
                NewsImageModel imageModel = new NewsImageModel();
                imageModel.setImageUrl(url);
                imageList.add(imageModel);
                getActivity().startActivity(DetailUtils.getPhotoActivityIntent(imageList));
            } catch (Exception e) {

            }
        }

        /**
         * 接收H5调用时传入的参数
         */
        @JavascriptInterface
        public void jsToOcWithPrams(String data) {

            // Parses the page's JSON into WebToJsModel, using an empty model for empty input, and
            // branches on type: login, upload and recording each need a preloaded user and
            // otherwise open the login screen. For login and recording a logged-in user leads to
            // nothing further here.
            Log.e(TAG, "jsToOcWithPrams: " + data);
            Log.e("okay", "点击视频调用此方法");
            WebToJsModel webModel;
            if (!TextUtils.isEmpty(data)) {
                webModel = JsonUtils.gsonToObject(data, WebToJsModel.class);
            } else {
                webModel = new WebToJsModel();
            }

            /**
             * 判断登录事件，未登录时跳转登录页
             */
            if ("login".equals(webModel.getType())) {
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {   //未登录时跳转登录页
                    ARouter.getInstance().build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.LOGIN)
                            .navigation();
                    return;
                }

            }

            /**
             * 视频、图片上传
             */
            if ("upload".equals(webModel.getType())) {
                // Limits arrive as strings; empty or "0" gives the default and an unparsable value
                // falls back to it too. Example: uploadpicnum "5" gives imageMax 5, "abc" gives 9.
                if (TextUtils.isEmpty(webModel.getUploadpicnum()) || "0".equals(webModel.getUploadpicnum())) {
                    imageMax = 9;
                } else {
                    try {
                        imageMax = Integer.parseInt(webModel.getUploadpicnum());
                    } catch (Exception e) {
                        imageMax = 9;
                    }
                }
                if (TextUtils.isEmpty(webModel.getMinuploadpicnum()) || "0".equals(webModel.getMinuploadpicnum())) {
                    imageMin = 1;
                } else {
                    try {
                        imageMin = Integer.parseInt(webModel.getMinuploadpicnum());
                    } catch (Exception e) {
                        imageMin = 1;
                    }
                }
                // Example: "2" becomes 2 * 1024 * 1024 = 2097152 bytes, computed in long; "-3"
                // parses and stays -3 because only positive values are scaled; empty gives -1 and
                // "0" gives 0.
                if (TextUtils.isEmpty(webModel.getUploadpicmaxsize())) {
                    imageSizeMax = -1;
                } else if ("0".equals(webModel.getUploadpicmaxsize())) {
                    imageSizeMax = 0;
                } else {
                    try {
                        imageSizeMax = Integer.parseInt(webModel.getUploadpicmaxsize());
                        if (imageSizeMax > 0) {
                            imageSizeMax = imageSizeMax * 1024 * 1024;
                        }
                    } catch (Exception e) {
                        imageSizeMax = -1;
                    }
                }

                // Example: maxvideotime "60" gives videoMax 60; empty, "0" or "1m" give 0.
                if (TextUtils.isEmpty(webModel.getMaxvideotime()) || "0".equals(webModel.getMaxvideotime())) {
                    videoMax = 0;
                } else {
                    try {
                        videoMax = Integer.parseInt(webModel.getMaxvideotime());
                    } catch (Exception e) {
                        videoMax = 0;
                    }
                }
                if (TextUtils.isEmpty(webModel.getMinvideotime()) || "0".equals(webModel.getMinvideotime())) {
                    videoMin = 0;
                } else {
                    try {
                        videoMin = Integer.parseInt(webModel.getMinvideotime());
                    } catch (Exception e) {
                        videoMin = 0;
                    }
                }
                // Any non-empty value other than "0" turns the certificate step on, e.g. "1" or
                // "yes".
                isHascertificate = !(TextUtils.isEmpty(webModel.getHascertificate()) || "0".equals(webModel.getHascertificate()));

                // The limits above are stored even without a login; only the upload sheet needs a
                // user.
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {   //已登录时弹出上传方式选择

                    List<ActionSheetEntity> entities = new ArrayList<>();

                    // uploadtype "1" to "4" choose which entries the sheet offers; "5" toasts and
                    // finishes the activity after one second; any other value leaves the list
                    // empty, so no sheet appears.
                    if ("1".equalsIgnoreCase(webModel.getUploadtype())) {
                        //1.图片视频上传
                        entities.add(new ActionSheetEntity("bt_video", "小视频上传"));
                        entities.add(new ActionSheetEntity("bt_gallery", "图片上传"));
                    } else if ("2".equalsIgnoreCase(webModel.getUploadtype())) {
                        //2.图片上传
                        entities.add(new ActionSheetEntity("bt_gallery", "图片上传"));
                    } else if ("3".equalsIgnoreCase(webModel.getUploadtype())) {
                        //3.视频上传
                        entities.add(new ActionSheetEntity("bt_video", "小视频上传"));
                    } else if ("4".equalsIgnoreCase(webModel.getUploadtype())) {
                        //4.音频上传
                        entities.add(new ActionSheetEntity("bt_audio_menu", "音频上传"));
                    } else if ("5".equalsIgnoreCase(webModel.getUploadtype())) {
                        //5.已提交
                        ToastUtils.showShort("已提交");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getActivity().finish();
                            }
                        }, 1000);
                        return;
                    }

                    // This bridge object serves as both selection and cancel listener, so taps
                    // come back through onClick with the entry's tag.
                    if (!entities.isEmpty()) {   //数组有值的时候底部弹窗
                        ActionSheetView.showSheet(getActivity(), this, this, entities);
                    }

                } else {
                    ARouter.getInstance().build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.LOGIN)
                            .navigation();
                }
            }

            /**
             * 录音事件，未登录时跳转登录页
             */
            if ("recording".equals(webModel.getType())) {
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {   //未登录时跳转登录页
                    ARouter.getInstance().build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.LOGIN)
                            .navigation();
                    return;
                }

            }

        }

        /**
         * 向H5提供当前用户信息，未登录时跳转登录页
         */
        @JavascriptInterface
        public String getUserInfo() {
            // Returns personId, personName, token and mobile as JSON only when the showing page's
            // host passes isPartnerPage and a user is logged in; a matching page without a user
            // opens login and gets an empty string, and any other page gets an empty string with
            // no navigation. webPageUrl is used because the bridge object outlives navigation away
            // from the URL it was made for.
            String pageUrl = webPageUrl != null ? webPageUrl : url;
            if (isPartnerPage(pageUrl)) {
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("personId", ResourcePreloadUtil.getPreload().getUserInfoModel().getId());
                        jsonObject.put("personName", ResourcePreloadUtil.getPreload().getUserInfoModel().getNickName());
                        jsonObject.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
                        jsonObject.put("mobile", ResourcePreloadUtil.getPreload().getUserInfoModel().getMobile());
                        return jsonObject.toString();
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
         * 拍摄、编辑、音频文件、录音
         * 点击item接口
         */
        @Override
        public void onClick(@NonNull String tag) {
            // Dispatches sheet taps by tag: bt_video and bt_audio_menu open a second sheet whose
            // tags return here, bt_audio shows the recording panel, bt_gallery opens the picture
            // upload screen with the stored limits, and the bt_select_* tags check media
            // permission first.
            switch (tag) {
                //选择视频
                case "bt_select_video":
                    // The permission check and picker launch are posted to the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            checkPermission(getActivity(), Constant.MEDIA_PERMISSION, new BaseFragment.Result() {
                                @Override
                                public void agree() {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_PICK);
                                    intent.setType("image/*");
                                    // Started from the activity, not the fragment, so the result
                                    // goes to the activity's onActivityResult.
                                    getActivity().startActivityForResult(intent, SELECT_VIDEO);
                                }

                                @Override
                                public void refuse(Permission permission) {//拒绝再次运行
                                    // A one-time denial still launches the picker; only a "never
                                    // ask again" denial shows the settings hint dialog.
                                    agree();
                                }

                                @Override
                                public void noMoreQuestions(Permission permission) {//拒绝并不再询问
                                    new DialogUtils().showPermissionDialog(getActivity(), getString(R.string.app_name) + getResources().getString(R.string.music_list_little_dialog_permission_tips_hint), getResources().getString(R.string.alivc_little_main_dialog_setting));
                                }
                            }, PermissionInfoUtils.getMediaExternalInfo(getActivity()));
                        }
                    });
                    break;
                //选取音频文件
                case "bt_select_audio":
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            checkPermission(getActivity(), Constant.MEDIA_PERMISSION, new BaseFragment.Result() {
                                @Override
                                public void agree() {
                                    // The music list receives the stored time limits; its result
                                    // returns here as SELECT_MUSIC_REQUEST_OK.
                                    Intent intent = new Intent(getActivity(), ActivityMusicList.class);
                                    intent.putExtra("videoMin", videoMin);
                                    intent.putExtra("videoMax", videoMax);
                                    startActivityForResult(intent, SELECT_MUSIC_REQUEST_OK);
                                }

                                @Override
                                public void refuse(Permission permission) {//拒绝再次运行
                                    agree();
                                }

                                @Override
                                public void noMoreQuestions(Permission permission) {//拒绝并不再询问
                                    new DialogUtils().showPermissionDialog(getActivity(), getString(R.string.app_name) + getResources().getString(R.string.music_list_little_dialog_permission_tips_hint), getResources().getString(R.string.alivc_little_main_dialog_setting));
                                }
                            }, PermissionInfoUtils.getMediaExternalInfo(getActivity()));
                        }
                    });
                    break;
                //选取图集
                case "bt_select_image":
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            checkPermission(getActivity(), Constant.MEDIA_PERMISSION, new BaseFragment.Result() {
                                @Override
                                public void agree() {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_PICK);
                                    intent.setType("image/*");
                                    getActivity().startActivityForResult(intent, SELECT_IMAGE);
                                }

                                @Override
                                public void refuse(Permission permission) {//拒绝再次运行
                                    agree();
                                }

                                @Override
                                public void noMoreQuestions(Permission permission) {//拒绝并不再询问
                                    new DialogUtils().showPermissionDialog(getActivity(), getString(R.string.app_name) + getResources().getString(R.string.music_list_little_dialog_permission_tips_hint), getResources().getString(R.string.alivc_little_main_dialog_setting));
                                }
                            }, PermissionInfoUtils.getMediaExternalInfo(getActivity()));
                        }
                    });
                    break;
                //视频
                case "bt_video":

                    // A nested sheet; its tags come back through this same onClick.
                    List<ActionSheetEntity> entities = new ArrayList<>();
                    entities.add(new ActionSheetEntity("bt_record", "拍摄"));
                    entities.add(new ActionSheetEntity("bt_edit", "从本地选取"));

                    ActionSheetView.showSheet(getActivity(), this, this, entities);
                    break;
                //音频
                case "bt_audio_menu":
                    List<ActionSheetEntity> entity = new ArrayList<>();
                    entity.add(new ActionSheetEntity("bt_select_audio", "选择音频文件"));
                    entity.add(new ActionSheetEntity("bt_audio", "录音"));

                    ActionSheetView.showSheet(getActivity(), this, this, entity);

                    break;
                case "bt_audio":
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.rlRecord.setVisibility(View.VISIBLE);
                        }
                    });
                    break;
                case "bt_gallery":
                    // The picture upload screen gets the stored count and byte limits plus the
                    // activity id; a RESULT_OK return triggers the certificate request when
                    // isHascertificate is set.
                    Intent intent = new Intent();
                    intent.setClass(BaseApplication.getInstance(), ActivityPrettyUpLoadDetails.class);
                    intent.putExtra("image_select_max", imageMax);
                    intent.putExtra("image_select_min", imageMin);
                    intent.putExtra("image_size_max", imageSizeMax);
                    intent.putExtra("activity_id",newEntity.getId());
                    startActivityForResult(intent, SELECT_IMAGE_REQUEST_OK);
                    break;
            }
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {

        }
    }

    /**
     * 回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // A picked image is passed on to AlbumUtil.startPhotoZoom together with this fragment.
            case SELECT_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        AlbumUtil.startPhotoZoom(data.getData(), this);
                    }
                }
                break;
            // A returned video is saved under the activity with its originalId and desc extras;
            // the token is added only when a user is preloaded.
            case SELECT_VIDEO_REQUEST_OK:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        ToastUtils.showShort("作品成功后，您可稍后到“我的”→“证书”中查看电子证书。");
                        Map<String, Object> params = new HashMap<>();
                        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                            params.put("token", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
                        }
                        params.put("video_id", data.getStringExtra("originalId"));
                        params.put("video_name", data.getStringExtra("desc"));
                        params.put("activity_id", newEntity.getId());
                        // The loading dialog stays up until the save call runs; runOnUiThread gets
                        // a 5000 ms delay argument with it.
                        LoadingDialogUtils.getInstance().showLoading(getActivity());
                        LoadingDialogUtils.getInstance().setMessage("上传中...");
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.getUploadModel().saveVideoActivity(params);
                                LoadingDialogUtils.getInstance().dismiss();
                            }
                        }, 5 * 1000L);

                    }
                }
                break;
            case SELECT_MUSIC_REQUEST_OK:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The "obj" extra must be a ReportData with a non-empty path, otherwise
                        // nothing is shown; its duration goes to the dialog as a string.
                        ReportData value = (ReportData) data.getSerializableExtra("obj");
                        if (value != null && !TextUtils.isEmpty(value.getValue())) {
                            showUpdateFileDialog(value.getValue(), String.valueOf(value.getDuration()), "选取录音完成，是否上传？");
                        }
                    }
                }
                break;
            case SELECT_IMAGE_REQUEST_OK:
                if (resultCode == Activity.RESULT_OK) {

                    // The certificate is requested only when the last upload message asked for
                    // one.
                    if (isHascertificate) {
                        binding.getUploadModel().getActivityCert(newEntity.getId(), userInfoModel.getId());
                    }

                }
                break;
        }
    }

    /**
     * Any denied permission in the batch shows the settings dialog; an empty grantResults array,
     * as after a cancelled request, counts as granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean granted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (!granted) {
                showPermissionDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Analytics page start; onPause reports the matching page end when an entry exists.
        TRSCustom.TRSOnPageStart(getClass().getSimpleName());

        // Detects a login made while away: once a page is loaded, a user now exists and none was
        // recorded, the user is stored, cookies are rewritten for the current URL and the page
        // reloads so it sees the session.
        if (!TextUtils.isEmpty(binding.webView.getUrl())) {
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && mUserInfoModel == null) {
                mUserInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
                putCookies(binding.webView.getUrl());
                binding.webView.reload();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (newEntity != null) {
            TRSCustom.TRSOnPageEnd(newEntity, "查看活动详情", getClass().getSimpleName());
        }
    }

    /**
     * Returns whether the whole audio group is granted right now; when not, it starts the system
     * request and returns false without waiting for the answer.
     */
    private boolean checkAudioPermission() {
        boolean hasPermission = PermissionUtils.checkPermissionsGroup(getActivity(), Constant.AUDIO_PERMISSION);

        if (!hasPermission) {
            PermissionUtils.requestPermissions(getActivity(), Constant.AUDIO_PERMISSION, PERMISSION_REQUEST_CODE);
        }

        return hasPermission;
    }

    /**
     * Same pattern as checkAudioPermission for the media permission group.
     */
    private boolean checkMediaPermission() {
        boolean hasPermission = PermissionUtils.checkPermissionsGroup(getActivity(), Constant.MEDIA_PERMISSION);

        if (!hasPermission) {
            PermissionUtils.requestPermissions(getActivity(), Constant.MEDIA_PERMISSION, PERMISSION_REQUEST_CODE);
        }

        return hasPermission;
    }

    /**
     * Same pattern as checkAudioPermission for the video permission group.
     */
    private boolean checkVideoPermission() {
        boolean hasPermission = PermissionUtils.checkPermissionsGroup(getActivity(), Constant.VIDEO_PERMISSION);

        if (!hasPermission) {
            PermissionUtils.requestPermissions(getActivity(), Constant.VIDEO_PERMISSION, PERMISSION_REQUEST_CODE);
        }

        return hasPermission;
    }

    /**
     * Non-cancelable dialog that opens this app's system details page; the negative button only
     * closes it.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.app_name) + getResources().getString(R.string.record_audio_little_dialog_permission_tips_hint));
        builder.setPositiveButton(getResources().getString(R.string.alivc_little_main_dialog_setting),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        // These flags start settings in a new task that is kept neither in history
                        // nor in recents.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(intent);
                    }
                });
        builder.setCancelable(false);
        builder.setNegativeButton(getResources().getString(R.string.alivc_little_main_dialog_not_setting),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }

    /**
     * Points the recorder at the external cache directory, creating the parent directory when the
     * directory itself is missing.
     */
    private void getSDCardFile() {
        fileDir = ImageLoadUtile.getExternalCacheDir();

        if (!fileDir.exists()) {
            fileDir.getParentFile().mkdir();
        }
        // MP3 format and a 16000 Hz sample rate are set on the singleton's config before the
        // output directory.
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);
        RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setSampleRate(16000));//采样率
        RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setEncodingConfig(9));//采样精度
        RecordManager.getInstance().changeRecordDir(fileDir.getAbsolutePath());
    }
}
