/*
 * Robolectric tests drive the account pages (profile edit, avatar, sign-in, favourites, reading
 * history, invite code, feedback) and the message centre against the server held by
 * NewsServerRule. Here logIn does not call the server: it places a UserInfoModel (id u1, its
 * token, nickname and invite code ABC123) straight into ResourcePreloadUtil. Tests fill server
 * tables through table, open pages through container or route, drive dialogs and adapters, then
 * read the results back through row, me, toasts, the clipboard and the local NewsDatabase. Reading
 * history lives in that database, which outlives a test, so logOut clears it along with the user.
 */
package com.fenvinia.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.NewsServerRule.await;
import static server.NewsServerRule.settle;
import static server.Screens.container;
import static server.Screens.host;
import static server.Screens.nextStarted;
import static server.Screens.route;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.dao.NewsDao;
import com.fenvinia.news.dao.NewsDatabase;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.network.entity.SignData;
import com.fenvinia.news.utils.AlbumUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.NewsServerRule;
import server.Screens;

/** Account pages: profile, avatar, sign-in, favourites, reading history, invite code, feedback, and the message centre. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndMessagesTest {
    /**
     * Each test reads and changes the rule's data() document.
     */
    @Rule
    public NewsServerRule server = new NewsServerRule();

    @After
    public void logOut() {
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
        // Deletes every reading-history row, so the history counts in
        // readingHistoryListsAndDeletes do not include rows from earlier tests.
        NewsDatabase.getInstance().getDaoSession().getNewsDaoDao().deleteAll();
    }

    /**
     * The user is returned so a test can set more fields, such as the introduction, before a page
     * opens.
     */
    private static UserInfoModel logIn() {
        UserInfoModel user = new UserInfoModel();
        user.setId("u1");
        user.setToken("token-u1");
        user.setNickName("小张");
        user.setMyCode("ABC123");
        ResourcePreloadUtil.getPreload().setUserInfoModel(user);
        return user;
    }

    private static NewsModel model(String id, String title) {
        NewsModel model = new NewsModel(1);
        model.setId(id);
        model.setTitle(title);
        return model;
    }

    private static BaseQuickAdapter<?, ?> adapter(Activity activity, int list) {
        // Throws ClassCastException if the view is not a RecyclerView or its adapter is not a
        // BaseQuickAdapter.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(list)).getAdapter();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A linear scan on the "id" field that returns null when no row matches; a row without an "id"
     * makes get return null and the call throw.
     */
    private static JsonObject row(JsonArray table, String id) {
        for (JsonElement e : table) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Creates the table on first use and returns the array stored in data(), so rows added to the
     * result reach the server's data.
     */
    private JsonArray table(String name) {
        if (!server.data().has(name)) {
            server.data().add(name, new JsonArray());
        }
        return server.data().getAsJsonArray(name);
    }

    private static <F> F fragment(Activity activity, Class<F> type) {
        // Only the activity's top-level fragments are searched, not fragments nested inside them;
        // the first one of the type wins.
        for (Object fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private JsonObject me() {
        // Reads u1's server row, where saved profile fields, the avatar and the invite code are
        // checked.
        return row(server.data().getAsJsonArray("users"), "u1");
    }

    private static void click(Dialog dialog) {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The views of a type in a dialog, in layout order. */
    private static <V extends View> List<V> views(Dialog dialog, Class<V> type) {
        // A depth-first walk in layout order: a group's children go to the front of the stack in
        // their own order, so with children A and B, all of A's subtree comes before B. A matching
        // view is not searched further.
        List<V> found = new ArrayList<>();
        List<View> stack = new ArrayList<>();
        stack.add(dialog.getWindow().getDecorView());
        while (!stack.isEmpty()) {
            View view = stack.remove(0);
            if (type.isInstance(view)) {
                found.add(type.cast(view));
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    stack.add(i, ((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return found;
    }

    private static File picture() throws Exception {
        // An 8×8 PNG in a temp file, used as a picked picture or a camera shot.
        File file = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void history(String id, String title, int daysAgo) {
        NewsDao row = new NewsDao();
        row.setStoryId(id);
        row.setTitle(title);
        row.setType(0);
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // A readTime of daysAgo days before now, in the "yyyy-MM-dd HH:mm:ss" format, so the
        // page's 90-day cutoff can be tested.
        row.setReadTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(at.getTime()));
        NewsDatabase.getInstance().getDaoSession().getNewsDaoDao().insert(row);
    }

    /** A9: nickname, sex (action sheet), birthday and region (pickers from province.json) are saved; the stored user shows them; the page closes. */
    @Test
    public void profileEditIsSavedAndShown() throws Exception {
        logIn().setIntroduction("热爱新闻");
        Activity activity = container(Constant.ActivityType.USER_INFO, null);
        ((TextView) activity.findViewById(R.id.tv_nick_name)).setText("新昵称");
        activity.findViewById(R.id.sex).performClick();
        // The sheet's option tagged sex_v is the one shown as 女.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("sex_v").performClick();
        activity.findViewById(R.id.birthDay).performClick();
        Dialog day = ShadowDialog.getLatestDialog();
        // Calendar months start at 0, so MARCH gives the shown date 1992-03-05.
        views(day, DatePicker.class).get(0).updateDate(1992, Calendar.MARCH, 5);
        click(day);
        activity.findViewById(R.id.region).performClick();
        Dialog region = ShadowDialog.getLatestDialog();
        NumberPicker province = views(region, NumberPicker.class).get(0);
        // setValue does not call the change listener, so the test calls it with old value 0 and
        // new value 1, letting the linked pickers follow the new province.
        province.setValue(1);
        shadowOf(province).getOnValueChangeListener().onValueChange(province, 0, 1);
        click(region);
        assertEquals("1992-03-05", text(activity, R.id.tv_birthDay));
        assertEquals("河北省石家庄市长安区", text(activity, R.id.tv_region));
        assertEquals("女", text(activity, R.id.tv_sex));

        activity.findViewById(R.id.rl_save).performClick();
        // Saving finishes the page once the server answers.
        await(activity::isFinishing);
        assertEquals("新昵称", me().get("nickName").getAsString());
        // On the server the sex is stored as 0, while the stored user shows it as 女.
        assertEquals(0, me().get("sex").getAsInt());
        assertEquals("河北省石家庄市长安区", me().get("address").getAsString());
        assertEquals("新昵称", ResourcePreloadUtil.getPreload().getUserInfoModel().getNickName());
        assertEquals("女", ResourcePreloadUtil.getPreload().getUserInfoModel().getSax());
    }

    /** A10: a picked picture is uploaded as the avatar; the profile then names the new picture. */
    @Test
    public void avatarIsUploaded() throws Exception {
        logIn();
        Activity activity = container(Constant.ActivityType.USER_INFO, null);
        LocalMedia media = new LocalMedia();
        File picture = picture();
        media.setRealPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        fragment(activity, SettingUserInfoFragment.class)
                .onActivityResult(2, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        await(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(me().get("head").getAsString().contains("/static/avatar/"));
        // The upload's recorded size equals the file length, so the whole file reached the server.
        assertEquals(picture.length(), table("uploads").get(0).getAsJsonObject().get("size").getAsLong());
    }

    /** A12: opening the page signs in for today: points added once, streak continues from yesterday, week strip, task list and the rules dialog shown. */
    @Test
    public void signInAddsPointsAndStreak() throws Exception {
        logIn();
        JsonObject yesterday = new JsonObject();
        yesterday.addProperty("user", "u1");
        yesterday.addProperty("date", java.time.LocalDate.now().minusDays(1).toString());
        // A sign-in for yesterday makes today's sign-in continue a streak.
        table("signins").add(yesterday);
        Activity activity = container(Constant.ActivityType.MY_SIGN, null);
        BaseQuickAdapter<?, ?> tasks = adapter(activity, R.id.rv_list);
        // Eight tasks mean the sign-in page has loaded.
        await(() -> tasks.getData().size() == 8);
        View header = tasks.getHeaderLayout();
        assertEquals("2", ((TextView) header.findViewById(R.id.tv)).getText().toString());
        assertEquals("125", ((TextView) header.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("125", me().get("scoreNow").getAsString());
        // Two rows, yesterday's and today's; a second sign-in on the same day would make three.
        assertEquals(2, table("signins").size());
        assertEquals(1, ((SignData.SignItem) tasks.getData().get(7)).getScore()); // 发布圈子动态: u1's dynamic dy2
        // The week strip, Monday first, fills yesterday (unless today is Monday) and today
        int[] strip = {R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5, R.id.iv_6, R.id.iv_7};
        // Indices of the strip icons drawn as signed.
        List<Integer> filled = new ArrayList<>();
        for (int i = 0; i < strip.length; i++) {
            if (shadowOf(((ImageView) header.findViewById(strip[i])).getDrawable()).getCreatedFromResId() == R.mipmap.icon_do_sign) {
                filled.add(i);
            }
        }
        // getDayOfWeek runs from Monday = 1 to Sunday = 7, so the index is 0 to 6. Wednesday gives
        // 2 and expects [1, 2]; Monday gives 0 and expects [0] only, since yesterday falls in the
        // previous week.
        int today = java.time.LocalDate.now().getDayOfWeek().getValue() - 1;
        assertEquals(today == 0 ? List.of(0) : List.of(today - 1, today), filled);
        header.findViewById(R.id.tv_score_rule).performClick();
        // The first TextView of the rules dialog is its title.
        assertEquals("积分规则", views(ShadowDialog.getLatestDialog(), TextView.class).get(0).getText().toString());
    }

    /** A13: favourites listed; edit mode deletes the selected one on the server and from the list. */
    @Test
    public void favouritesDeleteSelected() throws Exception {
        logIn();
        for (String article : new String[]{"a1", "a2"}) {
            JsonObject collect = new JsonObject();
            collect.addProperty("user", "u1");
            collect.addProperty("article", article);
            table("collects").add(collect);
        }
        Activity activity = container(Constant.ActivityType.USER_COLLECTION, null);
        BaseQuickAdapter<?, ?> list = adapter(activity, R.id.news_list);
        await(() -> list.getData().size() == 2);
        // Edit mode turns a row tap into a selection, and del_item deletes the selected rows.
        activity.findViewById(R.id.edit_button).performClick();
        Screens.row(activity.findViewById(R.id.news_list), 0).performClick();
        activity.findViewById(R.id.del_item).performClick();
        await(() -> list.getData().size() == 1);
        // The deleted favourite is removed on the server too, not only from the list.
        assertEquals(1, table("collects").size());
    }

    /** A14: reading history lists what was read in the last 90 days (older rows are dropped) and deletes the selected entry. */
    @Test
    public void readingHistoryListsAndDeletes() throws Exception {
        logIn();
        history("a1", "要闻 第1条新闻", 1);
        history("a2", "要闻 第2条新闻", 2);
        // A row 100 days old is past the 90-day window.
        history("a3", "旧闻", 100);
        Activity activity = container(Constant.ActivityType.MY_HISTORY, null);
        BaseQuickAdapter<?, ?> list = adapter(activity, R.id.news_list);
        // The page loads from the local database, so the count is right at once, with no wait.
        assertEquals(2, list.getData().size());
        assertEquals("我的浏览记录", text(activity, R.id.top_title));
        activity.findViewById(R.id.edit_button).performClick();
        Screens.row(activity.findViewById(R.id.news_list), 0).performClick();
        activity.findViewById(R.id.del_item).performClick();
        settle(0.5);
        assertEquals(1, list.getData().size());
        // Three rows minus the expired one minus the deleted one leaves one row in the database.
        assertEquals(1, NewsDatabase.getInstance().getDaoSession().getNewsDaoDao().loadAll().size());
    }

    /** A15: my code is shown and copied; an uninvited user binds another user's code and the page closes. */
    @Test
    public void inviteCodeCopyAndBind() throws Exception {
        logIn();
        Activity activity = container(Constant.ActivityType.MY_CODE, null);
        // The code input becomes visible only after the page has loaded, so the test waits for it
        // before typing.
        await(() -> activity.findViewById(R.id.et_code).getVisibility() == View.VISIBLE);
        assertEquals("ABC123", text(activity, R.id.tv_yqm));
        activity.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ABC123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ((EditText) activity.findViewById(R.id.et_code)).setText("XYZ789");
        activity.findViewById(R.id.tv_code).performClick();
        // Binding a valid code finishes the page, and the code is stored on u1's server row.
        await(activity::isFinishing);
        assertEquals("XYZ789", me().get("inviterCode").getAsString());
    }

    /** A16: a typed question with a photo: the photo is uploaded, the feedback stored with its address, the page closes. */
    @Test
    public void feedbackWithPhotoIsSent() throws Exception {
        logIn();
        Activity activity = container(Constant.ActivityType.MY_FEED_BACK, null);
        BaseQuickAdapter<?, ?> types = adapter(activity, R.id.rv_list);
        await(() -> types.getData().size() == 3);
        // The type at row position 1 is sent as "2".
        Screens.row(activity.findViewById(R.id.rv_list), 1).performClick();
        ((EditText) activity.findViewById(R.id.et_text)).setText("图片看不清");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
        // The camera's save path is set to a real picture, and the result below is given with
        // request code 1 and no data, as the camera would return.
        AlbumUtil.cameraSavePath = picture();
        fragment(activity, MyFeedBackFragment.class).onActivityResult(1, Activity.RESULT_OK, null);
        activity.findViewById(R.id.submit).performClick();
        await(activity::isFinishing);
        JsonObject sent = table("feedbacks").get(0).getAsJsonObject();
        assertEquals("2", sent.get("type").getAsString());
        assertEquals("图片看不清", sent.get("question").getAsString());
        // The feedback's first attachment is the URL the upload returned.
        assertEquals(table("uploads").get(0).getAsJsonObject().get("url"), sent.getAsJsonArray("attach_urls").get(0));
    }

    /** A26: unread counts and the conversation list; system notices open their list. */
    @Test
    public void messageCentreCountsAndConversations() throws Exception {
        logIn();
        Activity activity = container(Constant.ActivityType.USER_MESSAGE_MAIN, null);
        BaseQuickAdapter<?, ?> list = adapter(activity, R.id.news_list);
        await(() -> list.getData().size() == 1);
        NewsModel conversation = (NewsModel) list.getData().get(0);
        assertEquals("读者乙", conversation.getTitle());
        assertEquals("2", conversation.getSource());
        assertEquals("那就明天九点", conversation.getDescription());
        // The system and action counts each come to one unread item.
        assertEquals("1", text(activity, R.id.tv_system_message_count));
        assertEquals("1", text(activity, R.id.tv_action_message_count));
        activity.findViewById(R.id.rl_system_message).performClick();
        Intent next = nextStarted();
        assertEquals(Constant.ActivityType.SYS_MESSAGE_LIST, next.getSerializableExtra("key"));
        assertEquals("sys", ((NewsModel) next.getSerializableExtra("model")).getId());
        // with the system notice read, the My tab's dot still shows the unread notice and letters above
        row(table("messages"), "m1").addProperty("read", true);
        Fragment my = route(host(), ARouter.getInstance().build("/my/setting/fgt"));
        settle(1);
        // Unread letters still light the My tab's dot.
        assertEquals(View.VISIBLE, my.getView().findViewById(R.id.v_msg).getVisibility());
    }

    /** A27: the system notices, newest first, read once listed; a notice opens on its own. */
    @Test
    public void noticeListOpensANotice() throws Exception {
        logIn();
        Activity activity = container(Constant.ActivityType.SYS_MESSAGE_LIST, model("sys", "系统消息"));
        BaseQuickAdapter<?, ?> list = adapter(activity, R.id.news_list);
        await(() -> list.getData().size() == 2);
        assertEquals("账号安全提醒", ((NewsModel) list.getData().get(0)).getTitle());
        // Listing the notices marks m1 read on the server.
        assertTrue(row(table("messages"), "m1").get("read").getAsBoolean());
        Screens.row(activity.findViewById(R.id.news_list), 1).performClick();
        Intent next = nextStarted();
        assertEquals(Constant.ActivityType.SYS_MESSAGE_DETAIL, next.getSerializableExtra("key"));
        assertEquals("欢迎使用", ((NewsModel) next.getSerializableExtra("model")).getTitle());
    }

    /** A27: pulling the notice list down loads page one again, so a notice sent since shows on top. */
    @Test
    public void noticeListPullShowsANewNotice() throws Exception {
        logIn();
        Activity activity = container(Constant.ActivityType.SYS_MESSAGE_LIST, model("sys", "系统消息"));
        BaseQuickAdapter<?, ?> list = adapter(activity, R.id.news_list);
        await(() -> list.getData().size() == 2);
        // A copy of m1 with a new id, a new title and a later creation time, so it sorts first.
        JsonObject notice = row(table("messages"), "m1").deepCopy();
        notice.addProperty("id", "m9");
        notice.addProperty("title", "系统维护通知");
        notice.addProperty("created_at", "2026-12-20 09:00:00");
        table("messages").add(notice);
        Thread.sleep(2000); // the app's http cache keeps the list for a second (max-age=1)
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling its
        // onRefresh runs the same code a pull-down runs.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(activity.findViewById(R.id.swipe_refresh))).onRefresh();
        await(() -> list.getData().size() == 3);
        assertEquals("系统维护通知", ((NewsModel) list.getData().get(0)).getTitle());
    }

    /** A28: one notice as a bubble; a long press copies its text. */
    @Test
    public void noticeTextIsCopied() throws Exception {
        NewsModel notice = model("m1", "欢迎使用");
        notice.setDescription("欢迎使用本客户端");
        // A logged-out page built from the passed notice alone, shown as a one-item list.
        Activity activity = container(Constant.ActivityType.SYS_MESSAGE_DETAIL, notice);
        RecyclerView list = activity.findViewById(R.id.news_list);
        assertEquals(1, list.getAdapter().getItemCount());
        View bubble = Screens.row(list, 0);
        assertEquals("欢迎使用本客户端", ((TextView) bubble.findViewById(R.id.service_text)).getText().toString());
        bubble.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("欢迎使用本客户端", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制消息内容到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    /** A29: push history lists the pushed article; tapping it opens the article. */
    @Test
    public void pushHistoryOpensTheArticle() throws Exception {
        logIn();
        Activity activity = container(Constant.ActivityType.HISTORY_MESSAGE_DETAIL, model("hot_message", "历史推送"));
        BaseQuickAdapter<?, ?> list = adapter(activity, R.id.news_list);
        await(() -> list.getData().size() == 1);
        assertEquals("要闻 第1条新闻", ((NewsModel) list.getData().get(0)).getTitle());
        Screens.row(activity.findViewById(R.id.news_list), 0).performClick();
        Intent next = nextStarted();
        // Tapping the pushed row opens the article, passing it under the "param" extra.
        assertEquals("a1", ((NewsModel) next.getSerializableExtra("param")).getId());
    }

    /** A30: a conversation in time order, mine on the right; its unread messages become read. */
    @Test
    public void conversationInTimeOrder() throws Exception {
        logIn();
        Activity activity = container(Constant.ActivityType.USER_MESSAGE_DETAIL, model("u3", "读者乙"));
        BaseQuickAdapter<?, ?> list = adapter(activity, R.id.news_list);
        // The conversation with u3 loads as three messages; the last is the newest.
        await(() -> list.getData().size() == 3);
        assertEquals("那就明天九点", ((NewsModel) list.getData().get(2)).getDescription());
        View mine = Screens.row(activity.findViewById(R.id.news_list), 1);
        // Row 1 is a message u1 sent, drawn with the right-side avatar.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_image_right).getVisibility());
        // Opening the conversation marks its unread message n6 read on the server.
        assertTrue(row(table("inbox"), "n6").get("read").getAsBoolean());
    }

    /** A16 rule: no type picked → a toast, nothing sent. */
    @Test
    public void feedbackNeedsAType() throws Exception {
        logIn();
        Activity activity = container(Constant.ActivityType.MY_FEED_BACK, null);
        ((EditText) activity.findViewById(R.id.et_text)).setText("图片看不清");
        activity.findViewById(R.id.submit).performClick();
        // The refusal comes without a server call, so a fixed settle comes before the toast is
        // read.
        settle(0.5);
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        assertEquals(0, table("feedbacks").size());
    }

    /** A15 rule: one's own code is refused; the page stays. */
    @Test
    public void ownInviteCodeIsRefused() throws Exception {
        logIn();
        Activity activity = container(Constant.ActivityType.MY_CODE, null);
        ((EditText) activity.findViewById(R.id.et_code)).setText("ABC123");
        activity.findViewById(R.id.tv_code).performClick();
        // The refusal comes back as a toast, and the page stays open.
        await(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(me().has("inviterCode"));
    }
}
