/*
 * Video module tab that inflates fragment_tab_video with a NewsColumnViewModel, returns 0 as its
 * binding variable id and has an empty loadHead, leaving all other behaviour to BaseTabFragment.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseTabFragment;
import com.fenvinia.news.databinding.FragmentTabVideoBinding;
import com.fenvinia.news.viewmodel.NewsColumnViewModel;

/**
 * 视频模块底层列表
 */
@Route(path = "/video/news/fgt")
public class VideoTabFragment extends BaseTabFragment<FragmentTabVideoBinding, NewsColumnViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_video;
    }

    @Override
    public int initVariableId() {
        // Returns 0 here, where the subscription fragments return BR.viewModel.
        return 0;
    }

    @Override
    public void loadHead() {

    }
}
