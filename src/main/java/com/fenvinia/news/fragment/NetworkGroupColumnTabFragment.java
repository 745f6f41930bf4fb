/*
 * Hosts news columns as swipeable tabs, with a vertical banner of hot articles above them that
 * falls back to a search prompt when there are none. onContentReload asks the view model for hot
 * articles and the visible column list. The two observers in initViewObservable replace the shared
 * lists, rebuild the pager adapter and tab mediator, and toggle the banner. The add-column button
 * opens a column manager for the current tab; a result with REQUEST_CODE refetches the columns and
 * remembers a returned column in mNewsColumnModel, so the next column update can switch to it.
 * Each tab's page is created through ARouter according to the column's type.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorronex.code.utils.StatusBarUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsHotAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.base.BaseTabFragment;
import com.fenvinia.news.databinding.FragmentNewsColumnBinding;
import com.fenvinia.news.manager.TRSCustom;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.viewmodel.NewsColumnViewModel;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/network/group/fgt")
public class NetworkGroupColumnTabFragment extends BaseTabFragment<FragmentNewsColumnBinding, NewsColumnViewModel> {
    /**
     * Only results with this request code trigger a column refresh in onActivityResult.
     */
    private final int REQUEST_CODE = 1;

    /**
     * Current columns, read by the pager adapter, the tab titles, the tab-click event and the
     * add-column button, and replaced in place by the column observer.
     */
    private final List<NewsColumnModel> asColumnEntitiy = new ArrayList<>();
    private final List<NewsModel> asNewsModel = new ArrayList<>();
    /**
     * Built over asNewsModel, so the hot-news observer refills that list and then notifies this
     * adapter.
     */
    private final NewsHotAdapter mNewsHotAdapter = new NewsHotAdapter(asNewsModel);

    /**
     * Column to select after the next column update; set from an activity result and cleared once
     * applied.
     */
    NewsColumnModel mNewsColumnModel;

    /**
     * Kept so the previous mediator can be detached before a new one is attached on each column
     * update.
     */
    private TabLayoutMediator mTabLayoutMediator;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_news_column;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.addStatusViewWithColor(getActivity(), binding.statusBar, R.color.transparent);
        binding.headSearchLayout.setVisibility(View.GONE);
        // Starts with the search prompt; the banner appears only once hot articles arrive.
        showHotNewsStyle(false);
        binding.addColumn.setVisibility(View.VISIBLE);
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/news/search/act").navigation();
            }
        });

        binding.addColumn.setOnClickListener(v -> {
            // The guard keeps the pager's current position inside the column list, so the get
            // below cannot go out of range while columns are missing or still loading.
            if (asColumnEntitiy != null && !asColumnEntitiy.isEmpty() && asColumnEntitiy.size() > binding.newsPager.getCurrentItem()) {
                ARouter.getInstance().build("/container/activity/act").
                        withSerializable("key", Constant.ActivityType.COLUMN_MANAGER)
                        .withSerializable("model", asColumnEntitiy.get(binding.newsPager.getCurrentItem()))
                        .navigation(getActivity(), getResult() + 1);
            }
        });
        binding.zjzIv.setOnClickListener(v -> {
            ARouter.getInstance().build("/container/activity/act").
                    withSerializable("key", Constant.ActivityType.REPORTER_LIST)
                    .navigation();
        });

        mNewsHotAdapter.setOnBannerListener(new OnBannerListener<NewsModel>() {
            @Override
            public void OnBannerClick(NewsModel data, int position) {
                // Every banner item opens the search screen; the data and position are not used.
                ARouter.getInstance().build("/news/search/act").navigation();
            }
        });

        // The banner scrolls vertically and ignores user swipes.
        binding.banner.setAdapter(mNewsHotAdapter)
                .setUserInputEnabled(false)
                .setOrientation(RecyclerView.VERTICAL);
        // The empty placeholder covers the pager until the first non-empty column list arrives and
        // showNormalLayout replaces it.
        showEmptyLayout(binding.newsPager, "暂无数据", R.drawable.no_data_pic_collection, true);
        onContentReload();

    }

    @Override
    public void onContentReload() {
        super.onContentReload();
        // loadHead does nothing in this class, so a reload only refetches the hot articles and the
        // columns.
        binding.getViewModel().getHostSearchArticle();
        loadHead();
        binding.getViewModel().getNetworkGroupCloumnListByShow();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mEvent.observe(this, new Observer<List<NewsColumnModel>>() {
            @Override
            public void onChanged(List<NewsColumnModel> dataEntities) {
                // A null or empty list changes nothing, so the existing tabs, or the empty
                // placeholder, stay as they are.
                if (dataEntities != null && !dataEntities.isEmpty()) {
                    asColumnEntitiy.clear();
                    asColumnEntitiy.addAll(dataEntities);
                    /*使用TabLayout和ViewPager2*/
                    ColumnFragmentAdapter mColumnFragmentAdapter = new ColumnFragmentAdapter(getChildFragmentManager(), getLifecycle());
                    binding.newsPager.setAdapter(mColumnFragmentAdapter);
                    binding.newsColumnListView.setTabMode(TabLayout.MODE_SCROLLABLE);
                    // Detaching the old mediator first stops it from syncing the tab layout with
                    // the pager alongside the new one.
                    if (mTabLayoutMediator != null) {
                        mTabLayoutMediator.detach();
                    }
                    mTabLayoutMediator = new TabLayoutMediator(binding.newsColumnListView, binding.newsPager, new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                            tab.setText(asColumnEntitiy.get(position).getTitle());
                        }
                    });
                    mTabLayoutMediator.attach();
                    binding.newsColumnListView.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // Each tab selection reports the chosen column as a click event.
                            TRSCustom.TRSOnEvent(asColumnEntitiy.get(tab.getPosition()),"点击栏目");
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                    binding.newsPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
                    // Switches to the column returned by the column manager by matching ids, then
                    // clears it so later updates keep the user's position. Example: a returned id
                    // found at index 3 moves the pager to page 3; a blank id or no match leaves
                    // the page unchanged.
                    if (mNewsColumnModel != null) {
                        for (int i = 0, size = asColumnEntitiy.size(); i < size; i++) {
                            if (!TextUtils.isEmpty(mNewsColumnModel.getId()) && mNewsColumnModel.getId().equals(asColumnEntitiy.get(i).getId())) {
                                binding.newsPager.setCurrentItem(i);
                                break;
                            }
                        }
                        mNewsColumnModel = null;
                    }
                    binding.newsPager.getAdapter().notifyDataSetChanged();
                    showNormalLayout(binding.newsPager);
                }
            }
        });

        viewModel.mNewsListEvent.observe(this, new Observer<List<NewsModel>>() {
            @Override
            public void onChanged(List<NewsModel> newsModels) {
                // Non-empty hot articles replace the banner data and show the banner; otherwise
                // the search prompt comes back.
                if (newsModels != null && !newsModels.isEmpty()) {
                    asNewsModel.clear();
                    asNewsModel.addAll(newsModels);
                    mNewsHotAdapter.notifyDataSetChanged();
                    (NetworkGroupColumnTabFragment.this).showHotNewsStyle(true);
                } else {
                    showHotNewsStyle(false);
                }
            }
        });
    }

    private void showHotNewsStyle(boolean showHot) {
        if (showHot) {
            binding.searchTv.setVisibility(View.GONE);
            binding.banner.setVisibility(View.VISIBLE);
        } else {
            binding.searchTv.setVisibility(View.VISIBLE);
            binding.banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checking binding and the view model guards against a result arriving when the view is no
        // longer there.
        if (requestCode == REQUEST_CODE && binding != null && binding.getViewModel() != null) {
            binding.getViewModel().getNetworkGroupCloumnListByShow();
            // The returned column is only stored here; it is applied when the refetched column
            // list is observed.
            if (data != null && data.hasExtra("key")) {
                mNewsColumnModel = (NewsColumnModel) data.getSerializableExtra("key");
            }
        }
    }

    @Override
    public void loadHead() {
    }

    /**
     * Creates one page per column from the shared column list.
     */
    class ColumnFragmentAdapter extends FragmentStateAdapter {

        public ColumnFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            NewsColumnModel columnModel = asColumnEntitiy.get(position);
            // Type 6 columns open the read page, type 10 the business list, and any other type the
            // news list, each receiving the column as its param argument. The ARouter result is
            // cast to BaseColumnFragment, so each route must resolve to one.
            if ("6".equals(columnModel.getType())) {
                return (BaseColumnFragment) ARouter.getInstance().
                        build("/news/read/fgt").withSerializable("param", columnModel)
                        .navigation();
            } else if ("10".equals(columnModel.getType())) {
                return (BaseColumnFragment) ARouter.getInstance().
                        build("/business/list/fgt").withSerializable("param", columnModel)
                        .navigation();
            } else {
                return (BaseColumnFragment) ARouter.getInstance().
                        build("/news/list/fgt").withSerializable("param", columnModel)
                        .navigation();

            }
        }

        @Override
        public int getItemCount() {
            // The count follows asColumnEntitiy, which the observer refills before it sets a new
            // adapter.
            return asColumnEntitiy.size();
        }
    }

}
