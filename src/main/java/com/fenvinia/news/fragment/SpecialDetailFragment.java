package com.fenvinia.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorronex.code.utils.StatusBarUtil;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentSpecialDetailLayoutBinding;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.SpecialModel;
import com.fenvinia.news.utils.ShareDialogUtils;
import com.fenvinia.news.viewmodel.SpecialDetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题详情
 *
 * <p>Opened by ActivityNewsDetails for SPECIAL items, with the NewsModel under PARAM_KEY. It loads
 * the topic through SpecialDetailViewModel and shows its header image, title and introduction
 * above one tab per column; each tab is the column's news list ("/news/list/fgt" with the column
 * under "param"). The tab bar is hidden when the topic has a single column.
 */
@Route(path = "/special/detail/fgt")
public class SpecialDetailFragment extends BaseDetailFragment<FragmentSpecialDetailLayoutBinding, SpecialDetailViewModel> {

    /**
     * The columns shown as pages. The adapter reads this list, so it only changes in place,
     * followed by notifyDataSetChanged.
     */
    private final List<NewsColumnModel> asColumns = new ArrayList<>();

    /**
     * The loaded topic; null until the first answer, and then used for sharing.
     */
    private SpecialModel mSpecialModel;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_special_detail_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The host made the status bar translucent, so the bar's top view takes its height.
        StatusBarUtil.addStatusViewWithColor(getActivity(), binding.viewTopBar.statusBar, R.color.transparent);
        binding.viewTopBar.imgBack.setImageResource(R.drawable.back_button);
        binding.viewTopBar.topTitle.setText("专题");
        binding.viewTopBar.imgBack.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        // Sharing needs the loaded topic, so the button shows only after it arrives.
        binding.viewTopBar.imgRightMore.setImageResource(R.drawable.icon_more);
        binding.viewTopBar.imgRightMore.setVisibility(View.GONE);
        binding.viewTopBar.imgRightMore.setOnClickListener(view -> share());

        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.setVisibility(View.GONE);
        binding.viewPager.setAdapter(new ColumnFragmentAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle()));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(asColumns.get(position).getTitle());
            }
        }).attach();

        if (mSpecialModel != null) {
            // A re-created view shows the topic already loaded instead of asking again.
            showSpecial(mSpecialModel);
        } else {
            onContentReload();
        }
    }

    /**
     * Asks for the topic's first page, which carries the header and the columns. Also called by a
     * tap on the retry placeholder.
     */
    @Override
    public void onContentReload() {
        if (newEntity != null && !TextUtils.isEmpty(newEntity.getId())) {
            binding.getViewModel().getSpecialById(newEntity, 1);
        } else {
            showEmptyLayout(binding.viewPager, "暂无数据", R.drawable.no_data_pic_collection, false);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mEvent.observe(getViewLifecycleOwner(), specialModel -> {
            if (specialModel == null) {
                if (mSpecialModel == null) {
                    showEmptyLayout(binding.viewPager, "暂无数据", R.drawable.no_data_pic_collection, true);
                }
                return;
            }
            mSpecialModel = specialModel;
            // The entity takes the topic's id, title, share url and head image for sharing. The
            // topic has no type of its own, so the entity keeps the one it was opened with.
            if (newEntity != null) {
                Constant.Type type = newEntity.getType();
                convertNewsDetailModelToNewsModel(newEntity, specialModel);
                newEntity.setType(type != null ? type : Constant.Type.SPECIAL);
            }
            showSpecial(specialModel);
        });
        // A failed request ends Idle (or Error, then Idle) without an answer. Until a topic has
        // been shown, that leaves a placeholder whose tap asks again.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(getViewLifecycleOwner(), stateEnum -> {
            if (stateEnum == null || mSpecialModel != null) {
                return;
            }
            switch (stateEnum) {
                case Idle:
                case Error:
                case NoNet:
                    showEmptyLayout(binding.viewPager, "加载失败，点击重试", R.drawable.no_data_pic_collection, true);
                    break;
                default:
                    break;
            }
        });
    }

    private void showSpecial(SpecialModel specialModel) {
        binding.tvTitle.setText(specialModel.getTitle());
        if (!TextUtils.isEmpty(specialModel.getContext())) {
            binding.tvContext.setText(specialModel.getContext());
            binding.tvContext.setVisibility(View.VISIBLE);
        } else {
            binding.tvContext.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(specialModel.getHeadUnl())) {
            binding.ivHead.setVisibility(View.VISIBLE);
            ImageLoadUtile.display(binding.ivHead, specialModel.getHeadUnl());
        } else {
            binding.ivHead.setVisibility(View.GONE);
        }
        // Previews hide sharing, as on the other detail pages.
        boolean preview = newEntity != null && newEntity.isShowPreview();
        binding.viewTopBar.imgRightMore.setVisibility(preview ? View.GONE : View.VISIBLE);

        asColumns.clear();
        if (specialModel.getColumnModelList() != null) {
            asColumns.addAll(specialModel.getColumnModelList());
        }
        // One column needs no tab bar; its list fills the page on its own.
        binding.tabLayout.setVisibility(asColumns.size() > 1 ? View.VISIBLE : View.GONE);
        if (binding.viewPager.getAdapter() != null) {
            binding.viewPager.getAdapter().notifyDataSetChanged();
        }
        if (asColumns.isEmpty()) {
            showEmptyLayout(binding.viewPager, "暂无数据", R.drawable.no_data_pic_collection, false);
        } else {
            showNormalLayout(binding.viewPager);
        }
    }

    private void share() {
        if (mSpecialModel == null || newEntity == null || getActivity() == null) {
            return;
        }
        ShareDialogUtils.getITEM().showShareDialog(getActivity(), newEntity);
    }

    /**
     * One page per column. Pages are keyed by the column id, so a reload with other columns makes
     * new pages instead of reusing those at the same positions.
     */
    class ColumnFragmentAdapter extends FragmentStateAdapter {

        public ColumnFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            NewsColumnModel model = asColumns.get(position);
            Fragment fragment = (Fragment) ARouter.getInstance()
                    .build("/news/list/fgt")
                    .withSerializable(BaseColumnFragment.PARAM_COLUMN, model)
                    .navigation();
            if (fragment == null) {
                // Without the route the list page is made directly with the same argument.
                fragment = new NewsListFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable(BaseColumnFragment.PARAM_COLUMN, model);
                fragment.setArguments(bundle);
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            return asColumns.size();
        }

        @Override
        public long getItemId(int position) {
            return itemId(asColumns.get(position));
        }

        @Override
        public boolean containsItem(long itemId) {
            for (NewsColumnModel model : asColumns) {
                if (itemId(model) == itemId) {
                    return true;
                }
            }
            return false;
        }

        private long itemId(NewsColumnModel model) {
            String key = (model.getId() == null ? "" : model.getId()) + "|" + (model.getTitle() == null ? "" : model.getTitle());
            return key.hashCode();
        }
    }
}
