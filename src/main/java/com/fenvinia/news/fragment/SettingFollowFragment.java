/*
 * Builds a four-tab follow screen: a ViewPager2 whose pages are child fragments fetched by ARouter
 * route, with a TabLayout labelling them. initAdapter fills asColumnEntitiy from FollowType in a
 * fixed order, and that list alone sets the page count and the position-to-route mapping in
 * ColumnFragmentAdapter as well as the tab titles in the mediator. Every embedded page receives
 * NO_BAR under "console_win", so a child that checks it, as SettingFollowFansFragment does, hides
 * its own header.
 */
package com.fenvinia.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.FragmentFollowTabBinding;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/follow/tab/fgt")
public class SettingFollowFragment extends BaseFragment<FragmentFollowTabBinding, SettingLoginViewModel> {

    /**
     * Tab models; their order is the tab order and their count is the adapter's item count.
     */
    private final List<NewsColumnModel> asColumnEntitiy = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_follow_tab;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) getActivity().finish();
            }
        });

        // 初始化adapter
        initAdapter();
    }

    /**
     * Appends four entries on each call, giving position 0 REPORTER, 1 JSH, 2 USER and 3 SUBJECT,
     * each titled from its type's string resource.
     */
    private void initAdapter() {
        NewsColumnModel reporter = new NewsColumnModel();
        reporter.setId(FollowType.REPORTER.getId());
        reporter.setTitle(getString(FollowType.REPORTER.getValue()));
        asColumnEntitiy.add(reporter);

        NewsColumnModel jsh = new NewsColumnModel();
        jsh.setId(FollowType.JSH.getId());
        jsh.setTitle(getString(FollowType.JSH.getValue()));
        asColumnEntitiy.add(jsh);

        NewsColumnModel user = new NewsColumnModel();
        user.setId(FollowType.USER.getId());
        user.setTitle(getString(FollowType.USER.getValue()));
        asColumnEntitiy.add(user);

        NewsColumnModel subject = new NewsColumnModel();
        subject.setId(FollowType.SUBJECT.getId());
        subject.setTitle(getString(FollowType.SUBJECT.getValue()));
        asColumnEntitiy.add(subject);

        //viewpage 关联适配器
        ColumnFragmentAdapter adapter = new ColumnFragmentAdapter(getChildFragmentManager(), getLifecycle());
        // The adapter has to be set before the mediator attaches below, since
        // TabLayoutMediator.attach requires the ViewPager2 to already have an adapter.
        binding.newsPager.setAdapter(adapter);
        // Scrollable mode lets each of the four titles keep its natural width instead of being
        // squeezed into equal slots.
        binding.newsColumnListView.setTabMode(TabLayout.MODE_SCROLLABLE);
        //设置栏目的title
        new TabLayoutMediator(binding.newsColumnListView, binding.newsPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The position indexes the same list the pager adapter uses, so tab i carries the
                // title of page i.
                tab.setText(asColumnEntitiy.get(position).getTitle());
            }
        }).attach();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }

    class ColumnFragmentAdapter extends FragmentStateAdapter {
        public ColumnFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Fragment fragment;
            // The page's id is compared case-insensitively against the FollowType ids to pick a
            // route; an id matching none falls back to the reporter list route.
            if (FollowType.REPORTER.getId().equalsIgnoreCase(asColumnEntitiy.get(position).getId()))
                fragment = (Fragment) ARouter.getInstance().build("/follow/reporterList/fgt").withSerializable("console_win", Constant.ConsoleWin.NO_BAR).navigation();
            else if (FollowType.JSH.getId().equalsIgnoreCase(asColumnEntitiy.get(position).getId()))
                fragment = (Fragment) ARouter.getInstance().build("/subscribe/setting/fgt").withSerializable("console_win", Constant.ConsoleWin.NO_BAR).navigation();
            else if (FollowType.USER.getId().equalsIgnoreCase(asColumnEntitiy.get(position).getId()))
                fragment = (Fragment) ARouter.getInstance().build("/follow/userList/fgt").withSerializable("console_win", Constant.ConsoleWin.NO_BAR).navigation();
            else if (FollowType.SUBJECT.getId().equalsIgnoreCase(asColumnEntitiy.get(position).getId()))
                fragment = (Fragment) ARouter.getInstance().build("/follow/subjectList/fgt").withSerializable("console_win", Constant.ConsoleWin.NO_BAR).navigation();
            else
                fragment = (Fragment) ARouter.getInstance().build("/follow/reporterList/fgt").withSerializable("console_win", Constant.ConsoleWin.NO_BAR).navigation();
            return fragment;
        }

        @Override
        public int getItemCount() {
            return asColumnEntitiy.size();
        }

    }

    /**
     * Tab kinds, each pairing the string id stored on the tab model with the string resource for
     * its title.
     */
    public enum FollowType {
        REPORTER("1", R.string.follow_reporter_title),
        /**
         * JSH takes its title from type_colum_num and its page from the "/subscribe/setting/fgt"
         * route rather than a /follow/ list.
         */
        JSH("2", R.string.type_colum_num),
        USER("3", R.string.follow_user_title),
        SUBJECT("4", R.string.follow_subject_title),
        ;
        private final String id;
        private final int value;

        FollowType(String id, int value) {
            this.id = id;
            this.value = value;
        }

        public String getId() {
            return id;
        }

        public int getValue() {
            return value;
        }
    }
}
