package com.fenvinia.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import java.util.List;

/**
 * 系统信息：版本名、版本号、进程是否存活
 */
public final class SystemUtils {

    private SystemUtils() {
    }

    /**
     * 当前应用版本名, "" when it cannot be read
     */
    public static String getVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null || info.versionName == null) {
            return "";
        }
        return info.versionName;
    }

    /**
     * 当前应用版本号, 0 when it cannot be read. The server's version code is compared with this
     * one.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null) {
            return 0;
        }
        return (int) PackageInfoCompat.getLongVersionCode(info);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 判断应用进程是否存活
     *
     * @param packageName 进程名（应用的主进程名即包名）
     * @return true when a running process of this device has that name
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null || packageName == null) {
            return false;
        }
        // Only processes visible to this app are listed, which always includes its own.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }
}
