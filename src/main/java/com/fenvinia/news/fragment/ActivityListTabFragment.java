/*
 * Hosts a tab screen made of a header image, a search button and a nested activity list fragment
 * obtained from the router. initData loads the header and logo, wires the search button to the
 * search screen, and adds the list fragment into R.id.activity_list.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.base.BaseTabFragment;
import com.fenvinia.news.databinding.FragmentTabActivityBinding;
import com.fenvinia.news.viewmodel.NewsColumnViewModel;

@Route(path = "/epai/tab/fgt")
public class ActivityListTabFragment extends BaseTabFragment<FragmentTabActivityBinding, NewsColumnViewModel>  {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_activity;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        loadHead();
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen through its router path.
                ARouter.getInstance().build("/news/search/act").navigation();
            }
        });
        // The list is added into R.id.activity_list through this fragment's child manager, only
        // when the container does not hold one yet.
        if (getChildFragmentManager().findFragmentById(R.id.activity_list) == null) {
            // The router returns a fragment instance for this path, which is cast to
            // BaseColumnFragment before being added.
            BaseColumnFragment activityListFragment = (BaseColumnFragment) ARouter.getInstance().build("/activity/list/fgt").navigation();
            getChildFragmentManager().beginTransaction().add(R.id.activity_list, activityListFragment).commit();
        }


    }

    @Override
    public void loadHead() {
        // With a preloaded head image URL, that image and the white logo are shown. Otherwise only
        // the default logo is loaded, and headImg1 keeps what the layout gives it.
        if (!TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getHeadImageUrl())) {
            Glide.with(getActivity()).load(ResourcePreloadUtil.getPreload().getHeadImageUrl()).into(binding.headImg1);
            Glide.with(getActivity()).load(R.mipmap.icon_logo_white).into(binding.logo);
        } else {
            Glide.with(getActivity()).load(R.mipmap.icon_logo).into(binding.logo);
        }
    }


}
