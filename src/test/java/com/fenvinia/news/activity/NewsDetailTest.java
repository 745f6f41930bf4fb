/*
 * Drives the article-reading screens under Robolectric against the NewsServerRule server. A
 * column's more list is opened in ActivityContainerDetails, and its clicked row yields the detail
 * intent, which details replays to build ActivityNewsDetails. The helper fragment finds an
 * attached fragment of a type, openFromMoreList waits for the list's three rows before clicking,
 * and loadedArticle drives the WebView's progress callback so the article header gets filled. The
 * tests check views, toasts, started activities and the server's JSON data, and the Gallery
 * provider receives the picture the full-screen viewer saves. The user set by logIn is cleared
 * after each test.
 */
package com.fenvinia.news.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import org.robolectric.annotation.GraphicsMode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.NewsServerRule.await;
import static server.NewsServerRule.settle;
import static server.Screens.adapter;
import static server.Screens.details;
import static server.Screens.fragments;
import static server.Screens.logIn;
import static server.Screens.row;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.dao.NewsDao;
import com.fenvinia.news.dao.NewsDatabase;
import com.fenvinia.news.fragment.ColumnNewsListFragment;
import com.fenvinia.news.fragment.compo.CompoDetailFragment;
import com.fenvinia.news.fragment.compo.DetailToolsFragment;
import com.fenvinia.news.fragment.photo.PhotoDetailFragment;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DetailUtils;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.NewsServerRule;

