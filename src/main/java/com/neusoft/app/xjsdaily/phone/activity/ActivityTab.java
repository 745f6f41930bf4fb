/*
 * Hosts the main screen: four tab fragments obtained through ARouter sit in a pager that can only
 * be moved by the bottom navigation bar or by TURN_TAB events. It also handles a few other things:
 * back presses, where playing video is released first and a second press within two seconds exits,
 * and result routing, where each fragment owns a band of request codes starting at a multiple of
 * STEP. The view model supplies head-style refreshes and app version info, and the version info
 * can open an update dialog backed by DownLoaderApkUpData. mFragments is filled in initData and is
 * then read by the navigation listener, the observers and onActivityResult.
 */
package com.neusoft.app.xjsdaily.phone.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RomUtils;
import com.google.android.material.badge.BadgeDrawable;
import com.igexin.sdk.PushManager;
import com.neusoft.app.xjsdaily.phone.FragmentAdapter;
import com.neusoft.app.xjsdaily.phone.R;
import com.neusoft.app.xjsdaily.phone.databinding.ActivityTabBinding;
import com.lorronex.code.utils.LoadingDialogUtils;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.lorronex.code.utils.StatusBarUtil;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.fenvinia.common.base.BaseActivity;
import com.fenvinia.common.event.EventMessage;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.EventFactory;
import com.fenvinia.common.util.SystemUtils;
import com.fenvinia.news.Constant;
import com.fenvinia.news.base.BaseTabFragment;
import com.fenvinia.news.model.AppVersionModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DatabaseFactory;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.utils.DownLoaderApkUpData;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/tab/aty")
public class ActivityTab extends BaseActivity<ActivityTabBinding, SettingLoginViewModel> {

    /**
     * Width of the request-code band that onActivityResult gives each fragment: fragment i is
     * handed STEP * (i + 1) as its base, so the bases are 1000, 2000, 3000 and 4000.
     */
    private final int STEP = 1000;
    private final List<BaseTabFragment> mFragments = new ArrayList<>();

