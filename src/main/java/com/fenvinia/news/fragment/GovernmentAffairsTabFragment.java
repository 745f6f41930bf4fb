/*
 * Government affairs tab that hands BaseTabFragment its layout, fragment_tab_government_affairs,
 * returns 0 from initVariableId and does nothing in loadHead, so any further behavior of this tab
 * comes from BaseTabFragment.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseTabFragment;
import com.fenvinia.news.databinding.FragmentTabGovernmentAffairsBinding;
import com.fenvinia.news.viewmodel.NewsColumnViewModel;

/**
 * 文件描述：政务-页卡
 */
@Route(path = "/government/affairs/fgt")
public class GovernmentAffairsTabFragment extends BaseTabFragment<FragmentTabGovernmentAffairsBinding, NewsColumnViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tab_government_affairs;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void loadHead() {

    }

}
