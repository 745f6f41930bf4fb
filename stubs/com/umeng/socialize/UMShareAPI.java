// Stand-in for the share and third-party sign-in SDK's entry, com.umeng.socialize.UMShareAPI (not served): no platform sign-in service; it tells whether a platform's client is installed and answers sign-in with the platform's user fields set in the system property share.signin.<PLATFORM> (a JSON object), or with an error when that is unset.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Entry of the share/sign-in SDK, one per process. The stand-in reaches no platform: a sign-in
 * request is answered onStart, then onComplete with the user fields the setting
 * share.signin.<PLATFORM> holds (e.g. share.signin.WEIXIN = {"openid":"…","screen_name":"…"}),
 * or onError when it is unset or not a JSON object. Results coming back to an activity are
 * passed here (onActivityResult); with no sign-in pending there is nothing to do with them.
 */
public class UMShareAPI {

    private static final String TAG = "UMShareAPI";

    /**
     * Action code of a request for the platform's user info.
     */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * Whether the platform's own app is installed (WeChat for WEIXIN and WEIXIN_CIRCLE, QQ, Weibo
     * for SINA).
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        // On Android 11+ another app is visible only if the manifest lists it under <queries>.
        String packageName = getClientPackage(platform);
        if (packageName == null) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Signs in with the platform and asks for the user's info: onStart, then onComplete with the
     * fields of the setting share.signin.<PLATFORM>, or onError without them.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        String fields = System.getProperty("share.signin." + platform);
        if (fields == null) {
            listener.onError(platform, ACTION_GET_PROFILE,
                    new UnsupportedOperationException("sign-in with " + platform + " is not available"));
            return;
        }
        Map<String, String> data = new HashMap<>();
        try {
            JSONObject json = new JSONObject(fields);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            listener.onError(platform, ACTION_GET_PROFILE, e);
            return;
        }
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    /**
     * Result of a platform's activity (share or sign-in screen), passed on by the activity that
     * started it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "activity result " + requestCode + "/" + resultCode + " (no request pending)");
    }

    private static String getClientPackage(SHARE_MEDIA platform) {
        if (platform == null) {
            return null;
        }
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            default:
                return null;
        }
    }
}
