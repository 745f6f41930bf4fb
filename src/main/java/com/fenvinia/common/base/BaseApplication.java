package com.fenvinia.common.base;

import android.app.Application;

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
}
