package com.lorronex.code.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 旧版设置
 *
 * <p>Settings of older versions, kept in the SharedPreferences file "SettingsState". Only read
 * now: CompatibilityUtil copies them once into RxDataStoreUtil. The keys are the ones the new
 * store uses for the same setting ("first_pop_service", "guideWel2").
 */
public class SettingsState {

    private static final String PREFS_NAME = "SettingsState";

    private static final String KEY_FIRST_SERVICE = "first_pop_service";

    private SettingsState() {
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Whether the privacy-consent popup still has to be shown. True until an older version stored
     * false, so a new install still asks.
     */
    public static boolean isShowFirstService(Context context) {
        return getPreferences(context).getBoolean(KEY_FIRST_SERVICE, true);
    }

    /**
     * A stored flag such as "guideWel2" (guide already seen); false when never stored.
     */
    public static boolean getStateByKey(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }
}
