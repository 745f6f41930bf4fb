/*
 * Robolectric tests that drive the live, photo, audio and short-video screens against the data
 * NewsServerRule serves and records. Each test builds a host or a detail activity and reaches a
 * fragment through an ARouter route or through DetailUtils.getDetailActivityIntent. It then waits
 * for the fragment's adapter to fill, clicks rows, and replays each Intent that was started into
 * the next activity. Server-side effects such as follows and reports are read back through
 * server.data(). After each test the preloaded user is set to null, so a user signed in during one
 * test does not carry into the next.
 */
package com.fenvinia.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.NewsServerRule.await;
import static server.NewsServerRule.settle;
import static server.Screens.adapter;
import static server.Screens.fragment;
import static server.Screens.host;
import static server.Screens.logIn;
import static server.Screens.route;
import static server.Screens.row;
import static server.Screens.titles;

import android.app.Activity;
import android.content.Intent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.ActivityContainerDetails;
import com.fenvinia.news.activity.ActivityNewsDetails;
import com.fenvinia.news.activity.ActivityReportDetails;
import com.fenvinia.news.adapter.PaiKeVideoAdapter;
import com.fenvinia.news.fragment.audio.AudioDetailFragment;
import com.fenvinia.news.fragment.live.LiveDetailAboutFragment;
import com.fenvinia.news.fragment.paike.PaiKeDetailFragment;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DetailUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import server.NewsServerRule;

/** Video, audio and live lists and details against the server stand-in: V9-V15, P10. */
@RunWith(RobolectricTestRunner.class)
public class AudioPhotoShotTest {
    /**
     * Column ids handed to the list routes. The row counts and titles asserted below depend on
     * each id selecting its matching column in the server's data.
     */
    private static final String PHOTO_COLUMN = "ad3f17a02dfe46b182ee1963335e0451";
    private static final String AUDIO_COLUMN = "82dfc224e32c4c62aff3a6e90ff70e4b";
    private static final String SHOT_COLUMN = "419a84ba6650444cbd418d77d2bb8a82";

    /**
     * JUnit builds a new test instance per test method, so each test gets a fresh rule. Its data()
     * holds what the screens sent, such as member_follows and reports.
     */
    @Rule
    public NewsServerRule server = new NewsServerRule();

    @After
    public void logOut() {
        // Clearing the user here runs even when a test fails, so a failed test cannot leave a user
        // signed in.
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
    }

    /** A column list fragment from its route, hosted with its column under "param". */
    private static Fragment column(FragmentActivity activity, String path, String columnId) {
        // Only the id is set on the model. The fragment receives it as the Serializable extra
        // "param" on the ARouter postcard, and route turns that postcard into the hosted fragment.
        NewsColumnModel column = new NewsColumnModel();
        column.setId(columnId);
        return route(activity, ARouter.getInstance().build(path).withSerializable("param", column));
    }

