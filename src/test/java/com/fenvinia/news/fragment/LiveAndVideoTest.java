/*
 * Robolectric tests cover the video and live screens against the NewsServerRule server: the video
 * player's stream, the audio-visual tabs, the live list and bookings, and the live detail with its
 * studio and chat. Detail screens are opened with details() on DetailUtils intents, and list
 * screens with container() for an activity type. Screens.logIn supplies a user when a test books,
 * and the @After method clears it again. Asynchronous results are awaited, and bookings are
 * checked in the server's live_orders table.
 */
package com.fenvinia.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.ActivityNewsDetails;
import com.fenvinia.news.activity.ActivityPhotoDetails;
import com.fenvinia.news.fragment.live.LiveDetailChatFragment;
import com.fenvinia.news.fragment.live.LiveDetailFragment;
import com.fenvinia.news.fragment.live.LiveDetailRoomFragment;
import com.fenvinia.news.fragment.video.VideoDetailFragment;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.network.entity.ChatData;
import com.fenvinia.news.network.entity.RoomData;
import com.fenvinia.news.utils.DetailUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lorronex.media.JZMediaAliyun;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.NewsServerRule;

/** Video and live: the video detail, the audio-visual tabs, the live list, bookings, the live detail with its studio and chat. */
@RunWith(RobolectricTestRunner.class)
public class LiveAndVideoTest {
    @Rule
    public NewsServerRule server = new NewsServerRule();

    @After
    public void logOut() {
        // Clears the shared logged-in user after each test so bookings do not carry over.
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
    }

    private static Activity subscribedList() throws InterruptedException {
        // Used twice in the booking test: the second call builds a fresh screen, so a booked state
        // there must come from the server.
        return container(Constant.ActivityType.LIVE_SUBSCRIBED);
    }

    private static NewsModel live(String id, Constant.Type type) {
        // Item type 14 with an id and a live type. The type chooses the detail screen: LIVE_NOW,
        // LIVE and LIVE_TEASER all lead to LiveDetailFragment in these tests.
        NewsModel model = new NewsModel(14);
        model.setId(id);
        model.setType(type);
        return model;
    }

    /** V1: a video article opens in the video detail; the player gets the article's stream. */
    @Test
    public void videoDetailPlaysItsStream() throws Exception {
        NewsModel video = new NewsModel(1);
        video.setId("a23");
        video.setType(Constant.Type.VIDEO);
        Activity activity = details(DetailUtils.getDetailActivityIntent(video));
        VideoDetailFragment detail = fragment(activity, VideoDetailFragment.class);
        Jzvd player = detail.getView().findViewById(R.id.player);
        // The player has no data source until the article has loaded.
        await(() -> player.jzDataSource != null);
        // The expected stream is built from the "news.server" system property, the test server's
        // base URL.
        assertEquals(System.getProperty("news.server") + "static/v23.mp4", player.jzDataSource.getCurrentUrl().toString());
        assertEquals("视频 第1条新闻", ((TextView) detail.getView().findViewById(R.id.tv_title)).getText().toString());
    }

    /** V2: the audio-visual tabs by route; V3: its 直播 tab lists the running live and the teaser; header → V4, item → detail. */
    @Test
    public void audioVisualTabsAndLiveList() throws Exception {
        FragmentActivity activity = host();
        Fragment tabs = route(activity, ARouter.getInstance().build("/audio/visual/fgt"));
        TabLayout columns = tabs.getView().findViewById(R.id.news_column_list_view);
        // The tab titles come from a load, so the test waits until all 3 tabs exist.
        await(() -> columns.getTabCount() == 3);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < columns.getTabCount(); i++) {
            titles.add(String.valueOf(columns.getTabAt(i).getText()));
        }
        assertEquals("[视频, 直播, 悦听]", titles.toString());

