/*
 * Robolectric tests drive the friend-circle screens against the test server held by
 * NewsServerRule, and check both what the screens show and what the server ends up storing. A test
 * that needs a user calls logIn, which puts user u1 into the shared ResourcePreloadUtil preload.
 * The @After method clears that user so it does not carry into the next test. Screens are built
 * either as Robolectric activities or as ARouter fragments placed in a host activity. Asynchronous
 * loads are waited for with await, and each server-side effect is checked by counting matching
 * rows in the server's JSON tables with rows().
 */
package com.fenvinia.news.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.NewsServerRule.await;
import static server.NewsServerRule.settle;
import static server.Screens.adapter;
import static server.Screens.row;
import static server.Screens.container;
import static server.Screens.fragment;
import static server.Screens.host;
import static server.Screens.route;
import static server.Screens.send;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.ActivityContainerDetails;
import com.fenvinia.news.activity.ActivityFriendCommentChild;
import com.fenvinia.news.activity.ActivityFriendDetails;
import com.fenvinia.news.activity.ActivityFriendSubjectDetails;
import com.fenvinia.news.activity.ActivityMusicList;
import com.fenvinia.news.activity.MyPublishActivity;
import com.fenvinia.news.fragment.friend.FriendDetailFragment;
import com.fenvinia.news.fragment.friend.FriendToolsFragment;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.network.entity.FriendDiscussItemData;
import com.fenvinia.news.network.entity.ReportData;
import com.fenvinia.news.viewmodel.EPaiViewModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.MaskImageView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.NewsServerRule;

/** The friend circle: publishing, the feeds, a dynamic's detail with comments and replies, topics. */
@RunWith(RobolectricTestRunner.class)
public class FriendCircleTest {
    /**
     * Tests read and seed the server's tables through server.data(), which is also what rows()
     * counts.
     */
    @Rule
    public NewsServerRule server = new NewsServerRule();

    @After
    public void logOut() {
        // Runs after every test, whether or not that test logged in, because the preload outlives
        // a single test.
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
    }

    private static void logIn() {
        // User id "u1" matters to the tests: the seeded follow, the user's dynamics column and the
        // own-versus-foreign delete checks all depend on it.
        UserInfoModel user = new UserInfoModel();
        user.setId("u1");
        user.setToken("token-u1");
        user.setName("张三");
        user.setNickName("小张");
        ResourcePreloadUtil.getPreload().setUserInfoModel(user);
    }

    /** The uuids of the dynamics a feed's adapter holds. */
    private static List<String> uuids(View list) {
        // Each adapter item is cast to FriendModel, so this only works on feeds whose adapter data
        // holds dynamics. Any other item type would throw ClassCastException.
        List<String> out = new ArrayList<>();
        for (Object item : adapter(list).getData()) {
            out.add(((FriendModel) item).getUuid());
        }
        return out;
    }

    /**
     * Builds an ARouter postcard for the path with the activity type under "key", and has route()
     * attach the fragment to a new host activity. The search tests pass a null key.
     */
    private static Fragment routed(String path, Constant.ActivityType key) throws InterruptedException {
        FragmentActivity activity = host();
        Fragment fragment = route(activity, ARouter.getInstance().build(path).withSerializable("key", key));
        // Lets pending work run through settle before the fragment is handed back, so callers can
        // look up its views.
        settle(1);
        return fragment;
    }

    private static FriendModel dynamic(String uuid) {
        // Item type 1 with only the uuid set; tests use it where a screen or call needs nothing
        // but which dynamic it is.
        FriendModel model = new FriendModel(1);
        model.setUuid(uuid);
        return model;
    }

