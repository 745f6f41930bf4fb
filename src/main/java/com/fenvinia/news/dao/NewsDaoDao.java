/*
 * Maps NewsDao objects to rows of the NEWS_DAO table for greenDAO's AbstractDao. createTable and
 * dropTable manage the schema, bindValues copies an entity into an insert or update statement, and
 * readKey and readEntity rebuild it from a cursor. One column order ties these together: a
 * property's ordinal is its position in CREATE TABLE, its bind index minus one, and its cursor
 * position minus offset. Moving or adding a column therefore means changing all four places. After
 * an insert, updateKeyAfterInsert stores the new rowid in the entity, and getKey and hasKey then
 * report it.
 */
package com.fenvinia.news.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for NewsDao, the reading history. The key is the SQLite rowid column "_id",
 * filled in after insert.
 */
public class NewsDaoDao extends AbstractDao<NewsDao, Long> {

    /**
     * The table name is also written out literally in createTable and dropTable rather than taken
     * from this constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "NEWS_DAO";

    /**
     * Properties of entity NewsDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. Id is the only key column, and its ordinal 0 is why readKey reads the cursor at
         * offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StoryId = new Property(1, String.class, "storyId", false, "STORY_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Source = new Property(3, String.class, "source", false, "SOURCE");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        /**
         * Type and IsChecked hold primitives, so readEntity reads them without an isNull check and
         * bindValues always binds them.
         */
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        public final static Property IsChecked = new Property(7, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property ReadTime = new Property(8, String.class, "readTime", false, "READ_TIME");
    }


    public NewsDaoDao(DaoConfig config) {
        super(config);
    }

    public NewsDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TYPE and IS_CHECKED are NOT NULL to match the primitive int and boolean fields.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STORY_ID\" TEXT," + // 1: storyId
                "\"TITLE\" TEXT," + // 2: title
                "\"SOURCE\" TEXT," + // 3: source
                "\"TIME\" TEXT," + // 4: time
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"URL\" TEXT," + // 6: url
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 7: isChecked
                "\"READ_TIME\" TEXT);"); // 8: readTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true it
        // is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_DAO\"";
        db.execSQL(sql);
    }

    /**
     * Statement indexes are 1-based, so each column is bound at its property ordinal plus one;
     * storyId, ordinal 1, goes to index 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsDao entity) {
        // Null fields are skipped; clearing first makes each skipped index NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 NULL, so SQLite assigns the next rowid.
            stmt.bindLong(1, id);
        }
 
        String storyId = entity.getStoryId();
        if (storyId != null) {
            stmt.bindString(2, storyId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        // The type is bound even when it is 0, since an int cannot be null and the column forbids
        // NULL.
        stmt.bindLong(6, entity.getType());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        // SQLite has no boolean type: true is stored as 1, false as 0.
        stmt.bindLong(8, entity.getIsChecked() ? 1L: 0L);
 
        String readTime = entity.getReadTime();
        if (readTime != null) {
            stmt.bindString(9, readTime);
        }
    }

    /**
     * Which overload runs depends on the kind of statement in use, so an index changed in only one
     * of the two makes the two paths write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsDao entity) {
        // Same indexes as the DatabaseStatement overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String storyId = entity.getStoryId();
        if (storyId != null) {
            stmt.bindString(2, storyId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        stmt.bindLong(6, entity.getType());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        stmt.bindLong(8, entity.getIsChecked() ? 1L: 0L);
 
        String readTime = entity.getReadTime();
        if (readTime != null) {
            stmt.bindString(9, readTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null rather than 0, so a row without a key is not mistaken for key 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NewsDao readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order. The offset lets this table's columns
        // start anywhere in the cursor; with offset 3, for example, the title is read from column
        // 3 + 2 = 5.
        NewsDao entity = new NewsDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // storyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // source
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // url
            cursor.getShort(offset + 7) != 0, // isChecked
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // readTime
        );
        return entity;
    }
     
    /**
     * Refreshes an existing object in place instead of creating one. Every field, id included, is
     * overwritten from the cursor, so its column offsets must match those of the readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, NewsDao entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStoryId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any nonzero stored value reads as true, which matches bindValues writing 1 and 0.
        entity.setIsChecked(cursor.getShort(offset + 7) != 0);
        entity.setReadTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * The same rowid is returned boxed, so the base class can use it as the entity's key after the
     * insert.
     */
    @Override
    protected final Long updateKeyAfterInsert(NewsDao entity, long rowId) {
        // The rowid SQLite assigned becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NewsDao entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsDao entity) {
        // Unlike getKey, this dereferences the entity, so the argument must not be null. An entity
        // with a null id counts as not yet inserted.
        return entity.getId() != null;
    }

    /**
     * Returning true allows update and refresh on these entities, which go through bindValues and
     * the in-place readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
