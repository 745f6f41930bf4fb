/*
 * Exercises the account screens under Robolectric against the NewsServerRule server. Each screen
 * opens in ActivityContainerDetails under a Constant.ActivityType key and is filled through its
 * views. Results are judged by toasts, the activity result, the key of the next started activity,
 * the user stored in RxDataStoreUtil and held by the preload object, and the server's users and
 * verify_codes JSON. Codes are never guessed: requestCode taps the send button and reads the code
 * the server recorded for that mobile and action. Third-party sign-in is enabled by installing a
 * package and setting a property, and logOut undoes both the login and the property before and
 * after every test.
 */
package com.fenvinia.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.NewsServerRule.await;
import static server.NewsServerRule.settle;
import static server.Screens.logIn;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.ActivityContainerDetails;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.neusoft.app.xjsdaily.phone.App;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.NewsServerRule;

/** Account: log-in (password, third party, SMS code, one-key), registration, phone and account binding, password reset, settings, log-out, cancellation, about. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The sign-in answer the tests supply: openid wx-o1 is expected to become the user's
     * wechat_account, and screen_name its wechatName.
     */
    private static final String WECHAT = "{\"openid\":\"wx-o1\",\"access_token\":\"at\",\"unionid\":\"un1\",\"screen_name\":\"微信小张\",\"iconurl\":\"http://127.0.0.1/static/wx.png\"}";

    @Rule
    public NewsServerRule server = new NewsServerRule();

    /** The stored user outlives a test (the app restores it at start): none before or after one. */
    @Before
    @After
    public void logOut() throws InterruptedException {
        // The store is polled after the delete until the object reads back null, because the
        // delete is not checked to have landed at once. The in-memory user and the sign-in
        // property are cleared after that.
        RxDataStoreUtil.getRxDataStoreUtil().delete("APP_LOGIN_USER_INFO");
        await(() -> RxDataStoreUtil.getRxDataStoreUtil().getObject("APP_LOGIN_USER_INFO", UserInfoModel.class) == null);
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
        System.clearProperty("share.signin.WEIXIN");
    }

    private static Activity container(Constant.ActivityType type, NewsModel model) throws InterruptedException {
        // key picks the screen the container shows. model is added only when given, and bindPhone
        // relies on it for the screen title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityContainerDetails.class).putExtra("key", type);
        if (model != null) {
            intent.putExtra("model", model);
        }
        Activity activity = Robolectric.buildActivity(ActivityContainerDetails.class, intent).setup().get();
        // Gives the screen's start-up work time to run before the test touches its views.
        settle(0.5);
        return activity;
    }

    /**
     * Generic so callers get the view type they assign to without a cast. A wrong type shows up as
     * a ClassCastException where the result is used.
     */
    private static <V extends View> V view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    /**
     * Reads the key extra of the next activity started anywhere in the application. Each call
     * takes one intent from Robolectric's queue, so calls must follow their clicks in order, and
     * an empty queue ends in a NullPointerException.
     */
    private static Constant.ActivityType nextKey() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return (Constant.ActivityType) next.getSerializableExtra("key");
    }

    /**
     * Searches the server's users for a row whose field, read as a string, equals value. Rows
     * without the field are skipped, and null means no user matched.
     */
    private JsonObject user(String key, String value) {
        for (JsonElement e : server.data().getAsJsonArray("users")) {
            JsonElement field = e.getAsJsonObject().get(key);
            if (field != null && value.equals(field.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Asks for a code with the screen's button and returns the one the server issued. */
    private String requestCode(Activity activity, String mobile, String action) throws InterruptedException {
        type(activity, R.id.input_phone, mobile);
        view(activity, R.id.get_checkcode_btn).performClick();
        // Waits until the button no longer shows its send label, which means the request has been
        // made and a code issued.
        await(() -> !activity.getString(R.string.register_verification_code_send_label)
                .equals(((TextView) view(activity, R.id.get_checkcode_btn)).getText().toString()));
        // Returns the first recorded code that matches both the mobile and the action. The actions
        // used here are login, register, bindMobile and modifyPass.
        for (JsonElement e : server.data().getAsJsonArray("verify_codes")) {
            JsonObject row = e.getAsJsonObject();
            if (mobile.equals(row.get("mobile").getAsString()) && action.equals(row.get("actionType").getAsString())) {
                return row.get("code").getAsString();
            }
        }
        throw new AssertionError("no code for " + mobile);
    }

    /**
     * Robolectric's package manager starts empty, so the app would find no client installed
     * without this. The property carries the sign-in answer defined above.
     */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        System.setProperty("share.signin.WEIXIN", WECHAT);
    }

    /** A1: password log-in returns the user, stores it, registers the push id; the user is back after a restart. */
    @Test
    public void passwordLogInKeepsTheUserAcrossARestart() throws Exception {
        // The push id is in the store before login, so the login can send it to the server, where
        // it appears as pushId.
        RxDataStoreUtil.getRxDataStoreUtil().put("app_push_client_id", "cid-1");
        await(() -> "cid-1".equals(RxDataStoreUtil.getRxDataStoreUtil().getString("app_push_client_id")));
        Activity activity = container(Constant.ActivityType.LOGIN, null);
        type(activity, R.id.input_phone, "13800000001");
        type(activity, R.id.input_password, "secret1");
        ((CompoundButton) view(activity, R.id.cb)).setChecked(true);
        view(activity, R.id.loginBtn).performClick();
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries the logged-in user under key.
        assertEquals("u1", ((UserInfoModel) shadowOf(activity).getResultIntent().getSerializableExtra("key")).getId());
        await(() -> user("id", "u1").has("pushId"));
        assertEquals("cid-1", user("id", "u1").get("pushId").getAsString());

        // The restart check waits for the user to be stored, wipes the in-memory copy, then calls
        // App.onCreate again, which must restore the user and its token from the store.
        await(() -> RxDataStoreUtil.getRxDataStoreUtil().getObject("APP_LOGIN_USER_INFO", UserInfoModel.class) != null);
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals("token-u1", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
    }

    /** A1's checks: the agreement first, then empty fields, then the server's password check. */
    @Test
    public void logInChecksAgreementEmptyPhoneAndPassword() throws Exception {
        Activity activity = container(Constant.ActivityType.LOGIN, null);
        type(activity, R.id.input_password, "secret1");
        view(activity, R.id.loginBtn).performClick();
        // With the agreement unticked, this check fails first even though a password is typed.
        assertEquals(activity.getString(R.string.login_tel_regist_error_hint), ShadowToast.getTextOfLatestToast());
        ((CompoundButton) view(activity, R.id.cb)).setChecked(true);
        view(activity, R.id.loginBtn).performClick();
        // With the agreement ticked but the phone empty, the empty-field message comes next, still
        // without reaching the server.
        assertEquals(activity.getString(R.string.login_msg_check_fail), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.input_phone, "13800000001");
        type(activity, R.id.input_password, "wrong");
        view(activity, R.id.loginBtn).performClick();
        // Both fields are filled, so only the server can reject the password. The toast is
        // therefore awaited, and the activity must stay open with no user set.
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(ResourcePreloadUtil.getPreload().getUserInfoModel());
    }

    /** A2: signing in with WeChat makes a new user; with no phone number it goes on to binding one (A6). */
    @Test
    public void weChatLogInGoesOnToBindAPhone() throws Exception {
        installWeChat();
        Activity activity = container(Constant.ActivityType.LOGIN, null);
        ((CompoundButton) view(activity, R.id.cb)).setChecked(true);
        view(activity, R.id.imageView_wx).performClick();
        await(activity::isFinishing);
        // The sign-in creates a server user keyed by wechat_account wx-o1, and the app ends up
        // holding that user's token.
        JsonObject created = user("wechat_account", "wx-o1");
        assertEquals("微信小张", created.get("wechatName").getAsString());
        assertEquals(created.get("token").getAsString(), ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        // The new user has no mobile, so the next screen started is phone binding.
        assertEquals(Constant.ActivityType.BING_PHONE_NUM, nextKey());
    }

    /** A2's sign-in failing (no answer from the platform) shows the error and logs nobody in. */
    @Test
    public void failedThirdPartySignInShowsTheError() throws Exception {
        installWeChat();
        // The package is installed but no answer is supplied, so the sign-in fails. The error
        // toast is checked right after the click, without any await.
        System.clearProperty("share.signin.WEIXIN");
        Activity activity = container(Constant.ActivityType.LOGIN, null);
        ((CompoundButton) view(activity, R.id.cb)).setChecked(true);
        view(activity, R.id.imageView_wx).performClick();
        assertEquals(activity.getString(R.string.um_wx_oauth_error), ShadowToast.getTextOfLatestToast());
        assertNull(ResourcePreloadUtil.getPreload().getUserInfoModel());
    }

    /** A3: log-in with the code the server sent; a wrong code is refused. */
    @Test
    public void smsCodeLogIn() throws Exception {
        Activity activity = container(Constant.ActivityType.PHONE_CODE_LOGIN, null);
        String code = requestCode(activity, "13800000001", "login");
        // Picks a code sure to differ from the real one: 000000, unless the real code is 000000,
        // in which case 111111.
        type(activity, R.id.input_auth, code.equals("000000") ? "111111" : "000000");
        view(activity, R.id.loginBtn).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.input_auth, code);
        view(activity, R.id.loginBtn).performClick();
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("token-u1", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
    }

    /** A4: the code is checked, then the new user is registered and logged in. */
    @Test
    public void registerWithPhone() throws Exception {
        // The start sets the area the new user is registered in.
        ResourcePreloadUtil.getPreload().getLocationModel().setRegionCode("320100");
        Activity activity = container(Constant.ActivityType.REGISTER_PHONE, null);
        String code = requestCode(activity, "13900000009", "register");
        type(activity, R.id.input_auth, code);
        type(activity, R.id.input_password, "secret9");
        type(activity, R.id.input_password2, "secret9");
        view(activity, R.id.registerBtn).performClick();
        await(activity::isFinishing);
        JsonObject created = user("mobile", "13900000009");
        // The server keeps the password as sent, so it can be compared directly. The preload user
        // must be the newly created one.
        assertEquals("secret9", created.get("password").getAsString());
        assertEquals(created.get("id").getAsString(), ResourcePreloadUtil.getPreload().getUserInfoModel().getId());
    }

    /** A5: one-key log-in with the carrier's token (a call; no screen). */
    @Test
    public void oneKeyLogIn() throws Exception {
        // Called directly with a null second argument, since there is no screen. The result shows
        // only in the preload user, which the test waits for.
        new SettingLoginViewModel(RuntimeEnvironment.getApplication()).loginByloginToken("carrier-token-1", null);
        await(() -> ResourcePreloadUtil.getPreload().getUserInfoModel() != null);
        assertEquals("u1", ResourcePreloadUtil.getPreload().getUserInfoModel().getId());
    }

    /** A6: binding a new number to the logged-in user, titled by the caller's model. */
    @Test
    public void bindPhone() throws Exception {
        logIn();
        NewsModel model = new NewsModel(1);
        // The model's title becomes the screen's title bar.
        model.setTitle("绑定手机号");
        Activity activity = container(Constant.ActivityType.BING_PHONE_NUM, model);
        assertEquals("绑定手机号", ((TextView) view(activity, R.id.tv_title)).getText().toString());
        String code = requestCode(activity, "13700000007", "bindMobile");
        type(activity, R.id.input_auth, code);
        view(activity, R.id.bing_but).performClick();
        await(activity::isFinishing);
        assertEquals("13700000007", user("id", "u1").get("mobile").getAsString());
        // Binding must also update the mobile in the stored user, not just on the server.
        await(() -> RxDataStoreUtil.getRxDataStoreUtil().getObject("APP_LOGIN_USER_INFO", UserInfoModel.class) != null);
        UserInfoModel stored = RxDataStoreUtil.getRxDataStoreUtil().getObject("APP_LOGIN_USER_INFO", UserInfoModel.class);
        assertEquals("13700000007", stored.getMobile());
    }

    /** A7: the password is reset with a code; the new one logs in. */
    @Test
    public void resetPassword() throws Exception {
        Activity activity = container(Constant.ActivityType.MODIFY_PASSWORD, null);
        String code = requestCode(activity, "13800000001", "modifyPass");
        type(activity, R.id.input_auth, code);
        type(activity, R.id.input_password, "newpass1");
        type(activity, R.id.input_password2, "newpass1");
        view(activity, R.id.submit_Btn).performClick();
        await(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The server's user now holds the new password, with the success toast shown when the
        // screen finishes.
        assertEquals("newpass1", user("id", "u1").get("password").getAsString());
    }

    /** A8: account security binds WeChat and shows it; its rows lead to phone binding and password reset. */
    @Test
    public void accountSecurityBindsWeChat() throws Exception {
        logIn();
        installWeChat();
        Activity activity = container(Constant.ActivityType.USER_SECURITY, null);
        TextView weChatName = view(activity, R.id.wechat_name);
        // wechat_name shows the unbound label until binding succeeds. After that it shows the
        // screen_name, while the logged-in user and token stay the same.
        assertEquals("未绑定", weChatName.getText().toString());
        view(activity, R.id.wechat).performClick();
        await(() -> "微信小张".equals(weChatName.getText().toString()));
        assertEquals("wx-o1", user("id", "u1").get("wechat_account").getAsString());
        assertEquals("token-u1", ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        view(activity, R.id.account_data).performClick();
        assertEquals(Constant.ActivityType.BING_PHONE_NUM, nextKey());
        view(activity, R.id.modify_password).performClick();
        assertEquals(Constant.ActivityType.MODIFY_PASSWORD, nextKey());
    }

    /** A17: the settings hub sends logged-out users to log-in, logged-in ones to their data; about opens A25. */
    @Test
    public void settingsHubRoutes() throws Exception {
        Activity activity = container(Constant.ActivityType.SYSTEM_CONSOLE, null);
        // While logged out, the logout row is hidden and account security leads to login.
        assertEquals(View.GONE, view(activity, R.id.logout).getVisibility());
        view(activity, R.id.accountSecurity).performClick();
        assertEquals(Constant.ActivityType.LOGIN, nextKey());
        // Logging in after the screen is open shows that the rows check the user when clicked, not
        // when the screen starts.
        logIn();
        view(activity, R.id.personalData).performClick();
        assertEquals(Constant.ActivityType.USER_INFO, nextKey());
        view(activity, R.id.accountSecurity).performClick();
        assertEquals(Constant.ActivityType.USER_SECURITY, nextKey());
        view(activity, R.id.about).performClick();
        assertEquals(Constant.ActivityType.ABOUT_APP, nextKey());
    }

    /** A18: the font dialog snaps a drag to the biggest size and keeps it. */
    @Test
    public void fontSizeIsChosenAndKept() throws Exception {
        Activity activity = container(Constant.ActivityType.SYSTEM_CONSOLE, null);
        view(activity, R.id.fontSize).performClick();
        SeekBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.seekBar3);
        // Setting the progress does not fire onStopTrackingTouch, so the listener is called by
        // hand. That is where a drag to 90 snaps to the largest size, which is stored as 200.
        bar.setProgress(90);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        await(() -> RxDataStoreUtil.getRxDataStoreUtil().getInteger("FontSize", 0) == 200);
        assertEquals(200, ResourcePreloadUtil.getPreload().getFontSize());
        assertEquals(activity.getString(R.string.font_size_oversized), ((TextView) view(activity, R.id.fontSizeTV)).getText().toString());
    }

    /** A19: night mode is applied and kept. */
    @Test
    public void nightModeIsKept() throws Exception {
        Activity activity = container(Constant.ActivityType.SYSTEM_CONSOLE, null);
        ((CompoundButton) view(activity, R.id.nightModeSwitch)).setChecked(true);
        await(() -> RxDataStoreUtil.getRxDataStoreUtil().getBoolean("isNightMode", false));
        assertTrue(ResourcePreloadUtil.getPreload().isNight());
    }

    /** A20: push off turns the SDK off and is kept. */
    @Test
    public void pushIsSwitchedOff() throws Exception {
        Activity activity = container(Constant.ActivityType.SYSTEM_CONSOLE, null);
        CompoundButton push = view(activity, R.id.pushSwitch);
        // Push starts switched on. Turning it off is stored under PushMode and turns push_on off
        // in the push SDK's preferences.
        assertTrue(push.isChecked());
        push.setChecked(false);
        await(() -> !RxDataStoreUtil.getRxDataStoreUtil().getBoolean("PushMode", true));
        assertFalse(activity.getSharedPreferences("push_sdk_stand_in", Context.MODE_PRIVATE).getBoolean("push_on", true));
    }

    /** A21: the server's newer version opens the update dialog. */
    @Test
    public void versionCheckOffersTheUpdate() throws Exception {
        Activity activity = container(Constant.ActivityType.SYSTEM_CONSOLE, null);
        view(activity, R.id.versionChecking).performClick();
        // Waits for a dialog that contains version_name, so an unrelated latest dialog does not
        // satisfy the wait.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.version_name) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V2.0.0", ((TextView) dialog.findViewById(R.id.version_name)).getText().toString());
    }

    /** A22: clearing the cache empties the web-image cache and shows the new size. */
    @Test
    public void clearCacheUpdatesTheSize() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "web_image");
        dir.mkdirs();
        // A 2048-byte file in cacheDir/web_image makes the size non-zero before the clear. The
        // confirm dialog's positive button starts the clear.
        Files.write(new File(dir, "a.png").toPath(), new byte[2048]);
        Activity activity = container(Constant.ActivityType.SYSTEM_CONSOLE, null);
        TextView size = view(activity, R.id.cacheSize);
        assertNotEquals("0B", size.getText().toString());
        view(activity, R.id.clearCache).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !new File(dir, "a.png").exists());
        // After the file is gone, the shown size is given a moment to refresh to 0B.
        settle(1);
        assertEquals("0B", size.getText().toString());
    }

    /** A23: log-out clears the user here and its push id on the server, and returns RESULT_OK. */
    @Test
    public void logOutClearsTheUser() throws Exception {
        logIn();
        // The user is set in memory and in the store, and the server's user gets a pushId, so
        // log-out has all three to clear.
        RxDataStoreUtil.getRxDataStoreUtil().put("APP_LOGIN_USER_INFO", ResourcePreloadUtil.getPreload().getUserInfoModel());
        await(() -> RxDataStoreUtil.getRxDataStoreUtil().getObject("APP_LOGIN_USER_INFO", UserInfoModel.class) != null);
        user("id", "u1").addProperty("pushId", "cid-1");
        Activity activity = container(Constant.ActivityType.SYSTEM_CONSOLE, null);
        view(activity, R.id.logout).performClick();
        // Finishing, the result and the cleared preload user are checked at once. The server's
        // pushId and the stored user are cleared later, so they are awaited.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(ResourcePreloadUtil.getPreload().getUserInfoModel());
        await(() -> !user("id", "u1").has("pushId")
                && RxDataStoreUtil.getRxDataStoreUtil().getObject("APP_LOGIN_USER_INFO", UserInfoModel.class) == null);
    }

    /** A24: cancelling the account (from account security) logs out and goes back to the start. */
    @Test
    public void cancelAccountLogsOut() throws Exception {
        logIn();
        Activity security = container(Constant.ActivityType.USER_SECURITY, null);
        view(security, R.id.cancellation).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Cancellation opens the WEB_VIEW screen, and its ok button completes the cancel.
        assertEquals(Constant.ActivityType.WEB_VIEW, next.getSerializableExtra("key"));
        Activity page = Robolectric.buildActivity(ActivityContainerDetails.class, next).setup().get();
        settle(0.5);
        view(page, R.id.ok).performClick();
        assertNull(ResourcePreloadUtil.getPreload().getUserInfoModel());
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The next started activity must be the app's own launch activity.
        assertEquals(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).getComponent(), start.getComponent());
    }

    /** A25: about shows the version; six quick taps on it copy the push id. */
    @Test
    public void aboutCopiesThePushId() throws Exception {
        RxDataStoreUtil.getRxDataStoreUtil().put("app_push_client_id", "cid-9");
        await(() -> "cid-9".equals(RxDataStoreUtil.getRxDataStoreUtil().getString("app_push_client_id")));
        Activity activity = container(Constant.ActivityType.ABOUT_APP, null);
        assertEquals("1.0", ((TextView) view(activity, R.id.versionName)).getText().toString());
        // The six taps run back to back, so they count as quick, and the stored push id ends up on
        // the clipboard.
        for (int i = 0; i < 6; i++) {
            view(activity, R.id.version).performClick();
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("cid-9", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
