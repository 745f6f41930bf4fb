package com.fenvinia.news.dao;

import android.content.Context;

import com.fenvinia.common.base.BaseApplication;

/**
 * The app's SQLite database "news.db" (reading history, search history, cached columns), opened
 * through DaoMaster.DevOpenHelper on first use. One session is shared by every caller:
 * {@code NewsDatabase.getInstance().getDaoSession().getNewsDaoDao()}. All calls run on the
 * calling thread.
 */
public class NewsDatabase {
    private static final String DB_NAME = "news.db";

    private static NewsDatabase sInstance;

    private final Context mContext;
    private final DaoMaster.DevOpenHelper mHelper;
    private final DaoSession mDaoSession;

    private NewsDatabase(Context context) {
        mContext = context;
        mHelper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        mDaoSession = new DaoMaster(mHelper.getWritableDb()).newSession();
    }

    /**
     * The database of the running application, opened on the first call. A new application
     * instance (as each Robolectric test makes) gets its own database rather than the previous
     * one's.
     *
     * @throws IllegalStateException before BaseApplication.onCreate has run
     */
    public static synchronized NewsDatabase getInstance() {
        Context context = BaseApplication.getInstance();
        if (context == null) {
            throw new IllegalStateException("NewsDatabase used before BaseApplication.onCreate");
        }
        if (sInstance == null || sInstance.mContext != context) {
            if (sInstance != null) {
                sInstance.mHelper.close();
            }
            sInstance = new NewsDatabase(context);
        }
        return sInstance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
