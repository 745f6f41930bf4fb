/*
 * Checks that reading history past an age limit is dropped. Three rows are written straight into
 * NewsDatabase with read times 0, 89 and 91 days ago, and SettingLoginViewModel.getReadList must
 * then fill mList with only the two recent ones. Deleting one of them by id clears mList, and a
 * second read returns just the other.
 */
package com.fenvinia.news.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reading history in NewsDatabase, through SettingLoginViewModel's history calls. */
@RunWith(RobolectricTestRunner.class)
public class NewsDaoTest {

    @Test
    public void historySavedFoundAgainAndDeletedByAge() {
        // 89 and 91 days sit on either side of the age limit the view model applies, so only
        // old-91 is expected to disappear.
        save("new-0", "刚刚", 0);
        save("new-89", "八十九天前", 89);
        save("old-91", "九十一天前", 91);
        SettingLoginViewModel viewModel = new SettingLoginViewModel(BaseApplication.getInstance());

        viewModel.getReadList();
        List<String> ids = new ArrayList<>();
        for (NewsModel model : viewModel.mList.getValue()) {
            ids.add(model.getId());
        }
        // The ids are sorted so that this assertion does not depend on read order. The title check
        // below it does depend on order: it expects the newest row first.
        Collections.sort(ids);
        assertEquals("[new-0, new-89]", ids.toString());
        assertEquals("刚刚", viewModel.mList.getValue().get(0).getTitle());

        NewsModel first = new NewsModel(23);
        first.setId("new-0");
        viewModel.deleteReadList(Collections.singletonList(first));
        // deleteReadList leaves mList null instead of reloading it, so getReadList has to be
        // called again.
        assertNull(viewModel.mList.getValue());
        viewModel.getReadList();
        assertEquals(1, viewModel.mList.getValue().size());
        assertEquals("new-89", viewModel.mList.getValue().get(0).getId());
    }

    /** A history row as the news detail screen writes it, read the given number of days ago. */
    private static void save(String storyId, String title, int daysAgo) {
        // The read time is now minus daysAgo days, written in the yyyy-MM-dd HH:mm:ss form. The
        // publish time is fixed, because only the read time is meant to age the row.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        NewsDao room = new NewsDao();
        room.setStoryId(storyId);
        room.setTitle(title);
        room.setSource("本报");
        room.setTime("2026-11-28 09:00:00");
        room.setType(0);
        room.setReadTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime()));
        // insertOrReplace means that reusing a story id overwrites the earlier row instead of
        // adding another.
        NewsDatabase.getInstance().getDaoSession().getNewsDaoDao().insertOrReplace(room);
    }
}
