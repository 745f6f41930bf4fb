/*
 * Shows a "my certificates" screen: a top bar with title and back button over two tabs, each
 * holding a child fragment fetched by ARouter route. ColumnFragmentAdapter hands those same
 * pre-built instances to ViewPager2, and TabLayoutMediator labels each tab from the title array by
 * position. Swiping is disabled, so tabs are the only way to switch, and activity results are
 * forwarded to both children.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentMyCertBinding;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/myCert/setting/fgt")
public class MyCertFragment extends BaseColumnFragment<FragmentMyCertBinding, NewsListViewModel> implements View.OnClickListener {
    /**
     * Tab labels by position; their order must match the order fragments are added to
     * asBaseColumnFragmen.
     */
    private final String[] title = {"参与记录", "证书"};
    private final List<BaseColumnFragment> asBaseColumnFragmen = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return R.layout.fragment_my_cert;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.viewTopBar.topTitle.setText("我的证书");
        binding.viewTopBar.imgBack.setOnClickListener(view -> {
            getActivity().finish();
        });

        // navigation() returns the routed fragment, cast to BaseColumnFragment; each route must
        // resolve to such a fragment, or the cast throws.
        asBaseColumnFragmen.add((BaseColumnFragment) ARouter.getInstance().build("/myCollectActivityList/setting/fgt").navigation());
        asBaseColumnFragmen.add((BaseColumnFragment) ARouter.getInstance().build("/certList/setting/fgt").navigation());

        ColumnFragmentAdapter columnFragmentAdapter = new ColumnFragmentAdapter(getChildFragmentManager(), getLifecycle());
        binding.newsPager.setAdapter(columnFragmentAdapter);
        // The limit equals the number of pages, so both child fragments stay alive when the other
        // tab is selected.
        binding.newsPager.setOffscreenPageLimit(asBaseColumnFragmen.size());
        binding.newsPager.setUserInputEnabled(false);
        binding.newsColumnListView.setTabMode(TabLayout.MODE_SCROLLABLE);
        new TabLayoutMediator(binding.newsColumnListView, binding.newsPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(title[position]);
            }
        }).attach();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child receives every result, whatever the request code, and filters it itself.
        for (BaseColumnFragment baseColumnFragment : asBaseColumnFragmen) {
            baseColumnFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns the existing child instances instead of creating new ones, so the same objects that
     * receive forwarded results are the ones shown.
     */
    class ColumnFragmentAdapter extends FragmentStateAdapter {

        public ColumnFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return asBaseColumnFragmen.get(position);
        }

        @Override
        public int getItemCount() {
            return asBaseColumnFragmen.size();
        }
    }
}
