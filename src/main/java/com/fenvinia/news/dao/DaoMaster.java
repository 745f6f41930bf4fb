package com.fenvinia.news.dao;

import android.content.Context;
import android.util.Log;

import com.fenvinia.news.network.entity.ColumnNetEntityDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs of the schema (NewsDaoDao, SearchDaoDao,
 * ColumnNetEntityDao), creates and drops their tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        NewsDaoDao.createTable(db, ifNotExists);
        SearchDaoDao.createTable(db, ifNotExists);
        ColumnNetEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        NewsDaoDao.dropTable(db, ifExists);
        SearchDaoDao.dropTable(db, ifExists);
        ColumnNetEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(NewsDaoDao.class);
        registerDaoClass(SearchDaoDao.class);
        registerDaoClass(ColumnNetEntityDao.class);
    }

    /** A session with its own identity scope (IdentityScopeType.Session). */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Opens the database file of the given name and creates all tables when the file is new.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * Drops all tables and creates them again when the stored schema version is older than
     * SCHEMA_VERSION, so stored rows do not survive a schema change.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
