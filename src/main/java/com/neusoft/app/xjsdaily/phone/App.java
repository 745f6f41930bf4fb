package com.neusoft.app.xjsdaily.phone;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.lorronex.code.utils.LocationUtil;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.lorronex.code.utils.SettingsState;
import com.neusoft.app.xjsdaily.phone.activity.MainActivity;
import com.fenvinia.news.service.PedometerStepService;
import com.neusoft.app.xjsdaily.phone.push.IntentService;
import com.neusoft.app.xjsdaily.phone.util.CompatibilityUtil;
import com.umeng.socialize.UMShareAPI;
import com.fenvinia.common.BuildConfig;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;

/**
 * 应用
 *
 * <p>Prepares what every screen relies on before the first one opens: routing, the one-time
 * migration of older settings, the stored user and display settings, and, once the user has
 * agreed to the privacy terms, the SDKs.
 */
public class App extends BaseApplication {

    /**
     * Key of the consent flag: true (the default) until the user agrees in MainActivity.
     */
    private static final String KEY_FIRST_POP_SERVICE = "first_pop_service";

    private static App sInstance;

    private boolean privateComponentStarted;

    /**
     * Null until onCreate has run.
     */
    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        // Sets BaseApplication's instance and Utils first: RxDataStoreUtil and RetrofitClient
        // need them.
        super.onCreate();
        sInstance = this;

        // Logging and debug mode (which also reloads the route tables on every start) only in
        // debug builds.
        if (BuildConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);

        // Copies older settings and login once (guarded by its own flag).
        CompatibilityUtil.getUTIL().init(this);

        restoreSettings();

        // MainActivity starts the SDKs only at the moment the user agrees, so later launches
        // start them here. The migration above writes the consent flag asynchronously; while it
        // is not stored yet, the older version's setting decides (true on a new install).
        if (!RxDataStoreUtil.getRxDataStoreUtil().getBoolean(KEY_FIRST_POP_SERVICE, SettingsState.isShowFirstService(this))) {
            initPrivateComponent();
        }
    }

    /**
     * Puts the stored user, font size, night mode and head skin back into ResourcePreloadUtil,
     * where the screens read them.
     */
    private void restoreSettings() {
        RxDataStoreUtil store = RxDataStoreUtil.getRxDataStoreUtil();
        UserInfoModel userInfoModel = store.getObject(Constant.PRIVACY_USERINFO, UserInfoModel.class);
        // Left alone when nothing is stored: the migration may still be fetching the user.
        if (userInfoModel != null) {
            ResourcePreloadUtil.getPreload().setUserInfoModel(userInfoModel);
        }
        // 100 is the normal size, the default SettingSystemConsoleFragment also reads.
        ResourcePreloadUtil.getPreload().setFontSize(store.getInteger(Constant.CONFIG_FONT_SIZE, 100));
        ResourcePreloadUtil.getPreload().setNight(store.getBoolean(Constant.CONFIG_NIGHT_MODE, false));
        String styleHead = store.getString(Constant.CONFIG_STYLE_HEAD, "");
        if (!TextUtils.isEmpty(styleHead)) {
            ResourcePreloadUtil.getPreload().setHeadImageUrl(styleHead);
        }
    }

    /**
     * Starts push, share and location. Runs once per process; a second call (the consent button
     * after a start that already ran it) does nothing.
     */
    @Override
    public void initPrivateComponent() {
        if (privateComponentStarted) {
            return;
        }
        privateComponentStarted = true;

        // Push: the client id goes to IntentService, which stores it and registers it with the
        // server when someone is logged in.
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, IntentService.class);

        // Share and third-party sign-in.
        UMShareAPI.get(this);

        // Crash reporting (CrashReport.initCrashReport) is not started: with no app id set it
        // would only keep retrying its upload server from background threads. postCatchedException
        // does nothing until it is started.

        // The area code the city lookups use.
        LocationUtil.getInstance().startLocation();

        // Step counting for the pedometer.
        startService(new Intent(this, PedometerStepService.class));
    }

    /**
     * backToMainActivity (after the account is cancelled) starts MainActivity.
     */
    @Override
    protected Intent getMainActivityIntent() {
        return new Intent(this, MainActivity.class);
    }
}
