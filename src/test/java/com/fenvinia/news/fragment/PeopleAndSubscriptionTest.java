/*
 * Robolectric tests drive the follow, fan, reporter, user-search and subscription screens against
 * the server held by NewsServerRule. A test seeds that server's JSON tables with seed, opens a
 * screen through container, host with route, or a built activity, and waits for rows with rows or
 * await. It then taps rows and buttons and checks two things: the next started intent, through
 * started, and the tables, through count. Two pieces of state outlive a single test: the logged-in
 * user in ResourcePreloadUtil, which logOut clears, and the per-group subscription flags in the
 * RxDataStoreUtil store, which logIn resets for g1.
 */
package com.fenvinia.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.NewsServerRule.await;
import static server.NewsServerRule.settle;
import static server.Screens.adapter;
import static server.Screens.bind;
import static server.Screens.container;
import static server.Screens.fragment;
import static server.Screens.host;
import static server.Screens.route;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.ActivityFriendSubjectDetails;
import com.fenvinia.news.activity.ActivityPersonDetails;
import com.fenvinia.news.adapter.HorizontaBiglmageAdapter;
import com.fenvinia.news.fragment.paike.FriendDynamicFragment;
import com.fenvinia.news.fragment.worker.OriginalListFragment;
import com.fenvinia.news.model.AuthorModel;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.NewsModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.neusoft.app.xjsdaily.phone.activity.ActivityTab;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.NewsServerRule;
import server.Screens;

/** People and subscriptions: follows, fans, reporters, profiles, user search, the 号 pages (P1–P9, U1–U6). */
@RunWith(RobolectricTestRunner.class)
public class PeopleAndSubscriptionTest {
    /**
     * Each test reads and changes the rule's data() document, and one test stops the server to
     * make a request fail.
     */
    @Rule
    public NewsServerRule server = new NewsServerRule();

    @After
    public void logOut() {
        // Without this the next test would start logged in; subscriptionFeed relies on being
        // logged out, because it expects the 我的关注 tap to start the LOGIN screen.
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
    }

    /** The test user, with no subscription left in the app's store. */
    private static void logIn() throws InterruptedException {
        Screens.logIn();
        // the subscription flags live in the app's store, which outlives a test
        RxDataStoreUtil.getRxDataStoreUtil().put("subscribed_u1g1", false);
        // Waits until the flag reads back false, so tests that later await subscribed("g1") start
        // from a known false value.
        await(() -> !subscribed("g1"));
    }

    /** Taps the laid-out row. */
    private static void click(View list, int position) throws InterruptedException {
        Screens.row(list, position).performClick();
    }

    private static String title(View list, int position) {
        // Only lists whose rows are NewsModel can use this; the topic list in followedTopics holds
        // FriendModel.SubjectModel and casts on its own.
        return ((NewsModel) adapter(list).getData().get(position)).getTitle();
    }

    /** The list once it has rows and the next page its laid-out rows asked for has come. */
    private static View rows(Fragment fragment, int id) throws InterruptedException {
        // The fragment's view must already exist, so callers pass a fragment the screen has shown.
        View list = fragment.getView().findViewById(id);
        await(() -> !adapter(list).getData().isEmpty());
        // Gives a further page request, set off by the laid-out rows, one second to finish, so the
        // test does not read the list while it is still changing.
        settle(1);
        return list;
    }

    /**
     * Appends a {user, target} row and creates the table on first use; nothing checks for
     * duplicates, so seeding the same pair twice gives two rows.
     */
    private void seed(String table, String user, String target) {
        JsonObject row = new JsonObject();
        row.addProperty("user", user);
        row.addProperty("target", target);
        if (!server.data().has(table)) {
            server.data().add(table, new JsonArray());
        }
        server.data().getAsJsonArray(table).add(row);
    }

    private int count(String table) {
        // A missing table counts as 0, so a wait for count == 0 passes whether the server emptied
        // the table or removed it.
        return server.data().has(table) ? server.data().getAsJsonArray(table).size() : 0;
    }

