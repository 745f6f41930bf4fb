/*
 * Static helpers that style an Activity's status bar: draw content under a transparent bar, switch
 * the bar's icons between dark and light, and size a placeholder view to the bar's height with a
 * colour. They act on the activity's window and decor view, and each keeps the decor flags the
 * others set.
 */
package com.lorronex.code.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏工具：沉浸式状态栏、状态栏文字深浅、用占位 View 垫出状态栏高度
 */
public class StatusBarUtil {

    /**
     * 内容延伸到状态栏下，状态栏透明
     */
    public static void setTranslucentStatus(Activity activity) {
        // Clearing the translucent flag and asking the window to draw the bar background are both
        // needed for setStatusBarColor to take effect.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = activity.getWindow().getDecorView();
        // OR-ing keeps flags already set, such as a light status bar set by setLightStatusBar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * dark 为 true 时状态栏文字和图标为深色（浅色背景用）
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Read-modify-write keeps the layout flags from setTranslucentStatus, so only the
        // light-bar bit changes.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 把页面顶部的占位 View 设为状态栏高度并涂上颜色
     */
    public static void addStatusViewWithColor(Activity activity, View statusBarView, int colorRes) {
        // Looks up the platform dimen by name. An id of 0 means it was not found, and the height
        // falls back to 0.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
        // statusBarView must already have layout params, as it does when inflated inside a parent;
        // otherwise params is null here.
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.height = height;
        statusBarView.setLayoutParams(params);
        // colorRes is a colour resource id, not a colour value.
        statusBarView.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
    }
}
