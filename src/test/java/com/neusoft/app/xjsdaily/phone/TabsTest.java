/*
 * Drives the tab screen, ActivityTab, under Robolectric against the local news server that the
 * rule starts. It checks the bottom navigation and back-to-exit, the update dialog with skin and
 * gray mode, the home channel tabs and news list, and the activity, service and My pages. Each
 * test builds the screen through tabs(). Helpers then read what is shown by walking the view tree
 * (texts, find) or the fragment tree (rows). Tests that switch on gray mode or log a user in set
 * that back at their end.
 */
package com.neusoft.app.xjsdaily.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.NewsServerRule.await;
import static server.NewsServerRule.settle;
import static server.Screens.fragments;
import static server.Screens.row;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvinia.news.activity.ActivityNewsDetails;
import com.fenvinia.news.fragment.ActivityListFragment;
import com.fenvinia.news.fragment.NewsListFragment;
import com.fenvinia.news.fragment.ServiceColumnFragment;
import com.fenvinia.news.fragment.ServiceTabFragment;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.network.entity.ServiceFuncData;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.neusoft.app.xjsdaily.phone.activity.ActivityTab;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.NewsServerRule;

/** The four tabs against the server stand-in: shell, version and skin, home, activities, services, my. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * The rule builds a new server from the data file before each test, so edits made through
     * data() in one test do not reach the next.
     */
    @Rule
    public NewsServerRule server = new NewsServerRule();

    /**
     * Builds ActivityTab and sets it up to the resumed state. The 20 rounds of settle(2) idle the
     * main looper 100 ms at a time, so the first server answers and timers have landed before any
     * assertion.
     */
    private static Activity tabs() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(ActivityTab.class).setup().get();
        settle(2);
        return activity;
    }

    /**
     * Collects the text of every TextView below the view, depth-first in child order, into the
     * given list and returns that same list.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    /**
     * Depth-first, pre-order search: the view itself wins if it matches, then the first match in
     * child order; null if none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows of the first list adapter in the shown fragment of that class. */
    private static List<?> rows(Activity activity, Class<? extends Fragment> type) {
        // Fragments come parent before children, and only one with a view counts as shown. The
        // first such fragment decides the result, and its first RecyclerView is assumed to exist
        // and to carry a BaseQuickAdapter.
        for (Fragment fragment : fragments(((FragmentActivity) activity).getSupportFragmentManager(), new ArrayList<>())) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                RecyclerView list = find(fragment.getView(), RecyclerView.class);
                return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** S5: the bottom navigation switches the pages; back twice exits. */
    @Test
    public void tabShell() throws Exception {
        Activity activity = tabs();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        ViewPager2 pager = activity.findViewById(R.id.container_pager);
        // The pager follows the menu: the My item is page 3 and the service item is page 2.
        navigation.setSelectedItemId(R.id.navigation_my);
        assertEquals(3, pager.getCurrentItem());
        navigation.setSelectedItemId(R.id.navigation_service);
        assertEquals(2, pager.getCurrentItem());

        // The same key event is sent twice with no clock advance between: the first press only
        // shows the toast and keeps the activity, the second finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    /** S6: a newer version on the server is offered in the update dialog; S7: skin stored, gray mode applied. */
    @Test
    public void versionDialogSkinAndGrayMode() throws Exception {
        // Changed before tabs() so that the version answer the screen loads at start already
        // carries grayMode 1.
        server.data().getAsJsonObject("version").addProperty("grayMode", "1");
        tabs();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertTrue(texts(update.getWindow().getDecorView(), new ArrayList<>()).toString().contains("修复问题，提升体验"));
        // Polls until the stored styleHead equals the server's base URL plus static/skin.png,
        // which shows the skin answer was saved.
        await(() -> (System.getProperty("news.server") + "static/skin.png").equals(RxDataStoreUtil.getRxDataStoreUtil().getString("styleHead")));
        assertTrue(ResourcePreloadUtil.getPreload().isGray());
        // A second ActivityTab is built because gray mode is expected to show at creation, as a
        // hardware layer on the decor view.
        Activity next = Robolectric.buildActivity(ActivityTab.class).setup().get();
        assertEquals(View.LAYER_TYPE_HARDWARE, next.getWindow().getDecorView().getLayerType());
        // Gray mode is switched off again so that later tests do not build gray screens.
        ResourcePreloadUtil.getPreload().setGray(false);
    }

    /** N1: the home channel tabs; N2: a column's news list, whose item opens the detail and which loads more. */
    @Test
    public void homeColumnsAndNewsList() throws Exception {
        Activity activity = tabs();
        TabLayout columns = find(activity.getWindow().getDecorView(), TabLayout.class);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < columns.getTabCount(); i++) {
            titles.add(String.valueOf(columns.getTabAt(i).getText()));
        }
        assertTrue(titles.toString(), titles.contains("推荐") && titles.contains("要闻") && titles.contains("视频"));
        // The add-column button next to the channel tabs is hidden.
        assertEquals(View.GONE, ((View) columns.getParent()).findViewById(R.id.add_column).getVisibility());
        List<?> news = rows(activity, NewsListFragment.class);
        assertEquals("推荐 第1条新闻", ((NewsModel) news.get(0)).getTitle());

        // The first shown NewsListFragment is the one for the selected first channel. row()
        // scrolls to row 0 and settles 0.2 s, so a laid-out row is clicked.
        for (Fragment fragment : fragments(((FragmentActivity) activity).getSupportFragmentManager(), new ArrayList<>())) {
            if (fragment instanceof NewsListFragment && fragment.getView() != null) {
                row(find(fragment.getView(), RecyclerView.class), 0).performClick();
                break;
            }
        }
        // getNextStartedActivity consumes the started intent, so that intent is checked only here.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityNewsDetails.class.getName(), detail.getComponent().getClassName());

        // 要闻 has 13 items: page 1 shows 10, loading more adds the other 3.
        columns.selectTab(columns.getTabAt(titles.indexOf("要闻")));
        // One second of settling lets the 要闻 page request its first page and bind it.
        settle(1);
        for (Fragment fragment : fragments(((FragmentActivity) activity).getSupportFragmentManager(), new ArrayList<>())) {
            if (fragment instanceof NewsListFragment && fragment.getView() != null) {
                BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) find(fragment.getView(), RecyclerView.class).getAdapter();
                // More than one NewsListFragment can have a view at once, so the list whose first
                // title starts with 要闻 is picked.
                if (((NewsModel) adapter.getData().get(0)).getTitle().startsWith("要闻")) {
                    assertEquals(10, adapter.getData().size());
                    // Starts loading the next page by hand; the wait ends at 13 rows, the first 10
                    // plus the remaining 3.
                    adapter.getLoadMoreModule().loadMoreToLoading();
                    await(() -> adapter.getData().size() == 13);
                    return;
                }
            }
        }
        // Reached only when no shown news list starts with a 要闻 item.
        throw new AssertionError("要闻 not shown");
    }

    /** E1, E2: the activity tab lists the ongoing activities, the past ones under 活动回顾. */
    @Test
    public void activityTab() throws Exception {
        Activity activity = tabs();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_activity);
        settle(1);
        List<String> ongoing = new ArrayList<>();
        List<String> past = new ArrayList<>();
        // Every row's title goes into ongoing, the 活动回顾 row included; that row's getListEntity
        // holds the past activities.
        for (Object row : rows(activity, ActivityListFragment.class)) {
            NewsModel model = (NewsModel) row;
            ongoing.add(model.getTitle());
            if ("活动回顾".equals(model.getTitle())) {
                for (NewsModel old : model.getListEntity()) {
                    past.add(old.getTitle());
                }
            }
        }
        assertTrue(ongoing.toString(), ongoing.contains("城市摄影大赛") && ongoing.contains("冬日征文"));
        // The list text must be exactly this, so there is one past activity and no other.
        assertEquals("[秋季短视频征集]", past.toString());
    }

    /** K1: the service tab, and the home tab's 服务 column, list the service groups and their services. */
    @Test
    public void serviceTab() throws Exception {
        Activity activity = tabs();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_service);
        settle(1);
        List<?> groups = rows(activity, ServiceTabFragment.class);
        assertEquals("便民服务", ((ServiceFuncData) groups.get(0)).getName());
        assertEquals("天气", ((ServiceFuncData) groups.get(0)).getServices().get(0).getName());

        // N1: the home tab's 服务 column shows the same list.
        Activity home = tabs();
        TabLayout columns = find(home.getWindow().getDecorView(), TabLayout.class);
        for (int i = 0; i < columns.getTabCount(); i++) {
            // Selects the tab titled 服务; if there is none, nothing is selected and rows() below
            // fails with "not shown".
            if ("服务".equals(String.valueOf(columns.getTabAt(i).getText()))) {
                columns.selectTab(columns.getTabAt(i));
            }
        }
        settle(1);
        assertEquals("便民服务", ((ServiceFuncData) rows(home, ServiceColumnFragment.class).get(0)).getName());
    }

    /** A11: the My tab logged out asks to log in; logged in it shows the profile and counts from the server. */
    @Test
    public void myTab() throws Exception {
        // Starts logged out so that the My page shows the login prompt.
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
        Activity activity = tabs();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_my);
        settle(1);
        assertTrue(texts(activity).contains("点击登录"));

        UserInfoModel user = new UserInfoModel();
        user.setId("u1");
        user.setToken("token-u1");
        ResourcePreloadUtil.getPreload().setUserInfoModel(user);
        // A new screen is built after the login so that the My page reads the user when it is
        // created.
        Activity again = tabs();
        BottomNavigationView navigation = again.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_my);
        settle(1);
        // The profile answer is stored; the page shows it when it is shown again.
        navigation.setSelectedItemId(R.id.navigation_home);
        navigation.setSelectedItemId(R.id.navigation_my);
        settle(1);
        assertTrue(texts(again).contains("小张"));
        // The counts: u1 has one dynamic.
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_works)).getText().toString());
        // Logs out here; TestApp's afterTest also deletes the stored login, so no user reaches the
        // next test.
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
    }
}