    private static Intent started(Activity activity) {
        // The start may be recorded on the activity or on the application, so both are checked in
        // turn; if neither has one, the result is null and the caller's next call throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static boolean subscribed(String group) {
        // The key joins the fixed user id u1 with the group, for example "g1" gives
        // "subscribed_u1g1", the same key logIn resets.
        return RxDataStoreUtil.getRxDataStoreUtil().getBoolean("subscribed_u1" + group, false);
    }

    /** P1 the hub's four tabs; P3 followed reporters: listed, open the profile, unfollow is kept. */
    @Test
    public void followHubAndReporters() throws Exception {
        logIn();
        seed("follows", "u1", "r1");
        // The seeded row makes u1 follow reporter r1, who should be the first row of the reporter
        // tab.
        Activity activity = container(Constant.ActivityType.FOLLOW_TAB, null);
        TabLayout tabs = activity.findViewById(R.id.news_column_list_view);
        assertEquals(4, tabs.getTabCount());
        assertEquals("话题", tabs.getTabAt(3).getText().toString());
        View list = rows(fragment(activity, SettingFollowReporterFragment.class), R.id.news_list);
        assertEquals("王记者", title(list, 0));
        click(list, 0);
        // Tapping a reporter opens ActivityPersonDetails with the WORKER key.
        Intent profile = started(activity);
        assertEquals(ActivityPersonDetails.class.getName(), profile.getComponent().getClassName());
        assertEquals(Constant.ActivityType.WORKER, profile.getSerializableExtra("key"));

        TextView button = Screens.row(list, 0).findViewById(R.id.service_follow);
        assertEquals("已关注", button.getText().toString());
        // The seeded follow is undone: the server row goes away and the same button changes its
        // text.
        button.performClick();
        await(() -> count("follows") == 0);
        assertEquals("+ 关注", button.getText().toString());
    }

    /** P3 followed users (tab) and the followed-users page (Ctr:USER_FOLLOW): listed, open the user, unfollow and follow again are kept. */
    @Test
    public void followedUsers() throws Exception {
        logIn();
        seed("member_follows", "u1", "u2");
        FragmentActivity activity = host();
        // The route path yields the followed-users fragment, hosted in a plain activity from
        // host().
        View list = rows(route(activity, ARouter.getInstance().build("/follow/userList/fgt")), R.id.news_list);
        assertEquals("读者甲", title(list, 0));
        click(list, 0);
        // A user, unlike a reporter, opens with the PAIKE key.
        assertEquals(Constant.ActivityType.PAIKE, started(activity).getSerializableExtra("key"));
        Screens.row(list, 0).findViewById(R.id.service_follow).performClick();
        await(() -> count("member_follows") == 0);

        // Seeded again after the unfollow, so the second page, reached through USER_FOLLOW, has a
        // row to list.
        seed("member_follows", "u1", "u2");
        Activity mine = container(Constant.ActivityType.USER_FOLLOW, null);
        View mineList = rows(fragment(mine, MyFollowListFragment.class), R.id.news_list);
        assertEquals("读者甲", title(mineList, 0));
        click(mineList, 0);
        // The started intent carries the tapped row's NewsModel, whose author id identifies the
        // opened user.
        NewsModel opened = (NewsModel) started(mine).getSerializableExtra("model");
        assertEquals("u2", opened.getAuthorModel().getId());
        Screens.row(mineList, 0).findViewById(R.id.service_follow).performClick();
        await(() -> count("member_follows") == 0);
        settle(0.5); // the answer redraws the list; the row stays unfollowed
        // A second tap on the same row follows again, taking the table from 0 back to 1 row.
        Screens.row(mineList, 0).findViewById(R.id.service_follow).performClick();
        await(() -> count("member_follows") == 1);
    }

    /** P3 followed topics from the friend-circle server: listed, a topic opens its page. */
    @Test
    public void followedTopics() throws Exception {
        logIn();
        FragmentActivity activity = host();
        Fragment topics = route(activity, ARouter.getInstance().build("/follow/subjectList/fgt"));
        // The topic list is read directly instead of through rows, and its rows are
        // FriendModel.SubjectModel.
        View list = topics.getView().findViewById(R.id.news_list);
        await(() -> !adapter(list).getData().isEmpty());
        assertEquals(1, adapter(list).getData().size());
        assertEquals("家乡美食", ((FriendModel.SubjectModel) adapter(list).getData().get(0)).getName());
        click(list, 0);
        assertEquals(ActivityFriendSubjectDetails.class.getName(), started(activity).getComponent().getClassName());
    }