/** Reading an article: the column "more" list, the detail dispatcher, text and gallery articles, the toolbar. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {
    /**
     * JUnit builds a new test object for every test method, so each test gets its own rule
     * instance; its data() JSON is what the like, favourite, follow and subscribe assertions read
     * back.
     */
    @Rule
    public NewsServerRule server = new NewsServerRule();

    /**
     * Runs after every test so that a user set by logIn does not carry over to the next test
     * through the shared preload object.
     */
    @After
    public void logOut() {
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
    }

    /**
     * Walks the fragments that Screens.fragments collects from the support manager (an empty list
     * is passed in to be filled) and returns the first one of the given type that has a view. A
     * fragment without a view is skipped, and null means nothing matched yet, which the await
     * loops treat as not ready.
     */
    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : fragments(((FragmentActivity) activity).getSupportFragmentManager(), new ArrayList<>())) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** N3: the "more" list of a column; its item's detail intent. */
    private static Intent openFromMoreList(int position) throws InterruptedException {
        // The column extra needs only an id and a title. The c_deep list is expected to hold three
        // rows: position 0 is the text article d1, and position 2 is the gallery d3.
        NewsColumnModel column = new NewsColumnModel();
        column.setId("c_deep");
        column.setTitle("深读");
        // key selects the COLUMN_MORE screen inside the generic container activity, and model
        // carries the column to it.
        Intent intent = new Intent().putExtra("key", Constant.ActivityType.COLUMN_MORE).putExtra("model", column);
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), ActivityContainerDetails.class);
        Activity more = Robolectric.buildActivity(ActivityContainerDetails.class, intent).setup().get();
        // Looks the fragment up twice because the first check may find none. Clicking before the
        // adapter holds all three rows would hit a row that is not there.
        await(() -> fragment(more, ColumnNewsListFragment.class) != null
                && adapter(fragment(more, ColumnNewsListFragment.class), R.id.news_list).getData().size() == 3);
        // Under Robolectric the click only records the started intent. getNextStartedActivity
        // hands it back so the caller can launch it with details or buildActivity.
        row(fragment(more, ColumnNewsListFragment.class).getView().findViewById(R.id.news_list), position).performClick();
        return shadowOf(more).getNextStartedActivity();
    }

    /** The text article once its page has loaded (the WebView reports 100%). */
    private static CompoDetailFragment loadedArticle(Activity activity) throws InterruptedException {
        // Expects the text article to be attached already; a null fragment here would throw on the
        // next line.
        CompoDetailFragment article = fragment(activity, CompoDetailFragment.class);
        View header = adapter(article, R.id.recycle_view).getHeaderLayout();
        WebView web = header.findViewById(R.id.wv_content);
        // Robolectric's WebView renders nothing, so the chrome client's progress callback is
        // called directly with 100 to mark the page as complete.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // Lets the work started by the callback finish before callers read the header.
        settle(1);
        return article;
    }

    /** N3 the more list opens an item; N5 the detail picks the fragment by type, fetches an untyped item, records history once. */
    @Test
    public void moreListAndDetailDispatch() throws Exception {
        // Opening position 0 must target ActivityNewsDetails. The same intent is then opened
        // twice, to check that history is recorded only once.
        Intent intent = openFromMoreList(0);
        assertEquals(ActivityNewsDetails.class.getName(), intent.getComponent().getClassName());
        Activity activity = details(intent);
        assertNotNull(fragment(activity, CompoDetailFragment.class));
        // This second open of the same article must not add a second history row, or the count
        // below would be 2.
        details(intent);
        int rows = 0;
        // A row counts only when both the story id and the title match, so a row saved under
        // another title would not satisfy the assertion.
        for (NewsDao row : NewsDatabase.getInstance().getDaoSession().getNewsDaoDao().loadAll()) {
            rows += "d1".equals(row.getStoryId()) && "深读 城市更新".equals(row.getTitle()) ? 1 : 0;
        }
        assertEquals(1, rows);

        // The item has an id but no type, so the detail screen has to fetch it from the server. d3
        // comes back as a gallery, which means PhotoDetailFragment is the one shown.
        NewsModel untyped = new NewsModel(1);
        untyped.setId("d3");
        assertNotNull(fragment(details(DetailUtils.getDetailActivityIntent(untyped)), PhotoDetailFragment.class));

        // DYNAMIC is a type the detail dispatcher refuses: it shows the toast and finishes the
        // activity straight away.
        NewsModel unknown = new NewsModel(1);
        unknown.setId("x");
        unknown.setTitle("x");
        unknown.setType(Constant.Type.DYNAMIC);
        Activity closing = details(DetailUtils.getDetailActivityIntent(unknown));
        assertEquals("不支持的稿件类型!", ShadowToast.getTextOfLatestToast());
        assertTrue(closing.isFinishing());
    }

    /** N6 title, author, body, related tag and recommended list; N7 the audio bar for an article with an mp3; O3 the page start goes to the analytics log. */
    @Test
    public void textArticleAndAudio() throws Exception {
        Activity activity = details(openFromMoreList(0));
        CompoDetailFragment article = loadedArticle(activity);
        // ShadowLog keeps every log line, so the page-start line written under the TRSCustom tag
        // can be searched after the fact.
        assertTrue(ShadowLog.getLogsForTag("TRSCustom").stream().anyMatch(log -> log.msg.equals("page start: CompoDetailFragment")));
        View header = adapter(article, R.id.recycle_view).getHeaderLayout();
        assertEquals("深读 城市更新", ((TextView) header.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("作者：李四", ((TextView) header.findViewById(R.id.tv_edit)).getText().toString());
        // The body reaches the WebView through loadDataWithBaseURL, and the shadow keeps the data
        // of the last such call.
        assertTrue(shadowOf((WebView) header.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data.contains("深读 城市更新 正文"));
        BaseQuickAdapter<?, ?> tags = (BaseQuickAdapter<?, ?>) ((RecyclerView) header.findViewById(R.id.rl_tag)).getAdapter();
        // The tag list holds NewsDetailModel entries, and the first one is the related article,
        // whose title carries a trailing " >".
        assertEquals("深读 老街新生 >", ((com.fenvinia.news.model.NewsDetailModel) tags.getData().get(0)).getTitle());
        List<String> recommended = new ArrayList<>();
        for (Object row : adapter(article, R.id.recycle_view).getData()) {
            // Only rows whose item type is below 1000 are counted as recommended articles. The two
            // that remain must keep the server's order.
            if (((NewsModel) row).getItemType() < 1000) {
                recommended.add(((NewsModel) row).getTitle());
            }
        }
        assertEquals("[深读 老街新生, 深读 图说老街]", recommended.toString());

        // The play icon is visible because this article carries an mp3. Tapping it opens the
        // player bar titled with the article, and sound_cancel hides the bar as GONE rather than
        // INVISIBLE.
        View play = article.getView().findViewById(R.id.img_right_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        assertEquals(View.VISIBLE, article.getView().findViewById(R.id.rl_player).getVisibility());
        assertEquals("深读 城市更新", ((TextView) article.getView().findViewById(R.id.tv_title_sound)).getText().toString());
        article.getView().findViewById(R.id.sound_cancel).performClick();
        assertEquals(View.GONE, article.getView().findViewById(R.id.rl_player).getVisibility());
    }

    /** N8 like once (kept by the server), favourite (undone after reopening), comment input, comment list, share; N9 follow the reporter, subscribe to the group. */
    @Test
    public void toolbarFollowAndSubscribe() throws Exception {
        Intent intent = openFromMoreList(0);
        // opened logged out, logged in on another screen, back to the article
        ActivityController<ActivityNewsDetails> opened = Robolectric.buildActivity(ActivityNewsDetails.class, intent).setup();
        settle(1);
        CompoDetailFragment article = loadedArticle(opened.get());
        logIn();
        Activity activity = opened.pause().resume().get();
        settle(1);
        View tools = fragment(activity, DetailToolsFragment.class).getView();

        tools.findViewById(R.id.iv_zan).performClick();
        // The count shown next to the like icon becomes 1 only after the server has stored the
        // praise.
        await(() -> "1".equals(((TextView) tools.findViewById(R.id.txt_read)).getText().toString()));
        assertEquals(1, server.data().getAsJsonArray("praises").size());
        // The second tap gets its refusal toast with no await before the check, and the server
        // still holds exactly one praise.
        tools.findViewById(R.id.iv_zan).performClick();
        assertEquals("不可重复点赞", ShadowToast.getTextOfLatestToast());

        // Favouriting adds a collects row for d1 on the server. The same button undoes it later,
        // in the reopened activity.
        tools.findViewById(R.id.iv_collect).performClick();
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("d1", server.data().getAsJsonArray("collects").get(0).getAsJsonObject().get("article").getAsString());

        tools.findViewById(R.id.ll_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertEquals("写评论...", ((EditText) input.findViewById(R.id.et_content)).getHint().toString());
        // The comment dialog is dismissed but kept in a variable, so the share dialog can be told
        // apart from it by identity.
        input.dismiss();
        tools.findViewById(R.id.iv_comment).performClick();
        assertEquals(ActivityCommentList.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tools.findViewById(R.id.iv_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != input && ShadowDialog.getLatestDialog().isShowing());

        View header = adapter(article, R.id.recycle_view).getHeaderLayout();
        View work = header.findViewById(R.id.view_work);
        assertEquals("王记者", ((TextView) work.findViewById(R.id.tv_name)).getText().toString());
        TextView follow = work.findViewById(R.id.tv_button);
        assertEquals("+ 关注", follow.getText().toString());
        // The follow button's text changes at once, before any await, while the success toast and
        // the server's follows row for r1 arrive later.
        follow.performClick();
        assertEquals(activity.getString(R.string.follow_status_on), follow.getText().toString());
        await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("r1", server.data().getAsJsonArray("follows").get(0).getAsJsonObject().get("target").getAsString());

        View group = header.findViewById(R.id.view_group);
        assertEquals("城市号", ((TextView) group.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(activity.getString(R.string.subscribe_off), ((TextView) group.findViewById(R.id.tv_button)).getText().toString());
        // A tap anywhere on the group card subscribes. The server gets one column_orders row, and
        // the data store gets true under subscribed_u1g1.
        group.performClick();
        assertEquals(activity.getString(R.string.subscribe_on), ((TextView) group.findViewById(R.id.tv_button)).getText().toString());
        await(() -> server.data().getAsJsonArray("column_orders").size() == 1);
        await(() -> RxDataStoreUtil.getRxDataStoreUtil().getBoolean("subscribed_u1g1", false));

        // reopened, the favourite is undone by the same button
        Activity reopened = details(intent);
        loadedArticle(reopened);
        fragment(reopened, DetailToolsFragment.class).getView().findViewById(R.id.iv_collect).performClick();
        await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.data().getAsJsonArray("collects").size());
    }

    /** N10 the gallery article pages its images with captions; N11 the full-screen viewer opens on the chosen image and saves it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryAndFullScreen() throws Exception {
        // Position 2 of the more list is the gallery article d3.
        Activity activity = details(openFromMoreList(2));
        PhotoDetailFragment gallery = fragment(activity, PhotoDetailFragment.class);
        // Waits on getRealCount, the banner's count of actual images, until both images are in;
        // the page counter and caption are then read for the first page.
        await(() -> ((Banner<?, ?>) gallery.getView().findViewById(R.id.banner)).getAdapter().getRealCount() == 2);
        assertEquals("1/2", ((TextView) gallery.getView().findViewById(R.id.number_title)).getText().toString());
        assertEquals("老街清晨", ((TextView) gallery.getView().findViewById(R.id.title_layout).findViewById(R.id.service_list_item_title)).getText().toString());

        // Builds the viewer's image list from the base URL in the news.server property. Only the
        // second image is marked selected, so the viewer must open on it and show 2/2.
        List<NewsImageModel> images = new ArrayList<>();
        for (String url : new String[]{System.getProperty("news.server") + "static/d3-1.png", System.getProperty("news.server") + "static/d3-2.png"}) {
            NewsImageModel image = new NewsImageModel();
            image.setImageUrl(url);
            image.setSelected(url.endsWith("2.png"));
            images.add(image);
        }
        Activity viewer = Robolectric.buildActivity(ActivityPhotoDetails.class, DetailUtils.getPhotoActivityIntent(images)).setup().get();
        settle(1);
        View page = fragment(viewer, PhotoDetailFragment.class).getView();
        assertEquals("2/2", ((TextView) page.findViewById(R.id.number_title)).getText().toString());
        // Registers Gallery under the MediaStore authority so the save lands in this provider. The
        // test's NATIVE graphics mode gives bitmaps real pixel data to write.
        Gallery dcim = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        page.findViewById(R.id.button_doowload).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // A non-empty file shows that picture bytes went through openFile, not just that a row was
        // inserted.
        assertTrue(dcim.saved.length() > 0);
    }

    /** The device's picture gallery (MediaStore), which Robolectric lacks: keeps the inserted picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by insert and used by openFile, so openFile depends on insert having run first.
         */
        File saved;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Names the file after the DISPLAY_NAME the saver passes and puts it in the app's
            // cache directory. The returned uri has row id 1 appended, and it is the uri the saver
            // then opens.
            saved = new File(getContext().getCacheDir(), values.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // MODE_CREATE with read-write lets the saver open the file and write the picture bytes
            // into it.
            return ParcelFileDescriptor.open(saved, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row changed for any update, so an update issued after the write counts
            // as done.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
