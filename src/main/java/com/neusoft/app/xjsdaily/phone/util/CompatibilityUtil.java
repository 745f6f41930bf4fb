/*
 * Runs a one-time move of older app state into the RxDataStoreUtil store, guarded by a flag key
 * that is written after all three steps have run. The steps copy the welcome-guide flag and the
 * privacy-prompt flag from SettingsState. They then restore the logged-in user, either from the
 * stored JSON or by reading a token from an older FinalDb database and asking
 * SettingLoginViewModel to fetch the user.
 */
package com.neusoft.app.xjsdaily.phone.util;

import android.content.Context;
import android.text.TextUtils;

import com.neusoft.app.xjsdaily.phone.App;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.lorronex.code.utils.SettingsState;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.tsz.afinal.db.FinalDb;

public class CompatibilityUtil {

    private final String COMPATIBILITY = "compatibility_1";

    private final String DB_NAME = "newsRoomDB";
    private CompatibilityUtil() {
    }

    private static final CompatibilityUtil UTIL = new CompatibilityUtil();

    public static CompatibilityUtil getUTIL() {
        return UTIL;
    }

    // 兼容 RxDataStoreUtil
    public void init(Context context) {

        // The flag is written whatever the steps found, so once it is set, later launches skip
        // every step, even if no token was found.
        if (!RxDataStoreUtil.getRxDataStoreUtil().getBoolean(COMPATIBILITY, false)) {
            initWelcome(context);
            initShowPrivacy(context);
            // 加载用户信息
            initUserLoad(context);
            // 存储状态
            RxDataStoreUtil.getRxDataStoreUtil().put(COMPATIBILITY, true);
        }
    }

    /**
     * Only a stored true, or a missing key read as true, is replaced by the older value; a stored
     * false is kept.
     */
    private void initShowPrivacy(Context context) {
        // 隐私协议
        if (RxDataStoreUtil.getRxDataStoreUtil().getBoolean("first_pop_service", true)) {
            boolean showFirstService = SettingsState.isShowFirstService(context);
            RxDataStoreUtil.getRxDataStoreUtil().put("first_pop_service", showFirstService);
        }
    }

    private void initWelcome(Context context) {
        // The reverse of the privacy step: only a stored false or a missing value is replaced, so
        // a stored true is never overwritten.
        if (!RxDataStoreUtil.getRxDataStoreUtil().getBoolean("guideWel2", false)) {
            boolean stateByKey = SettingsState.getStateByKey(context, "guideWel2");
            RxDataStoreUtil.getRxDataStoreUtil().put("guideWel2", stateByKey);
        }
    }

    private void initUserLoad(Context context) {
        UserInfoModel object = RxDataStoreUtil.getRxDataStoreUtil().getObject("APP_LOGIN_USER_INFO", UserInfoModel.class);
        // A stored user goes straight to ResourcePreloadUtil; otherwise a fetch starts only when
        // the older database gives a non-empty token.
        if (object == null) {
            String token = getToken(context);
            SettingLoginViewModel settingLoginViewModel = new SettingLoginViewModel(App.getInstance());
            if (!TextUtils.isEmpty(token)) {
                settingLoginViewModel.getUserInfo(token);
            }
        } else {
            ResourcePreloadUtil.getPreload().setUserInfoModel(object);
        }
    }

    private String getToken(Context context) {
        String token = "";
        try {
            if (getLocalDb(context) == null) {
                return null;
            }
            token = getLocalDb(context).getToken();
        } catch (Exception e) {
            return null;
        }
        return token;
    }

    /**
     * 获取数据库连接
     *
     * @param context 上下文
     */
    private FinalDb getLocalDb(Context context) {
        String documentsFilePath = context.getCacheDir().toString();
        String filePath = documentsFilePath + "/" + md5(DB_NAME);
        File sql = new File(filePath);
        // A database file under the cache directory wins; otherwise the files directory is used,
        // with the same hashed name in both places.
        if (sql.isFile()) {
            return FinalDb.create(context, context.getCacheDir().toString(), md5(DB_NAME), true);
        }
        return FinalDb.create(context, context.getFilesDir().toString(), md5(DB_NAME), true);
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 text, 32 characters long, or an empty string for
     * null input or when MD5 is unavailable.
     */
    private String md5(String userName) {
        if (userName == null) {
            return "";
        }
        byte[] digest = new byte[0];
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            digest = md.digest(userName.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException ignored) {
        }
        StringBuilder md5 = new StringBuilder(2 * digest.length);

        for (byte b : digest) {
            // Masking with 255 turns a signed byte into 0 to 255, so -1 becomes ff; values under
            // 16 get a leading zero, so 10 becomes 0a rather than a.
            int i = b & 255;
            if (i < 16) {
                md5.append("0");
            }
            md5.append(Integer.toHexString(i));
        }
        return md5.toString();
    }
}
