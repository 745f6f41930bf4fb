/*
 * Shows a web page for a news entity in a WebView inside a detail fragment reached through an
 * ARouter path. initData sets the top bar title and the back and close actions from the entity's
 * type and title, then loadWebView configures the WebView, registers a JavaScript bridge named
 * app_call and starts loading the entity's URL. The WebView starts fully transparent.
 * MyWebChromeClient reports progress to the progress bar and fades the page in the first time
 * loading reaches 100, using the shared isLoad flag. MyWebView serves two jQuery scripts from app
 * assets instead of the network, and Js2JavaInterface lets page scripts open an image, save a
 * screenshot, read article data and read user data.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.JsonUtils;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentWebViewLayoutBinding;
import com.fenvinia.news.manager.WebViewManager;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.WebToJsModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.viewmodel.CompoDetailViewModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;

@Route(path = "/webview/detail/fgt")
public class WebViewFragment extends BaseDetailFragment<FragmentWebViewLayoutBinding, CompoDetailViewModel> {

    /**
     * Set the first time the page reaches 100% progress. After that, progress updates no longer
     * touch the progress bar and the fade-in does not run again.
     */
    boolean isLoad = false;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_web_view_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // By default back closes the hosting activity. When the entity has no title, this listener
        // is replaced below by one that steps back through the page history first.
        binding.viewTopBar.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        // The page is laid out visible but transparent, so it can load and render behind the
        // progress bar until onProgressChanged animates alpha to 1.
        binding.webView.setAlpha(0);
        binding.webView.setVisibility(View.VISIBLE);

        // Without an entity there is no URL, so the title stays unset and nothing is loaded.
        if (newEntity == null) {
            return;
        }

        // Share-poster pages take their title from the type constant rather than from the entity.
        if (Constant.Type.SHARE_POSTER == newEntity.getType()) {
            binding.viewTopBar.tvTitle.setText(Constant.Type.SHARE_POSTER.getString());
        } else {
            if (!TextUtils.isEmpty(newEntity.getTitle())) {
                // A title equal to the account-cancellation string resource turns the page into a
                // confirmation screen. The bottom bar appears, one button just closes, and the
                // other logs out and returns to the main activity before closing.
                if (getString(R.string.setting_cancellation_title).equals(newEntity.getTitle())) {
                    binding.viewTopBar.tvTitle.setText(newEntity.getTitle());
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.pass.setOnClickListener(view -> {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    });
                    binding.ok.setOnClickListener(view -> {
                        // Logout goes through a new view model built on the application instance,
                        // not through this fragment's view model.
                        new SettingLoginViewModel(BaseApplication.getInstance()).logout();
                        BaseApplication.getInstance().backToMainActivity();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    });
                } else {
                    binding.bottomLayout.setVisibility(View.GONE);
                    binding.viewTopBar.tvTitle.setText(newEntity.getTitle());
                }


            } else {
                if (!TextUtils.isEmpty(newEntity.getTitle())) {
                    binding.viewTopBar.tvTitle.setText(newEntity.getTitle());
                } else {
                    binding.viewTopBar.tvTitle.setText("");
                }

                // With no title, back walks the WebView's history first and closes the activity
                // only when there is no earlier page.
                binding.viewTopBar.backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding.webView.canGoBack()) {
                            binding.webView.goBack();
                        } else if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
                binding.viewTopBar.menuBtn.setOnClickListener(view -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
                // The close button gets a cancel icon and a click handler but is left INVISIBLE,
                // so it keeps its layout space and receives no taps.
                ImageLoadUtile.display(binding.viewTopBar.menuBtn, R.drawable.ic_cancel);
                binding.viewTopBar.menuBtn.setVisibility(View.INVISIBLE);
            }
        }

        loadWebView(newEntity.getUrl());
    }

    /**
     * Draws the top part of the WebView into a JPEG file. It is called from the JavaScript bridge,
     * which does not run on the UI thread, so the drawing is posted to the UI thread.
     */
    private void saveImage() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    View v = binding.webView;
                    int width = v.getWidth();
                    // Height is width × 1.4. A view 1080 pixels wide gives a 1080×1512 bitmap, and
                    // RGB_565 drops alpha, using two bytes per pixel.
                    int height = (int) (width * 1.4f);
                    // A view that has not been laid out has width 0, so nothing is saved and no
                    // toast is shown.
                    if (width != 0 && height != 0) {
                        bitmap = Bitmap.createBitmap(
                                width, height,
                                Bitmap.Config.RGB_565
                        );
                        if (bitmap != null) {
                            Canvas canvas = new Canvas(bitmap);
                            v.draw(canvas);
                            // The directory and file name come from ImageLoadUtile, and the image
                            // is written at JPEG quality 70.
                            File file = new File(ImageLoadUtile.getPath(getContext()), ImageLoadUtile.getFileName());
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                            bitmap.recycle();
                            fileOutputStream.close();
                            ToastUtils.showShort("截屏成功");
                        }
                    }
                } catch (Exception e) {
                    // Any failure while creating, drawing or writing the image shows the
                    // save-failed toast.
                    ToastUtils.showShort(com.fenvinia.common.R.string.photo_save_fail);
                } finally {
                    // The bitmap is recycled here whether or not the save succeeded.
                    try {
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    } catch (Exception ignored) {
                    }
                }

            }
        });
    }


    private void loadWebView(String url) {

        WebViewManager.init(getActivity(), binding.webView);
        // setTextZoom takes a percentage of normal text size, here the preloaded font-size value.
        binding.webView.getSettings().setTextZoom(ResourcePreloadUtil.getPreload().getFontSize());
        // Page scripts reach Js2JavaInterface through the global object app_call.
        binding.webView.addJavascriptInterface(new Js2JavaInterface(), "app_call");
        binding.webView.loadUrl(url);
        binding.webView.setWebChromeClient(new MyWebChromeClient());
        binding.webView.setWebViewClient(new MyWebView());
    }


    /**
     * Answers requests whose URL contains either script's file name with a copy bundled in assets,
     * whatever the host. Every other request gets default handling.
     */
    private class MyWebView extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
            // Requests missing headers, a URL or a path fall through to default handling before
            // any matching.
            if (request == null || request.getRequestHeaders() == null || request.getUrl() == null || request.getUrl().getPath() == null) {
                return super.shouldInterceptRequest(webView, request);
            }
            String url = request.getUrl().toString();
            if (TextUtils.indexOf(url, "/jquery-2.1.4.js") > -1) {
                try {
                    // The MIME type is looked up in MimeTypeMap from the URL's file extension. If
                    // the asset cannot be opened, the request falls back to default handling.
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));

                    InputStream localCopy = webView.getContext().getAssets().open("js/jquery-2.1.4.js");
                    return (new WebResourceResponse(mimeType, "utf-8", localCopy));
                } catch (Exception exception) {
                    return super.shouldInterceptRequest(webView, request);
                }
            }
            if (TextUtils.indexOf(url, "/jquery.qrcode.min.js") > -1) {
                try {
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
                    InputStream localCopy = webView.getContext().getAssets().open("js/jquery.qrcode.min.js");
                    return (new WebResourceResponse(mimeType, "utf-8", localCopy));
                } catch (Exception exception) {
                    return super.shouldInterceptRequest(webView, request);
                }
            }
            return super.shouldInterceptRequest(webView, request);
        }

    }

    /**
     * Drives the load progress display and full-screen video for this WebView. The full-screen
     * fields below are held by this one client instance.
     */
    private class MyWebChromeClient extends WebChromeClient {
        // 假如需要播放网页中的视频，则需要重写下面三个方法
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // For example, progress 40 shows the bar at 40. The first 100 hides the bar and fades
            // the page from alpha 0 to 1 over 300 ms. Once isLoad is set, later navigations inside
            // the page show no bar.
            if (newProgress == 100) {
                if (!isLoad) {
                    isLoad = true;
                    binding.progressBar.setVisibility(View.GONE);
                    binding.webView.animate().alpha(1).setDuration(300).setListener(new AnimatorListenerAdapter() {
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
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
            }
        }


        //1、获取视频进度条
        @Override
        public View getVideoLoadingProgressView() {//视频加载时加载该View
            // While video loads, an empty full-size frame is shown in place of the default
            // progress view.
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            return frameLayout;
        }

        //2、视频播放时加载的具体操作
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The player view is attached above the activity first, then landscape is requested.
            showCustomView(view, callback);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置横屏
        }

        //3、当退出全屏时调用的方法
        @Override
        public void onHideCustomView() {
            //全屏播放退出全屏，将横屏设置为竖屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
            // hideCustomView also tells the WebView the custom view is gone, through the stored
            // callback.
            hideCustomView();
        }

        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        private FrameLayout mFullscreenContainer;
        /**
         * Both the holder and the video view inside it fill their parent.
         */
        private final FullscreenHolder.LayoutParams COVER_SCREEN_PARAMS =
                new FullscreenHolder.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        //显示自定义视图
        private void showCustomView(View view, CustomViewCallback callback) {
            // Only one custom view can show at a time, so a second request is refused at once by
            // reporting it hidden.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            View decorView = getActivity().getWindow().getDecorView();
            // The decor view is the window's root FrameLayout. Adding the black holder there
            // covers the whole window, including the fragment's top bar.
            FrameLayout mContentView = (FrameLayout) getActivity().getWindow().getDecorView();
            mFullscreenContainer = new MyWebChromeClient.FullscreenHolder(getActivity());
            mFullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            mContentView.addView(mFullscreenContainer, COVER_SCREEN_PARAMS);
            mCustomView = view;
            setStatusBarVisibility(false);
            mCustomViewCallback = callback;
        }

        //隐藏自定义视图
        private void hideCustomView() {

            // Does nothing when no custom view is showing, so repeated hide calls have no effect.
            if (mCustomView == null) {
                return;
            }
            setStatusBarVisibility(true);
            FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView();
            decorView.removeView(mFullscreenContainer);
            mFullscreenContainer = null;
            mCustomView = null;
            mCustomViewCallback.onCustomViewHidden();
        }

        private void setStatusBarVisibility(boolean visible) {
            // With FLAG_FULLSCREEN as the mask, setFlags changes only that bit. A value of
            // FLAG_FULLSCREEN hides the status bar, and 0 shows it again.
            int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        /**
         * Black backing for full-screen video. onTouchEvent returns true, so touches the video
         * view does not handle stop here and never reach the views beneath.
         */
        class FullscreenHolder extends FrameLayout {
            public FullscreenHolder(Context ctx) {
                super(ctx);
                setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.black));
            }

            @Override
            public boolean onTouchEvent(MotionEvent evt) {
                return true;
            }
        }
    }

    class Js2JavaInterface {

        private final String TAG = "JsUseJaveInterface";
        private Context context;//上下文


        @JavascriptInterface
        public void downPicture(String imageUrl) {
            // Opens the photo viewer with a one-item list for the given URL. Any failure, such as
            // a detached fragment, is swallowed.
            try {
                List<NewsImageModel> models = new ArrayList<>();
                NewsImageModel model = new NewsImageModel();
                model.setImageUrl(imageUrl);
                models.add(model);
                getActivity().startActivity(DetailUtils.getPhotoActivityIntent(models));
            } catch (Exception exception) {

            }
        }


        @JavascriptInterface
        public void sharePicDownload() {
            saveImage();
        }

        @JavascriptInterface
        public String getArticleInfo() {
            // Returns JSON such as {"title":…,"pic":…,"type":1,"shareUrl":…}. pic is the first
            // thumbnail's URL, or an empty string when there are none. If building fails partway,
            // the keys added so far are still returned.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("title", newEntity.getTitle());
                if (newEntity.getThumbnails() == null || newEntity.getThumbnails().isEmpty()) {
                    jsonObject.put("pic", "");
                } else {
                    jsonObject.put("pic", newEntity.getThumbnails().get(0).getImageUrl());
                }

                jsonObject.put("type", 1);
                jsonObject.put("shareUrl", newEntity.getShareUrl());
            } catch (Exception exception) {

            }
            return jsonObject.toString();
        }

        @JavascriptInterface
        public void jsToOcWithPrams(String webData) {
            Log.e(TAG, "jsToOcWithPrams: " + webData);
            Log.e("okay", "点击视频调用此方法");
            WebToJsModel jsModel;
            // Empty input skips parsing and uses a new WebToJsModel.
            if (!TextUtils.isEmpty(webData)) {
                jsModel = JsonUtils.gsonToObject(webData, WebToJsModel.class);
            } else {
                jsModel = new WebToJsModel();
            }
            // Only the login type acts, and only when userInfoModel is null. It opens the login
            // container screen through ARouter with request code 0. Upload, recording and every
            // other type do nothing.
            if ("login".equals(jsModel.getType())) {
                if (userInfoModel == null) {
                    ARouter.getInstance().build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.LOGIN).navigation(getActivity(), 0);
                }
            } else if ("upload".equals(jsModel.getType())) {

            } else if ("recording".equals(jsModel.getType())) {

            } else {

            }

        }

        @JavascriptInterface
        public String getUserInfo() {
            // The check uses the URL of the page showing at the time of the call, not the URL
            // first loaded.
            // The WebView may only be read on the UI thread, so the URL is fetched there.
            FutureTask<String> urlTask = new FutureTask<>(() -> binding.webView.getUrl());
            // The bridge thread posts the lookup to the main looper, then blocks in get() until it
            // has run. Any failure or interruption returns an empty string.
            new Handler(Looper.getMainLooper()).post(urlTask);
            String webUrl;
            try {
                webUrl = urlTask.get();
            } catch (Exception e) {
                return "";
            }
            // only pages on the trusted domain may read the user's credentials
            String host = TextUtils.isEmpty(webUrl) ? null : Uri.parse(webUrl).getHost();
            // The host must equal the allowed domain or end with a dot followed by it. A host that
            // merely ends in the same letters without that dot is rejected.
            boolean trustedHost = host != null
                    && (host.equals("portal.example") || host.endsWith(".portal.example"));
            // The user's id, nickname, token and mobile are returned as JSON. The result is an
            // empty string when the URL is empty, the host does not match, no user is present, or
            // building the JSON fails.
            if (!TextUtils.isEmpty(webUrl) && trustedHost && userInfoModel != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("personId", userInfoModel.getId());
                    jsonObject.put("personName", userInfoModel.getNickName());
                    jsonObject.put("token", userInfoModel.getToken());
                    jsonObject.put("mobile", userInfoModel.getMobile());
                    return jsonObject.toString();
                } catch (Exception e) {
                }
                return "";
            }
            return "";
        }
    }
}
