package com.fenvinia.common.base;

import android.app.Application;
import android.content.Intent;

import com.fenvinia.common.util.Utils;

/**
 * 应用入口
 *
 * <p>Keeps the running instance so code without a Context of its own (view models, layout
 * managers, push switches) can reach the application.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    /**
     * Null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Utils.getContext() is used by classes that start before any screen, such as RetrofitClient.
        Utils.init(this);
    }

    /**
     * 初始化需用户同意隐私协议后才能启动的组件（推送、分享、定位等）
     *
     * <p>MainActivity calls this when the user agrees; the app's Application also calls it on
     * every later launch. The common module starts none of them itself: the app's Application
     * overrides this with the SDKs it ships.
     */
    public void initPrivateComponent() {
    }

    /**
     * 关闭全部界面并回到启动页
     *
     * <p>Finishes every open activity and starts the main entry activity as the only task, which
     * runs the normal start again (consent, ad, tabs).
     */
    public void backToMainActivity() {
        // finishAllActivity needs the list that the first addActivity creates.
        if (AppUtils.instance.hasApp()) {
            AppUtils.instance.finishAllActivity();
        }
        Intent intent = getMainActivityIntent();
        if (intent == null) {
            return;
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The entry activity backToMainActivity starts. Here the launcher entry of the manifest, so
     * the common module need not know the app module's activity; the app's Application names
     * its MainActivity directly.
     *
     * @return null when there is none
     */
    protected Intent getMainActivityIntent() {
        return getPackageManager().getLaunchIntentForPackage(getPackageName());
    }
}
