/*
 * Hosts the "活动" tab: it fetches a list of columns and builds one child fragment per column
 * through router paths, then shows them in a ViewPager2 that opens on the second page. The view
 * model's mEvent reply drives the rebuild. asColumnEntitiy and asBaseColumnFragmen are cleared and
 * refilled together, so their indexes stay aligned with the adapter positions. The add button
 * leads to publishing for a logged-in user, and to login otherwise. Activity results received here
 * are passed on to every child fragment.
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
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.MyPublishActivity;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.base.BaseTabFragment;
import com.fenvinia.news.databinding.FragmentEPaiColumnBinding;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.viewmodel.EPaiViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tab/paper")
public class EPaiTabFragment extends BaseTabFragment<FragmentEPaiColumnBinding, EPaiViewModel> {
    /**
     * Columns from the last reply. Its order decides the page order.
     */
    private final List<NewsColumnModel> asColumnEntitiy = new ArrayList<>();
    /**
     * Child fragment per column at the same index. The pager adapter hands these instances out
     * directly.
     */
    private final List<BaseColumnFragment> asBaseColumnFragmen = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_e_pai_column;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void loadHead() {
    }

    @Override
    public void initData() {
        super.initData();
        binding.getViewModel().getNewsColumnList();
        binding.ivAdd.setOnClickListener(view -> {
            // A null user record from preloaded resources counts as logged out and opens the login
            // screen.
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                ARouter.getInstance()
                        .build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.LOGIN)
                        .navigation();
            } else {
                startActivity(new Intent(getActivity(), MyPublishActivity.class));
            }
        });
        binding.viewTopBar.imgBack.setVisibility(View.GONE);
        binding.viewTopBar.topTitle.setText("活动");
        binding.viewTopBar.imgSearch.setVisibility(View.VISIBLE);
        binding.viewTopBar.imgSearch.setImageResource(R.drawable.search_top);
        binding.viewTopBar.imgSearch.setOnClickListener(v -> ARouter.getInstance()
                .build("/container/activity/act")
                .withSerializable("key", Constant.ActivityType.SEARCH_DYNAMIC)
                .navigation());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.getViewModel().mEvent.observe(this, dataStatus -> {
            // Each reply rebuilds both lists from scratch, so a repeated reply never appends a
            // second set of pages.
            if (!asColumnEntitiy.isEmpty()) {
                asColumnEntitiy.clear();
                asBaseColumnFragmen.clear();
            }

            asColumnEntitiy.addAll(dataStatus);

            for (NewsColumnModel newColumnEntitiy : asColumnEntitiy) {
                // The activity column id maps to the activity list, the recommend id maps to
                // recommended dynamics, and any other id maps to followed dynamics.
                if ("e_pai_column_activity".equalsIgnoreCase(newColumnEntitiy.getId())) {
                    asBaseColumnFragmen.add((BaseColumnFragment) ARouter.getInstance()
                            .build("/activity/list/fgt")
                            .navigation());
                } else if ("e_pai_column_recommend".equalsIgnoreCase(newColumnEntitiy.getId())) {
                    asBaseColumnFragmen.add((BaseColumnFragment) ARouter.getInstance()
                            .build("/friendRecommend/list/fgt")
                            .withSerializable("key", Constant.ActivityType.RECOMMEND_DYNAMIC)
                            .navigation());
                } else {
                    asBaseColumnFragmen.add((BaseColumnFragment) ARouter.getInstance()
                            .build("/friendRecommend/list/fgt")
                            .withSerializable("key", Constant.ActivityType.FOLLOW_DYNAMIC)
                            .navigation());
                }
            }

            // A new adapter is created for every reply, so the pager always reflects the freshly
            // built fragment list.
            ColumnFragmentAdapter tabFragmentAdapter = new ColumnFragmentAdapter(getChildFragmentManager(), getLifecycle());
            binding.newsPager.setAdapter(tabFragmentAdapter);
            binding.newsPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
            // Starts on the second page, index 1, rather than the first column.
            binding.newsPager.setCurrentItem(1);
            binding.newsPager.getAdapter().notifyDataSetChanged();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every child fragment gets every result, so each must check the request code itself.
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
            // Returns the instance already built for this position instead of creating one, so
            // page order matches the column order of the last reply.
            return asBaseColumnFragmen.get(position);
        }

        @Override
        public int getItemCount() {
            return asBaseColumnFragmen.size();
        }
    }
}
