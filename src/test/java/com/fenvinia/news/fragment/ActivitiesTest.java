/*
 * Robolectric tests drive the app's activity screens against the test server that NewsServerRule
 * provides. They cover the past-activities list, the detail web page and its script bridge, and
 * uploads of pictures, audio and video. They also cover records by review state, certificates,
 * search and the routed activity tab. The helpers do the shared work: records walks the fragment
 * tree to find one state's list, callBridge and tapSheet play the page's script and the user's
 * taps, uploadPicture drives the picker and upload screen, entry reads what the server stored, and
 * status checks that a served URL is a PNG. Every test starts and ends logged out and relies on
 * the server's fixture ids, such as act1, act3, e2, e3 and u1.
 */
package com.fenvinia.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.NewsServerRule.await;
import static server.NewsServerRule.settle;
import static server.Screens.adapter;
import static server.Screens.container;
import static server.Screens.details;
import static server.Screens.fragment;
import static server.Screens.host;
import static server.Screens.logIn;
import static server.Screens.route;
import static server.Screens.row;
import static server.Screens.titles;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.ActivityMusicList;
import com.fenvinia.news.activity.ActivityNewsDetails;
import com.fenvinia.news.activity.ActivityPhotoDetails;
import com.fenvinia.news.activity.ActivityPrettyUpLoadDetails;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.network.entity.ReportData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.NewsServerRule;