    /** P2 my fans: a fan is listed, following back is kept and shown when the row is bound again, the row opens the user. */
    @Test
    public void fansAndFollowBack() throws Exception {
        logIn();
        // Here u2 follows u1, so u2 shows as u1's fan, not yet followed back.
        seed("member_follows", "u2", "u1");
        Activity activity = container(Constant.ActivityType.FOLLOW_FANS, null);
        View list = rows(fragment(activity, SettingFollowFansFragment.class), R.id.news_list);
        assertEquals("读者甲", title(list, 0));
        TextView button = Screens.row(list, 0).findViewById(R.id.service_follow);
        assertEquals("+ 关注", button.getText().toString());
        button.performClick();
        // Two rows: the seeded fan row, plus the follow-back row at index 1 whose target is u2.
        await(() -> count("member_follows") == 2);
        assertEquals("u2", server.data().getAsJsonArray("member_follows").get(1).getAsJsonObject().get("target").getAsString());
        // bind binds row 0 again, so the text comes from the adapter's state rather than from the
        // clicked view.
        assertEquals("已关注", ((TextView) bind(list, 0).findViewById(R.id.service_follow)).getText().toString());
        click(list, 0);
        assertEquals(ActivityPersonDetails.class.getName(), started(activity).getComponent().getClassName());
    }

    /** P4 reporter ranking opens a profile; P5 search by name finds him, another name finds no one. */
    @Test
    public void reportersAndSearch() throws Exception {
        // No logIn: the ranking and the search are used logged out.
        Activity activity = container(Constant.ActivityType.REPORTER_LIST, null);
        View list = rows(fragment(activity, SettingReporterFragment.class), R.id.news_list);
        assertEquals("王记者", title(list, 0));
        click(list, 0);
        assertEquals(Constant.ActivityType.WORKER, started(activity).getSerializableExtra("key"));

        Activity search = container(Constant.ActivityType.REPORTER_SEARCH, null);
        EditText input = search.findViewById(R.id.search_key_word_edit_text);
        input.setText("王");
        search.findViewById(R.id.tv_search_select).performClick();
        View found = rows(fragment(search, SearchReporterFragment.class), R.id.search_result_list);
        assertEquals("王记者", title(found, 0));
        // The same search screen and adapter are reused, so a name with no match must leave the
        // earlier result list empty.
        input.setText("赵");
        search.findViewById(R.id.tv_search_select).performClick();
        // Empty results add no rows to wait for, so a fixed settle stands in for rows.
        settle(1);
        assertTrue(adapter(found).getData().isEmpty());
    }

    private static NewsModel person(String id, String name) {
        // Both the model id and the author id are set to the same value; ActivityPersonDetails
        // reads this model from its "model" extra.
        NewsModel model = new NewsModel(1);
        model.setId(id);
        AuthorModel author = new AuthorModel();
        author.setId(id);
        author.setName(name);
        model.setAuthorModel(author);
        return model;
    }

