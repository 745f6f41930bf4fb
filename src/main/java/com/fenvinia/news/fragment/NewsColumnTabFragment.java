/*
 * Hosts the home screen: a header, a scrollable TabLayout of news columns paired with a ViewPager2
 * of column fragments, a banner of hot news and a floating ad. Loading runs as a chain:
 * onContentReload asks for hot search articles, the "float" ad page and version info, and the
 * version result then triggers the column list request with the location read from the data store.
 * Each column list rebuilds the pager adapter and tab mediator over asColumnEntitiy, which the tab
 * titles and ColumnFragmentAdapter both read by position. A city change result reloads the
 * location and the columns while keeping the selected tab index.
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.lorronex.code.utils.StatusBarUtil;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.LocationModel;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.MainNewsHotAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.base.BaseTabFragment;
import com.fenvinia.news.databinding.FragmentNewsColumnBinding;
import com.fenvinia.news.manager.TRSCustom;
import com.fenvinia.news.model.AppVersionModel;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.utils.NewsModelUtil;
import com.fenvinia.news.viewmodel.NewsColumnViewModel;
import com.fenvinia.news.viewmodel.SearchNewsViewModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/column/fgt")
public class NewsColumnTabFragment extends BaseTabFragment<FragmentNewsColumnBinding, NewsColumnViewModel> {

    /**
     * Current columns, read by position by the tab titles, the tab-selected event and
     * ColumnFragmentAdapter; only a non-empty list replaces its contents, in place.
     */
    private final List<NewsColumnModel> asColumnEntitiy = new ArrayList<>();
    /**
     * Hot news rows for the banner; mNewsHotAdapter reads this list, so it is refilled in place
     * and followed by notifyDataSetChanged.
     */
    private final List<NewsModel> asNewsModel = new ArrayList<>();
    private final MainNewsHotAdapter mNewsHotAdapter = new MainNewsHotAdapter(asNewsModel);
    /**
     * Location read from the data store under key_location_select and passed to every column list
     * request.
     */
    private LocationModel mLocationModel = null;
    /**
     * Tab index to restore after the columns reload; it stays -1 on first load, so the pager then
     * keeps its initial tab.
     */
    private int showTab = -1;
    /**
     * Kept so the previous mediator can be detached before a new one is attached for the next
     * column list.
     */
    private TabLayoutMediator mTabLayoutMediator = null;


    //设置布局id
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_news_column;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // The location is read here, before initData starts the request chain that uses it.
        initLocation();
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.addStatusViewWithColor(getActivity(), binding.statusBar, R.color.transparent);
        loadHead();
        // The banner and the paper icon start hidden; the banner is shown only once a non-empty
        // hot news list arrives.
        showHotNewsStyle(false);
        binding.zjzIv.setVisibility(View.GONE);

        // Two more view models are created directly and set on the binding, apart from the
        // fragment's own viewModel; onContentReload and the observers reach them through the
        // binding getters.
        binding.setSettingLoginModel(new SettingLoginViewModel(BaseApplication.getInstance()));
        binding.setSearchModel(new SearchNewsViewModel(BaseApplication.getInstance()));
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/news/search/act").navigation();
            }
        });
        // A banner click opens the same search screen as the search button, whichever item was
        // tapped.
        mNewsHotAdapter.setOnBannerListener(new OnBannerListener<NewsModel>() {
            @Override
            public void OnBannerClick(NewsModel data, int position) {
                ARouter.getInstance().build("/news/search/act").navigation();
            }
        });

        /*
        点击展示e板
         */
        binding.zjzIv.setOnClickListener(view -> DetailUtils.showUrl("http://paper.example:8000/epaper"));

        // The banner ignores user swipes.
        binding.banner.setAdapter(mNewsHotAdapter)
                .setUserInputEnabled(false)
                .setOrientation(1);
        // The pager shows the empty layout until the first non-empty column list swaps it back
        // with showNormalLayout.
        showEmptyLayout(binding.newsPager,"暂无数据",R.drawable.no_data_pic_collection,true);

        //自动加载Http数据
        onContentReload();
    }


    @Override
    public void onContentReload() {
        super.onContentReload();
        // Columns are not requested here; they follow from the version check result observed in
        // initViewObservable.
        binding.getViewModel().getHostSearchArticle();
        binding.getSearchModel().getAdPage("float");
        //检查是否有更新
        binding.getSettingLoginModel().checkVersionInfo();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mEvent.observe(this, new Observer<List<NewsColumnModel>>() {
            @Override
            public void onChanged(List<NewsColumnModel> newsCloumnRespData) {
                if (newsCloumnRespData != null && !newsCloumnRespData.isEmpty()){
                    asColumnEntitiy.clear();
                    asColumnEntitiy.addAll(newsCloumnRespData);
                    // A new adapter is built for every list, so all column pages are created
                    // again. The previous mediator is detached and a new one attached to the same TabLayout.
                    if (mTabLayoutMediator != null) {
                        mTabLayoutMediator.detach();
                    }
                    ColumnFragmentAdapter newsChangeFragment = new ColumnFragmentAdapter(getChildFragmentManager(), getLifecycle());
                    binding.newsPager.setAdapter(newsChangeFragment);
                    binding.newsColumnListView.setTabMode(TabLayout.MODE_SCROLLABLE);
                    // Tab titles read asColumnEntitiy by position, so the list is filled above
                    // before attach builds the tabs.
                    mTabLayoutMediator = new TabLayoutMediator(binding.newsColumnListView, binding.newsPager, new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                            tab.setText(asColumnEntitiy.get(position).getTitle());
                        }
                    });
                    mTabLayoutMediator.attach();
                    // Each column list sets a fresh listener; selecting a tab records a TRSCustom
                    // event for the column at that position.
                    binding.newsColumnListView.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            TRSCustom.TRSOnEvent(asColumnEntitiy.get(tab.getPosition()),"点击栏目");
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            //不做处理
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                            //不做处理
                        }
                    });
                    // -1 is ViewPager2's default offscreen limit, which leaves keeping off-screen
                    // pages to RecyclerView's own caching.
                    binding.newsPager.setOffscreenPageLimit(-1);
                    binding.newsPager.getAdapter().notifyDataSetChanged();
                    // Restores the tab saved on a city switch; for example, showTab 4 with only 3
                    // new tabs is out of range, so the default tab stays selected.
                    if (showTab >= 0 && showTab < binding.newsColumnListView.getTabCount()){
                        binding.newsColumnListView.getTabAt(showTab).select();
                    }
                    showNormalLayout(binding.newsPager);
                }
            }
        });

        viewModel.mNewsListEvent.observe(this, new Observer<List<NewsModel>>() {
            @Override
            public void onChanged(List<NewsModel> newsModels) {
                // A null or empty hot list hides the banner but leaves the old rows in
                // asNewsModel.
                if (newsModels != null && !newsModels.isEmpty()) {
                    asNewsModel.clear();
                    asNewsModel.addAll(newsModels);
                    mNewsHotAdapter.notifyDataSetChanged();
                    showHotNewsStyle(true);
                } else {
                    showHotNewsStyle(false);
                }
            }
        });

        //新闻弹窗
        binding.getSearchModel().mListNewsModel.observe(this, newsModels -> {
            if (newsModels !=null && !newsModels.isEmpty()) {
                // Only the first model with a thumbnail URL is used: its close and image click
                // handlers are set and its image loaded, then the loop stops. With no such model
                // the floating view keeps its current visibility.
                for (NewsModel model: newsModels) {
                    if (NewsModelUtil.getmNewsModelUtil().isThumbnailUrl(model)){
                        binding.fab.setVisibility(View.VISIBLE);
                        binding.adClose.setOnClickListener(view -> {
                            binding.fab.setVisibility(View.GONE);
                        });
                        binding.adImage.setOnClickListener(view -> {
                            DetailUtils.getDetailActivity(model);
                            if (!TextUtils.isEmpty(model.getApicshare())) {
                                binding.getSearchModel().addEvent(model.getApicshare(), "click");
                            }
                        });
                        ImageLoadUtile.displayRoundCornerImg(binding.adImage,
                                NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(model),Constant.IMAGE_ROUNDING_RADIUS);
                        break;
                    }
                }
            }
        });

        //版本检查更新
        binding.getSettingLoginModel().mAppVersionEvent.observe(this, new Observer<AppVersionModel>() {
            @Override
            public void onChanged(AppVersionModel appVersionModel) {
                // Every version check result, whatever it holds, starts the column list request,
                // so the columns load only after the version check emits.
                binding.getViewModel().getNewsCloumnList(mLocationModel);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.SWITCH_CITY_RESULT) {
            initLocation();
            // The current tab index is saved before the reload so the column observer can select
            // it again.
            showTab = binding.newsColumnListView.getSelectedTabPosition();
            binding.getViewModel().getNewsCloumnList(mLocationModel);
        }
    }

    private void initLocation() {
        mLocationModel = (LocationModel) RxDataStoreUtil.getRxDataStoreUtil().getObject("key_location_select",LocationModel.class);
    }

    /**
     * searchTv is hidden in both branches; only the banner's visibility follows show.
     */
    private void showHotNewsStyle(boolean show) {
        if (show){
            binding.searchTv.setVisibility(View.GONE);
            binding.banner.setVisibility(View.VISIBLE);
        }else {
            binding.searchTv.setVisibility(View.GONE);
            binding.banner.setVisibility(View.GONE);
        }
    }

    class ColumnFragmentAdapter extends FragmentStateAdapter {

        public ColumnFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        //创建fragment
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Chooses the page by column id: "enter" and two fixed ids map to their own routes,
            // and any other column gets the generic list fragment. The "enter" and generic routes
            // receive the column as the "param" extra, and each result is cast to Fragment or
            // BaseColumnFragment.
            NewsColumnModel model = asColumnEntitiy.get(position);
            if ("enter".equalsIgnoreCase(model.getId())) {
                return (BaseColumnFragment) ARouter.getInstance()
                        .build("/xjs/subscription/fgt")
                        .withSerializable("param", model).navigation();
            } else if ("2940f5b2a1cf43a8ac8c0735f07ad65d".equalsIgnoreCase(model.getId())) {
                return (Fragment) ARouter.getInstance()
                        .build("/serviceTab/setting/fgt")
                        .navigation();
            } else if ("fa74bf89c60f436ebe441a2a9ed54952".equalsIgnoreCase(model.getId())) {
                return (BaseColumnFragment) ARouter.getInstance()
                        .build("/activity/list/fgt")
                        .navigation();
            }
            return (BaseColumnFragment) ARouter.getInstance()
                    .build("/news/list/fgt")
                    .withSerializable("param", model).navigation();
        }

        /**
         * 管理的Fragment 数量
         */
        @Override
        public int getItemCount() {
            // The page count follows asColumnEntitiy, so the list has to match the tabs whenever
            // the adapter is notified.
            return asColumnEntitiy.size();
        }

    }

    @Override
    public void loadHead() {
        if (getContext() == null) {
            return;
        }
        Glide.with(getContext()).load(ResourcePreloadUtil.getPreload().getHeadImageUrl()).into(binding.headImg1);
        // A non-empty head image URL switches the header to white icons, white tab colours and the
        // main search background; otherwise the dark icons and blue and grey tab colours are used.
        if (!TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getHeadImageUrl())) {
            Glide.with(getContext()).load(ResourcePreloadUtil.getPreload().getHeadImageUrl()).into(binding.headImg1);
            Glide.with(getContext()).load(R.mipmap.icon_logo_white).into(binding.logo);
            Glide.with(getContext()).load(R.mipmap.icon_dzb_white).into(binding.zjzIv);
            Glide.with(getContext()).load(R.drawable.search_top_white).into(binding.searchIv);
            //设置选中Tab指示器颜色
            binding.newsColumnListView.setSelectedTabIndicatorColor(getContext().getResources().getColor(R.color.white));
            //设置Tab文字颜色
            binding.newsColumnListView.setTabTextColors(getContext().getResources().getColor(R.color.white), getContext().getResources().getColor(R.color.white));
            //搜索框背景透明
            binding.btnSearch.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.news_title_main_search));
        } else {
            Glide.with(getContext()).load("").into(binding.headImg1);
            Glide.with(getContext()).load(R.mipmap.icon_logo).into(binding.logo);
            Glide.with(getContext()).load(R.mipmap.icon_dzb).into(binding.zjzIv);
            Glide.with(getContext()).load(R.drawable.search_top).into(binding.searchIv);
            //设置选中Tab指示器颜色
            binding.newsColumnListView.setSelectedTabIndicatorColor(getContext().getResources().getColor(R.color.tab_blue_button));
            //设置选中的Tab的文字颜色
            binding.newsColumnListView.setTabTextColors(getContext().getResources().getColor(R.color.black_7e), getContext().getResources().getColor(R.color.tab_blue_button));
            //搜索框背景Tab1
            binding.btnSearch.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.news_title_main_white_search));
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // FragmentStateAdapter tags its fragments "f" plus the item id, which by default equals
        // the position, so this finds the visible column page; pages that are not a
        // BaseColumnFragment are not refreshed.
        int currentItem = binding.newsPager.getCurrentItem();
        Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + currentItem);
        if (fragment != null && fragment instanceof BaseColumnFragment) {
           ((BaseColumnFragment)fragment).refresh();
        }
    }
}
