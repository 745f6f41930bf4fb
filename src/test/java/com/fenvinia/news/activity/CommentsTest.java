/*
 * Walks through the comment features end to end under Robolectric, against a fake news server held
 * by NewsServerRule. Tests both seed and inspect the server's data() JSON. Each test logs in,
 * opens a screen (an article's comment list, a comment thread, or a routed fragment listing one
 * user's comments), acts through real clicks and the send helper, and then uses await until the
 * server data or the latest toast shows the result. Before reopening a list that must show fresh
 * data, a test sleeps for two seconds. The stored user is cleared after each test.
 */
package com.fenvinia.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.NewsServerRule.await;
import static server.NewsServerRule.settle;
import static server.Screens.adapter;
import static server.Screens.fragment;
import static server.Screens.host;
import static server.Screens.logIn;
import static server.Screens.route;
import static server.Screens.row;
import static server.Screens.send;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.fragment.audio.CommentFragment;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.NewsModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.NewsServerRule;

/** Comments: an article's list, posting, liking once, a thread, my and another user's comments, deleting (C1–C7). */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    /**
     * A new rule object for each test instance. data() is the state the fake server serves and
     * changes.
     */
    @Rule
    public NewsServerRule server = new NewsServerRule();

    @After
    public void logOut() {
        // Drops the stored user so the next test does not start logged in from this one.
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
    }

    /** Taps a child view of a laid-out row. */
    private static void tap(View list, int position, int id) throws InterruptedException {
        row(list, position).findViewById(id).performClick();
    }

    private JsonObject comment(String id) {
        // A linear search of the server's comments by id string. It returns null when nothing
        // matches, which the delete test waits for.
        for (JsonElement e : server.data().getAsJsonArray("comments")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Activity commentList(String articleId) throws InterruptedException {
        // A NewsModel carrying only the article id is passed as the param extra.
        NewsModel article = new NewsModel(1);
        article.setId(articleId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCommentList.class).putExtra("param", article);
        Activity activity = Robolectric.buildActivity(ActivityCommentList.class, intent).setup().get();
        settle(1);
        return activity;
    }

    private static View commentRows(Activity activity) throws InterruptedException {
        View list = fragment(activity, CommentFragment.class).getView().findViewById(R.id.rv_list);
        // More than one row has to load before the list is returned, which the seeded comments on
        // a1 provide.
        await(() -> adapter(list).getData().size() > 1);
        return list;
    }

    /** C1 the article's comments; C2 a new comment is kept and listed; C3 a like counts once, on the server too. */
    @Test
    public void listPostAndLikeOnce() throws Exception {
        logIn();
        Activity activity = commentList("a1");
        View list = commentRows(activity);
        // Row 0 is the first seeded comment on a1.
        assertEquals("写得好", ((NewsModel) adapter(list).getData().get(0)).getAuthorModel().getContext());

        activity.findViewById(R.id.ll_input).performClick();
        send("城市越来越好");
        await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(2000); // the app's http cache keeps the list for a second (max-age=1)
        View again = commentRows(commentList("a1"));
        // Three rows after posting, with the new comment last at index 2.
        await(() -> adapter(again).getData().size() == 3);
        assertEquals("城市越来越好", ((NewsModel) adapter(again).getData().get(2)).getAuthorModel().getContext());

        // The like is made through the first list, which was opened before the post.
        tap(list, 0, R.id.iv_zan);
        await(() -> server.data().has("praises") && server.data().getAsJsonArray("praises").size() == 1);
        // countPraise of comment 1 rises once, to 6.
        assertEquals(6, comment("1").get("countPraise").getAsInt());
        // a list opened before the like does not know it; the server still counts it once, and a reopened list shows it
        tap(again, 0, R.id.iv_zan);
        settle(1);
        assertEquals(6, comment("1").get("countPraise").getAsInt());
        Thread.sleep(2000);
        // is_praise of 1 on a list built after the pause shows the like is kept for this user.
        assertEquals(1, ((NewsModel) adapter(commentRows(commentList("a1"))).getData().get(0)).getAuthorModel().getIs_praise());
    }

    /** C4 a thread: the comment and its replies; a reply is kept under it; following the commenter is kept and shown after reopening. */
    @Test
    public void threadReplyAndFollow() throws Exception {
        logIn();
        // Row 0 of the article list is the comment the thread opens with.
        NewsModel first = (NewsModel) adapter(commentRows(commentList("a1"))).getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCommentChild.class).putExtra("param", first);
        Activity thread = Robolectric.buildActivity(ActivityCommentChild.class, intent).setup().get();
        assertEquals("写得好", ((TextView) thread.findViewById(R.id.tv_user_content)).getText().toString());

        thread.findViewById(R.id.ll_input).performClick();
        send("同意");
        // The reply goes into discuss_child of comment 1, not into the article's own list.
        await(() -> comment("1").getAsJsonArray("discuss_child").size() == 1);
        assertEquals("同意", comment("1").getAsJsonArray("discuss_child").get(0).getAsJsonObject().get("content").getAsString());

        thread.findViewById(R.id.tv_button).performClick();
        await(() -> server.data().has("member_follows") && server.data().getAsJsonArray("member_follows").size() == 1);
        // The follow targets u2, the author of comment 1.
        assertEquals("u2", server.data().getAsJsonArray("member_follows").get(0).getAsJsonObject().get("target").getAsString());
        Thread.sleep(2000); // the app's http cache keeps the list for a second (max-age=1)
        NewsModel again = (NewsModel) adapter(commentRows(commentList("a1"))).getData().get(0);
        // The thread is reopened with the row from a fresh list, so the button text reflects the
        // server's follow state, not the first thread's.
        Activity reopened = Robolectric.buildActivity(ActivityCommentChild.class, new Intent(intent).putExtra("param", again)).setup().get();
        assertEquals("已关注", ((TextView) reopened.findViewById(R.id.tv_button)).getText().toString());
    }

    /** C4 following the commenter in the thread, then tapping again, stops following on the server. */
    @Test
    public void threadFollowThenUnfollow() throws Exception {
        logIn();
        NewsModel first = (NewsModel) adapter(commentRows(commentList("a1"))).getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCommentChild.class).putExtra("param", first);
        Activity thread = Robolectric.buildActivity(ActivityCommentChild.class, intent).setup().get();
        thread.findViewById(R.id.tv_button).performClick();
        await(() -> server.data().has("member_follows") && server.data().getAsJsonArray("member_follows").size() == 1);
        // The same button toggles, so a second tap removes the follow record and leaves
        // member_follows empty.
        thread.findViewById(R.id.tv_button).performClick();
        await(() -> server.data().getAsJsonArray("member_follows").size() == 0);
    }

    private View commentsOf(String userId, Constant.ActivityType key) throws InterruptedException {
        FragmentActivity activity = host();
        NewsColumnModel column = new NewsColumnModel();
        column.setId(userId);
        // Routes to the comment-list fragment with the user wrapped in a column model. The key
        // chooses between the own-comments view and another user's comments.
        Fragment fragment = route(activity, ARouter.getInstance().build("/paike/detail/comment/list/fgt")
                .withSerializable("param", column).withSerializable("key", key));
        View list = fragment.getView().findViewById(R.id.rv_list);
        // Waits for at least one row.
        await(() -> !adapter(list).getData().isEmpty());
        return list;
    }

    /** C5 my comments with their articles: reply (to the comment, not the article), like, delete; C7 the delete is kept. */
    @Test
    public void myCommentsReplyLikeDelete() throws Exception {
        logIn();
        // A comment by u1 on article a2 with no likes and no replies, added so the logged-in user
        // has a comment of their own.
        JsonObject mine = JsonParser.parseString("{\"id\":7,\"article\":\"a2\",\"content\":\"我的看法\",\"user_name\":\"小张\","
                + "\"commentDate\":\"2026-12-01 10:00:00\",\"is_praise\":0,\"countPraise\":0,\"user\":{\"id\":\"u1\"},\"discuss_child\":[]}").getAsJsonObject();
        server.data().getAsJsonArray("comments").add(mine);
        View list = commentsOf("u1", Constant.ActivityType.SELF);
        NewsModel row = (NewsModel) adapter(list).getData().get(0);
        assertEquals("我的看法", row.getAuthorModel().getContext());
        // The title comes from article a2, showing that each comment is paired with its article.
        assertEquals("要闻 第2条新闻", row.getTitle());
        // Delete is offered on the user's own comments.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_del).getVisibility());

        tap(list, 0, R.id.ll_reply);
        send("补充一句");
        // The waits read mine itself, relying on the server changing the added object in place.
        await(() -> mine.getAsJsonArray("discuss_child").size() == 1);

        tap(list, 0, R.id.ll_zan);
        await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // countPraise goes from 0 to 1.
        assertEquals(1, mine.get("countPraise").getAsInt());

        // Delete asks for confirmation first, and the positive button of the latest dialog
        // confirms it.
        tap(list, 0, R.id.tv_del);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // comment("7") returns null once the server has dropped the record, and the list then
        // holds no rows.
        await(() -> comment("7") == null);
        assertTrue(adapter(list).getData().isEmpty());
    }

    /** C6 another user's comments; delete is not offered on them, and the server refuses it. */
    @Test
    public void othersComments() throws Exception {
        logIn();
        View list = commentsOf("u2", Constant.ActivityType.OTHERS);
        assertEquals("写得好", ((NewsModel) adapter(list).getData().get(0)).getAuthorModel().getContext());
        // Delete is hidden on another user's comments.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_del).getVisibility());
        // A deep copy, so later server changes cannot alter the snapshot being compared.
        JsonArray before = server.data().getAsJsonArray("comments").deepCopy();
        // Calls the delete endpoint directly with u1's token on comment 1, which belongs to u2 and
        // whose delete button is hidden.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                System.getProperty("news.server") + "v3/api/discuss_delete/1?token=token-u1").openConnection();
        // The refusal comes as code 403 inside the JSON body, read from an ordinary response
        // stream.
        assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("\"code\":403"));
        // The refused call leaves the comments array exactly as it was.
        assertEquals(before, server.data().getAsJsonArray("comments"));
    }
}
