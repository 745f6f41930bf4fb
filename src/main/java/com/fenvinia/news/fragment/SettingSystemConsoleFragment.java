/*
 * Builds the settings screen, where initData gives each row of the bound layout a click or toggle
 * listener. Rows that need a login open the shared container activity with either the login
 * ActivityType or the target ActivityType, depending on whether ResourcePreloadUtil holds a user
 * model when the row is clicked. Font size, night mode and push choices are written both to
 * RxDataStoreUtil and to the in-memory ResourcePreloadUtil, and reloadFontSize turns the in-memory
 * size into a label. The view model runs the version check, initViewObservable observes its result
 * and may open the dialog built by updateVersion, and onResume matches the push switch to the
 * system notification setting.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.lorronex.code.utils.LoadingDialogUtils;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.lorronex.view.BottomDialogView;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.event.StateLiveData;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.common.util.SystemUtils;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.FragmentSystemConsoleBinding;
import com.fenvinia.news.model.AppVersionModel;
import com.fenvinia.news.utils.DownLoaderApkUpData;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

/**
 * Settings fragment registered with ARouter; BaseFragment receives the layout binding and
 * SettingLoginViewModel through its type arguments.
 */
@Route(path = "/system/console/fgt")
public class SettingSystemConsoleFragment extends BaseFragment<FragmentSystemConsoleBinding, SettingLoginViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_system_console;
    }

    @Override
    public int initVariableId() {
        // Binding variable id under which BaseFragment hands the view model to the layout, so the
        // layout's data binding variable named viewModel receives it.
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Logout is shown only when a user model is loaded. This visibility is set once per
        // initData call, so it does not follow login changes made while the fragment stays alive.
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
            binding.logout.setVisibility(View.GONE);
        } else {
            binding.logout.setVisibility(View.VISIBLE);
        }

        // Shows the label for the size already held in ResourcePreloadUtil before any dialog is
        // opened.
        reloadFontSize();

        //点击个人信息
        binding.personalData.setOnClickListener(view -> {
            // Login state is read at click time rather than at setup, so a user who has logged in
            // since the screen opened goes straight to the profile page.
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                //跳转到登录页面
                ARouter.getInstance().
                        build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.LOGIN)
                        .navigation();
            } else {
                //到个人信息页面
                ARouter.getInstance().
                        build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.USER_INFO)
                        .navigation();
            }
        });
        //点击账号安全
        binding.accountSecurity.setOnClickListener(view -> {
            // Same login check as the profile row, read fresh on each click.
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                //跳转到登录页面
                ARouter.getInstance().
                        build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.LOGIN)
                        .navigation();
            } else {
                //到账号安全页面
                ARouter.getInstance().
                        build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.USER_SECURITY)
                        .navigation();
            }
        });
        binding.fontSize.setOnClickListener(new View.OnClickListener() {
            // Last snapped size, shared by every opening of the dialog; it is assigned only when a
            // drag ends.
            private int fontSize = 0;

            @Override
            public void onClick(View view) {
                // A new dialog view and seek bar are inflated on each click, so the listeners
                // below are attached to fresh views every time.
                View dialogView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.dialog_font_size, null);
                BottomDialogView bottomDialogView = new BottomDialogView(getActivity(),
                        dialogView, true, true);
                bottomDialogView.show();
                // This text view only closes the sheet; the size has already been saved when the
                // drag ended, so closing does not undo it.
                TextView toCheck = dialogView.findViewById(R.id.textView28);
                toCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomDialogView.cancel();
                    }
                });
                SeekBar fontSizeSeekBar = dialogView.findViewById(R.id.seekBar3);
                fontSizeSeekBar.setMax(100);
                // Stored scale in percent, 100 when nothing is saved. The four known values map to
                // seek positions 0, 33, 66 and 100 and are copied back into ResourcePreloadUtil
                // and the row label. Any other stored value leaves the seek bar at its initial
                // position and changes nothing.
                int integer = RxDataStoreUtil.getRxDataStoreUtil().getInteger("FontSize", 100);
                switch (integer) {
                    case 75:
                        fontSizeSeekBar.setProgress(0);
                        ResourcePreloadUtil.getPreload().setFontSize(75);
                        binding.fontSizeTV.setText(R.string.font_size_small);
                        break;
                    case 100:
                        fontSizeSeekBar.setProgress(33);
                        ResourcePreloadUtil.getPreload().setFontSize(100);
                        binding.fontSizeTV.setText(R.string.font_size_standard);
                        break;
                    case 150:
                        fontSizeSeekBar.setProgress(66);
                        ResourcePreloadUtil.getPreload().setFontSize(150);
                        binding.fontSizeTV.setText(R.string.font_size_big);
                        break;
                    case 200:
                        fontSizeSeekBar.setProgress(100);
                        ResourcePreloadUtil.getPreload().setFontSize(200);
                        binding.fontSizeTV.setText(R.string.font_size_oversized);
                        break;
                }
                fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    // Starts at the position set above, so releasing without moving snaps back to
                    // the current size.
                    int temp = fontSizeSeekBar.getProgress();

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        Log.e("okay", progress + "");
                        temp = progress;

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        Log.e("okay", "开始");

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        Log.e("okay", "结束");

                        // Snaps the released position to the nearest of four stops: below 16 gives
                        // 0 (size 75), 16 to 48 gives 33 (100), 49 to 81 gives 66 (150), and 82 or
                        // above gives 100 (200). For example, a release at 40 becomes 33 with size
                        // 100, and one at 90 becomes 100 with size 200.
                        if (temp < 16) {
                            temp = 0;
                            fontSize = 75;
                        } else if (temp <= 33) {
                            temp = 33;
                            fontSize = 100;
                        } else if (temp < 49) {
                            temp = 33;
                            fontSize = 100;
                        } else if (temp <= 66) {
                            temp = 66;
                            fontSize = 150;
                        } else if (temp < 82) {
                            temp = 66;
                            fontSize = 150;
                        } else {
                            temp = 100;
                            fontSize = 200;
                        }
                        // The snapped size goes to memory for the running app and to the data
                        // store, which the dialog reads the next time it opens. The row label is
                        // then refreshed from the memory value.
                        seekBar.setProgress(temp);
                        ResourcePreloadUtil.getPreload().setFontSize(fontSize);
                        RxDataStoreUtil.getRxDataStoreUtil().put("FontSize", fontSize);
                        reloadFontSize();
                    }
                });
            }
        });
        //夜间模式改变
        binding.nightModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The night flag is kept both persisted and in memory. The switch's starting state
                // at the end of initData is read from the same isNightMode key, and setChecked
                // there also passes through this listener whenever it changes the state.
                RxDataStoreUtil.getRxDataStoreUtil().put("isNightMode", b);
                ResourcePreloadUtil.getPreload().setNight(b);
            }
        });
        //推送开关
        binding.pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Push is turned on or off through the application context before the choice is
                // stored under PushMode.
                if (b) {
                    PushManager.getInstance().turnOnPush(BaseApplication.getInstance());
                } else {
                    PushManager.getInstance().turnOffPush(BaseApplication.getInstance());
                }
                RxDataStoreUtil.getRxDataStoreUtil().put("PushMode", b);
                if (b) {
                    // Turning push on also needs the system notification permission. If it is off,
                    // a dialog lets the user cancel or open the system setting. Cancelling
                    // unchecks the switch, which runs this listener again with false and turns
                    // push off. After opening the setting, onResume reads the permission again
                    // when the user returns.
                    boolean on = PushManager.getInstance().areNotificationsEnabled(getActivity());
                    if (!on) {
                        LoadingDialogUtils.getInstance().showMessage(getActivity(), "通知权限申请", "请允许通知权限，以便接收及时资讯。", "取消", "授权", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                binding.pushSwitch.setChecked(false);
                                RxDataStoreUtil.getRxDataStoreUtil().put("PushMode", false);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PushManager.getInstance().openNotification(getActivity());
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        });
        //检查版本更新
        binding.versionChecking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only starts the request; the answer arrives through mAppVersionEvent, which
                // initViewObservable observes.
                binding.getViewModel().checkVersionInfo();
            }
        });
        //关于
        binding.about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关于app
                ARouter.getInstance().
                        build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.ABOUT_APP)
                        .navigation();
            }
        });
        //清理缓存
        binding.clearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
                normalDialog.setTitle("提示");
                normalDialog.setMessage("是否清理缓存?");
                //2把确定和取消按钮写进来
                normalDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The finally block closes the dialog and schedules the label refresh even
                        // when clearing throws. The cache size is read again 500 ms later on a
                        // handler bound to the thread handling the click.
                        try {
                            ImageLoadUtile.clearImageAllCache(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            dialog.dismiss();
                            // 500毫秒后刷新缓存大小
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.cacheSize.setText(ImageLoadUtile.getCacheSize(getContext()));
                                }
                            }, 500);
                        }
                    }
                });
                normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                normalDialog.show();
            }
        });
        //退出登录
        binding.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view model logs out first. Then RESULT_OK is returned to the hosting
                // activity and the activity is closed. With no attached activity, the logout still
                // runs but nothing is closed.
                binding.getViewModel().logout();
                Intent intent = new Intent();
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
        //初始化
        binding.cacheSize.setText(ImageLoadUtile.getCacheSize(getContext()));
        // The cache size above and the app version name here are read once per initData call and
        // are not refreshed on resume.
        binding.version.setText(SystemUtils.getVerName(getContext()));
        //设置夜间模式默认值
        binding.nightModeSwitch.setChecked(RxDataStoreUtil.getRxDataStoreUtil().getBoolean("isNightMode", false));
        //设置actionBar
        initActionBar();
    }

    private void initActionBar() {
        // The back arrow closes the hosting activity without setting a result, unlike logout.
        binding.actionBarLayout.tvTitle.setText(R.string.system_console_title);
        binding.actionBarLayout.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // An up-to-date toast is shown when the model is null or its code is not above the
        // installed versionCode, for example installed 12 against offered 12. Only a strictly
        // higher code, such as 13, opens the update dialog.
        viewModel.mAppVersionEvent.observe(this, new Observer<AppVersionModel>() {
            @Override
            public void onChanged(AppVersionModel appVersionModel) {
                if (appVersionModel != null) {
                    if (SystemUtils.getVersionCode(getContext()) >= appVersionModel.getCode()) {
                        ToastUtils.showShort(R.string.toast_version_new);
                    } else {
                        //显示有新版本
                        updateVersion(appVersionModel);
                    }
                } else {
                    ToastUtils.showShort(R.string.toast_version_new);
                }
            }
        });
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, new Observer<StateLiveData.StateEnum>() {
            @Override
            public void onChanged(StateLiveData.StateEnum se) {
                switch (se) {
                    case Idle:

                        break;
                    case Error:

                        break;
                    case Success:

                        break;
                    case NoNet:

                        break;
                }
            }
        });
    }

    /**
     * Maps the in-memory size in percent to its label resource: 75 is small, 100 standard, 150 big
     * and 200 oversized. It is shared by initData and the end of each seek drag.
     */
    private void reloadFontSize() {
        //刷新字体大小显示
        int transFont = 0;
        switch (ResourcePreloadUtil.getPreload().getFontSize()) {
            case 75:
                transFont = R.string.font_size_small;
                break;
            case 100:
                transFont = R.string.font_size_standard;
                break;
            case 150:
                transFont = R.string.font_size_big;
                break;
            case 200:
                transFont = R.string.font_size_oversized;
                break;
        }
        binding.fontSizeTV.setText(transFont);
    }


    /**
     * Builds a non-cancelable, centered dialog for one offered version, so the back key cannot
     * close it. A forced update shows only update_btn2; otherwise the skip and update buttons are
     * shown. Either update button reveals the progress bar, starts the download with the APK url
     * and code, and hides itself and the skip button. From then on, only the downloader's finish
     * callback closes the dialog.
     */
    private void updateVersion(AppVersionModel appVersionModel) {
        //弹一个窗口
        Dialog dialog = new Dialog(getActivity(), R.style.CommentDialog);
        dialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.download_dialog, null));
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView not_update_btn = dialog.findViewById(R.id.not_update_btn);
        TextView updateBtn = dialog.findViewById(R.id.update_btn);
        TextView update_btn2 = dialog.findViewById(R.id.update_btn2);
        TextView versionNameTv = dialog.findViewById(R.id.version_name);
        TextView updateContentTv = dialog.findViewById(R.id.update_content);
        ProgressBar progressBar = dialog.findViewById(R.id.progress);
        progressBar.setVisibility(View.GONE);
        // Download callbacks feed each progress value straight into the bar. finish closes the
        // dialog only if it is still showing, so an earlier dismissal is not repeated.
        DownLoaderApkUpData downLoaderApkUpData = new DownLoaderApkUpData(new DownLoaderApkUpData.MProgress() {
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
        // The version is shown with a V prefix, so a version string of 2.3 appears as V2.3.
        versionNameTv.setText("V" + appVersionModel.getVersion());
        updateContentTv.setText(appVersionModel.getDescription());
        if (appVersionModel.isForce()) {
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
                // Skipping records the offered code under app_version_code before closing the
                // dialog.
                RxDataStoreUtil.getRxDataStoreUtil().put("app_version_code", appVersionModel.getCode());
                dialog.dismiss();
            }
        });
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                downLoaderApkUpData.getApk(getActivity(), appVersionModel.getApkUrl(), appVersionModel.getCode());
                view.setVisibility(View.GONE);
                not_update_btn.setVisibility(View.GONE);
            }
        });
        update_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                downLoaderApkUpData.getApk(getActivity(), appVersionModel.getApkUrl(), appVersionModel.getCode());
                // The forced button is relabelled as downloading, but it is hidden on the next
                // line, as the optional update button is.
                update_btn2.setText("下载中...");
                view.setVisibility(View.GONE);
                not_update_btn.setVisibility(View.GONE);
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // PushMode defaults to true. When it is on, the switch shows whether system notifications
        // are allowed, so returning from the settings page opened by the permission dialog updates
        // it; when it is off, the switch stays unchecked. A change of checked state here runs the
        // push listener, which turns push on or off and stores the value.
        if (RxDataStoreUtil.getRxDataStoreUtil().getBoolean("PushMode", true)) {
            boolean on = PushManager.getInstance().areNotificationsEnabled(getActivity());
            binding.pushSwitch.setChecked(on);
        } else {
            binding.pushSwitch.setChecked(false);
        }
    }
}
