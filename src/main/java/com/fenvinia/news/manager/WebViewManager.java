/*
 * Sets up a WebView for news pages with storage, caching, JavaScript, images, mixed content and
 * autoplay. It then installs a client that routes navigations and a download listener that hands
 * files to an external browser. Activity links become native detail screens, "&isShare" links are
 * consumed, and non-http links to .apk, .rar or .zip files go to other apps; other URLs are loaded
 * back into the same WebView. The client keeps two flags across its callbacks: onPageStarted and
 * onPageFinished set them, and shouldOverrideUrlLoading leaves navigations to the WebView while a
 * page has not finished loading.
 */
package com.fenvinia.news.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvinia.news.Constant;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DetailUtils;

/**
 * WebView配置类
 *
 */

public class WebViewManager {

    @SuppressLint("SetJavaScriptEnabled")
    public static void init(Context context, WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // 不提示长按事件
        webView.setLongClickable(true);
        // Returning false leaves the long click unconsumed, so the WebView's own long-press
        // handling still runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        // 是否允许访问文件
        webSettings.setAllowFileAccess(true);
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 排查https与http问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http content instead of blocking all
            // of it.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 设置调试模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This static setting applies to every WebView in the process, not only this one.
            WebView.setWebContentsDebuggingEnabled(false);
        }
        // 播放音频，多媒体需要用户手动？设置为false为可自动播放
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        // 不屏蔽网络图片
        webSettings.setBlockNetworkImage(false);
        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //自适应手机屏幕至屏幕宽度
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        // 判断内容加载结束
        webView.setWebViewClient(new WebViewClient() {

            // Prefixes and file suffixes used below to pick out non-http links to archives or
            // packages.
            private final String PROTOCOL_HTTP = "http://";
            private final String PROTOCOL_HTTPS = "https://";
            private final String FILE_RAR = ".rar";
            private final String FILE_APK = ".apk";
            private final String FILE_ZIP = ".zip";

            /**
             * 页面跳转等开始事件
             * @param view
             * @param request
             * @return
             */
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // On Lollipop and later the URL comes from request.getUrl(); the else branch falls
                // back to the request's toString().
                String url = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    url = request.getUrl().toString();
                } else {
                    url = request.toString();
                }

                // Activity links open a native detail screen. The id is the text between the first
                // '=' and the first '&', or the end of the URL when there is no '&'. For example,
                // "...activityId=42&isShare=1" gives the id "42" and the URL without "&isShare=1".
                if (url.startsWith("http://app.example/cms_app/#/active?activityId=")) {
                    NewsModel bean = new NewsModel(1);
                    int idEnd = url.indexOf("&");
                    bean.setId(url.substring(url.indexOf("=") + 1, idEnd >= 0 ? idEnd : url.length()));
                    bean.setType(Constant.Type.ACTIVITY);
                    bean.setUrl(url.replace("&isShare=1", ""));
                    DetailUtils.getDetailActivity(bean);
                    return true;
                }

                // 重定向标记
                isRedirect = false;

                // isRedirect was cleared just above; onPageStarted sets it again and
                // onPageFinished copies it into isPageOk. While isPageOk is false, returning false
                // lets the WebView follow the URL itself, for example a navigation fired while the
                // current page is still loading.
                if (!isPageOk) {
                    return false;
                }

                // Any URL containing "&isShare" is consumed here and not loaded.
                if (url.contains("&isShare")) {// 分享自定义协议
                    url.substring(url.indexOf("=") + 1, url.indexOf("&"));


                    return true;
                }

                //非http协议的安装包/压缩包交给外部应用处理
                try {
                    if (!url.startsWith(PROTOCOL_HTTP) && !url.startsWith(PROTOCOL_HTTPS)
                            && (url.contains(FILE_APK) || url.contains(FILE_RAR) || url.contains(FILE_ZIP))) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // If starting the external app fails, the URL is still consumed and nothing is
                    // loaded.
                    return true;
                }
                // Other URLs are reloaded into this WebView, and returning true skips the default
                // handling.
                view.loadUrl(url);
                return true;
            }

            /**
             * 页面载入开始
             * @param view
             * @param url
             * @param favicon
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                //重定向
                isRedirect = true;
                // A new load clears isPageOk, so navigations during this load fall through to the
                // WebView until onPageFinished runs.
                isPageOk = false;
            }

            // 标记是否发生重定向
            private boolean isRedirect = false;
            // True once a page finishes loading with isRedirect still set. Apart from activity
            // links, shouldOverrideUrlLoading handles URLs itself only while this is true.
            private boolean isPageOk = false;


            /**
             * 页面载入结束
             * @param view
             * @param url
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 载入结束后进行判断
                if (isRedirect) {
                    // Becomes true only if no navigation request cleared isRedirect after the last
                    // onPageStarted.
                    isPageOk = true;
                } else {
                    isPageOk = false;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书无效时不继续加载
            }
        });

        // Any download the page starts, including from URLs reloaded above, is handed to an
        // external app.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                downloadByBrowser(context, url);
            }
        });
    }

    /**
     * 交给浏览器下载,downloadUrl就是下载链接
     */
    private static void downloadByBrowser(Context mContext, String downloadUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(downloadUrl));
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, so the flag is
        // added only in that case.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // If no app can view the URL, the exception is ignored and nothing is downloaded.
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有可处理该链接的应用
        }
    }

}