/** Activities: past activities, the detail page and taking part (pictures, audio, video), my records, certificates, search. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    /**
     * Gives each test the server; entry reads what it stored through server.data().
     */
    @Rule
    public NewsServerRule server = new NewsServerRule();

    /** Also before: a test of another class may leave its user logged in. */
    @Before
    @After
    public void logOut() {
        // Clearing the preloaded user info is how a logout is done here; because it runs both
        // before and after, each test starts and ends logged out.
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
    }

    /** The list of each MyActivityListFragment, by the review state it was opened with. */
    private static BaseQuickAdapter<?, ?> records(Activity activity, Constant.CollectActivityType state) {
        // Walks the fragment tree breadth first: it starts from the activity's top-level fragments
        // and appends each fragment's children at the end, so lists nested inside tabs or pagers
        // are reached.
        List<Fragment> stack = new ArrayList<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        while (!stack.isEmpty()) {
            Fragment fragment = stack.remove(0);
            // Skips fragments whose view is not created yet. The state is compared by reference
            // with the fragment's "key" argument, so the first created list opened with that state
            // wins.
            if (fragment instanceof MyActivityListFragment && fragment.getView() != null && state == fragment.getArguments().getSerializable("key")) {
                return adapter(fragment.getView().findViewById(R.id.news_list));
            }
            stack.addAll(fragment.getChildFragmentManager().getFragments());
        }
        // Null while no matching list has a view yet, which is why myRecordsByState polls until
        // the result is non-null.
        return null;
    }

    private static NewsModel activity(String id) {
        // Only the id and the ACTIVITY type are set, which is enough for details() and the bridge
        // tests to open the activity's page.
        NewsModel model = new NewsModel(16);
        model.setId(id);
        model.setType(Constant.Type.ACTIVITY);
        return model;
    }

    /** The page's bridge, as the page's script calls it. */
    private static Object bridge(Activity detail) {
        // The shadow web view keeps each object added as a JavaScript interface, looked up here by
        // the name the page uses, "app_call".
        WebView web = fragment(detail, ActivityDetailFragment.class).getView().findViewById(R.id.web_view);
        return shadowOf(web).getJavascriptInterface("app_call");
    }

    private static void callBridge(Activity detail, String method, String message) throws Exception {
        Object bridge = bridge(detail);
        // Looks the method up by name with one String parameter and invokes it the way the page's
        // script would. An unknown name throws NoSuchMethodException.
        bridge.getClass().getMethod(method, String.class).invoke(bridge, message);
        // Lets posted work, such as sheets, toasts and starts, run before the caller asserts on
        // it.
        settle(0.5);
    }

    /** Taps the row of the open action sheet that carries the tag. */
    private static void tapSheet(String tag) throws InterruptedException {
        // Takes the most recently shown dialog to be the sheet just opened and finds the row by
        // its view tag; a missing tag fails with a NullPointerException on performClick.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.getWindow().getDecorView().findViewWithTag(tag).performClick();
        settle(0.5);
    }

    private static void grant(String... permissions) {
        // Granted on the application shadow, so the screens' permission checks pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static File file(String name, int bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is all zero bytes; only the name and the length matter, since the server
            // keeps the filename and the size (2048 is checked later).
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** Picks one picture through the picker and submits it; the screen's result comes back. */
    private static void uploadPicture(Intent start) throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() takes the screen through create, start and resume, so its views and listeners
        // exist before the taps.
        Activity upload = Robolectric.buildActivity(ActivityPrettyUpLoadDetails.class, start).setup().get();
        // The picker's double-tap guard ignores a tap within 600 ms of its last one; the clock starts
        // again in every test while the guard's static time stays.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // Gives the screen time to finish its start-up work before the add button is tapped.
        settle(0.7);
        upload.findViewById(R.id.btn_add).performClick();
        // The add tap starts the picker for a result; waiting until it is queued avoids reading an
        // empty queue.
        await(() -> shadowOf(upload).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setRealPath(file("river.png", 2048).getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Answers the picker as if one file were chosen, under the picker's own selection key.
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // The one picked file must show up as one item in the screen's list before submitting.
        assertEquals(1, adapter(upload.findViewById(R.id.rv_list)).getData().size());
        upload.findViewById(R.id.btn_submit).performClick();
        // The submit goes to the server asynchronously; the screen finishes only after that, and
        // then its result code is OK.
        await(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        // Each call pops one start, so the empty loop drains the plain-start queue and later
        // getNextStartedActivity calls see only new starts.
        while (shadowOf(upload).getNextStartedActivity() != null) {
            // the picker's start, also queued as a plain start
        }
    }

    /** The entry of an activity in a review state, as the server keeps it. */
    private JsonObject entry(String activity, String state) {
        // A linear scan over the server's stored entries that returns the first match; null means
        // nothing was stored, which uploadGatesAndRefusals asserts.
        for (JsonElement e : server.data().getAsJsonArray("activity_entries")) {
            JsonObject entry = e.getAsJsonObject();
            // Both fields are compared as strings; the upload tests read back state "2".
            if (activity.equals(entry.get("activity_id").getAsString()) && state.equals(entry.get("review_state").getAsString())) {
                return entry;
            }
        }
        return null;
    }

    private static int status(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Returns the HTTP status only when the server labels the body image/png, otherwise
            // -1, so assertEquals(200, ...) checks both the type and the status.
            return "image/png".equals(connection.getContentType()) ? connection.getResponseCode() : -1;
        } finally {
            // Runs in finally so the connection is released even when reading the type or the code
            // throws.
            connection.disconnect();
        }
    }

    /** E3: the past activities by ACTIVITY_MORE; an item opens its detail. */
    @Test
    public void pastActivities() throws Exception {
        Activity activity = container(Constant.ActivityType.ACTIVITY_MORE);
        ActivityListMoreFragment more = fragment(activity, ActivityListMoreFragment.class);
        BaseQuickAdapter<?, ?> rows = adapter(more.getView().findViewById(R.id.news_list));
        // Waits for the list to load; the fixture holds exactly one past activity.
        await(() -> rows.getData().size() == 1);
        assertEquals("[秋季短视频征集]", titles(rows).toString());
        row(more.getView().findViewById(R.id.news_list), 0).performClick();
        // The tap starts ActivityNewsDetails with the row's model under "param", read here from
        // the activity's queue.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityNewsDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals("act3", ((NewsModel) opened.getSerializableExtra("param")).getId());
    }

    /** E4: the detail loads the activity page with the user's cookies (latitude from the latitude) and the app_call bridge. */
    @Test
    public void activityDetailPage() throws Exception {
        logIn();
        // The coordinates are set before the page opens, since they must show up in its cookies.
        ResourcePreloadUtil.getPreload().getLocationModel().setLatitude(40.5);
        ResourcePreloadUtil.getPreload().getLocationModel().setLongitude(122.1);
        Activity detail = details(activity("act1"));
        WebView web = fragment(detail, ActivityDetailFragment.class).getView().findViewById(R.id.web_view);
        // The expected page address is the preloaded activity URL with the id appended, here
        // giving "...act1".
        String url = ResourcePreloadUtil.getPreload().getActivityUrl() + "act1";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("app_call"));
        String cookies = CookieManager.getInstance().getCookie(url);
        // The cookie string is the failure message, so a failed check prints what was actually
        // set.
        assertTrue(cookies, cookies.contains("personId=u1") && cookies.contains("token=token-u1"));
        assertTrue(cookies, cookies.contains("latitude=40.5") && cookies.contains("longitude=122.1"));
    }

    /** E5: the page asks for pictures; the upload screen sends them, the server keeps them, and the activity's certificate opens. */
    @Test
    public void takePartWithPictures() throws Exception {
        logIn();
        Activity detail = details(activity("act1"));
        // Asks for a picture upload (type 2) with at most 3 pictures of at most 5 each and a
        // certificate; 3 and 5 come back in the start intent below.
        callBridge(detail, "jsToOcWithPrams", "{\"type\":\"upload\",\"uploadtype\":\"2\",\"uploadpicnum\":\"3\",\"uploadpicmaxsize\":\"5\",\"hascertificate\":\"1\"}");
        // The gallery row of the sheet starts the upload screen for a result.
        tapSheet("bt_gallery");
        ShadowActivity.IntentForResult start = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ActivityPrettyUpLoadDetails.class.getName(), start.intent.getComponent().getClassName());
        assertEquals(3, start.intent.getIntExtra("image_select_max", 0));
        // The size limit is sent in bytes: 5 becomes 5 * 1024 * 1024 = 5242880.
        assertEquals(5L * 1024 * 1024, start.intent.getLongExtra("image_size_max", 0));

        // The upload screen runs on its own, built from the same start intent, so the detail
        // page's own result is still pending.
        uploadPicture(start.intent);
        JsonObject entry = entry("act1", "2");
        assertEquals("river.png", entry.getAsJsonArray("images").get(0).getAsJsonObject().get("filename").getAsString());
        assertEquals(2048, entry.getAsJsonArray("images").get(0).getAsJsonObject().get("size").getAsInt());

        // Returning OK to the detail page, which asked for a certificate, makes it open the photo
        // viewer.
        shadowOf(detail).receiveResult(start.intent, Activity.RESULT_OK, null);
        // Polls, because the viewer opens only after further work; a plain read right away could
        // find nothing.
        Intent viewer = nextStarted(detail);
        assertEquals(ActivityPhotoDetails.class.getName(), viewer.getComponent().getClassName());
        String certificate = ((List<NewsImageModel>) viewer.getSerializableExtra("param_photo")).get(0).getImageUrl();
        assertTrue(certificate, certificate.endsWith("static/certificate-act1-u1.png"));
        // The certificate URL must really be served as a PNG.
        assertEquals(200, status(certificate));
    }

    /** E6: the page asks for audio; a picked file is titled and sent, the server keeps it, and the page closes. */
    @Test
    public void takePartWithAudio() throws Exception {
        logIn();
        // Granted up front, because the audio path asks for storage permissions from the detail
        // page itself.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity detail = details(activity("act1"));
        // Audio upload (type 4); maxvideotime 60 reaches the music list as videoMax.
        callBridge(detail, "jsToOcWithPrams", "{\"type\":\"upload\",\"uploadtype\":\"4\",\"maxvideotime\":\"60\"}");
        tapSheet("bt_audio_menu");
        // Two sheets in a row: the audio menu, then the row that opens the music list.
        tapSheet("bt_select_audio");
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ActivityMusicList.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(60, pick.intent.getIntExtra("videoMax", 0));

        ReportData song = new ReportData();
        song.setValue(file("song.mp3", 4096).getAbsolutePath());
        song.setDuration(30);
        // The music list answers with a ReportData under "obj" that carries the file path and a
        // 30-second duration.
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("obj", song));
        settle(0.5);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first confirm has an empty title, so the dialog stays open and the title warning
        // toast shows.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(0.2);
        assertTrue(ask.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.audio_title_check_info), ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.audio_title)).setText("河边的风");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With a title set, confirming sends the audio, and the page closes once the server has
        // it.
        await(detail::isFinishing);
        JsonObject audio = entry("act1", "2").getAsJsonArray("audios").get(0).getAsJsonObject();
        assertEquals("河边的风", audio.get("title").getAsString());
        assertEquals(30, audio.get("duration").getAsInt());
        // The stored size matches the 4096-byte file written above.
        assertEquals(4096, audio.get("size").getAsInt());
    }

    /** E7 (no entry in the tree): a short video chosen elsewhere comes back to the page; it is saved after the pause and the page closes. */
    @Test
    public void takePartWithVideo() throws Exception {
        logIn();
        Activity detail = details(activity("act1"));
        // Calls the fragment's result handler directly with the video request code and extras,
        // standing for a video chosen in another screen.
        fragment(detail, ActivityDetailFragment.class).onActivityResult(ActivityDetailFragment.SELECT_VIDEO_REQUEST_OK, Activity.RESULT_OK,
                new Intent().putExtra("originalId", "vod-9").putExtra("desc", "街角"));
        // The first reaction is a toast that mentions the certificate ("证书").
        assertTrue(ShadowToast.getTextOfLatestToast().contains("证书"));
        // The save runs only after the page's pause, so the clock is advanced past it before
        // waiting for the close.
        settle(5.5);
        await(detail::isFinishing);
        JsonObject video = entry("act1", "2").getAsJsonArray("videos").get(0).getAsJsonObject();
        assertEquals("vod-9", video.get("originalId").getAsString());
        assertEquals("街角", video.get("title").getAsString());
    }

    /** E8: an activity already taken part in: the page says so and closes. */
    @Test
    public void alreadySubmitted() throws Exception {
        logIn();
        Activity detail = details(activity("act1"));
        // Type 5 is how the page reports an activity already taken part in.
        callBridge(detail, "jsToOcWithPrams", "{\"type\":\"upload\",\"uploadtype\":\"5\"}");
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        // The page closes after a short delay, so the test settles first and then checks
        // isFinishing once.
        settle(1.2);
        assertTrue(detail.isFinishing());
    }

    /** E9: my records by review state, an upload listed as waiting; a record opens as a collected activity. */
    @Test
    public void myRecordsByState() throws Exception {
        logIn();
        // An upload first, so the tab of entries waiting for review has one row.
        uploadPicture(new Intent(RuntimeEnvironment.getApplication(), ActivityPrettyUpLoadDetails.class).putExtra("activity_id", "act1"));
        Activity activity = container(Constant.ActivityType.MY_CERT);
        MyCollectActivityFragment tabs = fragment(activity, MyCollectActivityFragment.class);
        assertNotNull(tabs);
        List<String> titles = new ArrayList<>();
        com.google.android.material.tabs.TabLayout strip = tabs.getView().findViewById(R.id.news_column_list_view);
        for (int i = 0; i < strip.getTabCount(); i++) {
            titles.add(String.valueOf(strip.getTabAt(i).getText()));
        }
        assertEquals("[待审核, 通过, 未通过, 已受理]", titles.toString());
        // The lists are created lazily by the tabs, so records() is polled until the accepted list
        // exists and holds its one row.
        await(() -> records(activity, Constant.CollectActivityType.ACCEPTED) != null
                && records(activity, Constant.CollectActivityType.ACCEPTED).getData().size() == 1);
        BaseQuickAdapter<?, ?> waiting = records(activity, Constant.CollectActivityType.NOT_APPROVED);
        BaseQuickAdapter<?, ?> refused = records(activity, Constant.CollectActivityType.REFUS);
        await(() -> waiting.getData().size() == 1 && refused.getData().size() == 1);
        assertEquals("[城市摄影大赛]", titles(waiting).toString());
        assertEquals("[秋季短视频征集]", titles(records(activity, Constant.CollectActivityType.ADOPT)).toString());
        // A refused record carries its reason as the model's description.
        assertEquals("审核未通过：内容与主题不符", ((NewsModel) refused.getData().get(0)).getDescription());

        // Tapping a refused record opens it with type COLLECT_ACTIVITY and the record's own id,
        // e2.
        row(refused.getRecyclerView(), 0).performClick();
        NewsModel opened = (NewsModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("param");
        assertEquals("e2", opened.getId());
        assertEquals(Constant.Type.COLLECT_ACTIVITY, opened.getType());
    }

    /** E10: my certificates; one opens as a picture the server serves. */
    @Test
    public void myCertificates() throws Exception {
        logIn();
        Activity activity = container(Constant.ActivityType.MY_CERT);
        ViewPager2 pager = fragment(activity, MyCertFragment.class).getView().findViewById(R.id.news_pager);
        // Switches to the second page without animation; the settle gives the certificate list
        // time to be created.
        pager.setCurrentItem(1, false);
        settle(1);
        ActivityCertListFragment certs = fragment(activity, ActivityCertListFragment.class);
        BaseQuickAdapter<?, ?> rows = adapter(certs.getView().findViewById(R.id.news_list));
        await(() -> rows.getData().size() == 1);
        assertEquals("[秋季短视频征集]", titles(rows).toString());
        row(certs.getView().findViewById(R.id.news_list), 0).performClick();
        Intent viewer = nextStarted(activity);
        assertEquals(ActivityPhotoDetails.class.getName(), viewer.getComponent().getClassName());
        String picture = ((List<NewsImageModel>) viewer.getSerializableExtra("param_photo")).get(0).getImageUrl();
        // The certificate URL is built from the server address in the news.server system property.
        assertEquals(System.getProperty("news.server") + "static/certificate-act3-u1.png", picture);
        assertEquals(200, status(picture));
    }

    /** E11: one of my entries: text with its extra fields, time, two pictures (opening the viewer) and the audio. */
    @Test
    public void mySubmission() throws Exception {
        logIn();
        // A record with type COLLECT_ACTIVITY opens in CollectActivityDetailFragment instead of
        // the web page.
        NewsModel record = new NewsModel(16);
        record.setId("e3");
        record.setType(Constant.Type.COLLECT_ACTIVITY);
        Activity activity = details(record);
        View page = fragment(activity, CollectActivityDetailFragment.class).getView();
        TextView time = page.findViewById(R.id.time);
        // The time is filled in only after the record loads from the server, so it is polled for.
        await(() -> "2026-10-25 16:45".equals(time.getText().toString()));
        // The first child of the content view holds the record's text followed by its extra
        // fields.
        String text = ((TextView) ((ViewGroup) page.findViewById(R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(text, text.startsWith("落叶与河") && text.contains("姓名:张三") && text.endsWith("学校:实验小学"));
        // With two pictures, layout1 shows while the single-picture and video views stay hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout1).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.one_image).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.video_player_layout).getVisibility());
        assertEquals("秋声", ((TextView) page.findViewById(R.id.audio_name)).getText().toString());
        page.findViewById(R.id.image1).performClick();
        List<NewsImageModel> photos = (List<NewsImageModel>) shadowOf(activity).getNextStartedActivity().getSerializableExtra("param_photo");
        assertEquals(2, photos.size());
        // Tapping the second picture opens the viewer with both pictures and marks the second one
        // selected.
        assertTrue(photos.get(1).isSelected());
    }

    /** E12: activity search by SEARCH_DYNAMIC; a result opens its detail. */
    @Test
    public void searchActivities() throws Exception {
        Activity activity = container(Constant.ActivityType.SEARCH_DYNAMIC);
        SearchDynamicMainFragment search = fragment(activity, SearchDynamicMainFragment.class);
        ((EditText) search.getView().findViewById(R.id.search_key_word_edit_text)).setText("摄影");
        // The search tap shows SearchActivityListFragment with the results for the keyword.
        search.getView().findViewById(R.id.tv_search_select).performClick();
        SearchActivityListFragment results = fragment(activity, SearchActivityListFragment.class);
        BaseQuickAdapter<?, ?> rows = adapter(results.getView().findViewById(R.id.news_list));
        await(() -> rows.getData().size() == 1);
        assertEquals("[城市摄影大赛]", titles(rows).toString());
        row(results.getView().findViewById(R.id.news_list), 0).performClick();
        assertEquals("act1", ((NewsModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("param")).getId());
    }

    /** Gates and refusals: uploading logged out opens the login; an activity without certificate says so; the upload screen wants a picture. */
    @Test
    public void uploadGatesAndRefusals() throws Exception {
        // Still logged out here, so the upload request below opens the login screen.
        Activity detail = details(activity("act2"));
        callBridge(detail, "jsToOcWithPrams", "{\"type\":\"upload\",\"uploadtype\":\"2\"}");
        // The login start is queued on the application's shadow, not on the detail activity's.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Constant.ActivityType.LOGIN, login.getSerializableExtra("key"));

        logIn();
        detail = details(activity("act2"));
        callBridge(detail, "jsToOcWithPrams", "{\"type\":\"upload\",\"uploadtype\":\"2\",\"hascertificate\":\"1\"}");
        // act2 has no certificate, so an OK picture result only brings the "暂无证书" toast.
        fragment(detail, ActivityDetailFragment.class).onActivityResult(ActivityDetailFragment.SELECT_IMAGE_REQUEST_OK, Activity.RESULT_OK, null);
        await(() -> "暂无证书".equals(ShadowToast.getTextOfLatestToast()));

        Activity upload = Robolectric.buildActivity(ActivityPrettyUpLoadDetails.class,
                new Intent().putExtra("activity_id", "act1").putExtra("image_select_min", 2)).setup().get();
        upload.findViewById(R.id.btn_submit).performClick();
        assertEquals("请至少上传2张图片", ShadowToast.getTextOfLatestToast());
        // No entry in state "2" exists for act1, so the refused submit never reached the server.
        assertNull(entry("act1", "2"));
    }

    /** The activity tab by its own route (/epai/tab/fgt) holds the ongoing activities list. */
    @Test
    public void activityTabByRoute() throws Exception {
        FragmentActivity activity = host();
        // Builds the tab through the router by its path instead of through a container screen.
        Fragment tab = route(activity, ARouter.getInstance().build("/epai/tab/fgt"));
        settle(1);
        ActivityListFragment list = fragment(activity, ActivityListFragment.class);
        assertNotNull(list);
        // The ongoing list must load at least two activities from the server.
        await(() -> adapter(list.getView().findViewById(R.id.news_list)).getData().size() >= 2);
    }

    /**
     * Polls for up to 10 seconds of wall time, settling 0.2 s between tries, and returns null if
     * nothing was started by then.
     */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            settle(0.2);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
