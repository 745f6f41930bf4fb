/*
 * Hosts the dynamic search screen: a back button, a keyword field, a search button and a
 * ViewPager2 of BaseSearchFragment children under a hidden tab strip. initFragment creates the
 * children once through ARouter and keeps them in asBaseColumnFragmen with titles at matching
 * indexes. initLoadSearch sends non-empty text to every child's search, or calls initSearchWindow
 * on each child when the text is empty. The search button and the Enter or Search key run it with
 * the keyboard hidden, and the Delete key runs it with the keyboard left open.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.lorronex.code.utils.KeyboardUtils;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.base.BaseSearchFragment;
import com.fenvinia.news.databinding.FragmentSearchDynmaicLayoutBinding;
import com.fenvinia.news.viewmodel.EPaiViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/dynamic_search_main/list/fgt")
public class SearchDynamicMainFragment extends BaseDetailFragment<FragmentSearchDynmaicLayoutBinding, EPaiViewModel> {

    /**
     * Kept in step with asTitleName by index, because the tab for pager position i takes its title
     * from asTitleName at i.
     */
    private final List<BaseSearchFragment> asBaseColumnFragmen = new ArrayList<>();

    private final List<String> asTitleName = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_search_dynmaic_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        initFragment();
        binding.rlTitleBack.setOnClickListener(v -> getActivity().finish());
        binding.tvSearchSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field makes the button do nothing; clearing the results is left to the
                // Delete key path.
                if ((binding.searchKeyWordEditText.getText() != null) && !(binding.searchKeyWordEditText.getText().toString().isEmpty())) {
                    initLoadSearch(true);
                }
            }
        });
        binding.searchKeyWordEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                // Only key-up events are handled, so each press triggers at most one search.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        // 84 is KeyEvent.KEYCODE_SEARCH and 66 is KEYCODE_ENTER; with empty text,
                        // the event falls through to return false and default handling.
                        case 84:
                        case 66:
                            if (!(binding.searchKeyWordEditText.getText().toString().isEmpty())) {
                                initLoadSearch(true);
                                return true;
                            }
                            break;
                        // 67 is KEYCODE_DEL. Each release runs initLoadSearch: empty text makes
                        // every child hide its results, and any other text searches again.
                        case 67:
                            initLoadSearch(false);
                            return true;
                    }
                }
                return false;
            }
        });
    }

    private void initFragment() {
        // The guard keeps a recreated view from adding the same title and child twice; the
        // existing instances are reused.
        if (asBaseColumnFragmen.isEmpty()) {
            asTitleName.add("活动");
            asBaseColumnFragmen.add((BaseSearchFragment) ARouter.getInstance().build("/activitySearch/search/fgt").navigation());
        }
        // The adapter is tied to the view's lifecycle, not the fragment's, so it is dropped with
        // the view.
        ColumnFragmentAdapter adapter = new ColumnFragmentAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        binding.newsPager.setAdapter(adapter);
        // The tab strip is hidden even though the mediator still labels its tabs.
        binding.newsColumnListView.setVisibility(View.GONE);
        binding.newsColumnListView.setTabMode(TabLayout.MODE_SCROLLABLE);
        new TabLayoutMediator(binding.newsColumnListView, binding.newsPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(asTitleName.get(position));
            }
        }).attach();
        // With a limit of 3 pages on each side, every child in this list is created as soon as the
        // pager lays out.
        binding.newsPager.setOffscreenPageLimit(3);
        binding.newsPager.setCurrentItem(0);
        binding.newsPager.getAdapter().notifyDataSetChanged();
    }

    class ColumnFragmentAdapter extends FragmentStateAdapter {

        public ColumnFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The stored instance is returned rather than a new one, so the search calls in
            // initLoadSearch reach the fragments on screen.
            return asBaseColumnFragmen.get(position);
        }

        @Override
        public int getItemCount() {
            return asBaseColumnFragmen.size();
        }
    }

    /**
     * Only the search paths pass true; the Delete key passes false so the keyboard stays up while
     * typing.
     */
    private void initLoadSearch(boolean hideKeyboard) {
        if (hideKeyboard) {
            KeyboardUtils.hideKeyboard(binding.searchKeyWordEditText);
        }
        String content = binding.searchKeyWordEditText.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            for (BaseSearchFragment baseSearchFragment : asBaseColumnFragmen) {
                baseSearchFragment.search(content);
            }
        } else {
            for (BaseSearchFragment baseSearchFragment : asBaseColumnFragmen) {
                baseSearchFragment.initSearchWindow();
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

}
