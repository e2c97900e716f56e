/*
 * Maps DBCourseSchedule objects to the DBCOURSE_SCHEDULE SQLite table for greenDAO's AbstractDao.
 * createTable and dropTable issue the DDL. bindValues copies entity fields into a prepared
 * statement by 1-based position. readKey and readEntity copy them back out of a cursor at an
 * offset plus a 0-based column index. updateKeyAfterInsert stores the row id the database
 * assigned. Every one of these follows the same column order, the Property ordinals 0 to 10, so
 * adding or moving a column means changing each of them in step. The entity's stage lists have no
 * column and never pass through this class.
 */
package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBCOURSE_SCHEDULE".
*/
public class DBCourseScheduleDao extends AbstractDao<DBCourseSchedule, Long> {

    /**
     * The same name is written out literally inside createTable and dropTable, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "DBCOURSE_SCHEDULE";

    /**
     * Properties of entity DBCourseSchedule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which equals the cursor offset used in
         * readEntity and is one less than the bind position in bindValues. The key column is named
         * lower-case "id", unlike the upper-case names of the other columns, so queries should
         * reference it through this Property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property GoodsId = new Property(1, int.class, "goodsId", false, "GOODS_ID");
        public final static Property ScheduleId = new Property(2, int.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property ScheduleName = new Property(3, String.class, "scheduleName", false, "SCHEDULE_NAME");
        public final static Property DisplayState = new Property(4, int.class, "displayState", false, "DISPLAY_STATE");
        public final static Property Alias = new Property(5, String.class, "alias", false, "ALIAS");
        public final static Property SortNum = new Property(6, int.class, "sortNum", false, "SORT_NUM");
        public final static Property CategoryId = new Property(7, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryName = new Property(8, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property UserId = new Property(9, long.class, "userId", false, "USER_ID");
        public final static Property ProductId = new Property(10, int.class, "productId", false, "PRODUCT_ID");
    }


    public DBCourseScheduleDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao, which holds it for session-bound operations.
     */
    public DBCourseScheduleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, createTable(db, true) produces CREATE TABLE IF NOT EXISTS
        // "DBCOURSE_SCHEDULE" (...). The columns backed by Java primitives are declared NOT NULL
        // because those fields can never be null, while the three TEXT columns accept NULL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBCOURSE_SCHEDULE\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 1: goodsId
                "\"SCHEDULE_ID\" INTEGER NOT NULL ," + // 2: scheduleId
                "\"SCHEDULE_NAME\" TEXT," + // 3: scheduleName
                "\"DISPLAY_STATE\" INTEGER NOT NULL ," + // 4: displayState
                "\"ALIAS\" TEXT," + // 5: alias
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 6: sortNum
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 7: categoryId
                "\"CATEGORY_NAME\" TEXT," + // 8: categoryName
                "\"USER_ID\" INTEGER NOT NULL ," + // 9: userId
                "\"PRODUCT_ID\" INTEGER NOT NULL );"); // 10: productId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCOURSE_SCHEDULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCourseSchedule entity) {
        // The statement is reused from one entity to the next. Clearing it first makes every
        // position skipped below bind as NULL; without the clear, a null field would keep the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 as NULL, so an insert gets a fresh AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getGoodsId());
        stmt.bindLong(3, entity.getScheduleId());
 
        String scheduleName = entity.getScheduleName();
        // The same null skip applies to alias and categoryName further down, which matches the
        // nullable TEXT columns.
        if (scheduleName != null) {
            stmt.bindString(4, scheduleName);
        }
        stmt.bindLong(5, entity.getDisplayState());
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(6, alias);
        }
        stmt.bindLong(7, entity.getSortNum());
        stmt.bindLong(8, entity.getCategoryId());
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(9, categoryName);
        }
        // userId is a long and is bound as it is; the int fields are widened to long for bindLong.
        stmt.bindLong(10, entity.getUserId());
        stmt.bindLong(11, entity.getProductId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCourseSchedule entity) {
        // Does the same work as the DatabaseStatement overload, but for Android's SQLiteStatement.
        // The two bodies must stay identical or writes will differ depending on which statement
        // type is used.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getGoodsId());
        stmt.bindLong(3, entity.getScheduleId());
 
        String scheduleName = entity.getScheduleName();
        if (scheduleName != null) {
            stmt.bindString(4, scheduleName);
        }
        stmt.bindLong(5, entity.getDisplayState());
 
        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(6, alias);
        }
        stmt.bindLong(7, entity.getSortNum());
        stmt.bindLong(8, entity.getCategoryId());
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(9, categoryName);
        }
        stmt.bindLong(10, entity.getUserId());
        stmt.bindLong(11, entity.getProductId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index where this entity's columns begin in the row, so these columns can
        // sit after others in a joined cursor. The key is always the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBCourseSchedule readEntity(Cursor cursor, int offset) {
        // Only the id and the three TEXT columns are checked for null, since createTable declares
        // the rest NOT NULL. The arguments must follow the constructor's parameter order exactly.
        DBCourseSchedule entity = new DBCourseSchedule( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // goodsId
            cursor.getInt(offset + 2), // scheduleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // scheduleName
            cursor.getInt(offset + 4), // displayState
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // alias
            cursor.getInt(offset + 6), // sortNum
            cursor.getInt(offset + 7), // categoryId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // categoryName
            cursor.getLong(offset + 9), // userId
            cursor.getInt(offset + 10) // productId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBCourseSchedule entity, int offset) {
        // Refreshes an existing object in place with the same offsets. The stage lists are not
        // among the columns, so this leaves whatever lists the object already held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodsId(cursor.getInt(offset + 1));
        entity.setScheduleId(cursor.getInt(offset + 2));
        entity.setScheduleName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDisplayState(cursor.getInt(offset + 4));
        entity.setAlias(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSortNum(cursor.getInt(offset + 6));
        entity.setCategoryId(cursor.getInt(offset + 7));
        entity.setCategoryName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserId(cursor.getLong(offset + 9));
        entity.setProductId(cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DBCourseSchedule entity, long rowId) {
        // Because id is an INTEGER PRIMARY KEY, SQLite's rowid for the new row is that key, so
        // storing rowId here is enough to make hasKey true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DBCourseSchedule entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBCourseSchedule entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to run UPDATE statements for these entities, matching
        // them by id.
        return true;
    }
    
}
