package com.fenvinia.common.util;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 通用工具：全局 Context、尺寸换算、日志标签
 */
public final class Utils {

    private static Context sContext;

    private Utils() {
    }

    /**
     * 初始化，在 Application.onCreate 中调用
     */
    public static void init(@NonNull Context context) {
        // The application context is kept so no activity is held past its life.
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    /**
     * 获取全局 Context
     *
     * @throws IllegalStateException when init has not been called yet
     */
    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("Utils.init(Context) must be called first (BaseApplication.onCreate)");
        }
        return sContext;
    }

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 类名，用作日志标签
     */
    public static String getClassName(Object object) {
        Class<?> cls = object.getClass();
        String name = cls.getSimpleName();
        // Anonymous classes have no simple name.
        return name.isEmpty() ? cls.getName() : name;
    }
}
