/*
 * Shows four status pages in a ViewPager2 under a TabLayout. initData creates each page from the
 * router path "/myActivityList/setting/fgt", passing a CollectActivityType under the "key" extra,
 * and keeps the pages in a list that the inner adapter reads by position. A TabLayoutMediator then
 * labels tab i with title[i]. Activity results that reach this fragment are passed on to every
 * page in that list.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentMyCollectListBinding;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/myCollectActivityList/setting/fgt")
public class MyCollectActivityFragment extends BaseColumnFragment<FragmentMyCollectListBinding, NewsListViewModel> implements View.OnClickListener {
    /**
     * Tab labels by position. Their order must match the order in which initData adds the pages,
     * because tab i both shows page i and is labelled title[i].
     */
    private final String[] title = {"待审核", "通过", "未通过", "已受理"};
    /**
     * Pages in pager order. ColumnFragmentAdapter reads this list directly, so it must be filled
     * before the adapter is set on the pager.
     */
    private final List<BaseColumnFragment> asBaseColumnFragmen=new ArrayList<>();
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my_collect_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        //参加的活动。待审核：NOT_APPROVED，通过：ADOPT，未通过：REFUS，已受理：ACCEPTED
        asBaseColumnFragmen.add((BaseColumnFragment) ARouter.getInstance().build("/myActivityList/setting/fgt").withSerializable("key", Constant.CollectActivityType.NOT_APPROVED).navigation());
        // Each navigation() call builds a new page from the same route, and only the "key" extra
        // differs. The cast expects that route to resolve to a BaseColumnFragment.
        asBaseColumnFragmen.add((BaseColumnFragment) ARouter.getInstance().build("/myActivityList/setting/fgt").withSerializable("key", Constant.CollectActivityType.ADOPT).navigation());
        asBaseColumnFragmen.add((BaseColumnFragment) ARouter.getInstance().build("/myActivityList/setting/fgt").withSerializable("key", Constant.CollectActivityType.REFUS).navigation());
        asBaseColumnFragmen.add((BaseColumnFragment) ARouter.getInstance().build("/myActivityList/setting/fgt").withSerializable("key", Constant.CollectActivityType.ACCEPTED).navigation());


        // Using the child fragment manager and this fragment's lifecycle ties the pages' lifetime
        // to this fragment rather than to the host activity.
        ColumnFragmentAdapter adapter = new ColumnFragmentAdapter(getChildFragmentManager(), getLifecycle());
        binding.newsPager.setAdapter(adapter);
        // The limit equals the page count (4), so once laid out every page stays alive instead of
        // being destroyed when scrolled away.
        binding.newsPager.setOffscreenPageLimit(asBaseColumnFragmen.size());
        // Both overrides only call the superclass, so this callback adds no behaviour.
        binding.newsPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        //绑定TabLayout和ViewPager2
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each page receives every result, whatever its request code, so each page must filter for
        // the codes it started.
        for (BaseColumnFragment fragment : asBaseColumnFragmen) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    class ColumnFragmentAdapter extends FragmentStateAdapter {

        public ColumnFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the instance built in initData rather than creating a new one, so each
            // position keeps its own page object.
            return asBaseColumnFragmen.get(position);
        }

        @Override
        public int getItemCount() {
            return asBaseColumnFragmen.size();
        }
    }
}
