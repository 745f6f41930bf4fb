package com.fenvinia.news.utils;

import android.database.Cursor;
import android.text.TextUtils;

import com.fenvinia.news.dao.NewsDaoDao;
import com.fenvinia.news.dao.NewsDatabase;
import com.fenvinia.news.model.NewsModel;

import org.greenrobot.greendao.database.Database;

/**
 * Read markers of list items: the lists save an item when it is tapped, and NewsListItemAdapter
 * grays the titles of items found here or in the reading history. The markers live in the table
 * READ_MARK of NewsDatabase's file, one row per story id with the time it was last tapped, and are
 * purged by ActivityTab at start after {@link #KEEP_DAYS} days, the age at which the reading
 * history is purged too. Items without an id are neither saved nor found.
 */
public class DatabaseFactory {
    private static final DatabaseFactory ITEM = new DatabaseFactory();

    /** Days a marker is kept. */
    private static final int KEEP_DAYS = 90;

    private static final String TABLE = "READ_MARK";
    private static final String COLUMN_STORY_ID = "STORY_ID";
    private static final String COLUMN_SAVE_TIME = "SAVE_TIME";

    /** The database READ_MARK was last made sure of; a new one (new application) is checked again. */
    private Database mCheckedDatabase;

    private DatabaseFactory() {
    }

    public static DatabaseFactory getITEM() {
        return ITEM;
    }

    /**
     * Marks the item as read now. Tapping it again only renews its time.
     */
    public synchronized void save(NewsModel model) {
        if (model == null || TextUtils.isEmpty(model.getId())) {
            return;
        }
        database().execSQL("INSERT OR REPLACE INTO \"" + TABLE + "\" (\"" + COLUMN_STORY_ID + "\",\""
                        + COLUMN_SAVE_TIME + "\") VALUES (?,?)",
                new Object[]{model.getId(), System.currentTimeMillis()});
    }

    /**
     * Whether the item was tapped in a list or is in the reading history (NEWS_DAO).
     */
    public synchronized boolean query(NewsModel model) {
        if (model == null || TextUtils.isEmpty(model.getId())) {
            return false;
        }
        String id = model.getId();
        Cursor cursor = database().rawQuery("SELECT 1 FROM \"" + TABLE + "\" WHERE \"" + COLUMN_STORY_ID + "\"=?"
                        + " UNION ALL SELECT 1 FROM \"" + NewsDaoDao.TABLENAME + "\" WHERE \""
                        + NewsDaoDao.Properties.StoryId.columnName + "\"=? LIMIT 1",
                new String[]{id, id});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Deletes the markers saved more than KEEP_DAYS days before time (milliseconds since 1970;
     * ActivityTab passes the current time).
     */
    public synchronized void delByTime(long time) {
        long cutOff = time - KEEP_DAYS * 24L * 60 * 60 * 1000;
        database().execSQL("DELETE FROM \"" + TABLE + "\" WHERE \"" + COLUMN_SAVE_TIME + "\"<?",
                new Object[]{cutOff});
    }

    /**
     * NewsDatabase's database, with READ_MARK created in it if missing. The table is not part of
     * the greenDAO schema, so DaoMaster.DevOpenHelper's upgrade leaves it in place.
     */
    private Database database() {
        Database db = NewsDatabase.getInstance().getDaoSession().getDatabase();
        if (db != mCheckedDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS \"" + TABLE + "\" ("
                    + "\"" + COLUMN_STORY_ID + "\" TEXT PRIMARY KEY NOT NULL ,"
                    + "\"" + COLUMN_SAVE_TIME + "\" INTEGER NOT NULL );");
            mCheckedDatabase = db;
        }
        return db;
    }
}
