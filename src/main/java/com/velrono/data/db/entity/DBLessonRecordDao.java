/*
 * Maps DBLessonRecord objects to rows of the DBLESSON_RECORD table. Each field has an ordinal in
 * Properties, and that ordinal fixes three things: its column position in createTable, its bind
 * slot in bindValues (ordinal plus one), and its cursor column in readEntity (offset plus
 * ordinal). Adding, removing or reordering a field means changing all four places together. On
 * insert, a null id lets SQLite assign the row id, and updateKeyAfterInsert writes that id back
 * onto the entity so it becomes its key.
 */
package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBLessonRecordDao extends AbstractDao<DBLessonRecord, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable write into their SQL.
     */
    public static final String TABLENAME = "DBLESSON_RECORD";

    /**
     * Properties of entity DBLessonRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set. Its column name is lowercase "id", while every
         * other column uses an uppercase name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * Each int and long field is a primitive in the entity, so its column is INTEGER NOT NULL
         * and it is read back without a null check.
         */
        public final static Property LessonId = new Property(1, int.class, "lessonId", false, "LESSON_ID");
        public final static Property HqLessonId = new Property(2, int.class, "hqLessonId", false, "HQ_LESSON_ID");
        public final static Property CourseScheduleId = new Property(3, int.class, "courseScheduleId", false, "COURSE_SCHEDULE_ID");
        public final static Property StageGroupId = new Property(4, int.class, "stageGroupId", false, "STAGE_GROUP_ID");
        public final static Property StageId = new Property(5, int.class, "stageId", false, "STAGE_ID");
        public final static Property SecondCategoryId = new Property(6, int.class, "secondCategoryId", false, "SECOND_CATEGORY_ID");
        /**
         * String fields are the only nullable data columns, stored as TEXT without NOT NULL.
         */
        public final static Property SecondCategoryName = new Property(7, String.class, "secondCategoryName", false, "SECOND_CATEGORY_NAME");
        public final static Property CategoryId = new Property(8, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryName = new Property(9, String.class, "categoryName", false, "CATEGORY_NAME");
        /**
         * userId, position and watchTime are longs, so they are read with getLong rather than
         * getInt.
         */
        public final static Property UserId = new Property(10, long.class, "userId", false, "USER_ID");
        public final static Property Position = new Property(11, long.class, "position", false, "POSITION");
        public final static Property LessonName = new Property(12, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property WatchTime = new Property(13, long.class, "watchTime", false, "WATCH_TIME");
        public final static Property WatchType = new Property(14, int.class, "watchType", false, "WATCH_TYPE");
        public final static Property GoodsId = new Property(15, int.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsSkuId = new Property(16, int.class, "goodsSkuId", false, "GOODS_SKU_ID");
        public final static Property HqProductId = new Property(17, int.class, "hqProductId", false, "HQ_PRODUCT_ID");
        public final static Property ResourceVideoId = new Property(18, int.class, "resourceVideoId", false, "RESOURCE_VIDEO_ID");
    }


    /**
     * Builds the DAO without a session.
     */
    public DBLessonRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the session to AbstractDao.
     */
    public DBLessonRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must follow the Properties ordinals, because bindValues and
        // readEntity address columns by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"DBLESSON_RECORD\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LESSON_ID\" INTEGER NOT NULL ," + // 1: lessonId
                "\"HQ_LESSON_ID\" INTEGER NOT NULL ," + // 2: hqLessonId
                "\"COURSE_SCHEDULE_ID\" INTEGER NOT NULL ," + // 3: courseScheduleId
                "\"STAGE_GROUP_ID\" INTEGER NOT NULL ," + // 4: stageGroupId
                "\"STAGE_ID\" INTEGER NOT NULL ," + // 5: stageId
                "\"SECOND_CATEGORY_ID\" INTEGER NOT NULL ," + // 6: secondCategoryId
                "\"SECOND_CATEGORY_NAME\" TEXT," + // 7: secondCategoryName
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 8: categoryId
                "\"CATEGORY_NAME\" TEXT," + // 9: categoryName
                "\"USER_ID\" INTEGER NOT NULL ," + // 10: userId
                "\"POSITION\" INTEGER NOT NULL ," + // 11: position
                "\"LESSON_NAME\" TEXT," + // 12: lessonName
                "\"WATCH_TIME\" INTEGER NOT NULL ," + // 13: watchTime
                "\"WATCH_TYPE\" INTEGER NOT NULL ," + // 14: watchType
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 15: goodsId
                "\"GOODS_SKU_ID\" INTEGER NOT NULL ," + // 16: goodsSkuId
                "\"HQ_PRODUCT_ID\" INTEGER NOT NULL ," + // 17: hqProductId
                "\"RESOURCE_VIDEO_ID\" INTEGER NOT NULL );"); // 18: resourceVideoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLESSON_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBLessonRecord entity) {
        // The statement may be reused between entities. Clearing first means a skipped bind below
        // leaves its slot NULL rather than holding the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so the AUTOINCREMENT column assigns a new row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Slots are 1-based, so each slot is the Properties ordinal plus one; for example,
        // lessonId has ordinal 1 and binds to slot 2.
        stmt.bindLong(2, entity.getLessonId());
        stmt.bindLong(3, entity.getHqLessonId());
        stmt.bindLong(4, entity.getCourseScheduleId());
        stmt.bindLong(5, entity.getStageGroupId());
        stmt.bindLong(6, entity.getStageId());
        stmt.bindLong(7, entity.getSecondCategoryId());
 
        // A null name is not bound, so the column stores NULL, and readEntity turns that back into
        // null.
        String secondCategoryName = entity.getSecondCategoryName();
        if (secondCategoryName != null) {
            stmt.bindString(8, secondCategoryName);
        }
        stmt.bindLong(9, entity.getCategoryId());
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(10, categoryName);
        }
        // userId has ordinal 10 and binds to slot 11.
        stmt.bindLong(11, entity.getUserId());
        stmt.bindLong(12, entity.getPosition());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(13, lessonName);
        }
        // The last six slots, 14 to 19, hold ordinals 13 to 18.
        stmt.bindLong(14, entity.getWatchTime());
        stmt.bindLong(15, entity.getWatchType());
        stmt.bindLong(16, entity.getGoodsId());
        stmt.bindLong(17, entity.getGoodsSkuId());
        stmt.bindLong(18, entity.getHqProductId());
        stmt.bindLong(19, entity.getResourceVideoId());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement. Any
     * change to one must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBLessonRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLessonId());
        stmt.bindLong(3, entity.getHqLessonId());
        stmt.bindLong(4, entity.getCourseScheduleId());
        stmt.bindLong(5, entity.getStageGroupId());
        stmt.bindLong(6, entity.getStageId());
        stmt.bindLong(7, entity.getSecondCategoryId());
 
        String secondCategoryName = entity.getSecondCategoryName();
        if (secondCategoryName != null) {
            stmt.bindString(8, secondCategoryName);
        }
        stmt.bindLong(9, entity.getCategoryId());
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(10, categoryName);
        }
        stmt.bindLong(11, entity.getUserId());
        stmt.bindLong(12, entity.getPosition());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(13, lessonName);
        }
        stmt.bindLong(14, entity.getWatchTime());
        stmt.bindLong(15, entity.getWatchType());
        stmt.bindLong(16, entity.getGoodsId());
        stmt.bindLong(17, entity.getGoodsSkuId());
        stmt.bindLong(18, entity.getHqProductId());
        stmt.bindLong(19, entity.getResourceVideoId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at column offset + 0. The offset lets this entity's columns start partway
        // through a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBLessonRecord readEntity(Cursor cursor, int offset) {
        // Each argument is read from offset plus its ordinal and passed in the constructor's field
        // order. For example, with offset 0 the categoryName comes from column 9.
        DBLessonRecord entity = new DBLessonRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // lessonId
            cursor.getInt(offset + 2), // hqLessonId
            cursor.getInt(offset + 3), // courseScheduleId
            cursor.getInt(offset + 4), // stageGroupId
            cursor.getInt(offset + 5), // stageId
            cursor.getInt(offset + 6), // secondCategoryId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // secondCategoryName
            cursor.getInt(offset + 8), // categoryId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // categoryName
            cursor.getLong(offset + 10), // userId
            cursor.getLong(offset + 11), // position
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lessonName
            cursor.getLong(offset + 13), // watchTime
            cursor.getInt(offset + 14), // watchType
            cursor.getInt(offset + 15), // goodsId
            cursor.getInt(offset + 16), // goodsSkuId
            cursor.getInt(offset + 17), // hqProductId
            cursor.getInt(offset + 18) // resourceVideoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBLessonRecord entity, int offset) {
        // Fills an existing entity in place, using the same column positions and null handling as
        // the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLessonId(cursor.getInt(offset + 1));
        entity.setHqLessonId(cursor.getInt(offset + 2));
        entity.setCourseScheduleId(cursor.getInt(offset + 3));
        entity.setStageGroupId(cursor.getInt(offset + 4));
        entity.setStageId(cursor.getInt(offset + 5));
        entity.setSecondCategoryId(cursor.getInt(offset + 6));
        entity.setSecondCategoryName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCategoryId(cursor.getInt(offset + 8));
        entity.setCategoryName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserId(cursor.getLong(offset + 10));
        entity.setPosition(cursor.getLong(offset + 11));
        entity.setLessonName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWatchTime(cursor.getLong(offset + 13));
        entity.setWatchType(cursor.getInt(offset + 14));
        entity.setGoodsId(cursor.getInt(offset + 15));
        entity.setGoodsSkuId(cursor.getInt(offset + 16));
        entity.setHqProductId(cursor.getInt(offset + 17));
        entity.setResourceVideoId(cursor.getInt(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DBLessonRecord entity, long rowId) {
        // rowId is the value SQLite assigned on insert. Writing it onto the entity lets later
        // updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DBLessonRecord entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DBLessonRecord entity) {
        // Unlike getKey, this reads entity.getId() directly, so the entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows rows of this table to be updated in place.
        return true;
    }
    
}
