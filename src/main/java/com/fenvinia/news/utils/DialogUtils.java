package com.fenvinia.news.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.fenvinia.news.R;

/**
 * 对话框工具
 */
public class DialogUtils {

    private static final String TAG = "DialogUtils";

    /**
     * 权限被永久拒绝后的提示框：message 说明需要的权限，positiveText 按钮打开本应用的系统设置页，
     * "暂不设置" 只关闭对话框。对话框不能点外部或返回键取消。
     *
     * <p>Nothing is shown when the activity is null or finishing (a fragment already detached).
     */
    public void showPermissionDialog(Activity activity, String message, String positiveText) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> openAppSettings(activity))
                .setNegativeButton(activity.getString(R.string.alivc_little_main_dialog_not_setting),
                        (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }

    /**
     * Opens this app's page in the system settings (应用信息), where permissions are granted.
     */
    private void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // Kept out of the back stack and recents: returning leaves the settings page behind.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no application settings screen", e);
        }
    }
}