    private int rows(String table, String key, String value) {
        // Counts the entries of a server table whose field named key equals value as a string. For
        // example, rows("dynamic_likes", "target", "dy1") gives 1 after one like. A table that
        // does not exist yet, or an entry without that field, makes the lookup throw instead of
        // counting zero.
        int n = 0;
        // await polls this count while the server may be writing, so the table is iterated under
        // the same lock.
        synchronized (server.data()) { // the server writes its tables under this lock
            for (JsonElement e : server.data().getAsJsonArray(table)) {
                if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                    n++;
                }
            }
        }
        return n;
    }

    /** F1: the text must have 5 to 800 characters; a text dynamic is published, toasted, and leads the recommended feed (F9). */
    @Test
    public void publishTextDynamic() throws Exception {
        // The publish screen is opened with a user present; the send path is expected to need one.
        logIn();
        Activity activity = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        settle(1);
        // each tool shows a picture of its own
        for (int tool : new int[]{R.id.iv_photo, R.id.iv_camera, R.id.iv_video, R.id.iv_audio, R.id.iv_talk}) {
            // Takes the resource id each tool's drawable was created from and compares entry
            // names. For example, iv_photo must show publish_photo.
            int picture = shadowOf(((ImageView) activity.findViewById(tool)).getDrawable()).getCreatedFromResId();
            assertEquals(activity.getResources().getResourceEntryName(tool).replace("iv_", "publish_"), activity.getResources().getResourceEntryName(picture));
        }
        EditText text = activity.findViewById(R.id.et_text);
        View send = activity.findViewById(R.id.edit_button);
        // "太短" is 2 characters, below the minimum of 5, so the send is refused with the length
        // toast.
        text.setText("太短");
        send.performClick();
        assertEquals("请输入5-800个字的内容", ShadowToast.getTextOfLatestToast());
        // 900 typed characters leave 800 in the field, so the field itself caps the length, apart
        // from the check on send.
        text.setText("x".repeat(900));
        assertEquals(800, text.length());
        // "傍晚的江边很安静" is 8 characters, inside the 5 to 800 range.
        text.setText("傍晚的江边很安静");
        send.performClick();
        // The stored row is awaited first, then the activity finishing, and only then is the
        // success toast read.
        await(() -> rows("dynamics", "content", "傍晚的江边很安静") == 1);
        await(activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        Fragment feed = routed("/friendRecommend/list/fgt", Constant.ActivityType.RECOMMEND_DYNAMIC);
        View list = feed.getView().findViewById(R.id.news_list);
        // The feed is seeded with two dynamics (see the next test), so 3 means the new one is
        // listed. Index 0 being the new text shows that newest comes first.
        await(() -> uuids(list).size() == 3);
        assertEquals("傍晚的江边很安静", ((FriendModel) adapter(list).getData().get(0)).getContent());
    }

    /** F9: the recommended feed has hot activities and topics above it; the followed feed lists only followed authors. */
    @Test
    public void recommendedAndFollowedFeeds() throws Exception {
        Fragment recommended = routed("/friendRecommend/list/fgt", Constant.ActivityType.RECOMMEND_DYNAMIC);
        View list = recommended.getView().findViewById(R.id.news_list);
        await(() -> uuids(list).size() == 2);
        // The seeded order is dy2 before dy1.
        assertEquals(List.of("dy2", "dy1"), uuids(list));
        FriendRecommendListFragment feed = (FriendRecommendListFragment) recommended;
        // The hot activities and topic lists are fragment fields filled by their own loads, so
        // they are awaited separately from the feed rows.
        await(() -> feed.hotActivities.size() == 2 && feed.subjectsLeft.size() == 1);
        assertEquals("家乡美食", feed.subjectsRight.get(0).getName());

        // The followed feed needs a user; the follow row below is seeded for u1.
        logIn();
        JsonObject follow = new JsonObject();
        follow.addProperty("user", "u1");
        follow.addProperty("target", "m3");
        // Seeds a follow of author m3 straight into the server table. The followed feed must then
        // return only dy1, the dynamic by m3.
        server.data().getAsJsonArray("member_follows").add(follow);
        Fragment followed = routed("/friendRecommend/list/fgt", Constant.ActivityType.FOLLOW_DYNAMIC);
        View followedList = followed.getView().findViewById(R.id.news_list);
        await(() -> uuids(followedList).size() == 1);
        assertEquals("dy1", uuids(followedList).get(0));
    }

    /** F3: a dynamic's detail shows its author and comments, with the tools bar below; F4: a comment from the tools bar, likes of the dynamic and of a comment are kept. */
    @Test
    public void dynamicDetailWithCommentsAndLike() throws Exception {
        logIn();
        Activity activity = Robolectric.buildActivity(ActivityFriendDetails.class, DetailUtils.getDetailActivityIntent(dynamic("dy1"))).setup().get();
        settle(1);
        FriendDetailFragment detail = fragment(activity, FriendDetailFragment.class);
        View list = detail.getView().findViewById(R.id.recycle_view);
        // The header is filled by an asynchronous load, so the author name is awaited rather than
        // read at once.
        await(() -> "早市拍客".contentEquals(((TextView) adapter(list).getHeaderLayout().findViewById(R.id.name)).getText()));
        // The delete action stays hidden because dy1 is not u1's; the last test shows the server
        // refuses to delete it.
        assertEquals(View.GONE, adapter(list).getHeaderLayout().findViewById(R.id.tv_del).getVisibility());
        assertNotNull(fragment(activity, FriendToolsFragment.class));
        await(() -> adapter(list).getData().size() == 2);
        // Index 1 holds the comment "真美", with its first reply nested under getGodReplies.
        FriendDiscussItemData comment = (FriendDiscussItemData) adapter(list).getData().get(1);
        assertEquals("真美", comment.getContent());
        assertEquals("我也去过", comment.getGodReplies().get(0).getContent());

        FriendToolsFragment tools = fragment(activity, FriendToolsFragment.class);
        // Tapping ll_input opens the comment input, and send(...) then submits the text through
        // it.
        tools.getView().findViewById(R.id.ll_input).performClick();
        send("拍得真好");
        await(() -> rows("dynamic_comments", "content", "拍得真好") == 1);
        // The comment is stored at once, yet the toast says it awaits review.
        await(() -> "评论成功待审核".equals(ShadowToast.getTextOfLatestToast()));
        tools.getView().findViewById(R.id.iv_main_zan).performClick();
        await(() -> rows("dynamic_likes", "target", "dy1") == 1);

        // The comment screen gets the comment as "param" and its dynamic as "param_f".
        Activity child = Robolectric.buildActivity(ActivityFriendCommentChild.class,
                new Intent(activity, ActivityFriendCommentChild.class).putExtra("param", comment).putExtra("param_f", dynamic("dy1"))).setup().get();
        settle(1);
        child.findViewById(R.id.iv_main_zan).performClick();
        await(() -> rows("comment_likes", "target", "cm1") == 1);
        // The shown like count goes to 1 after the server records the like.
        assertEquals("1", ((TextView) child.findViewById(R.id.txt_main_zan)).getText().toString());
    }

    /** F5: the replies to a comment are listed; a reply from there and a reply's like are kept. */
    @Test
    public void commentRepliesAndReplyLike() throws Exception {
        logIn();
        // A local comment with item type 2 and uuid cm1, matching the seeded comment. Its content
        // is set because the screen shows it from the intent as tv_user_content.
        FriendDiscussItemData comment = new FriendDiscussItemData(2);
        comment.setUuid("cm1");
        comment.setContent("真美");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFriendCommentChild.class)
                .putExtra("param", comment).putExtra("param_f", dynamic("dy1"));
        Activity child = Robolectric.buildActivity(ActivityFriendCommentChild.class, intent).setup().get();
        View list = child.findViewById(R.id.rv_list);
        // No settle here; await alone covers the replies load.
        await(() -> adapter(list).getData().size() == 1);
        assertEquals("我也去过", ((FriendDiscussItemData) adapter(list).getData().get(0)).getContent());
        assertEquals("真美", ((TextView) child.findViewById(R.id.tv_user_content)).getText().toString());
        child.findViewById(R.id.ll_input).performClick();
        send("下次一起去");
        // 2 counts the seeded reply plus the one just sent.
        await(() -> rows("dynamic_replies", "comment", "cm1") == 2);
        // Row 0 is the seeded reply rp1.
        row(list, 0).findViewById(R.id.iv_zan).performClick();
        await(() -> rows("reply_likes", "target", "rp1") == 1);
    }

    /** F7: a user's dynamics tab; F6: deleting one's own dynamic after the confirm dialog removes it on the server. */
    @Test
    public void userDynamicsAndDelete() throws Exception {
        logIn();
        FragmentActivity activity = host();
        NewsColumnModel column = new NewsColumnModel();
        // The column's id "u1" picks whose dynamics the tab lists; only dy2 belongs to u1.
        column.setId("u1");
        Fragment fragment = route(activity, ARouter.getInstance().build("/list/friend/dynamic/fgt").withSerializable("param", column));
        View list = fragment.getView().findViewById(R.id.news_list);
        await(() -> uuids(list).size() == 1);
        assertEquals("dy2", uuids(list).get(0));

        // The adapter is captured before the delete, so the emptiness check below is on the same
        // list.
        BaseQuickAdapter<?, ?> adapter = adapter(list);
        row(list, 0).findViewById(R.id.tv_del).performClick();
        // The delete tap shows a confirm dialog; the deletion only goes out after its positive
        // button is pressed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> rows("dynamics", "uuid", "dy2") == 0);
        // Besides the server row being gone, the row is removed from the list on screen.
        assertTrue(adapter.getData().isEmpty());
    }

    /** F8: the e拍 "more" list shows the good dynamics; F14: a card's like and follow are kept, its comment opens the detail. */
    @Test
    public void epaiMoreListAndCardActions() throws Exception {
        logIn();
        Activity activity = container(Constant.ActivityType.EPAI_MORE);
        FriendRecommendListMoreFragment more = fragment(activity, FriendRecommendListMoreFragment.class);
        View list = more.getView().findViewById(R.id.news_list);
        await(() -> uuids(list).size() == 1);
        assertEquals("dy1", uuids(list).get(0));
        View card = row(list, 0);
        card.findViewById(R.id.like_layout).performClick();
        await(() -> rows("dynamic_likes", "target", "dy1") == 1);
        card.findViewById(R.id.service_follow).performClick();
        // has() is checked first because rows() cannot count a table that does not exist yet.
        await(() -> server.data().has("member_follows") && rows("member_follows", "target", "m3") == 1);
        card.findViewById(R.id.comment_layout).performClick();
        // The detail intent is read from the application's shadow, and must carry dy1 as "param".
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityFriendDetails.class.getName(), detail.getComponent().getClassName());
        assertEquals("dy1", ((FriendModel) detail.getSerializableExtra("param")).getUuid());
    }

    /** F10: the topic list shows all topics; in pick mode only the open ones, backing out of the search keeps it open, and a tap returns a topic with its publish limits. */
    @Test
    public void topicListAndPick() throws Exception {
        // Without pick mode the topic list shows all 3 seeded topics.
        Activity activity = container(Constant.ActivityType.SUBJECT_MORE);
        FriendSubjectListFragment topics = fragment(activity, FriendSubjectListFragment.class);
        View list = topics.getView().findViewById(R.id.news_list);
        await(() -> adapter(list).getData().size() == 3);
        assertEquals("城市风光", ((FriendModel.SubjectModel) adapter(list).getData().get(0)).getName());

        // "model" set to true turns on pick mode, where only the 2 open topics are listed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityContainerDetails.class)
                .putExtra("key", Constant.ActivityType.SUBJECT_MORE).putExtra("model", true);
        Activity picker = Robolectric.buildActivity(ActivityContainerDetails.class, intent).setup().get();
        FriendSubjectListFragment pick = fragment(picker, FriendSubjectListFragment.class);
        View pickList = pick.getView().findViewById(R.id.news_list);
        await(() -> adapter(pickList).getData().size() == 2);
        // backing out of the topic search keeps the picker open
        pick.getView().findViewById(R.id.img_search).performClick();
        // Answers the search screen, started for a result, with RESULT_CANCELED and no data. The
        // picker must not finish on that.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(picker.isFinishing());
        // Row 1 in pick mode is topic sj2. Tapping it sets RESULT_OK and returns the topic under
        // "model", together with its publish parameters.
        row(pickList, 1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("sj2", ((FriendModel.SubjectModel) shadowOf(picker).getResultIntent().getSerializableExtra("model")).getUuid());
        assertEquals("15-300", ((FriendModel.SubjectModel) shadowOf(picker).getResultIntent().getSerializableExtra("model")).getForumSubjectParams().get(1).getParamValue());
    }

    /** F11: the topic search by its route finds a topic by its name, and its one page ends load-more. */
    @Test
    public void topicSearch() throws Exception {
        // A null key is passed, since the search route needs no activity type.
        SearchSubjectFragment search = (SearchSubjectFragment) routed("/subjectFriend/search/fgt", null);
        search.search("美食");
        View list = search.getView().findViewById(R.id.subject_list);
        await(() -> adapter(list).getData().size() == 1);
        assertEquals("sj2", ((FriendModel.SubjectModel) adapter(list).getData().get(0)).getUuid());
        // A single page of results sets load-more to End, so the list asks for no further page.
        assertEquals(com.chad.library.adapter.base.loadmore.LoadMoreStatus.End, adapter(list).getLoadMoreModule().getLoadMoreStatus());
    }

    /** F12: a topic page shows its cover (masked), title and dynamics; follow and unfollow are kept in subject_follows; posting opens F1 in the topic, with the topic picked. */
    @Test
    public void topicPageAndFollow() throws Exception {
        logIn();
        FriendModel.SubjectModel subject = new FriendModel.SubjectModel();
        subject.setUuid("sj1");
        Activity activity = Robolectric.buildActivity(ActivityFriendSubjectDetails.class, DetailUtils.getSubjectDetailActivityIntent(subject)).setup().get();
        // The title is the topic name wrapped in '#'.
        await(() -> "#城市风光#".contentEquals(((TextView) activity.findViewById(R.id.subject_title)).getText()));
        assertTrue(((MaskImageView) activity.findViewById(R.id.head_img)).isMaskShown());
        View list = activity.findViewById(R.id.subject_list);
        await(() -> uuids(list).size() == 1);
        TextView follow = activity.findViewById(R.id.subject_follow);
        // One tap follows the topic and a second tap unfollows it. Each tap must change the
        // subject_follows table, and the first also switches the button to the unfollow title.
        follow.performClick();
        await(() -> rows("subject_follows", "subject", "sj1") == 1);
        await(() -> activity.getString(R.string.friend_subject_un_follow_title).contentEquals(follow.getText()));
        follow.performClick();
        await(() -> rows("subject_follows", "subject", "sj1") == 0);
        // fl_content opens the publish screen with the topic under "subject_model". That screen
        // shows the topic as its picked tag.
        activity.findViewById(R.id.fl_content).performClick();
        Intent publish = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("sj1", ((FriendModel.SubjectModel) publish.getSerializableExtra("subject_model")).getUuid());
        Activity publishing = Robolectric.buildActivity(MyPublishActivity.class, publish).setup().get();
        assertEquals("#城市风光#", ((TextView) publishing.findViewById(R.id.ht_tv)).getText().toString());
    }

    /** F12: on a topic page whose topic is gone, share and follow do nothing instead of crashing. */
    @Test
    public void goneTopicShareAndFollow() throws Exception {
        logIn();
        FriendModel.SubjectModel subject = new FriendModel.SubjectModel();
        subject.setUuid("sj-gone");
        Activity activity = Robolectric.buildActivity(ActivityFriendSubjectDetails.class, DetailUtils.getSubjectDetailActivityIntent(subject)).setup().get();
        // Lets the failing topic load finish before the taps, so share and follow run with no
        // topic loaded.
        settle(1);
        View page = fragment(activity, FriendSubjectDetailFragment.class).getView();
        page.findViewById(R.id.img_right_more).performClick();
        page.findViewById(R.id.subject_follow).performClick();
        settle(1);
        // The taps must not throw, and no follow row may be written.
        assertEquals(0, rows("subject_follows", "subject", "sj-gone"));
    }

    /** F13: the dynamic search by route lists the dynamics whose text has the keyword. */
    @Test
    public void searchDynamics() throws Exception {
        SearchDynamicFragment search = (SearchDynamicFragment) routed("/search_dynamic/list/fgt", null);
        // search() is called directly on the fragment instead of typing into a search box.
        search.search("早餐");
        View list = search.getView().findViewById(R.id.dynamic_list);
        await(() -> uuids(list).size() == 1);
        assertEquals("dy2", uuids(list).get(0));
    }

    /** F2: the audio list shows the activity's length limits; an audio within them is returned, one outside is refused. */
    @Test
    @SuppressWarnings("unchecked")
    public void pickLocalAudio() throws Exception {
        // The limits in seconds, as the hint shows: 10 to 60.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMusicList.class)
                .putExtra("videoMin", 10).putExtra("videoMax", 60);
        Activity activity = Robolectric.buildActivity(ActivityMusicList.class, intent).setup().get();
        settle(1);
        assertEquals("本活动需要至少时长为10秒,且不超过60秒的音频", ((TextView) activity.findViewById(R.id.rl_hint_text)).getText().toString());
        // Items are added straight to the adapter, so no device audio scan is needed.
        BaseQuickAdapter<ReportData, ?> audios = (BaseQuickAdapter<ReportData, ?>) adapter(activity.findViewById(R.id.rv));
        ReportData tooLong = new ReportData();
        tooLong.setName("long.mp3");
        // Flag "1" gets the refusal toast when tapped, and flag "2" is returned as the result
        // under "obj".
        tooLong.setAudioDurationFlag("1");
        ReportData fits = new ReportData();
        fits.setName("fits.m4a");
        fits.setAudioDurationFlag("2");
        audios.addData(tooLong);
        audios.addData(fits);
        row(activity.findViewById(R.id.rv), 0).performClick();
        assertEquals("选择的音频不符合活动时长要求", ShadowToast.getTextOfLatestToast());
        row(activity.findViewById(R.id.rv), 1).performClick();
        assertEquals("fits.m4a", ((ReportData) shadowOf(activity).getResultIntent().getSerializableExtra("obj")).getName());
    }

    /** Publishing images sends the files as parts and the server keeps them; deleting another's dynamic is refused. */
    @Test
    public void imagePartsAndForeignDelete() throws Exception {
        logIn();
        FragmentActivity activity = host();
        // A three-byte temp file stands in for a photo so its upload can be read back byte for
        // byte.
        File picture = File.createTempFile("photo", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        FriendModel.TextModel text = new FriendModel.TextModel();
        text.setContent("一张江边的照片");
        text.setSubjectIds("sj1");
        FriendModel.ImageModel image = new FriendModel.ImageModel();
        image.setUrl(picture.getAbsolutePath());
        List<FriendModel.ImageModel> images = new ArrayList<>();
        images.add(image);
        FriendModel model = new FriendModel(1);
        model.setTexts(text);
        model.setImages(images);
        EPaiViewModel viewModel = new EPaiViewModel(activity.getApplication());
        // Calls the view model directly with the IMAGE type, bypassing the publish screen.
        viewModel.saveDynamics(activity, EPaiViewModel.DynamicType.IMAGE, model);
        await(() -> rows("dynamics", "content", "一张江边的照片") == 1);
        // Index 2, because the two seeded dynamics come before the new one.
        JsonObject saved = server.data().getAsJsonArray("dynamics").get(2).getAsJsonObject();
        String url = saved.getAsJsonArray("images").get(0).getAsJsonObject().get("url").getAsString();
        // The stored URL must lie under the server's static/dynamics/ path and end with the
        // uploaded file's name.
        assertTrue(url, url.startsWith(System.getProperty("news.server") + "static/dynamics/") && url.endsWith(picture.getName()));
        // Fetching the URL must give back the same bytes, which shows the server kept the file.
        assertArrayEquals(new byte[]{1, 2, 3}, new java.net.URL(url).openStream().readAllBytes());

        // dy1 is not u1's, so the server refuses with a toast and the row stays.
        viewModel.deleteFriendDetail(dynamic("dy1"), 0);
        await(() -> "不能删除该动态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows("dynamics", "uuid", "dy1"));
    }
}