        // The tab's smooth scroll does not finish here (the pager stays settling), so the pager jumps.
        columns.selectTab(columns.getTabAt(1));
        ((ViewPager2) tabs.getView().findViewById(R.id.news_pager)).setCurrentItem(1, false);
        settle(1);
        LiveVideoListFragment lives = fragment(activity, LiveVideoListFragment.class);
        assertNotNull(lives);
        // The list's header holds its own inner list of running lives, plus a count and a top
        // image.
        View header = adapter(lives.getView().findViewById(R.id.news_list)).getHeaderLayout();
        BaseQuickAdapter<?, ?> now = adapter(header.findViewById(R.id.news_list));
        await(() -> now.getData().size() == 1);
        assertEquals("直播 城市夜跑", ((NewsModel) now.getData().get(0)).getTitle());
        assertEquals("120人观看", ((NewsModel) now.getData().get(0)).getDescription());
        // The header count matches the one running live.
        assertEquals("1", ((TextView) header.findViewById(R.id.txt_live_header_count)).getText().toString());

        // The top image opens the upcoming list, LIVE_SUBSCRIBED under "key", read from the
        // application's shadow.
        header.findViewById(R.id.image_top).performClick();
        Intent booked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Constant.ActivityType.LIVE_SUBSCRIBED, booked.getSerializableExtra("key"));
        // A running live's row opens the news detail activity with that live as "param".
        row(header.findViewById(R.id.news_list), 0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityNewsDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals("l1", ((NewsModel) opened.getSerializableExtra("param")).getId());
    }

    /** V4: the upcoming lives; booking one marks it booked and the server keeps it. */
    @Test
    public void bookUpcomingLive() throws Exception {
        logIn();
        Activity activity = subscribedList();
        LiveSubscribedListFragment upcoming = fragment(activity, LiveSubscribedListFragment.class);
        View list = upcoming.getView().findViewById(R.id.news_list);
        BaseQuickAdapter<?, ?> rows = adapter(list);
        await(() -> rows.getData().size() == 1);
        TextView notice = row(list, 0).findViewById(R.id.live_notice);
        assertEquals("预约", notice.getText().toString());
        notice.performClick();
        // Booking is confirmed once the row's model turns isSubscribed to "1". Then the label is
        // checked, then the stored order.
        await(() -> "1".equals(((NewsModel) rows.getData().get(0)).getIsSubscribed()));
        assertEquals("已预约", ((TextView) row(list, 0).findViewById(R.id.live_notice)).getText().toString());
        assertEquals("l2", server.data().getAsJsonArray("live_orders").get(0).getAsJsonObject().get("live").getAsString());

        View again = fragment(subscribedList(), LiveSubscribedListFragment.class).getView().findViewById(R.id.news_list);
        await(() -> adapter(again).getData().size() == 1);
        assertEquals("已预约", ((TextView) row(again, 0).findViewById(R.id.live_notice)).getText().toString());
    }

    /** V5: the live plays its m3u8 stream through JZMediaAliyun; V7 studio posts, third image opens the viewer; V8 chat and online count, load more gives the older lines. */
    @Test
    public void liveDetailStudioAndChat() throws Exception {
        // Adds 11 chat lines for l1, at minutes 10 to 20 of the same hour, on top of the seeded
        // lines, for 13 in all.
        for (int i = 10; i < 21; i++) {
            server.data().getAsJsonArray("live_chats").add(JsonParser.parseString("{\"live\":\"l1\",\"content\":\"早\",\"commentDate\":\"2026-12-17 18:" + i + ":00\"}"));
        }
        Activity activity = details(DetailUtils.getDetailActivityIntent(live("l1", Constant.Type.LIVE_NOW)));
        LiveDetailFragment detail = fragment(activity, LiveDetailFragment.class);
        Jzvd player = detail.getView().findViewById(R.id.player);
        await(() -> player.jzDataSource != null);
        assertEquals(System.getProperty("news.server") + "live/l1.m3u8", player.jzDataSource.getCurrentUrl().toString());
        // The live uses JZMediaAliyun as its media interface rather than the player's default.
        assertEquals(JZMediaAliyun.class, player.mediaInterfaceClass);

        // The studio and chat fragments are created after the detail, so each is awaited before
        // use.
        await(() -> fragment(activity, LiveDetailRoomFragment.class) != null);
        View posts = fragment(activity, LiveDetailRoomFragment.class).getView().findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> room = adapter(posts);
        await(() -> room.getData().size() == 2);
        assertEquals("选手集结完毕", ((RoomData.LiveBean) room.getData().get(0)).getAContent());
        // iv3 is the third image of the second post. The viewer must receive the image list with
        // that image marked selected.
        row(posts, 1).findViewById(R.id.iv3).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPhotoDetails.class.getName(), viewer.getComponent().getClassName());
        String selected = null;
        for (NewsImageModel image : (List<NewsImageModel>) viewer.getSerializableExtra("param_photo")) {
            // Keeps the URL of the image marked selected; the last selected one wins.
            selected = image.isSelected() ? image.getImageUrl() : selected;
        }
        assertEquals(System.getProperty("news.server") + "static/l1-p3.png", selected);

        await(() -> fragment(activity, LiveDetailChatFragment.class) != null);
        RecyclerView lines = fragment(activity, LiveDetailChatFragment.class).getView().findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> chat = adapter(lines);
        // 13 lines: the first page shows the newest 10; scrolled to its end, the list loads more,
        // which answers the 3 lines before the last one shown (not page 1 again).
        await(() -> chat.getData().size() >= 10);
        // Scrolling to the last item triggers load-more, which must bring in the 3 older lines.
        lines.scrollToPosition(chat.getItemCount() - 1);
        await(() -> chat.getData().size() == 13);
        assertEquals("跑得真快", ((ChatData.DiscussesBean) chat.getData().get(0)).getContent());
        // The last row is the oldest added line, at minute 10.
        assertEquals("2026-12-17 18:10:00", ((ChatData.DiscussesBean) chat.getData().get(12)).getCommentDate());
        // The online count is awaited on the detail fragment, not in the chat list.
        await(() -> "120".equals(((TextView) detail.getView().findViewById(R.id.item_sum)).getText().toString()));
    }

    /** V5: a live of the plain live type (9, as the server lists l1) opens the live detail. */
    @Test
    public void plainLiveTypeOpensDetail() throws Exception {
        Activity activity = details(DetailUtils.getDetailActivityIntent(live("l1", Constant.Type.LIVE)));
        assertNotNull(fragment(activity, LiveDetailFragment.class));
        assertFalse(activity.isFinishing());
    }

    /** V6: booking a live from its detail page; the server keeps it and the reopened page shows it. */
    @Test
    public void bookLiveFromDetail() throws Exception {
        logIn();
        Activity activity = details(DetailUtils.getDetailActivityIntent(live("l2", Constant.Type.LIVE_TEASER)));
        TextView notice = fragment(activity, LiveDetailFragment.class).getView().findViewById(R.id.live_notice);
        // The booking button only becomes visible once the teaser's detail has loaded.
        await(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals("预约", notice.getText().toString());
        notice.performClick();
        await(() -> "已预约".equals(notice.getText().toString()));
        JsonArray orders = server.data().getAsJsonArray("live_orders");
        assertEquals(1, orders.size());
        assertEquals("l2", orders.get(0).getAsJsonObject().get("live").getAsString());
        // the app keeps a detail answer for a minute (max-age=60): reopen as after that minute
        java.lang.reflect.Field client = com.fenvinia.common.util.RetrofitClient.class.getDeclaredField("okHttpClient");
        // Reads the static OkHttpClient through reflection and clears its cache. Otherwise the
        // reopened page could get the cached answer from before the booking and show "预约" again.
        client.setAccessible(true);
        ((okhttp3.OkHttpClient) client.get(null)).cache().evictAll();
        TextView reopened = fragment(details(DetailUtils.getDetailActivityIntent(live("l2", Constant.Type.LIVE_TEASER))), LiveDetailFragment.class)
                .getView().findViewById(R.id.live_notice);
        await(() -> "已预约".equals(reopened.getText().toString()));
    }
}
