/*
 * Robolectric tests that drive the news app's screens against the server held by the
 * NewsServerRule field, then check the result both on screen and in that server's JSON data. Each
 * test builds or opens an activity, calls settle to let its loading run, taps views, and inspects
 * the started intents, the last ShareAction, toasts, dialogs or the server rows found by row().
 * Server-side effects are checked through await with a condition on server.data(). The fragment()
 * helper searches nested fragment managers, because the screens under test sit inside container
 * and tab fragments. State kept in the ResourcePreloadUtil singleton is set before each test and
 * cleared after it.
 */
package com.fenvinia.news.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.NewsServerRule.await;
import static server.NewsServerRule.settle;
import static server.Screens.container;
import static server.Screens.logIn;
import static server.Screens.nextStarted;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.ActivityNewsDetails;
import com.fenvinia.news.fragment.MessageDetailToolsFragment;
import com.fenvinia.news.fragment.MySettingTabFragment;
import com.fenvinia.news.fragment.ServiceFragment;
import com.fenvinia.news.fragment.SettingMessageDetailFragment;
import com.fenvinia.news.fragment.compo.CompoDetailFragment;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.network.entity.ServiceFuncData;
import com.google.gson.JsonObject;
import com.neusoft.app.xjsdaily.phone.activity.ActivityTab;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.NewsServerRule;
import server.Screens;

/** Services (K2–K4), sharing an article (X1–X3), the ad slots (D1–D3) and sending a private message (A31). */
@RunWith(RobolectricTestRunner.class)
public class ShareServiceAdTest {
    /**
     * Gives each test the server whose data() the assertions read; tests log in as u1 through
     * Screens.logIn.
     */
    @Rule
    public NewsServerRule server = new NewsServerRule();

    /** The city the start flow leaves (its fallback when there is no location). */
    @Before
    public void city() {
        // The preload holder comes from a static getter and lives across tests, so the region code
        // is set again before each one.
        ResourcePreloadUtil.getPreload().getLocationModel().setRegionCode("320100");
    }

    @After
    public void logOutAndForgetCity() {
        // Clears the user that logIn stored and the region code, so a logged-in state or a city
        // cannot carry over into the next test.
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
        ResourcePreloadUtil.getPreload().getLocationModel().setRegionCode(null);
    }

