/*
 * Shows the detail model's HTML content in a WebView on a light grey background, loading it from
 * initData and destroying the WebView when the fragment is destroyed.
 */
package com.fenvinia.news.fragment.live;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentLiveDetailAboutLayoutBinding;

@Route(path = "/live/detail/about/fgt")
public class LiveDetailAboutFragment extends BaseDetailFragment<FragmentLiveDetailAboutLayoutBinding, BaseViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_live_detail_about_layout;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        // detailModel is only read here after super.initData(); when it is null nothing is loaded
        // and the WebView stays blank.
        if (detailModel != null)
            loadWebView(detailModel.getContent());
    }

    private void loadWebView(String content) {
        binding.webText.setBackgroundColor(Color.parseColor("#f5f5f5"));
        // With a null base URL, relative links and resources in the HTML have no page to resolve
        // against, and the content is decoded as UTF-8.
        binding.webText.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        WebSettings webSettings = binding.webText.getSettings();
        // Fixes text zoom at 100 percent for this WebView.
        webSettings.setTextZoom(100);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // WebView.destroy releases the view's native resources.
        if (binding.webText != null)
            binding.webText.destroy();
    }
}
