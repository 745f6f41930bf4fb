/*
 * Drives three news view models against the NewsServerRule server and waits on their LiveData with
 * NewsServerRule.await, because the calls finish asynchronously. NewsColumnViewModel and
 * NewsListViewModel post their results to mEvent. NewsDetailsViewModel posts a detail there or, on
 * failure, moves its subscribe state to Error or NoNet and leaves mEvent null.
 */
package com.fenvinia.news.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.NewsServerRule.await;

import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.LocationModel;
import com.fenvinia.common.event.StateLiveData;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.NewsServerRule;

/** Columns, a column's pages and an article's detail against the server stand-in, and their failure paths. */
@RunWith(RobolectricTestRunner.class)
public class NewsListCallsTest {
    /**
     * The rule wraps each test, so stopping it in refusedConnectionIsNoNetwork leaves the other
     * tests their own running server.
     */
    @Rule
    public NewsServerRule server = new NewsServerRule();

    @Test
    public void columnsOfTheRegion() throws Exception {
        NewsColumnViewModel viewModel = new NewsColumnViewModel(BaseApplication.getInstance());
        LocationModel location = new LocationModel();
        // The region code decides which regional columns come back: with 320100 the list holds 南京
        // and 要闻 but not 苏州, as the assertion below checks.
        location.setRegionCode("320100");
        viewModel.getNewsCloumnList(location);
        // mEvent stays null until the response is posted, so waiting for non-null waits for the
        // whole list.
        await(() -> viewModel.mEvent.getValue() != null);
        List<String> titles = new ArrayList<>();
        for (NewsColumnModel column : viewModel.mEvent.getValue()) {
            titles.add(column.getTitle());
        }
        assertTrue(titles.toString(), titles.contains("南京") && titles.contains("要闻") && !titles.contains("苏州"));
    }

    @Test
    public void columnNewsPageOneThenTwo() throws Exception {
        NewsListViewModel viewModel = new NewsListViewModel(BaseApplication.getInstance());
        NewsColumnModel column = new NewsColumnModel();
        column.setId("c_news");

        viewModel.getNewsListByColumnAndPageNumber(column, 1);
        await(() -> viewModel.mEvent.getValue() != null);
        NewsPageModel<List<NewsModel>> first = viewModel.mEvent.getValue();
        // The column holds thirteen articles: 10 on page 1 and 3 on page 2, so totalPage is 2 and
        // the third item of page 2 is the 13th article.
        assertEquals(10, first.getData().size());
        assertEquals(1, first.getCurrentPage());
        assertEquals(2, first.getTotalPage());
        assertEquals("要闻 第1条新闻", first.getData().get(0).getTitle());

        viewModel.getNewsListByColumnAndPageNumber(column, 2);
        // mEvent still holds page 1 here, so a non-null wait would pass at once; the wait is for
        // the page number to change instead.
        await(() -> viewModel.mEvent.getValue().getCurrentPage() == 2);
        assertEquals(3, viewModel.mEvent.getValue().getData().size());
        assertEquals("要闻 第13条新闻", viewModel.mEvent.getValue().getData().get(2).getTitle());
    }

    @Test
    public void unknownArticleShowsTheServersMessage() throws Exception {
        NewsDetailsViewModel viewModel = new NewsDetailsViewModel(BaseApplication.getInstance());
        viewModel.getNewsDetail("a1");
        await(() -> viewModel.mEvent.getValue() != null);
        assertEquals("要闻 第1条新闻", viewModel.mEvent.getValue().getTitle());

        // A fresh view model, so the detail posted by the first call cannot hide whether the
        // failed call posts anything.
        NewsDetailsViewModel missing = new NewsDetailsViewModel(BaseApplication.getInstance());
        missing.getNewsDetail("nope");
        // An unknown id ends in the Error state, with the server's message shown as a toast and no
        // detail posted.
        await(() -> missing.getSubscribeState().stateEnumMutableLiveData.getValue() == StateLiveData.StateEnum.Error);
        assertNull(missing.mEvent.getValue());
        assertEquals("稿件不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedConnectionIsNoNetwork() throws Exception {
        // With the server stopped the connection is refused, which the view model reports as
        // NoNet, not Error.
        server.stop();
        NewsDetailsViewModel viewModel = new NewsDetailsViewModel(BaseApplication.getInstance());
        viewModel.getNewsDetail("a1");
        await(() -> viewModel.getSubscribeState().stateEnumMutableLiveData.getValue() == StateLiveData.StateEnum.NoNet);
        assertNull(viewModel.mEvent.getValue());
    }
}