    /**
     * Time of the last back press that only showed the exit toast. It starts at 0, so the first
     * press always shows the toast instead of finishing.
     */
    private long mExitTime;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tab;
    }

    @Override
    public int initVariableId() {
        return 15;
    }

    @Override
    public void initParam() {
        super.initParam();
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setLightStatusBar(this, true);
        vib = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);

        DatabaseFactory.getITEM().delByTime(System.currentTimeMillis());
    }

    /**
     * Plays a single short tick. In the pattern {1, 5, 1}, the first value is a 1 ms delay,
     * followed by 5 ms on and 1 ms off, and the repeat index -1 plays it once.
     */
    private void startWW() {
        if (null != vib) {
            vib.vibrate(new long[] {1, 5, 1},-1);
        }
    }
    private void stopWW() {
        if (null != vib) {
            vib.cancel();
        }
    }

    private Vibrator vib = null;

    @Override
    public void initData() {
        super.initData();

        initUserInfo();
        binding.navigation.setItemIconTintList(null);
        // Any playing video is released before switching. The pager is always set without smooth
        // scrolling. Returning false for an unknown item id leaves the bar's selection unchanged.
        binding.setOnNavigationItemSelectedListener(item -> {
            //销毁全部视频
            Jzvd.releaseAllVideos();

            int res = item.getItemId();
            startWW();
            if (res == R.id.navigation_home) {
                // Tapping Home while page 0 is already showing asks the first fragment to refresh
                // instead of switching.
                if (binding.containerPager.getCurrentItem() == 0 && mFragments.size() > 1) {
                    mFragments.get(0).refresh();
                }
                binding.containerPager.setCurrentItem(0, false);
                showEQai(false);
                return true;
            } else if (res == R.id.navigation_activity) {
                binding.containerPager.setCurrentItem(1, false);
                showEQai(true);
                return true;
            } else if (res == R.id.navigation_service) {
                binding.containerPager.setCurrentItem(2, false);
                showEQai(false);
                return true;
            } else if (res == R.id.navigation_my) {
                binding.containerPager.setCurrentItem(3, false);
                showEQai(false);
                return true;
            }
            return false;
        });

        BaseTabFragment fragment = (BaseTabFragment) ARouter.getInstance().build("/news/column/fgt").navigation();
        BaseTabFragment fragment2 = (BaseTabFragment) ARouter.getInstance().build("/tab/paper").navigation();
        BaseTabFragment fragment5 = (BaseTabFragment) ARouter.getInstance().build("/tab/container/fgt").navigation();

        BaseTabFragment fragment4 = (BaseTabFragment) ARouter.getInstance().build("/my/setting/fgt").navigation();
        // The badge is created without a number, so the bar shows it as a plain marker. Hiding it
        // removes the badge entirely rather than making it invisible.
        fragment4.setBaseDadgeInterface((show, number) -> {
            if (show) {
                binding.navigation
                        .getOrCreateBadge(R.id.navigation_my).setBadgeGravity(BadgeDrawable.TOP_START);
            } else {
                binding.navigation.removeBadge(R.id.navigation_my);
            }
        });
        // The order of this list fixes the page index of each tab (0 home, 1 activity, 2 service,
        // 3 my), and the navigation listener, eventMessage and the intent handling below all
        // depend on it.
        mFragments.add(fragment);
        mFragments.add(fragment2);
        mFragments.add(fragment5);
        mFragments.add(fragment4);

        int size = mFragments.size();
        // The limit equals the tab count, so all four fragments stay alive and keep their state
        // while another tab shows.
        binding.containerPager.setOffscreenPageLimit(size);
        for (int i = 0; i < size; i++) {
            // Gives each fragment its request-code base: 1000, 2000, 3000 and 4000 for four tabs.
            mFragments.get(i).setStartResult(STEP * (i + 1));
        }

        binding.containerPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), getLifecycle(), mFragments));
        // Swiping is disabled, so page changes come only from the navigation bar, TURN_TAB events
        // or the launch intent.
        binding.containerPager.setUserInputEnabled(false);

        // The launch intent can carry a NewsModel. The id "/my/setting/fgt" opens the My tab, a
        // PICTURE type opens the photo viewer, and any other model opens the detail screen on top
        // of this activity.
        if (getIntent().hasExtra("model")) {
            Serializable serializable = getIntent().getSerializableExtra("model");
            if (serializable != null && serializable instanceof NewsModel) {
                NewsModel model = (NewsModel) serializable;
                if ("/my/setting/fgt".equals(model.getId())) {
                    binding.containerPager.setCurrentItem(3, false);
                    binding.navigation.setSelectedItemId(R.id.navigation_my);
                    showEQai(false);
                }else {
                    if (model.getType() == Constant.Type.PICTURE) {
                        startActivity(DetailUtils.getPhotoActivityIntent(model.getImagesModel()));
                    }else {
                        startActivity(DetailUtils.getDetailActivityIntent(model));
                    }
                }
            }
        }
    }

    private void initUserInfo() {
    }

    private void showEQai(boolean isShow) {
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // On each head-style event, every fragment reloads its head.
        viewModel.mStyleHeadEvent.observe(this, unused -> {
            if (!mFragments.isEmpty()) {
                for (BaseTabFragment fragment : mFragments) {
                    fragment.loadHead();
                }
            }
        });
        viewModel.mAppVersionEvent.observe(this, new Observer<AppVersionModel>() {
            @Override
            public void onChanged(AppVersionModel upDateModel) {
                showGray();
                binding.tabLayout.postInvalidate();

                // The dialog is offered only when the server code is above both the installed code
                // and the code last skipped with "not update". For example, with installed 10 and
                // skipped 12, a server code of 12 is ignored, while 13 shows the dialog.
                if (upDateModel != null
                        && SystemUtils.getVersionCode(getApplicationContext()) < upDateModel.getCode()) {
                    if (upDateModel.getCode() > RxDataStoreUtil.getRxDataStoreUtil().getInteger("app_version_code", 0)) {
                        updateVersion(upDateModel);
                    }
                }
            }
        });

        // Both requests are started here and their results arrive through the two observers
        // registered above.
        binding.getViewModel().checkVersionInfo();
        binding.getViewModel().styleHead();
    }

    @Override
    public void eventMessage(EventMessage<EventFactory.EventModel> eventMessage) {
        if (EventMessage.EventType.TURN_TAB == eventMessage.getType()) {
            // Nothing happens if the requested page is already showing. The values 1 to 3 select
            // those tabs, and any other value, including 0 or an out-of-range number, falls to
            // Home.
            if (binding.containerPager.getCurrentItem() != eventMessage.getModel().getValue()) {
                switch (eventMessage.getModel().getValue()) {
                    case 1: {
                        binding.containerPager.setCurrentItem(1, false);
                        binding.navigation.setSelectedItemId(R.id.navigation_activity);
                    }
                    break;

                    case 2: {
                        binding.containerPager.setCurrentItem(2, false);
                        binding.navigation.setSelectedItemId(R.id.navigation_service);
                    }
                    break;

                    case 3: {
                        binding.containerPager.setCurrentItem(3, false);
                        binding.navigation.setSelectedItemId(R.id.navigation_my);
                    }
                    break;

                    default: {
                        binding.containerPager.setCurrentItem(0, false);
                        binding.navigation.setSelectedItemId(R.id.navigation_home);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Playing video gets the back key first. Otherwise, a press more than 2000 ms after the
        // last recorded one only shows the toast and records the time. For example, a press at t
        // and another at t + 1500 ms finishes, while the second press at t + 2500 ms shows the
        // toast again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (cn.jzvd.Jzvd.backPress()) {
                return true;
            }
            if (System.currentTimeMillis() - mExitTime > 2000) {
                mExitTime = System.currentTimeMillis();
                ToastUtils.showShort(R.string.exit_app);
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // A full-screen or playing video consumes the back press before the activity does.
        if (cn.jzvd.Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video is stopped whenever the activity leaves the foreground.
        cn.jzvd.Jzvd.releaseAllVideos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mFragments != null && !mFragments.isEmpty()) {
            for (BaseTabFragment fragment : mFragments) {
                // The city-switch result goes unchanged to every fragment.
                if (Constant.SWITCH_CITY_RESULT == requestCode) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                } else {
                    // A code inside a fragment's band is rebased and delivered to that fragment
                    // only, and the loop stops. For example, 2005 with a base of 2000 arrives as
                    // 5.
                    if (requestCode >= fragment.getResult() && requestCode <= (fragment.getResult() + STEP)) {
                        fragment.onActivityResult(requestCode - fragment.getResult(), resultCode, data);
                        break;
                    }
                    // Codes below 1000 or above STEP * (size + 1), which is 5000 with four tabs,
                    // are passed through unchanged to each fragment visited.
                    if (requestCode < STEP || requestCode > STEP * (mFragments.size() + 1)) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void checkPushInfo() {
        // The prompt appears only while "PushMode" is still true (true is the default) and
        // notifications are off. Choosing cancel stores false so the prompt is not shown again,
        // and choosing authorize opens the notification settings through PushManager.
        if (RxDataStoreUtil.getRxDataStoreUtil().getBoolean("PushMode", true)) {
            if (!PushManager.getInstance().areNotificationsEnabled(this)) {
                LoadingDialogUtils.getInstance().showMessage(this, "通知权限申请", "请允许通知权限，以便接收及时资讯。"
                    , "取消", "授权", (dialog, which) -> {
                        RxDataStoreUtil.getRxDataStoreUtil().put("PushMode", false);
                        dialog.dismiss();

                    }, (dialog, which) -> {
                        PushManager.getInstance().openNotification(this);
                        dialog.dismiss();
                    });
            }
        }
    }

    private void getPermissions() {
        List<String> permissions = new ArrayList<>();

        // A call counter is kept under the coarse-location key and starts at 11 when nothing is
        // stored. A value above 10 triggers the prompt and resets the counter to 0, and any other
        // value is incremented. The prompt therefore appears on the first call and then on every
        // twelfth call. When the ROM check returns true, the value is forced to 0, so no prompt
        // ever appears and 1 is stored.
        int permissionsHint = RxDataStoreUtil.getRxDataStoreUtil().getInteger(Manifest.permission.ACCESS_COARSE_LOCATION, 11);
        if (RomUtils.isXiaomi()) {
            permissionsHint = 0;
        }

        StringBuffer toast = null;
        if (permissionsHint > 10) {
            RxDataStoreUtil.getRxDataStoreUtil().put(Manifest.permission.ACCESS_COARSE_LOCATION, 0);

            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);

            toast = new StringBuffer();
            toast.append("开启地埋位置访问权限，开启后，可获取本地资讯，");
            toast.append(getResources().getString(R.string.app_name));
            toast.append("在未经许可前，不会访问您的地理位置。");

        } else {
            RxDataStoreUtil.getRxDataStoreUtil().put(Manifest.permission.ACCESS_COARSE_LOCATION, permissionsHint + 1);
        }

        // The two push-related permissions are requested only together with location, after the
        // user accepts the dialog below.
        permissions.add("com.coloros.mcs.permission.RECIEVE_MCS_MESSAGE");
        permissions.add("com.heytap.mcs.permission.RECIEVE_MCS_MESSAGE");

        if (toast != null) {
            LoadingDialogUtils.getInstance().showMessage(this, "权限申请", toast.toString(), "暂不开启", "立即开启", (dialog, which) -> {
                dialog.dismiss();
            }, (dialog, which) -> {
                dialog.dismiss();
                initLocation(permissions);
            });
        }
    }

    private void initLocation(List<String> permissions) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one result per permission. Whatever the outcome for it, the heytap
        // push permission then leads into the notification check.
        rxPermissions.requestEach(permissions.toArray(new String[permissions.size()])).subscribe(permission -> {
            if (permission.granted) {
                // `permission.name` is granted !
            } else if (permission.shouldShowRequestPermissionRationale) {
                // Denied permission without ask never again
            } else {
                // Denied permission with ask never again
                // Need to go to the settings
            }


            if ("com.heytap.mcs.permission.RECIEVE_MCS_MESSAGE".equalsIgnoreCase(permission.name)) {
                checkPushInfo();
            }
        });
    }

    private DownLoaderApkUpData downLoaderApkUpData;

    /**
     * 更新检测
     */
    private void updateVersion(final AppVersionModel upDateModel) {
        // The dialog is built at most once for the life of this activity, because the downloader
        // field stays set after the first call, and later version events do nothing.
        if (downLoaderApkUpData == null) {
            final Dialog dialog = new Dialog(this, R.style.CommentDialog);

            dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.download_dialog, null));
            // The dialog is not cancelable, so a forced update, which shows only update_btn2,
            // cannot be dismissed with the back key.
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);

            TextView not_update_btn = dialog.findViewById(R.id.not_update_btn);
            TextView updateBtn = dialog.findViewById(R.id.update_btn);
            TextView update_btn2 = dialog.findViewById(R.id.update_btn2);
            TextView versionName = dialog.findViewById(R.id.version_name);
            TextView updateContent = dialog.findViewById(R.id.update_content);

            final ProgressBar progressBar = dialog.findViewById(R.id.progress);
            progressBar.setVisibility(View.GONE);

            // The callback drives the progress bar during the download and dismisses the dialog
            // when the downloader reports that it has finished.
            downLoaderApkUpData = new DownLoaderApkUpData(new DownLoaderApkUpData.MProgress() {
                @Override
                public void progress(int progress) {
                    progressBar.setProgress(progress);
                }

                @Override
                public void finish() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            versionName.setText("V" + upDateModel.getVersion());
            updateContent.setText(upDateModel.getDescription());

            if (upDateModel.isForce()) {
                not_update_btn.setVisibility(View.GONE);
                updateBtn.setVisibility(View.GONE);
                update_btn2.setVisibility(View.VISIBLE);
            } else {
                not_update_btn.setVisibility(View.VISIBLE);
                updateBtn.setVisibility(View.VISIBLE);
                update_btn2.setVisibility(View.GONE);
            }

            not_update_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The skipped code is stored so that the observer offers no version at or
                    // below it again.
                    RxDataStoreUtil.getRxDataStoreUtil().put("app_version_code", upDateModel.getCode());
                    dialog.dismiss();
                }
            });

            updateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The progress bar appears only once a download starts. The choice buttons are
                    // hidden so that the download cannot be started twice or dismissed midway.
                    progressBar.setVisibility(View.VISIBLE);
                    downLoaderApkUpData.getApk(ActivityTab.this, upDateModel.getApkUrl(), upDateModel.getCode());

                    view.setVisibility(View.GONE);
                    not_update_btn.setVisibility(View.GONE);
                }
            });

            update_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    progressBar.setVisibility(View.VISIBLE);
                    downLoaderApkUpData.getApk(ActivityTab.this, upDateModel.getApkUrl(), upDateModel.getCode());

                    update_btn2.setText("下载中...");
                    view.setVisibility(View.GONE);
                    not_update_btn.setVisibility(View.GONE);
                }
            });

            dialog.show();
        }
    }
}