    /** P6 reporter profile: header, original works (暂无数据 hidden; shown for a reporter with none), following is kept; P7 the joint-works list by its route. */
    @Test
    public void reporterProfileAndWorks() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPersonDetails.class)
                .putExtra("key", Constant.ActivityType.WORKER).putExtra("model", person("r1", "王记者"));
        // setup() takes the activity through create, start and resume, so the header request is
        // already sent.
        Activity activity = Robolectric.buildActivity(ActivityPersonDetails.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        // The name comes back from the server header, so the test waits for it.
        await(() -> "王记者".equals(name.getText().toString()));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_material_number)).getText().toString());
        settle(1);
        View works = rows(fragment(activity, OriginalListFragment.class), R.id.rv_list);
        assertEquals("深读 城市更新", title(works, 0));
        // With works listed, the empty note rl_view stays GONE.
        assertEquals(View.GONE, fragment(activity, OriginalListFragment.class).getView().findViewById(R.id.rl_view).getVisibility());
        // The header button follows the reporter; the follows table then holds a single row whose
        // target is r1.
        activity.findViewById(R.id.tv_button).performClick();
        await(() -> count("follows") == 1);
        assertEquals("r1", server.data().getAsJsonArray("follows").get(0).getAsJsonObject().get("target").getAsString());

        NewsColumnModel column = new NewsColumnModel();
        // The column id carries the reporter's display name, not an id, for the joint-works and
        // original-works routes.
        column.setId("王记者");
        View part = rows(route(host(), ARouter.getInstance().build("/news/part/list/fgt").withSerializable("param", column)), R.id.rv_list);
        assertEquals("深读 老街新生", title(part, 0));

        column.setId("赵记者"); // no works: the note shows
        Fragment none = route(host(), ARouter.getInstance().build("/news/original/list/fgt").withSerializable("param", column));
        // A reporter with no works gives no rows to wait for, so a fixed settle comes before the
        // note check.
        settle(1);
        assertEquals(View.VISIBLE, none.getView().findViewById(R.id.rl_view).getVisibility());
    }

    /** P8 a user's profile: its member ID shown and copied, the 动态 tab lists the user's dynamics, the 评论 tab follows; following is kept. */
    @Test
    public void userProfile() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPersonDetails.class)
                .putExtra("key", Constant.ActivityType.PAIKE).putExtra("model", person("u2", "读者甲"));
        Activity activity = Robolectric.buildActivity(ActivityPersonDetails.class, intent).setup().get();
        settle(1);
        assertEquals("读者甲", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("100002", ((TextView) activity.findViewById(R.id.tv_pei_ke_id)).getText().toString());
        activity.findViewById(R.id.ll_pei_ke).performClick();
        // A tap on the ID row puts the shown member ID on the clipboard.
        assertEquals("100002", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertNotNull(fragment(activity, FriendDynamicFragment.class));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("评论", tabs.getTabAt(1).getText().toString());
        activity.findViewById(R.id.tv_button).performClick();
        // Following from the header adds the only member_follows row, with target u2.
        await(() -> count("member_follows") == 1);
        assertEquals("u2", server.data().getAsJsonArray("member_follows").get(0).getAsJsonObject().get("target").getAsString());
        Thread.sleep(2000); // the app's http cache keeps the header for a second (max-age=1)
        // A second activity from the same intent fetches the header again, now showing the button
        // as followed and one fan.
        Activity again = Robolectric.buildActivity(ActivityPersonDetails.class, intent).setup().get();
        settle(1);
        assertEquals("已关注", ((TextView) again.findViewById(R.id.tv_button)).getText().toString());
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_fans_number)).getText().toString());
    }

    /** P8 a user's dynamics come ten a page; when the next page fails, the footer offers to try again. */
    @Test
    public void userDynamicsNextPageFails() throws Exception {
        JsonArray dynamics = server.data().getAsJsonArray("dynamics");
        // Eleven copies of the first dynamic, each with a new uuid and author u2: at ten a page,
        // the first page fills and a second page has one row left to ask for.
        for (int i = 0; i < 11; i++) {
            JsonObject copy = dynamics.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("uuid", "dyn" + i);
            copy.addProperty("authorId", "u2");
            dynamics.add(copy);
        }
        NewsColumnModel user = new NewsColumnModel();
        user.setId("u2");
        Fragment page = route(host(), ARouter.getInstance().build("/list/friend/dynamic/fgt").withSerializable("param", user));
        View list = rows(page, R.id.news_list);
        await(() -> adapter(list).getData().size() == 10);
        // Once the server stops, the next-page request fails.
        server.stop();
        // Starts loading the next page directly instead of scrolling to the footer.
        adapter(list).getLoadMoreModule().loadMoreToLoading();
        await(() -> adapter(list).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
    }

    /** P9 user search by its route: matches by nickname, following from the row is kept and shown when the row is bound again, a row opens the user. */
    @Test
    public void searchUsersAndFollow() throws Exception {
        logIn();
        FragmentActivity activity = host();
        SearchUserListFragment search = (SearchUserListFragment) route(activity, ARouter.getInstance().build("/userSearch/search/fgt"));
        // search is called on the fragment itself before its rows are read.
        search.search("读者");
        View list = rows(search, R.id.news_list);
        // Two users match the nickname part; the first is the one followed and opened below.
        await(() -> adapter(list).getData().size() == 2);
        assertEquals("读者甲", title(list, 0));
        Screens.row(list, 0).findViewById(R.id.service_follow).performClick();
        await(() -> count("member_follows") == 1);
        assertEquals("已关注", ((TextView) bind(list, 0).findViewById(R.id.service_follow)).getText().toString());
        click(list, 0);
        assertEquals(ActivityPersonDetails.class.getName(), started(activity).getComponent().getClassName());
    }

    /** U1 the home 号 column lists the groups' articles; 更多 opens the categories, 我的关注 asks to log in. */
    @Test
    public void subscriptionFeed() throws Exception {
        // The home tab activity is built logged out.
        Activity activity = Robolectric.buildActivity(ActivityTab.class).setup().get();
        settle(2);
        TabLayout columns = activity.findViewById(R.id.news_column_listView);
        // The loop selects the tab labelled 号; if no tab has that label, none is selected and the
        // fragment lookup below fails.
        for (int i = 0; i < columns.getTabCount(); i++) {
            if ("号".equals(String.valueOf(columns.getTabAt(i).getText()))) {
                columns.selectTab(columns.getTabAt(i));
            }
        }
        settle(1);
        SubscriptionFragment feed = fragment(activity, SubscriptionFragment.class);
        View list = rows(feed, R.id.news_list);
        assertTrue(adapter(list).getData().stream().anyMatch(o -> "深读 城市更新".equals(((NewsModel) o).getTitle())));
        View more = feed.getView().findViewById(R.id.linera_layout_gengduo);
        View focus = feed.getView().findViewById(R.id.linera_layout_myfocus);
        // isShown and a positive height together prove that both entries are laid out and visible,
        // not just present in the layout.
        assertTrue(more.isShown() && more.getHeight() > 0 && focus.isShown() && focus.getHeight() > 0);
        more.performClick();
        assertEquals(Constant.ActivityType.SUBSCRIPTION_MORE, started(activity).getSerializableExtra("key"));
        focus.performClick();
        // Logged out, 我的关注 starts the LOGIN screen instead of the followed list.
        assertEquals(Constant.ActivityType.LOGIN, started(activity).getSerializableExtra("key"));
    }

    /** U2 the three-level picker reaches 城市号; subscribing from its row is kept. */
    @Test
    public void categoriesAndSubscribe() throws Exception {
        logIn();
        Activity activity = container(Constant.ActivityType.SUBSCRIPTION_MORE, null);
        SubscriptionMoreFragment more = fragment(activity, SubscriptionMoreFragment.class);
        // The picker's three levels load in turn: tapping the first left row fills the top list,
        // and tapping its first row fills the item list.
        View left = rows(more, R.id.recycle_view_left);
        click(left, 0);
        View children = rows(more, R.id.recycle_view_top);
        click(children, 0);
        View items = rows(more, R.id.list_view);
        assertEquals("城市号", ((NewsModel) adapter(items).getData().get(0)).getColumEntity().getTitle());
        TextView button = Screens.row(items, 0).findViewById(R.id.service_follow);
        assertEquals("+ 订阅", button.getText().toString());
        button.performClick();
        // Subscribing is checked twice: a column_orders row on the server, then the local store
        // flag for g1.
        await(() -> count("column_orders") == 1);
        await(() -> subscribed("g1"));
    }

    /** U3 account search by name; the result opens the account page. */
    @Test
    public void searchAccounts() throws Exception {
        // Account search works logged out.
        Activity activity = container(Constant.ActivityType.SUBSCRIPTION_SEARCH_DETAIL, null);
        ((EditText) activity.findViewById(R.id.search_key_word_edit_text)).setText("城市");
        activity.findViewById(R.id.tv_search_select).performClick();
        View list = rows(fragment(activity, SubscribeSearchFragment.class), R.id.search_result_list);
        assertEquals("城市号", ((NewsModel) adapter(list).getData().get(0)).getColumEntity().getTitle());
        click(list, 0);
        assertEquals(Constant.ActivityType.SUBSCRIPTION_DETAIL_MORE, started(activity).getSerializableExtra("key"));
    }

    /** U3 an account without a banner is listed too, and opens its page. */
    @Test
    public void searchListsAccountWithoutBanner() throws Exception {
        // The first group loses its banner field, to check that such an account is still listed
        // and can be opened.
        server.data().getAsJsonArray("groups").get(0).getAsJsonObject().remove("banner");
        Activity activity = container(Constant.ActivityType.SUBSCRIPTION_SEARCH_DETAIL, null);
        ((EditText) activity.findViewById(R.id.search_key_word_edit_text)).setText("城市");
        activity.findViewById(R.id.tv_search_select).performClick();
        View list = rows(fragment(activity, SubscribeSearchFragment.class), R.id.search_result_list);
        click(list, 0);
        assertEquals(Constant.ActivityType.SUBSCRIPTION_DETAIL_MORE, started(activity).getSerializableExtra("key"));
    }

    /** U4 the account page: header and articles; subscribe and unsubscribe are kept, on the server and in DS. */
    @Test
    public void accountPage() throws Exception {
        logIn();
        NewsColumnModel group = new NewsColumnModel();
        group.setId("g1");
        group.setTitle("城市号");
        // The group model is passed to the container, and the header shows its title.
        Activity activity = container(Constant.ActivityType.SUBSCRIPTION_DETAIL_MORE, group);
        assertEquals("城市号", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        View list = rows(fragment(activity, SubscriptionDetailFragment.class), R.id.list_view);
        assertEquals("深读 城市更新", title(list, 0));
        TextView button = activity.findViewById(R.id.tv_btn);
        button.performClick();
        // The first tap subscribes and the second unsubscribes; each waits for both the server row
        // and the store flag.
        await(() -> count("column_orders") == 1 && subscribed("g1"));
        button.performClick();
        await(() -> count("column_orders") == 0 && !subscribed("g1"));
    }

    /** U5 my subscriptions: listed, unsubscribing is kept; none shows the empty state. */
    @Test
    public void mySubscriptions() throws Exception {
        logIn();
        seed("column_orders", "u1", "g1");
        Activity activity = container(Constant.ActivityType.USER_SUBSCRIBE, null);
        View list = rows(fragment(activity, SettingSubscribeFragment.class), R.id.news_list);
        assertEquals("城市号", title(list, 0));
        // Loading the list sets the local flag for the subscribed group, so the row's button can
        // show 已订阅.
        await(() -> subscribed("g1"));
        TextView button = Screens.row(list, 0).findViewById(R.id.service_follow);
        assertEquals("已订阅", button.getText().toString());
        button.performClick();
        await(() -> count("column_orders") == 0 && !subscribed("g1"));

        Thread.sleep(2000); // the app's http cache keeps the list for a second (max-age=1)
        // A fresh page, fetched after the cache has expired, finds no subscription, so the
        // empty-state layout_2 shows.
        Activity empty = container(Constant.ActivityType.USER_SUBSCRIBE, null);
        View none = fragment(empty, SettingSubscribeFragment.class).getView().findViewById(R.id.layout_2);
        await(() -> none.getVisibility() == View.VISIBLE);
    }

    /** U6 a news-list 号 card's subscribe button: kept on the server, then shown as subscribed. */
    @Test
    public void cardSubscribeButton() throws Exception {
        logIn();
        // A NewsModel of type 10 is a 号 card; its id and its column id are both g1, so the
        // subscription key is "subscribed_u1g1".
        NewsModel card = new NewsModel(10);
        card.setId("g1");
        card.setTitle("城市号");
        NewsColumnModel column = new NewsColumnModel();
        column.setId("g1");
        card.setColumEntity(column);
        // The list has no window of its own; bind creates and binds row 0 so its views can be read
        // and clicked.
        RecyclerView list = new RecyclerView(host());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(list.getContext()));
        list.setAdapter(new HorizontaBiglmageAdapter(new ArrayList<>(Collections.singletonList(card))));
        TextView button = bind(list, 0).findViewById(R.id.subscription_button);
        assertEquals("+ 订阅", button.getText().toString());
        assertEquals(Gravity.CENTER, button.getGravity());
        button.performClick();
        await(() -> count("column_orders") == 1 && subscribed("g1"));
        // Binding the row again shows the new subscribed state.
        assertEquals("已订阅", ((TextView) bind(list, 0).findViewById(R.id.subscription_button)).getText().toString());
    }
}