    /**
     * Clicks the row at the given position, then takes the Intent the activity started in
     * response, or null if none. Taking it removes it from the shadow's queue, so each started
     * activity is read once.
     */
    private static Intent click(Activity activity, View list, int position) throws InterruptedException {
        row(list, position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** V9: the live detail's 简介 page shows the article's HTML intro (param_detail). */
    @Test
    public void liveIntroShowsHtml() throws Exception {
        // The type LIVE_NOW is what the test relies on to make the detail activity host
        // LiveDetailAboutFragment.
        NewsModel live = new NewsModel(1);
        live.setId("live1");
        live.setType(Constant.Type.LIVE_NOW);
        Activity activity = Robolectric.buildActivity(ActivityNewsDetails.class, DetailUtils.getDetailActivityIntent(live)).setup().get();
        // The fragment appears only after the detail has loaded, so its view is not read until it
        // exists.
        await(() -> fragment(activity, LiveDetailAboutFragment.class) != null);
        WebView intro = fragment(activity, LiveDetailAboutFragment.class).getView().findViewById(R.id.web_text);
        // The intro is loaded through loadDataWithBaseURL rather than loadUrl, so the shadow's
        // last data load holds the HTML exactly as served.
        assertEquals("<p>夜跑路线与嘉宾介绍</p>", shadowOf(intro).getLastLoadDataWithBaseURL().data);
    }

    /** V10: a photo column lists its galleries from v3/api/articles; a row opens its detail. */
    @Test
    public void photoColumnList() throws Exception {
        FragmentActivity activity = host();
        Fragment photos = column(activity, "/photo/list/fgt", PHOTO_COLUMN);
        // Rows arrive from the network, so the count of two is awaited before the titles are
        // compared.
        await(() -> adapter(photos, R.id.rv_list).getData().size() == 2);
        assertEquals("[图集 秋色满城, 图集 初雪]", titles(adapter(photos, R.id.rv_list).getData()).toString());
        // Position 1 is the second gallery. Its model travels in the detail Intent under "param",
        // so the id ph2 proves which row opened.
        Intent detail = click(activity, photos.getView().findViewById(R.id.rv_list), 1);
        assertEquals(ActivityNewsDetails.class.getName(), detail.getComponent().getClassName());
        assertEquals("ph2", ((NewsModel) detail.getSerializableExtra("param")).getId());
    }

    /**
     * V11: the audio list shows the albums block, then the latest audio; V12: the block opens
     * AUDIO_MORE, the albums of the collection, an album opens as audio that plays and lists its
     * items; V13: an audio row opens the audio detail, which plays its sound and lists the related audio.
     */
    @Test
    public void audioListAlbumsAndDetail() throws Exception {
        FragmentActivity activity = host();
        Fragment listen = column(activity, "/listen/list/fgt", AUDIO_COLUMN);
        // Five rows in order: the albums block, a row with no title, 最新, and the two audio rows.
        await(() -> adapter(listen, R.id.news_list).getData().size() == 5);
        BaseQuickAdapter<?, ?> rows = adapter(listen, R.id.news_list);
        NewsModel albums = (NewsModel) rows.getData().get(0);
        // The first row is the albums block, checked by item type 17. Its albums are held in its
        // list entity, not as separate rows.
        assertEquals(17, albums.getItemType());
        assertEquals("[晨读合辑, 诗词合辑]", titles(albums.getListEntity()).toString());
        // subList(1, 5) skips the block and covers the four rows after it.
        assertEquals("[null, 最新, 音频 清晨读报, 音频 夜读诗词]", titles(rows.getData()).subList(1, 5).toString());

        row(listen.getView().findViewById(R.id.news_list), 0).performClick();
        // The block's click starts its activity from the application rather than from the host
        // activity, so the Intent is read from the application's shadow.
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Constant.ActivityType.AUDIO_MORE, more.getSerializableExtra("key"));
        Activity container = Robolectric.buildActivity(ActivityContainerDetails.class, more).setup().get();
        // Both parts are needed: the fragment is attached first and its two albums arrive later.
        await(() -> fragment(container, ListenCollectionListFragment.class) != null
                && adapter(fragment(container, ListenCollectionListFragment.class), R.id.rv_list).getData().size() == 2);
        ListenCollectionListFragment collection = fragment(container, ListenCollectionListFragment.class);
        assertEquals("推荐合辑", ((TextView) collection.getView().findViewById(R.id.title_bar_tv)).getText().toString());
        NewsModel album = (NewsModel) adapter(collection, R.id.rv_list).getData().get(0);
        // The album's source field carries the item-count text shown beside its title.
        assertEquals("晨读合辑 共计12条", album.getTitle() + " " + album.getSource());
        // ShadowMediaPlayer needs media info for the data source it plays. Every source here gets
        // 60000 ms with no preparation delay, which audioDetailPlays reads back as 01:00.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // An album opens in the same audio detail as a single audio. Its related row is 音频 清晨读报.
        audioDetailPlays(DetailUtils.getDetailActivityIntent(album), "晨读合辑", "音频 清晨读报");
        // Letting pending work finish before the check means a late 稿件不存在 toast from the album
        // detail would still be caught.
        settle(1);
        assertFalse(ShadowToast.showedToast("稿件不存在"));

        // Position 3 is 音频 清晨读报 (0 block, 1 untitled, 2 最新, 3 and 4 audio). Its detail lists 音频
        // 夜读诗词 as related.
        audioDetailPlays(click(activity, listen.getView().findViewById(R.id.news_list), 3), "音频 清晨读报", "音频 夜读诗词");
    }

    /** The audio detail the intent opens: its title, the related row after its two header rows, its sound playing 01:00. */
    private static void audioDetailPlays(Intent intent, String title, String related) throws InterruptedException {
        Activity detail = Robolectric.buildActivity(ActivityNewsDetails.class, intent).setup().get();
        // Three rows means the two header rows plus the related audio at index 2, the one checked
        // below.
        await(() -> fragment(detail, AudioDetailFragment.class) != null
                && adapter(fragment(detail, AudioDetailFragment.class), R.id.recycle_view).getData().size() == 3);
        View page = fragment(detail, AudioDetailFragment.class).getView();
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(related, ((NewsModel) adapter(fragment(detail, AudioDetailFragment.class), R.id.recycle_view).getData().get(2)).getTitle());
        // Play starts the shadow media player. tv_duration then shows the provider's length as
        // minutes and seconds, so 60000 ms reads 01:00.
        page.findViewById(R.id.iv_play).performClick();
        await(() -> "01:00".equals(((TextView) page.findViewById(R.id.tv_duration)).getText().toString()));
    }

    /**
     * V14: the short-video grid from v3/api/articles (paiketype); V15: a tapped video opens the
     * pager on its page, which follows its author through followMember; P10: its report button
     * opens the report screen, whose reasons come from reportList and whose report the server keeps.
     */
    @Test
    public void shortVideosFollowAndReport() throws Exception {
        // Following and reporting run as a signed-in user; the kept report below names user u1.
        logIn();
        // Videos get 15000 ms of media info so the pager's player can prepare them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 0));
        FragmentActivity activity = host();
        Fragment grid = column(activity, "/shot/list/fgt", SHOT_COLUMN);
        await(() -> adapter(grid, R.id.news_list).getData().size() == 2);
        assertEquals("[拍客 江边日落, 拍客 老街早市]", titles(adapter(grid, R.id.news_list).getData()).toString());

        // Row 1 is 拍客 老街早市. Its click Intent is replayed into a real detail activity.
        Activity detail = Robolectric.buildActivity(ActivityNewsDetails.class, click(activity, grid.getView().findViewById(R.id.news_list), 1)).setup().get();
        await(() -> fragment(detail, PaiKeDetailFragment.class) != null);
        RecyclerView pager = fragment(detail, PaiKeDetailFragment.class).getView().findViewById(R.id.rv_video);
        // getVideoData holds the whole column rather than only the tapped video, so the pager can
        // page to either one.
        PaiKeVideoAdapter pages = (PaiKeVideoAdapter) pager.getAdapter();
        assertEquals("[拍客 江边日落, 拍客 老街早市]", titles(pages.getVideoData()).toString());
        // The pager opens on page 1 (the tapped video), which it selects once laid out.
        await(() -> pager.findViewHolderForAdapterPosition(1) != null);
        View shown = pager.findViewHolderForAdapterPosition(1).itemView;
        ViewGroup video = shown.findViewById(R.id.flVideo);
        // The shown page's video container ends with a TextureView, the surface the video is drawn
        // on.
        assertTrue(video.getChildAt(video.getChildCount() - 1) instanceof TextureView);
        assertEquals("拍客 老街早市", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());

        TextView follow = shown.findViewById(R.id.tv_attention);
        assertEquals("关注", follow.getText().toString());
        // The label switches to 已关注 as soon as it is clicked, before the server answers. The
        // follow itself is checked through member_follows.
        follow.performClick();
        assertEquals("已关注", follow.getText().toString());
        // has() guards the early polls, made before the first follow creates the array.
        await(() -> server.data().has("member_follows") && server.data().getAsJsonArray("member_follows").size() == 1);
        // The follow targets m3, the author of the shown video.
        assertEquals("m3", server.data().getAsJsonArray("member_follows").get(0).getAsJsonObject().get("target").getAsString());

        shown.findViewById(R.id.iv_report).performClick();
        // The report screen is started from the detail activity, so its Intent is read from that
        // activity's shadow.
        Intent reportIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Constant.ReportType.SHOT, reportIntent.getSerializableExtra("key"));
        Activity report = Robolectric.buildActivity(ActivityReportDetails.class, reportIntent).setup().get();
        RadioGroup reasons = report.findViewById(R.id.rg_reason);
        // The reason buttons are added once reportList answers, so their count of three is
        // awaited.
        await(() -> reasons.getChildCount() == 3);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < reasons.getChildCount(); i++) {
            labels.add(((RadioButton) reasons.getChildAt(i)).getText().toString());
        }
        assertEquals("[低俗色情, 虚假信息, 其他]", labels.toString());
        ((RadioButton) reasons.getChildAt(1)).setChecked(true);
        report.findViewById(R.id.btn_submit).performClick();
        // The report activity finishes after a successful submit. That is awaited before the toast
        // and the stored report are read.
        await(report::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject kept = server.data().getAsJsonArray("reports").get(0).getAsJsonObject();
        // Trace: user u1, reason r2 from the second button, object m3 named 拍客 老街早市, report type
        // 2.
        assertEquals("u1 r2 m3 拍客 老街早市 2", kept.get("user").getAsString() + " " + kept.get("reason").getAsString() + " "
                + kept.get("objectId").getAsString() + " " + kept.get("objectName").getAsString() + " " + kept.get("reportType").getAsString());
    }
}
