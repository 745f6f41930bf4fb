/*
 * Robolectric tests for the home ticker, search, web pages, link routing, network-group tabs, the
 * column manager, city switch, special topics and QR scan, run against NewsServerRule. Screens are
 * built from ActivityTab, from detail or container intents, or from ARouter routes, and each test
 * waits for data loads before asserting. The helpers all, find and texts walk a view tree
 * depth-first to reach views without ids. The helper request wraps a URL so a WebViewClient's
 * shouldOverrideUrlLoading can be called directly. Results are read from started intents, activity
 * results, WebView shadows, the search DAO and RxDataStoreUtil.
 */
package com.fenvinia.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.NewsServerRule.await;
import static server.NewsServerRule.settle;
import static server.Screens.adapter;
import static server.Screens.container;
import static server.Screens.details;
import static server.Screens.fragment;
import static server.Screens.host;
import static server.Screens.nextStarted;
import static server.Screens.row;
import static server.Screens.route;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.acker.simplezxing.activity.CaptureActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.LocationModel;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.ActivityContainerDetails;
import com.fenvinia.news.activity.ActivityNewsDetails;
import com.fenvinia.news.activity.ActivityNewsSearch;
import com.fenvinia.news.dao.NewsDatabase;
import com.fenvinia.news.dao.SearchDao;
import com.fenvinia.news.manager.WebViewManagerByCompo;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.viewmodel.NewsColumnViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.neusoft.app.xjsdaily.phone.activity.ActivityTab;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.NewsServerRule;

