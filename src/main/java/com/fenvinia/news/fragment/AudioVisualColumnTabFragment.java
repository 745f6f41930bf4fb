/*
 * Builds an audio-visual channel screen: a scrollable column tab strip over a ViewPager2 whose
 * page type is chosen per column, plus a search bar that turns into a vertical hot-search banner
 * when hot articles exist. initData asks the bound AudioVideoViewModel for the column list and a
 * separately created NewsColumnViewModel for hot articles; their observers fill asColumnEntity and
 * asNewsModel. Each column response builds a new pager adapter and attaches a TabLayoutMediator,
 * so tab titles follow asColumnEntity by position. The fragment also shows a settings dialog when
 * a permission result for its request code is not fully granted, and handles action-sheet keys
 * through onClick(String).
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorronex.code.utils.StatusBarUtil;
import com.lorronex.view.ActionSheetView;
import com.lorronex.view.entity.ActionSheetEntity;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.ActivityPrettyUpLoadDetails;
import com.fenvinia.news.adapter.NewsHotAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.base.BaseTabFragment;
import com.fenvinia.news.databinding.FragmentAudioVideoColumnBinding;
import com.fenvinia.news.manager.TRSCustom;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.viewmodel.AudioVideoViewModel;
import com.fenvinia.news.viewmodel.NewsColumnViewModel;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/audio/visual/fgt")
public class AudioVisualColumnTabFragment extends BaseTabFragment<FragmentAudioVideoColumnBinding, AudioVideoViewModel> implements ActionSheetView.OnActionSheetSelected, DialogInterface.OnCancelListener {

    //栏目列表
    private final List<NewsColumnModel> asColumnEntity = new ArrayList<>();

    /**
     * Backs the hot-search banner adapter; the hot-search observer replaces its contents as a
     * whole.
     */
    private final List<NewsModel> asNewsModel = new ArrayList<>();

    private final NewsHotAdapter mNewsHotAdapter = new NewsHotAdapter(asNewsModel);
    /**
     * Only permission results carrying this code are handled in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;
    /**
     * Created lazily by showPermissionDialog and then reused.
     */
    AlertDialog openAppDetDialog;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_audio_video_column;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Sets the status bar placeholder view to a transparent color.
        StatusBarUtil.addStatusViewWithColor(getActivity(), binding.statusBar, R.color.transparent);
        loadHead();
        binding.getViewModel().getNewsCloumnList();
        //热搜条初始化
        binding.btnSearch.setOnClickListener(view -> {
            ARouter.getInstance().build("/news/search/act").navigation();
        });
        binding.zjzIv.setOnClickListener(view -> {
            ARouter.getInstance().build("/container/activity/act")
                    .withSerializable("key", Constant.ActivityType.REPORTER_LIST).navigation();
        });
        // The plain search text shows until hot articles arrive.
        showHotNewsStyle(false);
        // A separate view model instance created here, not the bound viewModel; its LiveData is
        // observed with this fragment as the lifecycle owner.
        NewsColumnViewModel loadHotSearchViewModel = new NewsColumnViewModel(BaseApplication.getInstance());
        loadHotSearchViewModel.getHostSearchArticle();
        loadHotSearchViewModel.mNewsListEvent.observe(this, new Observer<List<NewsModel>>() {
            @Override
            public void onChanged(List<NewsModel> newsModelList) {
                // A null or empty result hides the banner again but leaves the previous
                // asNewsModel contents in place.
                if (newsModelList == null || newsModelList.isEmpty()) {
                    showHotNewsStyle(false);
                } else {
                    asNewsModel.clear();
                    asNewsModel.addAll(newsModelList);
                    mNewsHotAdapter.notifyDataSetChanged();
                    showHotNewsStyle(true);
                }
            }
        });
        mNewsHotAdapter.setOnBannerListener(new OnBannerListener<NewsModel>() {
            // Tapping any banner item opens the search screen; the item and position are not used.
            @Override
            public void OnBannerClick(NewsModel data, int position) {
                ARouter.getInstance().build("/news/search/act").navigation();
            }
        });
        // The banner cannot be swiped by the user and pages vertically.
        binding.banner.setAdapter(mNewsHotAdapter).setUserInputEnabled(false).setOrientation(ViewPager2.ORIENTATION_VERTICAL);
    }

    /**
     * Exactly one of searchTv and the banner is visible at a time.
     */
    private void showHotNewsStyle(boolean isShow) {
        if (isShow) {
            binding.searchTv.setVisibility(View.GONE);
            binding.banner.setVisibility(View.VISIBLE);
        } else {
            binding.searchTv.setVisibility(View.VISIBLE);
            binding.banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //观察LiveData的变化
        viewModel.mEvent.observe(this, new Observer<List<NewsColumnModel>>() {
            @Override
            public void onChanged(@Nullable List<NewsColumnModel> pageModel) {
                // A null or empty column list leaves the existing tabs and pages as they are.
                if (pageModel == null || pageModel.isEmpty()) return;
                // 刷新
                asColumnEntity.clear();
                asColumnEntity.addAll(pageModel);
                // The adapter uses the child fragment manager and this fragment's lifecycle, so
                // page fragments belong to this fragment.
                ColumnFragmentAdapter fragmentAdapter = new ColumnFragmentAdapter(getChildFragmentManager(), getLifecycle());
                binding.newsPager.setAdapter(fragmentAdapter);
                binding.newsColumnListView.setTabMode(TabLayout.MODE_SCROLLABLE);
                // The mediator reads each tab's title from asColumnEntity at the tab's position
                // and creates tabs from the adapter's item count.
                new TabLayoutMediator(binding.newsColumnListView, binding.newsPager, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(asColumnEntity.get(position).getTitle());
                    }
                }
                ).attach();
                // Every tab selection reports the selected column with the label "点击栏目" through
                // TRSCustom.TRSOnEvent.
                binding.newsColumnListView.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        TRSCustom.TRSOnEvent(asColumnEntity.get(tab.getPosition()), "点击栏目");
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                // Keeps ViewPager2's default offscreen page behaviour.
                binding.newsPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
                binding.newsPager.getAdapter().notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If any entry in grantResults is not granted, the settings dialog is shown; an empty
        // grantResults array counts as all granted.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            //权限通过回调
            boolean isAllGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                return;
            } else {
                showPermissionDialog();
            }
        }
    }

    /**
     * 权限提示弹窗
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        String permissionStr = getResources().getString(R.string.alivc_little_dialog_permission_tips);
        // The message is the app name followed directly by the permission tip text.
        String message = getResources().getString(R.string.app_name) + permissionStr;
        builder.setMessage(message);
        String setting = getResources().getString(R.string.alivc_little_main_dialog_setting);
        builder.setPositiveButton(setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Opens this app's details page in system settings; the flags start it in a new
                // task and keep it out of history and recents.
                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        // The dialog cannot be cancelled, so only its buttons close it; the negative button does
        // nothing beyond the default dismiss.
        builder.setCancelable(false);
        String notSetting = getResources().getString(R.string.alivc_little_main_dialog_not_setting);
        builder.setNegativeButton(notSetting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Built only on the first call, so later calls show the same dialog with the text from
        // that first build.
        if (openAppDetDialog == null) {
            openAppDetDialog = builder.create();
        }
        // Prevents showing the dialog again while it is already on screen.
        if (openAppDetDialog != null && !openAppDetDialog.isShowing()) {
            openAppDetDialog.show();
        }
    }

    @Override
    public void onClick(String s) {
        // Keys are compared on s, so s must be non-null. "bt_video" opens a two-option sheet with
        // this fragment as listener, so the chosen key ("bt_record" or "bt_edit") comes back into
        // this method.
        if (s.equals("bt_video")) {
            final List<ActionSheetEntity> sheets = new ArrayList<>();
            sheets.add(new ActionSheetEntity("bt_record", "拍摄"));
            sheets.add(new ActionSheetEntity("bt_edit", "从本地选取"));
            ActionSheetView.showSheet(getActivity(), this, this, sheets);
        } else if (s.equals("bt_gallery")) {
            Intent intent = new Intent();
            // The intent is built with the application context but started from the fragment's
            // context.
            intent.setClass(BaseApplication.getInstance(), ActivityPrettyUpLoadDetails.class);
            getContext().startActivity(intent);
        } else if (s.equals("bt_record")) {

        } else if (s.equals("bt_edit")) {

        }
    }

    @Override
    public void loadHead() {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }


    /**
     * Inner class that reads asColumnEntity directly, so the page count and the pages follow that
     * list's contents at the time they are requested.
     */
    class ColumnFragmentAdapter extends FragmentStateAdapter {
        public ColumnFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public int getItemCount() {
            return asColumnEntity.size();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            NewsColumnModel newsColumnModel = asColumnEntity.get(position);
            // The column id picks the router path, and every branch passes the column as "param".
            // Comparing with the constant first means a null id falls through to the default news
            // list.
            if ("new_live_articles".equals(newsColumnModel.getId())) {
                return (BaseColumnFragment) ARouter.getInstance().build("/live/list/fgt")
                        .withSerializable("param", newsColumnModel).navigation();
            } else if ("ad3f17a02dfe46b182ee1963335e0451".equals(newsColumnModel.getId())) {
                return (BaseColumnFragment) ARouter.getInstance().build("/photo/list/fgt")
                        .withSerializable("param", newsColumnModel).navigation();
            } else if ("82dfc224e32c4c62aff3a6e90ff70e4b".equals(newsColumnModel.getId())) {
                return (BaseColumnFragment) ARouter.getInstance().build("/listen/list/fgt")
                        .withSerializable("param", newsColumnModel).navigation();
            } else if ("419a84ba6650444cbd418d77d2bb8a82".equals(newsColumnModel.getId())) {
                return (BaseColumnFragment) ARouter.getInstance().build("/shot/list/fgt")
                        .withSerializable("param", newsColumnModel).navigation();
            } else {
                // Any column without a matched id gets the general news list fragment.
                return (BaseColumnFragment) ARouter.getInstance().build("/news/list/fgt")
                        .withSerializable("param", newsColumnModel).navigation();
            }

        }
    }
}