    /**
     * Breadth-first search: it starts with the activity's support manager, and appends each
     * visited fragment's child manager to the list. For a container hosting CompoDetailFragment as
     * a child, index 0 checks the container and adds its child manager at index 1, where the match
     * is found. The cast requires a FragmentActivity. If no fragment matches, it fails with an
     * AssertionError.
     */
    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        List<FragmentManager> managers = new ArrayList<>();
        managers.add(((FragmentActivity) activity).getSupportFragmentManager());
        // An index loop over the current size, because the list grows while it is being walked;
        // each new level is visited once the earlier ones are done.
        for (int i = 0; i < managers.size(); i++) {
            for (Fragment f : managers.get(i).getFragments()) {
                if (type.isInstance(f)) {
                    return type.cast(f);
                }
                managers.add(f.getChildFragmentManager());
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Linear scan of the named array in the server's JSON, comparing each element's id as a
     * string; an element without an id makes get() return null and the call fails.
     */
    private static JsonObject row(JsonObject data, String table, String id) {
        for (com.google.gson.JsonElement e : data.getAsJsonArray(table)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    /** The article a1 opened in its detail screen, loaded from the server. */
    private static Activity article() throws InterruptedException {
        NewsModel model = new NewsModel(1);
        model.setId("a1");
        model.setType(Constant.Type.MANUSCRIPT);
        // setup() runs the activity through create, start and resume with the detail intent built
        // for the manuscript model a1.
        Activity activity = Robolectric.buildActivity(ActivityNewsDetails.class, DetailUtils.getDetailActivityIntent(model)).setup().get();
        settle(2);
        return activity;
    }

    /** Taps the share sheet's laid-out item with that title. */
    private static void shareItem(Dialog sheet, String title) throws InterruptedException {
        // Each position is fetched through Screens.row, so only items it returns are compared; the
        // click goes to the item's console_ll container rather than to its title.
        RecyclerView grid = sheet.findViewById(R.id.list_item);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View item = Screens.row(grid, i);
            if (title.equals(((TextView) item.findViewById(R.id.title_tv)).getText().toString())) {
                item.findViewById(R.id.console_ll).performClick();
                return;
            }
        }
        throw new AssertionError(title + " not in the share sheet");
    }

    private static Dialog shareSheet(Activity activity) {
        // Each call taps the detail toolbar's more button and returns Robolectric's latest dialog,
        // so every share option is picked from a freshly opened sheet.
        fragment(activity, CompoDetailFragment.class).getView().findViewById(R.id.img_right_more).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** K4: the My tab's service grid lists the services; K2: 更多 opens the service list. */
    @Test
    public void myServicesAndMoreServices() throws Exception {
        Activity tabs = Robolectric.buildActivity(ActivityTab.class).setup().get();
        settle(2);
        ((com.google.android.material.bottomnavigation.BottomNavigationView) tabs.findViewById(com.neusoft.app.xjsdaily.phone.R.id.navigation))
                .setSelectedItemId(com.neusoft.app.xjsdaily.phone.R.id.navigation_my);
        settle(1);
        View my = fragment(tabs, MySettingTabFragment.class).getView();
        RecyclerView grid = my.findViewById(R.id.rv_list);
        // The My tab's service grid must hold exactly five entries from the server's service data.
        assertEquals(5, grid.getAdapter().getItemCount());

        // Discards any start already pending, so the nextStarted after the tap returns the
        // activity that this tap opened.
        nextStarted();
        my.findViewById(R.id.tv_more).performClick();
        Intent more = nextStarted();
        assertEquals(Constant.ActivityType.MY_SERVICE_MORE, more.getSerializableExtra("key"));
        // Opens the container screen for the activity type carried in the intent's key extra, with
        // no model.
        Activity page = container((Constant.ActivityType) more.getSerializableExtra("key"), null);
        RecyclerView list = fragment(page, ServiceFragment.class).getView().findViewById(R.id.rv_list);
        List<?> groups = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // Group 0 is checked by name, and group 1 by the name of its first service, which shows
        // the adapter keeps the server's order.
        assertEquals("便民服务", ((ServiceFuncData) groups.get(0)).getName());
        assertEquals("社保查询", ((ServiceFuncData) groups.get(1)).getServices().get(0).getName());
    }

    /** K3: a service of the list opens its page in the H5 detail, a link in the browser; a mini program needs WeChat. */
    @Test
    public void openService() throws Exception {
        Activity page = container(Constant.ActivityType.MY_SERVICE_MORE, null);
        RecyclerView list = fragment(page, ServiceFragment.class).getView().findViewById(R.id.rv_list);

        // Group 0, service 0 is an H5 service: it must start ActivityNewsDetails with an H5 model
        // carrying the service's URL.
        Screens.row(services(list, 0), 0).performClick();
        Intent h5 = nextStarted();
        assertEquals(ActivityNewsDetails.class.getName(), h5.getComponent().getClassName());
        NewsModel model = (NewsModel) h5.getSerializableExtra("param");
        assertEquals(Constant.Type.H5, model.getType());
        assertEquals("https://www.news.example/weather", model.getUrl());

        RecyclerView life = services(list, 2);
        // Group 2, service 1 is a plain link, opened as ACTION_VIEW on its URL.
        Screens.row(life, 1).performClick();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://map.news.example/", browser.getDataString());

        Screens.row(life, 0).performClick();
        // Group 2, service 0 is the mini program; no activity may start.
        assertNull(nextStarted());
    }

    /** The inner grid of one service group, in the group's laid-out row. */
    private static RecyclerView services(RecyclerView list, int position) throws InterruptedException {
        return Screens.row(list, position).findViewById(R.id.recycle_view);
    }

    /** X1: WeChat shares the article's link and earns the share score; X2: browser and copy link; X3: the poster. */
    @Test
    public void shareArticle() throws Exception {
        // Logging in first makes u1 the sharing user, so the share score lands on that user's
        // server row.
        logIn();
        Activity activity = article();
        // Cleared so that getLastShared reflects only the WeChat tap below.
        ShareAction.clearLastShared();
        shareItem(shareSheet(activity), "微信");
        ShareAction shared = ShareAction.getLastShared();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        // Only the prefix is checked, so extra parameters after the article link still pass; the
        // message shows the actual URL.
        assertTrue(shared.getWeb().getUrl(), shared.getWeb().getUrl().startsWith("https://www.news.example/a1.html"));
        // scoreNow is compared as a string and must reach 121 once the share has been reported.
        await(() -> "121".equals(row(server.data(), "users", "u1").get("scoreNow").getAsString()));

        shareItem(shareSheet(activity), "浏览器");
        // The browser option starts its intent from the detail activity itself, so Robolectric's
        // shadow queue is read directly.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.news.example/a1.html", browser.getDataString());

        shareItem(shareSheet(activity), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.news.example/a1.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制链接到剪贴板", ShadowToast.getTextOfLatestToast());

        shareItem(shareSheet(activity), "海报分享");
        // Picking the poster option opens a new dialog whose WebView must have loaded the
        // preloaded share template URL.
        Dialog poster = ShadowDialog.getLatestDialog();
        WebView page = poster.findViewById(R.id.webView);
        assertEquals(ResourcePreloadUtil.getPreload().getShareTemplateURL(), shadowOf(page).getLastLoadedUrl());
        poster.findViewById(R.id.ll_wx).performClick();
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShared().getPlatform());
        // The poster's WeChat share carries the article's text and an image instead of a link.
        assertEquals("要闻 第1条新闻", ShareAction.getLastShared().getText());
        assertNotNull(ShareAction.getLastShared().getImage());
    }

    /** D3: the article shows the detail slot's ad once its page has loaded; a tap opens it and counts a click. */
    @Test
    public void adInArticle() throws Exception {
        Activity activity = article();
        RecyclerView body = fragment(activity, CompoDetailFragment.class).getView().findViewById(R.id.recycle_view);
        View header = ((BaseQuickAdapter<?, ?>) body.getAdapter()).getHeaderLayout();
        WebView page = header.findViewById(R.id.wv_content);
        // Reports 100% progress on the page's chrome client directly, which stands for the page
        // finishing its load; the ad appears only after that, and settle(1) lets it be placed.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        settle(1);
        View ad = header.findViewById(R.id.iv_slogan);
        assertNotNull(ad);
        ad.performClick();
        // The ad opens a detail screen whose model carries the ad's URL.
        NewsModel opened = (NewsModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("param");
        assertEquals("https://www.news.example/detail-ad", opened.getUrl());
        // The click counter of ad 5 on the server must go from 0 to 1, once.
        await(() -> row(server.data(), "ads", "5").get("clicks").getAsInt() == 1);
    }

    /** D1: the home tab's floating ad; D2: the My page's banner. A tap opens the ad and counts a click. */
    @Test
    public void floatAndBannerAds() throws Exception {
        Activity tabs = Robolectric.buildActivity(ActivityTab.class).setup().get();
        settle(2);
        View fab = tabs.findViewById(R.id.fab);
        assertEquals(View.VISIBLE, fab.getVisibility());
        // Discards starts left from building the tabs, so the next nextStarted is the ad tap's.
        nextStarted();
        tabs.findViewById(R.id.ad_image).performClick();
        assertEquals("https://www.news.example/float", ((NewsModel) nextStarted().getSerializableExtra("param")).getUrl());
        // The floating ad is ad 3, and its clicks must reach 1.
        await(() -> row(server.data(), "ads", "3").get("clicks").getAsInt() == 1);

        ((com.google.android.material.bottomnavigation.BottomNavigationView) tabs.findViewById(com.neusoft.app.xjsdaily.phone.R.id.navigation))
                .setSelectedItemId(com.neusoft.app.xjsdaily.phone.R.id.navigation_my);
        settle(1);
        com.youth.banner.Banner banner = fragment(tabs, MySettingTabFragment.class).getView().findViewById(R.id.iv_slogan);
        com.youth.banner.adapter.BannerAdapter adapter = banner.getAdapter();
        // getRealCount ignores the loop copies a banner may add, so exactly one banner ad is
        // expected.
        assertEquals(1, adapter.getRealCount());
        // Creates and binds the holder for position 0 on the banner's ViewPager2 directly, so the
        // click reaches the adapter's item view without depending on the pager's layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(banner.getViewPager2(), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        holder.itemView.performClick();
        assertEquals("https://www.news.example/banner", ((NewsModel) nextStarted().getSerializableExtra("param")).getUrl());
        // The banner is ad 4, counted the same way as the floating ad.
        await(() -> row(server.data(), "ads", "4").get("clicks").getAsInt() == 1);
    }

    /** A31: in a conversation, sending a private message posts it and adds it to the list. */
    @Test
    public void sendPrivateMessage() throws Exception {
        logIn();
        // The conversation model names the other user: its id is u2, the recipient, and its title
        // is shown on the screen.
        NewsModel conversation = new NewsModel(1);
        conversation.setId("u2");
        conversation.setTitle("小李");
        Activity activity = container(Constant.ActivityType.USER_MESSAGE_DETAIL, conversation);
        View tools = fragment(activity, MessageDetailToolsFragment.class).getView();
        ((EditText) tools.findViewById(R.id.et_message)).setText("你好");
        tools.findViewById(R.id.tv_send).performClick();
        // The messages array starts with one entry, so a size of 2 means the new message was
        // posted; it is stored as m2.
        await(() -> server.data().getAsJsonArray("messages").size() == 2);
        JsonObject sent = row(server.data(), "messages", "m2");
        assertEquals("u1", sent.get("from").getAsString());
        assertEquals("u2", sent.get("to").getAsString());
        assertEquals("你好", sent.get("content").getAsString());
        RecyclerView list = fragment(activity, SettingMessageDetailFragment.class).getView().findViewById(R.id.news_list);
        // The conversation list shows the sent message as its only row, with the content in the
        // model's description.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("你好", ((NewsModel) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getDescription());
    }
}
