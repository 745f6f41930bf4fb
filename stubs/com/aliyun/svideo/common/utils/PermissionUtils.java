// Stand-in for the short-video SDK's common permission helper, com.aliyun.svideo.common.utils.PermissionUtils (not served): checks and requests runtime permissions through Android's own permission API.
package com.aliyun.svideo.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks for a group of permissions (e.g. Constant.MEDIA_PERMISSION).
 */
public class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * True when every permission of the group is granted. Below Android M permissions are granted
     * at install time, so the check always passes there. A null context (a fragment no longer
     * attached) or a null group counts as not granted.
     */
    public static boolean checkPermissionsGroup(Context context, String[] permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the system for the permissions of the group that are not granted yet. The answer comes
     * back to activity.onRequestPermissionsResult with requestCode. Nothing is asked when the
     * activity is null or everything is already granted.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (activity == null || permissions == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }
}
