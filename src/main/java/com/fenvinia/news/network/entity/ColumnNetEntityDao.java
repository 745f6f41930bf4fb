/*
 * Maps ColumnNetEntity to the SQLite table COLUMN_NET_ENTITY through greenDAO: it creates and
 * drops the table, binds an entity's fields into statements, and rebuilds entities from cursor
 * rows. Everything rests on one positional layout, in which Properties ordinal n is cursor column
 * offset+n and statement parameter n+1, and the string ID column is the primary key. createTable
 * must run before the base AbstractDao reads or writes rows. A new field must be added at the same
 * position in Properties, the CREATE statement, both bindValues methods and both readEntity
 * methods.
 */
package com.fenvinia.news.network.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvinia.news.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is String because the entity's own id, not a SQLite rowid, identifies a row.
 */
public class ColumnNetEntityDao extends AbstractDao<ColumnNetEntity, String> {

    /**
     * The same name also appears literally in createTable and dropTable, so a rename must change
     * all three.
     */
    public static final String TABLENAME = "COLUMN_NET_ENTITY";

    /**
     * Properties of entity ColumnNetEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 18 give each field's column position, the true flag marks Id as the
         * primary key, and the last argument is the column name used in SQL. Camel-case field
         * names become upper snake case, so canBeMove becomes CAN_BE_MOVE.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Maps to the quoted ORDER column, which the unique index below sorts in descending order.
         */
        public final static Property Order = new Property(1, String.class, "order", false, "ORDER");
        public final static Property Apporder = new Property(2, int.class, "apporder", false, "APPORDER");
        public final static Property Status = new Property(3, String.class, "status", false, "STATUS");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Top = new Property(5, String.class, "top", false, "TOP");
        public final static Property Canbehide = new Property(6, String.class, "canbehide", false, "CANBEHIDE");
        public final static Property CanBeMove = new Property(7, String.class, "canBeMove", false, "CAN_BE_MOVE");
        public final static Property Hide = new Property(8, String.class, "hide", false, "HIDE");
        public final static Property Option = new Property(9, String.class, "option", false, "OPTION");
        public final static Property ExtField = new Property(10, String.class, "extField", false, "EXT_FIELD");
        public final static Property Type = new Property(11, String.class, "type", false, "TYPE");
        public final static Property Canaddads = new Property(12, String.class, "canaddads", false, "CANADDADS");
        public final static Property SysDeleteFlag = new Property(13, String.class, "sysDeleteFlag", false, "SYS_DELETE_FLAG");
        public final static Property Recommend = new Property(14, Integer.class, "recommend", false, "RECOMMEND");
        public final static Property StaticColumn = new Property(15, Integer.class, "staticColumn", false, "STATIC_COLUMN");
        public final static Property OrderId = new Property(16, Integer.class, "orderId", false, "ORDER_ID");
        public final static Property Columntype = new Property(17, String.class, "columntype", false, "COLUMNTYPE");
        public final static Property Region_code = new Property(18, String.class, "region_code", false, "REGION_CODE");
    };


    /**
     * Builds the DAO from its configuration only, with no DaoSession attached.
     */
    public ColumnNetEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to the base class along with the table configuration.
     */
    public ColumnNetEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index below. A repeated call with ifNotExists true
        // therefore leaves both the table and the index in place instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, and APPORDER is INTEGER NOT NULL to match the primitive
        // int. ORDER is quoted because it is an SQL keyword, and every other column accepts NULL.
        // The unique index that follows covers the pair (ID, ORDER), and since ID alone is already
        // unique, every such pair is unique as well.
        db.execSQL("CREATE TABLE " + constraint + "\"COLUMN_NET_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ORDER\" TEXT," + // 1: order
                "\"APPORDER\" INTEGER NOT NULL ," + // 2: apporder
                "\"STATUS\" TEXT," + // 3: status
                "\"TITLE\" TEXT," + // 4: title
                "\"TOP\" TEXT," + // 5: top
                "\"CANBEHIDE\" TEXT," + // 6: canbehide
                "\"CAN_BE_MOVE\" TEXT," + // 7: canBeMove
                "\"HIDE\" TEXT," + // 8: hide
                "\"OPTION\" TEXT," + // 9: option
                "\"EXT_FIELD\" TEXT," + // 10: extField
                "\"TYPE\" TEXT," + // 11: type
                "\"CANADDADS\" TEXT," + // 12: canaddads
                "\"SYS_DELETE_FLAG\" TEXT," + // 13: sysDeleteFlag
                "\"RECOMMEND\" INTEGER," + // 14: recommend
                "\"STATIC_COLUMN\" INTEGER," + // 15: staticColumn
                "\"ORDER_ID\" INTEGER," + // 16: orderId
                "\"COLUMNTYPE\" TEXT," + // 17: columntype
                "\"REGION_CODE\" TEXT);"); // 18: region_code
        // 创建索引
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_COLUMN_NET_ENTITY_ID_ORDER_DESC" +
                " ON \"COLUMN_NET_ENTITY\"" +
                " (\"ID\" ASC,\"ORDER\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error; SQLite
        // drops the table's index along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLUMN_NET_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ColumnNetEntity entity) {
        // Clearing first matters because the statement is reused across entities. A null field
        // here is simply not bound, and without the clear it would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, one more than the Property ordinal; for example
            // region_code, at ordinal 18, binds at 19.
            stmt.bindString(1, id);
        }
 
        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(2, order);
        }
        // Bound unconditionally because apporder is a primitive and its column is NOT NULL, so an
        // unset value writes 0.
        stmt.bindLong(3, entity.getApporder());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String top = entity.getTop();
        if (top != null) {
            stmt.bindString(6, top);
        }
 
        String canbehide = entity.getCanbehide();
        if (canbehide != null) {
            stmt.bindString(7, canbehide);
        }
 
        String canBeMove = entity.getCanBeMove();
        if (canBeMove != null) {
            stmt.bindString(8, canBeMove);
        }
 
        String hide = entity.getHide();
        if (hide != null) {
            stmt.bindString(9, hide);
        }
 
        String option = entity.getOption();
        if (option != null) {
            stmt.bindString(10, option);
        }
 
        String extField = entity.getExtField();
        if (extField != null) {
            stmt.bindString(11, extField);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(12, type);
        }
 
        String canaddads = entity.getCanaddads();
        if (canaddads != null) {
            stmt.bindString(13, canaddads);
        }
 
        String sysDeleteFlag = entity.getSysDeleteFlag();
        if (sysDeleteFlag != null) {
            stmt.bindString(14, sysDeleteFlag);
        }
 
        Integer recommend = entity.getRecommend();
        if (recommend != null) {
            // Integer values are unboxed and widened to long. A null Integer is skipped, which
            // leaves the parameter NULL after the clear above.
            stmt.bindLong(15, recommend);
        }
 
        Integer staticColumn = entity.getStaticColumn();
        if (staticColumn != null) {
            stmt.bindLong(16, staticColumn);
        }
 
        Integer orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(17, orderId);
        }
 
        String columntype = entity.getColumntype();
        if (columntype != null) {
            stmt.bindString(18, columntype);
        }
 
        String region_code = entity.getRegion_code();
        if (region_code != null) {
            stmt.bindString(19, region_code);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ColumnNetEntity entity) {
        // Applies the same mapping as the Database overload above, for the platform
        // SQLiteStatement. The two must be changed together, or the two statement paths would
        // write different columns.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(2, order);
        }
        // As in the other overload, apporder always binds, writing 0 when unset.
        stmt.bindLong(3, entity.getApporder());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(4, status);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String top = entity.getTop();
        if (top != null) {
            stmt.bindString(6, top);
        }
 
        String canbehide = entity.getCanbehide();
        if (canbehide != null) {
            stmt.bindString(7, canbehide);
        }
 
        String canBeMove = entity.getCanBeMove();
        if (canBeMove != null) {
            stmt.bindString(8, canBeMove);
        }
 
        String hide = entity.getHide();
        if (hide != null) {
            stmt.bindString(9, hide);
        }
 
        String option = entity.getOption();
        if (option != null) {
            stmt.bindString(10, option);
        }
 
        String extField = entity.getExtField();
        if (extField != null) {
            stmt.bindString(11, extField);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(12, type);
        }
 
        String canaddads = entity.getCanaddads();
        if (canaddads != null) {
            stmt.bindString(13, canaddads);
        }
 
        String sysDeleteFlag = entity.getSysDeleteFlag();
        if (sysDeleteFlag != null) {
            stmt.bindString(14, sysDeleteFlag);
        }
 
        Integer recommend = entity.getRecommend();
        if (recommend != null) {
            stmt.bindLong(15, recommend);
        }
 
        Integer staticColumn = entity.getStaticColumn();
        if (staticColumn != null) {
            stmt.bindLong(16, staticColumn);
        }
 
        Integer orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(17, orderId);
        }
 
        String columntype = entity.getColumntype();
        if (columntype != null) {
            stmt.bindString(18, columntype);
        }
 
        String region_code = entity.getRegion_code();
        if (region_code != null) {
            stmt.bindString(19, region_code);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public ColumnNetEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the same code works
        // when other columns come first. Each nullable column is tested with isNull, so NULL
        // becomes a Java null rather than whatever getInt or getString would return for it.
        // apporder at offset+2 is read without that test because its column is NOT NULL.
        ColumnNetEntity entity = new ColumnNetEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // order
            cursor.getInt(offset + 2), // apporder
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // top
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // canbehide
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // canBeMove
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // hide
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // option
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // extField
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // type
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // canaddads
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sysDeleteFlag
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // recommend
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // staticColumn
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // orderId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // columntype
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // region_code
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ColumnNetEntity entity, int offset) {
        // Refreshes an existing instance in place through its setters, using the same column
        // positions as the constructor-based overload. Every field is overwritten, including those
        // whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrder(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No null test here, matching the NOT NULL APPORDER column.
        entity.setApporder(cursor.getInt(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTop(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCanbehide(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCanBeMove(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHide(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOption(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExtField(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCanaddads(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSysDeleteFlag(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRecommend(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setStaticColumn(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setOrderId(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setColumntype(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRegion_code(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ColumnNetEntity entity, long rowId) {
        // rowId is ignored because the key is the entity's own string id, not the SQLite rowid, so
        // the entity is left unchanged after insert.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ColumnNetEntity entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ColumnNetEntity entity) {
        // True only when id is set. The entity argument itself is dereferenced, so it must be
        // non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that loaded entities may be refreshed in place,
        // which the setter-based readEntity overload supports.
        return true;
    }
    
}
