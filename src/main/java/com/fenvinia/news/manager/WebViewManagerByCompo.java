package com.fenvinia.news.manager;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.Constant;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.network.entity.ServiceData;
import com.fenvinia.news.utils.DetailUtils;

import java.io.FileInputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView配置类
 *
 */

public class WebViewManagerByCompo {

    @SuppressLint("SetJavaScriptEnabled")
    public static void init(Context context, WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // 不提示长按事件
        webView.setLongClickable(true);
        // Returning false does not consume the long click, so default long-press handling
        // continues.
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
            // Lets https pages pull in some http resources instead of blocking every one.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 设置调试模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is a static call, so debugging is switched off for all WebViews in the app
            // process.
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

            // Matched with contains rather than endsWith, so ".doc" also covers ".docx", and a
            // suffix anywhere in the URL counts, even in its query.
            private final String[] FILE_EXTEND_NAME = {".rar", ".apk", ".zip", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".pdf"};

            private boolean isRedirect = false;
            private boolean isPageOk = false;

            /**
             * 页面跳转等开始事件
             * @param view
             * @param request
             * @return
             */
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    url = request.getUrl().toString();
                } else {
                    url = request.toString();
                }
                // The id is the text between the first '=' and the first '&', or the end of the
                // URL; for example, "...activityId=42&isShare=1" gives "42", and "&isShare=1" is
                // removed from the stored URL.
                if (url.startsWith("http://app.example/cms_app/#/active?activityId=")) {
                    NewsModel bean = new NewsModel(1);
                    int idEnd = url.indexOf("&");
                    bean.setId(url.substring(url.indexOf("=") + 1, idEnd >= 0 ? idEnd : url.length()));
                    bean.setType(Constant.Type.ACTIVITY);
                    bean.setUrl(url.replace("&isShare=1", ""));
                    DetailUtils.getDetailActivity(bean);
                    return true;
                }

                // Mini-program links open a native screen with urlType "wechat". "gh" becomes the
                // url only when it is non-empty, and "path" is copied only when present; for
                // example, "...?gh=abc&path=pages/home" sets url "abc" and path "pages/home".
                if (url.contains("/small_app/")) {// 小程序

                    Map<String, String> par = getParameter(url);
                    ServiceData bean = new ServiceData();
                    bean.setUrlType("wechat");
                    String tempStr = par.get("gh");

                    if (tempStr != null && tempStr.length() > 0) {
                        bean.setUrl(tempStr);
                    }
                    if (par.get("path") != null) {
                        bean.setPath(par.get("path"));
                    }
                    //调用原生界面
                    DetailUtils.getDetailActivity(bean);
                    return true;
                }

                // Custom-scheme links go to DetailUtils.openData with the WebView's own context.
                if (url.startsWith("xamapp://xamapp/")) {//自定义协议
                    DetailUtils.openData(view.getContext(), url);
                    return true;
                }

                // Checked before the article rule, so a "/waparticles/" URL that contains ".pdf"
                // is downloaded instead of opened.
                for (String eName : FILE_EXTEND_NAME) {
                    if (url.contains(eName)) {
                        downloadByBrowser(context, url);
                        return true;
                    }
                }

                if (url.contains("/waparticles/")) {
                    String[] strings = url.split("/", -1);
                    NewsModel bean = new NewsModel(1);
                    bean.setId(strings[strings.length - 2]);
                    DetailUtils.getDetailActivity(bean);
                } else {
                    // Any other URL opens a native LINK detail screen carrying the full URL.
                    NewsModel bean = new NewsModel(1);
                    bean.setType(Constant.Type.LINK);
                    bean.setUrl(url);
                    DetailUtils.getDetailActivity(bean);
                }
                // Every path returns true, so this WebView itself never follows a clicked link.
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    url = request.getUrl().toString();
                } else {
                    url = request.toString();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Applies only on Lollipop and later, and only to requests whose Accept header
                    // mentions "image" and whose URL ends in .jpeg, .jpg or .gif; other images and
                    // all other requests load normally.
                    if (TextUtils.indexOf(request.getRequestHeaders().get("Accept"), "image") > -1) {
                        if (url.endsWith(".jpeg") || url.endsWith(".jpg") || url.endsWith(".gif")) {
                            try {
                                FileInputStream fileInputStream = ImageLoadUtile.getLocation(webView.getContext(), url);
                                if (fileInputStream != null) {
                                    // The Accept header value is passed as the response MIME type,
                                    // and the local stream becomes the body.
                                    return new WebResourceResponse(request.getRequestHeaders().get("Accept"), "utf-8", fileInputStream);
                                } else {
                                    // When no local stream is returned, ImageLoadUtile.download is
                                    // called and the request still goes through default loading.
                                    ImageLoadUtile.download(view.getContext(), url);
                                    return super.shouldInterceptRequest(view, request);
                                }
                            } catch (Exception e) {
                                // Any failure while opening the local copy takes the same path as
                                // a missing one.
                                ImageLoadUtile.download(view.getContext(), url);
                                return super.shouldInterceptRequest(view, request);
                            }
                        }
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }


            // Decodes the whole URL first, so an encoded '&' inside a value also splits it. It
            // then splits the part after the first '?' on '&' and each pair at its first '='. A
            // repeated key keeps its last value. A pair with no '=' throws inside the loop; the
            // exception is caught and the pairs read before it are returned.
            private Map<String, String> getParameter(String url) {
                Map<String, String> par = new HashMap<String, String>();

                try {
                    String jm = URLDecoder.decode(url, "utf-8");
                    if (jm.indexOf('?') != -1) {
                        String[] splitArray = jm.substring(jm.indexOf('?') + 1).split("&");
                        for (int i = 0; i < splitArray.length; i++) {
                            String key = splitArray[i].substring(0, splitArray[i].indexOf("="));
                            String value = splitArray[i].substring(splitArray[i].indexOf("=") + 1);
                            par.put(key, value);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return par;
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
                // A new load clears isPageOk until onPageFinished runs.
                isPageOk = false;
            }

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
                    // isPageOk ends up equal to whether isRedirect is still true when the load
                    // finishes.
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

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Page-initiated downloads get the same browser hand-off as document links.
                downloadByBrowser(context, url);
            }
        });
    }

    /**
     * 交给浏览器下载,downloadUrl就是下载链接
     */
    private static void downloadByBrowser(Context mContext, String downloadUrl) {
        // Starts the browser with the given context as it is, without adding a task flag; if no
        // app can handle the URL, the error is only logged.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(downloadUrl));
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


}
