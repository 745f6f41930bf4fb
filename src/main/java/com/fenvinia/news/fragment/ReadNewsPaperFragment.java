/*
 * Shows one web page in a WebView and decides which links stay inside it. initData passes the
 * layout's WebView to initView. initView sets zoom, JavaScript, DOM storage and cache options,
 * installs a client and a download listener, then loads the first entry of PaperUrlList. The
 * client keeps http and https navigation in this view and sends URLs with the checked prefixes,
 * .apk/.rar/.zip links and downloads to an ACTION_VIEW intent. It cancels pages with certificate
 * errors and hides the view when the main page fails.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentReadNewsPaperBinding;

import java.util.Arrays;
import java.util.List;

@Route(path = "/news/read/fgt")
public class ReadNewsPaperFragment extends BaseColumnFragment<FragmentReadNewsPaperBinding, BaseViewModel> {

    private final List<String> PaperTitleList = Arrays.asList("日报");

    /**
     * Only index 0 of this list is ever loaded, by the last line of initView.
     */
    private final List<String> PaperUrlList = Arrays.asList("http://newspaper.example");

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_read_news_paper;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        // binding.webview comes from the layout named in initContentView, so that layout must
        // contain a WebView with this id.
        initView(binding.webview);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private void initView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // With a wide viewport, the page is laid out at its own declared width and then zoomed out
        // to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_DEFAULT serves cached resources while their HTTP cache headers allow it, and
        // fetches from the network otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                try {
                    // Any URL with one of these prefixes that starts loading is also offered to an
                    // external app; if no app can take it, the exception is printed and the page
                    // load goes on.
                    if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url;
                if (Build.VERSION.SDK_INT >= 21) {
                    url = request.getUrl().toString();
                } else {
                    url = request.toString();
                }
                // Returning false lets the WebView handle an empty URL by itself.
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Web links are loaded in this same view, and returning true stops the system
                    // from opening them elsewhere.
                    view.loadUrl(url);
                    return true;
                } else {
                    try {
                        // Archives, installers and the listed prefixes go to an external app;
                        // every other scheme (for example "tel:123") is consumed with true and
                        // nothing opens.
                        if (url.contains(".apk") || url.contains(".rar")
                                || url.contains(".zip") || url.startsWith("alipays:") || url.startsWith("alipay")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } else {
                            return true;
                        }
                    } catch (Exception e) {
                        // A failed startActivity is swallowed, and the link is still treated as
                        // handled.
                        return true;
                    }
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // An error on the main page hides the whole view. Nothing in this class makes it
                // visible again.
                if (request.isForMainFrame()) {
                    // webView is the view this client is attached to, so it is the same WebView as
                    // the view parameter.
                    webView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Reject pages whose certificate cannot be verified
                handler.cancel();
            }
        });
        // The WebView downloads nothing itself; the URL is handed to whatever app answers
        // ACTION_VIEW for it.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent;
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });
        webView.loadUrl(PaperUrlList.get(0));
    }

}
