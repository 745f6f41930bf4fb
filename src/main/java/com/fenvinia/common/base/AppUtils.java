/*
 * Keeps one process-wide stack of live activities in a single enum instance, so screens can be
 * looked up, unwound to, or all finished at exit. BaseActivity pushes each activity in onCreate
 * through addActivity and drops it in onDestroy through removeActivity, so the stack follows
 * creation order. The stack is created by the first addActivity call. addActivity also turns the
 * new window grayscale when the preload setting asks for it.
 */
package com.fenvinia.common.base;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.fenvinia.common.util.ResourcePreloadUtil;

import java.util.Stack;

/**
 * 应用管理类
 *
 * <p>
 * 包含1.管理当前应用下的所有Activity栈对象，使用完毕后一起销毁
 */
public enum AppUtils {

    /**
     * The only constant, so every caller shares one instance and one stack.
     */
    instance;


    /**
     * 存放所有的Activity集合
     */
    protected Stack<Activity> allActivities;


    /**
     * 添加Activity
     * 同时设置是否灰色
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        if (allActivities == null) {
            allActivities = new Stack<>();
        }
        allActivities.add(activity);

        //是否灰色状态
        if (ResourcePreloadUtil.getPreload().isGray()) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 removes all color, so the hardware layer draws the whole decor view in
            // grayscale.
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    /**
     * 移除队列中的Activity
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        if (allActivities == null) {
            return;
        }
        allActivities.remove(activity);
    }


    /**
     * 判断指定的clazz类是否存队列中
     *
     * @param clazz
     * @return
     */
    public boolean isActivityExist(Class clazz) {
        if (allActivities == null) {
            return false;
        }
        // Scans from the newest entry down and matches the exact class only, so an instance of a
        // subclass does not count.
        for (int j = allActivities.size() - 1; j >= 0; j--) {
            if (clazz.equals(allActivities.get(j).getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 返回到指定的元素
     *
     * @param clazz
     */
    public void returnToActivity(Class clazz) {
        if (allActivities == null) {
            return;
        }
        // Finishes every entry above the newest instance of clazz, newest first. For a stack A,B,C
        // with clazz A, it finishes C, then B, and stops. If clazz is absent, every activity is
        // finished. Entries stay in the stack until BaseActivity.onDestroy calls removeActivity.
        for (int j = allActivities.size() - 1; j >= 0; j--) {
            if (clazz.equals(allActivities.get(j).getClass())) {
                break;
            }
            allActivities.get(j).finish();
        }
    }


    /**
     * 退出应用
     */
    public void exitApp() {
        if (allActivities != null) {
            synchronized (allActivities) {
                for (Activity activity : allActivities) {
                    activity.finish();
                }
            }
        }
        allActivities.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    public boolean hasApp() {
        return allActivities != null && allActivities.size() > 0;
    }

    public void finishAllActivity() {
        for (int i = 0, size = allActivities.size(); i < size; i++) {
            if (null != allActivities.get(i)) {
                allActivities.get(i).finish();
            }
        }
        allActivities.clear();
    }

    public void popupAllActivity() {
        allActivities.clear();
    }

}