/** Channels, web pages and search against the server stand-in: N4, N12-N21, Q1. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsAndSearchTest {
    /**
     * A fresh rule per test instance; networkGroupTabsByColumnType changes its data before any
     * screen loads.
     */
    @Rule
    public NewsServerRule server = new NewsServerRule();

    /**
     * Adds to into every view in the tree under view that is an instance of type, the root
     * included, in depth-first pre-order, and returns the same list.
     */
    private static <T extends View> List<T> all(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        // Only ViewGroups have children, so the recursion stops at leaf views.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
        return into;
    }

    /**
     * The first match in pre-order, so an outer view wins over views nested inside it. Returns
     * null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        List<T> found = all(view, type, new ArrayList<>());
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Collects the text of every TextView in tree order, subclasses such as EditText and Button
     * included.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView text : all(view, TextView.class, new ArrayList<>())) {
            texts.add(text.getText().toString());
        }
        return texts;
    }

    /** N4: the home hot-search ticker shows the most read articles; a tap opens /news/search/act. */
    @Test
    public void hotSearchTickerOpensSearch() throws Exception {
        Activity activity = Robolectric.buildActivity(ActivityTab.class).setup().get();
        // Gives the tab activity time to load its columns and the home fragment before the
        // fragment is looked up.
        settle(2);
        NewsColumnTabFragment home = fragment(activity, NewsColumnTabFragment.class);
        Banner<?, ?> banner = home.getView().findViewById(R.id.banner);
        BannerAdapter<?, ?> adapter = banner.getAdapter();
        // The ticker fills only after the most-read list arrives, with five entries.
        await(() -> adapter.getRealCount() == 5);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Drains the activities started during startup, so the next one read is the one the ticker
        // tap starts.
        while (nextStarted() != null) {
        }
        // The ViewPager2's first child is its inner RecyclerView. Taking the row at the current
        // item clicks the entry that is showing.
        row(banner.getViewPager2().getChildAt(0), banner.getViewPager2().getCurrentItem()).performClick();
        assertEquals(ActivityNewsSearch.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Q1: the hot topics are listed; an empty word is refused; a search lists v3/api/search results and keeps the word once in SearchDao. */
    @Test
    public void searchListsResultsAndKeepsHistory() throws Exception {
        Activity activity = Robolectric.buildActivity(ActivityNewsSearch.class).setup().get();
        settle(1);
        SearchNewsFragment search = fragment(activity, SearchNewsFragment.class);
        View root = search.getView();
        RecyclerView results = root.findViewById(R.id.search_result_list);
        EditText word = root.findViewById(R.id.search_key_word_edit_text);
        // A filled hot-topic list shows the startup requests have finished.
        await(() -> ((RecyclerView) root.findViewById(R.id.qz_search_list)).getAdapter().getItemCount() > 0);

        // Searching with an empty box must list no results and store no history row.
        root.findViewById(R.id.tv_search_select).performClick();
        settle(1);
        assertEquals(0, results.getAdapter().getItemCount());
        assertTrue(NewsDatabase.getInstance().getDaoSession().getSearchDaoDao().loadAll().isEmpty());

        // The same word is searched twice to check that history keeps it once. Each pass waits for
        // results before the next begins.
        for (int i = 0; i < 2; i++) {
            word.setText("要闻");
            root.findViewById(R.id.tv_search_select).performClick();
            await(() -> results.getAdapter().getItemCount() > 0);
        }
        List<?> rows = ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData();
        // Ten result rows, each title containing the searched word.
        assertEquals(10, rows.size());
        for (Object row : rows) {
            assertTrue(((NewsModel) row).getTitle().contains("要闻"));
        }
        List<SearchDao> history = NewsDatabase.getInstance().getDaoSession().getSearchDaoDao().loadAll();
        assertEquals(1, history.size());
        assertEquals("要闻", history.get(0).getKeyword());
        // The on-screen history list shows the single stored word.
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.search_history_list)).getAdapter().getItemCount());
    }

    /** N12: an H5 page loads its URL into the WebView with the user's cookies. */
    @Test
    public void h5PageLoadsUrlWithCookies() throws Exception {
        UserInfoModel user = new UserInfoModel();
        user.setId("u1");
        user.setToken("token-u1");
        user.setNickName("小张");
        // The page's cookies are built from this user. The finally block clears it even if an
        // assertion fails.
        ResourcePreloadUtil.getPreload().setUserInfoModel(user);
        try {
            NewsModel model = new NewsModel(1);
            model.setType(Constant.Type.H5);
            model.setTitle("活动页");
            model.setUrl("https://h5.news.example/page.html");
            Activity activity = details(model);
            WebView web = find(fragment(activity, H5DetailFragment.class).getView(), WebView.class);
            assertEquals("https://h5.news.example/page.html", shadowOf(web).getLastLoadedUrl());
            // Cookies are read for the page's own URL. Token, personId and personName must come
            // from the user's token, id and nick name.
            String cookies = CookieManager.getInstance().getCookie("https://h5.news.example/page.html");
            // The cookie string is the failure message, so a mismatch shows what was actually set.
            assertTrue(cookies, cookies.contains("token=token-u1") && cookies.contains("personId=u1") && cookies.contains("personName=小张"));
        } finally {
            ResourcePreloadUtil.getPreload().setUserInfoModel(null);
        }
    }

    /** N13: the service terms open ActivityContainerDetails WEB_VIEW, whose WebViewFragment loads the page under its title. */
    @Test
    public void termsOpenWebViewPage() throws Exception {
        // showServer starts its activity without a caller activity, and nextStarted picks that
        // Intent up.
        DetailUtils.showServer();
        Intent intent = nextStarted();
        assertEquals(ActivityContainerDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals(Constant.ActivityType.WEB_VIEW, intent.getSerializableExtra("key"));
        Activity activity = Robolectric.buildActivity(ActivityContainerDetails.class, intent).setup().get();
        settle(1);
        View page = fragment(activity, WebViewFragment.class).getView();
        assertEquals("http://www.news.example/2023/0412/96405.shtml", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The title is looked for among all TextView texts, so the test does not depend on which
        // view shows it.
        assertTrue(texts(page).contains(activity.getString(R.string.setting_service_hint_title)));
    }

    private static WebResourceRequest request(String url) {
        // WebResourceRequest is an interface, so each URL is wrapped as a main-frame GET with a
        // gesture, no redirect and no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    /** N14: links tapped in a web view: xamapp:// and /waparticles/ open the article detail, others a LINK detail. */
    @Test
    public void webLinksRouteToDetails() throws Exception {
        FragmentActivity activity = host();
        WebView web = new WebView(activity);
        // init installs the WebViewClient under test on a bare WebView, with the host activity
        // used to start details.
        WebViewManagerByCompo.init(activity, web);

        // True means the client handled the link itself instead of letting the WebView load it.
        // The path carries the id a3 and a percent-encoded segment that reaches the model as its
        // title.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("xamapp://xamapp/news/a3/%E6%A0%87%E9%A2%98/0")));
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityNewsDetails.class.getName(), news.getComponent().getClassName());
        NewsModel model = (NewsModel) news.getSerializableExtra("param");
        assertEquals("a3", model.getId());
        assertEquals("标题", model.getTitle());

        // A /waparticles/ link yields the article id from the segment after it, here a2.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://www.news.example/waparticles/a2/index.html")));
        assertEquals("a2", ((NewsModel) nextStarted().getSerializableExtra("param")).getId());
        // Only the started detail is checked for an outside link: a LINK model that carries the
        // full URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://other.example/x.html"));
        NewsModel link = (NewsModel) nextStarted().getSerializableExtra("param");
        assertEquals(Constant.Type.LINK, link.getType());
        assertEquals("https://other.example/x.html", link.getUrl());
    }

    /** N14: an activity link with nothing after its id, and an article link ending in a slash, open their items. */
    @Test
    public void webLinksWithoutTrailingParts() throws Exception {
        FragmentActivity activity = host();
        WebView web = new WebView(activity);
        WebViewManagerByCompo.init(activity, web);

        // activityId is the last thing in the URL, with nothing after e1.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("http://app.example/cms_app/#/active?activityId=e1")));
        assertEquals("e1", ((NewsModel) nextStarted().getSerializableExtra("param")).getId());
        // The article id must still be found when the path ends in a slash instead of a file name.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://www.news.example/waparticles/a2/")));
        assertEquals("a2", ((NewsModel) nextStarted().getSerializableExtra("param")).getId());
    }

    /**
     * N17: the network-group tabs from v3/api/columns (top columns only); "+" opens the column
     * manager for the current column. N15: a type "6" column reads the e-paper; N16: a type "10"
     * column is the business list of its articles.
     */
    @Test
    public void networkGroupTabsByColumnType() throws Exception {
        // Moving the first article into c_biz gives the business column exactly one article to
        // list, which the last assertion expects.
        server.data().getAsJsonArray("articles").get(0).getAsJsonObject().addProperty("column_id", "c_biz");
        FragmentActivity activity = host();
        Fragment tabs = route(activity, ARouter.getInstance().build("/network/group/fgt"));
        TabLayout columns = find(tabs.getView(), TabLayout.class);
        // Three tabs, the top columns only; the tab count is awaited because the columns load from
        // the network.
        await(() -> columns.getTabCount() == 3);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < columns.getTabCount(); i++) {
            titles.add(String.valueOf(columns.getTabAt(i).getText()));
        }
        assertEquals("[文化, 读报, 商讯]", titles.toString());

        tabs.getView().findViewById(R.id.add_column).performClick();
        // The manager is started for a result, so it is read from the for-result queue. It carries
        // the current column, the first tab c_culture.
        Intent manager = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Constant.ActivityType.COLUMN_MANAGER, manager.getSerializableExtra("key"));
        assertEquals("c_culture", ((NewsColumnModel) manager.getSerializableExtra("model")).getId());

        // Tab 1 (读报) hosts ReadNewsPaperFragment, which loads the e-paper URL.
        columns.selectTab(columns.getTabAt(1));
        settle(1);
        WebView paper = fragment(activity, ReadNewsPaperFragment.class).getView().findViewById(R.id.webview);
        assertEquals("http://newspaper.example", shadowOf(paper).getLastLoadedUrl());

        columns.selectTab(columns.getTabAt(2));
        settle(1);
        NewsBusinessFragment business = fragment(activity, NewsBusinessFragment.class);
        assertNotNull(business);
        SwipeRefreshLayout refresh = business.getView().findViewById(R.id.swipe_refresh);
        // The refresh ends before its rows land, so both waits are needed.
        await(() -> !refresh.isRefreshing());
        await(() -> adapter(business, R.id.news_list).getData().size() == 1);
        assertEquals("要闻 第1条新闻", ((NewsModel) adapter(business, R.id.news_list).getData().get(0)).getTitle());
    }

    /** N18: editing hides a tapped column and stores the order and the hidden flags; a tap outside editing returns the column. */
    @Test
    public void columnManagerHidesAndReturnsColumn() throws Exception {
        NewsColumnModel current = new NewsColumnModel();
        current.setId("c_paper");
        // The manager opens with c_paper as the current column.
        Activity activity = container(Constant.ActivityType.COLUMN_MANAGER, current);
        View root = fragment(activity, ColumnManagerFragment.class).getView();
        RecyclerView selected = root.findViewById(R.id.select_column_list);
        RecyclerView hidden = root.findViewById(R.id.no_select_column_list);
        // Three selected columns in the order 文化, 读报, 商讯.
        await(() -> selected.getAdapter().getItemCount() == 3);
        RxDataStoreUtil store = RxDataStoreUtil.getRxDataStoreUtil();
        try {
            // The first press enters editing; the second press, below, leaves it and saves.
            root.findViewById(R.id.column_button).performClick();
            row(selected, 0).findViewById(R.id.service_list_item_title).performClick(); // 文化
            assertEquals(1, hidden.getAdapter().getItemCount());
            root.findViewById(R.id.column_button).performClick();
            // Trace: with 文化 removed, 读报 (c_paper) moves to position 0 and 商讯 (c_biz) to 1, and
            // c_culture's hidden flag is true.
            await(() -> store.getBoolean("keyColumnNoSelect_c_culture", false)
                    && store.getInteger("keyColumnSelect_c_paper", -1) == 0 && store.getInteger("keyColumnSelect_c_biz", -1) == 1);

            // Outside editing a tap returns the column, here 商讯, as the result and finishes the
            // activity.
            row(selected, 1).findViewById(R.id.service_list_item_title).performClick(); // 商讯
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals("c_biz", ((NewsColumnModel) shadowOf(activity).getResultIntent().getSerializableExtra("key")).getId());
            assertTrue(activity.isFinishing());
        } finally {
            // Resets the hidden flag this test stored, so later reads do not find 文化 hidden.
            store.put("keyColumnNoSelect_c_culture", false);
        }
    }

    /** N19: the city switch lists the province's cities from area_info; a tap stores the city and sets RESULT_OK; the start's region has a local column. */
    @Test
    public void citySwitchStoresChosenCity() throws Exception {
        // Location permissions are granted up front so the screen can start without asking for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity activity = container(Constant.ActivityType.CITY_SWITCH, null);
        View root = fragment(activity, CitySwitchListFragment.class).getView();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.list_item)).getAdapter();
        // The province's three cities arrive from area_info.
        await(() -> adapter.getData().size() == 3);
        List<String> cities = new ArrayList<>();
        for (Object row : adapter.getData()) {
            cities.add(((NewsModel) row).getTitle());
        }
        assertEquals("[南京市, 苏州市, 徐州市]", cities.toString());

        // Position 1 is 苏州市; its region code and address are stored as the selected location.
        row(root.findViewById(R.id.list_item), 1).performClick();
        await(() -> RxDataStoreUtil.getRxDataStoreUtil().getObject("key_location_select", LocationModel.class) != null);
        LocationModel chosen = (LocationModel) RxDataStoreUtil.getRxDataStoreUtil().getObject("key_location_select", LocationModel.class);
        assertEquals("320500", chosen.getRegionCode());
        assertEquals("苏州市", chosen.getAddress());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // the start's own location (徐州 without a position fix) has a local column, whose location row leads here
        NewsColumnViewModel columns = new NewsColumnViewModel(BaseApplication.getInstance());
        // The chosen model is reused with region code 320300. The column list built for it must
        // include a "local" column titled 徐州.
        chosen.setRegionCode("320300");
        columns.getNewsCloumnList(chosen);
        // mEvent has no value until the column request completes.
        await(() -> columns.mEvent.getValue() != null);
        assertTrue(columns.mEvent.getValue().stream().anyMatch(c -> "local".equals(c.getType()) && "徐州".equals(c.getTitle())));
    }

    /** N20: a special topic shows its title, introduction and one tab per column. */
    @Test
    public void specialTopicShowsColumns() throws Exception {
        NewsModel model = new NewsModel(1);
        model.setId("sp1");
        model.setType(Constant.Type.SPECIAL);
        Activity activity = details(model);
        View root = fragment(activity, SpecialDetailFragment.class).getView();
        // The title arrives with the loaded topic, so it is awaited; the introduction and tabs are
        // read after it.
        await(() -> "冬日暖城专题".equals(((TextView) root.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("一座城市的冬天", ((TextView) root.findViewById(R.id.tv_context)).getText().toString());
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // One tab per column, two here, the first being 要闻.
        assertEquals(2, tabs.getTabCount());
        assertEquals("要闻", String.valueOf(tabs.getTabAt(0).getText()));
    }

    /** N21: the My tab's scan opens the scanner; its text {a,b} opens the article detail as a preview. */
    @Test
    public void scanOpensPreviewDetail() throws Exception {
        // The camera permission lets the scan button start the scanner without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity activity = Robolectric.buildActivity(ActivityTab.class).setup().get();
        settle(2);
        ((BottomNavigationView) activity.findViewById(com.neusoft.app.xjsdaily.phone.R.id.navigation)).setSelectedItemId(com.neusoft.app.xjsdaily.phone.R.id.navigation_my);
        settle(1);
        // Drains the activities started while the tabs loaded, so the next one read is the
        // scanner.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        fragment(activity, MySettingTabFragment.class).getView().findViewById(R.id.iv_scan).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // The scan text goes on the Intent CaptureActivity is built from. Whatever result that
        // activity sets is then handed back to the tab activity through receiveResult.
        scan.putExtra(CaptureActivity.EXTRA_SCAN_RESULT, "{\"a\":\"a2\",\"b\":0}");
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        shadowOf(activity).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityNewsDetails.class.getName(), detail.getComponent().getClassName());
        NewsModel model = (NewsModel) detail.getSerializableExtra("param");
        assertEquals("a2", model.getId());
        // Field a gives the article id a2, and the opened model is marked for preview.
        assertTrue(model.isShowPreview());
        assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
    }
}
