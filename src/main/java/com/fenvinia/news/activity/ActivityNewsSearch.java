package com.fenvinia.news.activity;

import android.os.Bundle;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvinia.common.base.BaseActivity;
import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.ActivitySearchDetailsBinding;
import com.fenvinia.news.fragment.SearchNewsFragment;

/**
 * 新闻搜索
 *
 * <p>Opened from the search buttons and hot-search tickers of the channel tabs, without extras.
 * It only hosts SearchNewsFragment, which holds the search box, the history and the results and
 * closes this screen from its own back button.
 */
@Route(path = "/news/search/act")
public class ActivityNewsSearch extends BaseActivity<ActivitySearchDetailsBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_details;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        // After a restore the fragment manager brings the old fragment back, so a new one is
        // added only on the first start. Nothing navigates to a route of the search fragment, so
        // it is made directly.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, new SearchNewsFragment()).commit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Result rows may hold video players; they stop when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves a result video's full screen, if one is in full screen.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
