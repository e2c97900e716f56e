/*
 * Maps DBLiveClass objects to rows of the SQLite table DBLIVE_CLASS for greenDAO's AbstractDao,
 * which calls these methods when it saves, loads and refreshes entities. createTable and dropTable
 * manage the table itself. bindValues copies an entity's fields into a prepared statement, readKey
 * and readEntity copy a cursor row back, and updateKeyAfterInsert stores the generated id on the
 * entity. Four places share one column order: the ordinals in Properties, the CREATE TABLE list,
 * the bind positions and the cursor offsets. The field with ordinal n is bound at position n+1 and
 * read from column offset+n, so a column added or moved in one place must change in all four.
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
 * DAO for table "DBLIVE_CLASS".
 */
public class DBLiveClassDao extends AbstractDao<DBLiveClass, Long> {

    /**
     * Must equal the quoted table name written literally in createTable and dropTable; renaming
     * only one would make schema calls and queries address different tables.
     */
    public static final String TABLENAME = "DBLIVE_CLASS";

    /**
     * Properties of entity DBLiveClass.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, type Long, property name "id", primary-key flag true, column "_id"; every
         * other property passes false, so this is the only key column, and its ordinal is the
         * cursor offset used by readKey.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each following Property uses the next ordinal, and its Java type (Long, Integer or
         * String) matches the getter, the bind call and the cursor getter used for that field
         * below.
         */
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property Cls_id = new Property(2, Integer.class, "cls_id", false, "CLS_ID");
        public final static Property Cname = new Property(3, String.class, "cname", false, "CNAME");
        public final static Property Category_id = new Property(4, Integer.class, "category_id", false, "CATEGORY_ID");
        public final static Property First_category = new Property(5, Integer.class, "first_category", false, "FIRST_CATEGORY");
        public final static Property Category_name = new Property(6, String.class, "category_name", false, "CATEGORY_NAME");
        public final static Property Second_category = new Property(7, Integer.class, "second_category", false, "SECOND_CATEGORY");
        public final static Property Second_category_name = new Property(8, String.class, "second_category_name", false, "SECOND_CATEGORY_NAME");
        /**
         * Stored like the other Long fields: bound with bindLong and read with getLong, and NULL
         * when the entity value is null.
         */
        public final static Property Topid = new Property(9, Long.class, "topid", false, "TOPID");
        public final static Property Sid = new Property(10, Long.class, "sid", false, "SID");
        public final static Property Start_time = new Property(11, Long.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(12, Long.class, "end_time", false, "END_TIME");
        public final static Property Out_line = new Property(13, String.class, "out_line", false, "OUT_LINE");
        public final static Property Sign_status = new Property(14, Integer.class, "sign_status", false, "SIGN_STATUS");
        public final static Property Video = new Property(15, Integer.class, "video", false, "VIDEO");
        public final static Property Goods_start_time = new Property(16, Long.class, "goods_start_time", false, "GOODS_START_TIME");
        public final static Property Goods_end_time = new Property(17, Long.class, "goods_end_time", false, "GOODS_END_TIME");
        public final static Property Is_expired = new Property(18, Integer.class, "is_expired", false, "IS_EXPIRED");
        public final static Property Resource = new Property(19, Integer.class, "resource", false, "RESOURCE");
        /**
         * Last ordinal, 20, so it is bound at position 21 and read from column offset+20; a new
         * column would take ordinal 21, position 22 and offset+21.
         */
        public final static Property LastLessonId = new Property(20, Long.class, "lastLessonId", false, "LAST_LESSON_ID");
    }

    /**
     * Passes the config to AbstractDao, which keeps the table name, columns and statement cache
     * from it.
     */
    public DBLiveClassDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the other constructor but also hands AbstractDao the owning DaoSession.
     */
    public DBLiveClassDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS, so calling it again on
        // a database that already has the table does nothing; with false, that second call fails
        // because the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id makes SQLite hand out ids larger than any it has issued for this
        // table, so ids of deleted rows are not reused. No other column has NOT NULL, so each may
        // hold NULL, which is what the null checks in bindValues and readEntity rely on.
        db.execSQL("CREATE TABLE " + constraint + "\"DBLIVE_CLASS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"CLS_ID\" INTEGER," + // 2: cls_id
                "\"CNAME\" TEXT," + // 3: cname
                "\"CATEGORY_ID\" INTEGER," + // 4: category_id
                "\"FIRST_CATEGORY\" INTEGER," + // 5: first_category
                "\"CATEGORY_NAME\" TEXT," + // 6: category_name
                "\"SECOND_CATEGORY\" INTEGER," + // 7: second_category
                "\"SECOND_CATEGORY_NAME\" TEXT," + // 8: second_category_name
                "\"TOPID\" INTEGER," + // 9: topid
                "\"SID\" INTEGER," + // 10: sid
                "\"START_TIME\" INTEGER," + // 11: start_time
                "\"END_TIME\" INTEGER," + // 12: end_time
                "\"OUT_LINE\" TEXT," + // 13: out_line
                "\"SIGN_STATUS\" INTEGER," + // 14: sign_status
                "\"VIDEO\" INTEGER," + // 15: video
                "\"GOODS_START_TIME\" INTEGER," + // 16: goods_start_time
                "\"GOODS_END_TIME\" INTEGER," + // 17: goods_end_time
                "\"IS_EXPIRED\" INTEGER," + // 18: is_expired
                "\"RESOURCE\" INTEGER," + // 19: resource
                "\"LAST_LESSON_ID\" INTEGER);"); // 20: lastLessonId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false dropping a missing table
        // fails. Either way all stored rows go with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLIVE_CLASS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBLiveClass entity) {
        // The statement is reused between entities, and null fields are skipped rather than bound,
        // so without clearing, a null field would keep the previous entity's value. Cleared
        // parameters are bound as NULL.
        stmt.clearBindings();

        // A null id leaves position 1 unbound and therefore NULL, and SQLite then assigns the next
        // id itself: if the highest id ever issued was 41, the new row gets 42.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        // Integer values are widened to long for bindLong and come back through getInt in
        // readEntity, so the round trip keeps the same number.
        Integer cls_id = entity.getCls_id();
        if (cls_id != null) {
            stmt.bindLong(3, cls_id);
        }

        // Strings go through bindString; a null name leaves CNAME as NULL rather than an empty
        // string.
        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(4, cname);
        }

        Integer category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindLong(5, category_id);
        }

        Integer first_category = entity.getFirst_category();
        if (first_category != null) {
            stmt.bindLong(6, first_category);
        }

        String category_name = entity.getCategory_name();
        if (category_name != null) {
            stmt.bindString(7, category_name);
        }

        Integer second_category = entity.getSecond_category();
        if (second_category != null) {
            stmt.bindLong(8, second_category);
        }

        String second_category_name = entity.getSecond_category_name();
        if (second_category_name != null) {
            stmt.bindString(9, second_category_name);
        }

        Long topid = entity.getTopid();
        if (topid != null) {
            stmt.bindLong(10, topid);
        }

        Long sid = entity.getSid();
        if (sid != null) {
            stmt.bindLong(11, sid);
        }

        Long start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindLong(12, start_time);
        }

        Long end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindLong(13, end_time);
        }

        String out_line = entity.getOut_line();
        if (out_line != null) {
            stmt.bindString(14, out_line);
        }

        Integer sign_status = entity.getSign_status();
        if (sign_status != null) {
            stmt.bindLong(15, sign_status);
        }

        Integer video = entity.getVideo();
        if (video != null) {
            stmt.bindLong(16, video);
        }

        Long goods_start_time = entity.getGoods_start_time();
        if (goods_start_time != null) {
            stmt.bindLong(17, goods_start_time);
        }

        Long goods_end_time = entity.getGoods_end_time();
        if (goods_end_time != null) {
            stmt.bindLong(18, goods_end_time);
        }

        Integer is_expired = entity.getIs_expired();
        if (is_expired != null) {
            stmt.bindLong(19, is_expired);
        }

        Integer resource = entity.getResource();
        if (resource != null) {
            stmt.bindLong(20, resource);
        }

        Long lastLessonId = entity.getLastLessonId();
        if (lastLessonId != null) {
            stmt.bindLong(21, lastLessonId);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement, which AbstractDao may use instead of the
     * DatabaseStatement wrapper; the positions here must stay identical to the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBLiveClass entity) {
        // Cleared for the same reason as in the other overload: a reused statement would otherwise
        // carry values from the previous entity into fields that are null now.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Integer cls_id = entity.getCls_id();
        if (cls_id != null) {
            stmt.bindLong(3, cls_id);
        }

        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(4, cname);
        }

        Integer category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindLong(5, category_id);
        }

        Integer first_category = entity.getFirst_category();
        if (first_category != null) {
            stmt.bindLong(6, first_category);
        }

        String category_name = entity.getCategory_name();
        if (category_name != null) {
            stmt.bindString(7, category_name);
        }

        Integer second_category = entity.getSecond_category();
        if (second_category != null) {
            stmt.bindLong(8, second_category);
        }

        String second_category_name = entity.getSecond_category_name();
        if (second_category_name != null) {
            stmt.bindString(9, second_category_name);
        }

        Long topid = entity.getTopid();
        if (topid != null) {
            stmt.bindLong(10, topid);
        }

        Long sid = entity.getSid();
        if (sid != null) {
            stmt.bindLong(11, sid);
        }

        Long start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindLong(12, start_time);
        }

        Long end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindLong(13, end_time);
        }

        String out_line = entity.getOut_line();
        if (out_line != null) {
            stmt.bindString(14, out_line);
        }

        Integer sign_status = entity.getSign_status();
        if (sign_status != null) {
            stmt.bindLong(15, sign_status);
        }

        Integer video = entity.getVideo();
        if (video != null) {
            stmt.bindLong(16, video);
        }

        Long goods_start_time = entity.getGoods_start_time();
        if (goods_start_time != null) {
            stmt.bindLong(17, goods_start_time);
        }

        Long goods_end_time = entity.getGoods_end_time();
        if (goods_end_time != null) {
            stmt.bindLong(18, goods_end_time);
        }

        Integer is_expired = entity.getIs_expired();
        if (is_expired != null) {
            stmt.bindLong(19, is_expired);
        }

        Integer resource = entity.getResource();
        if (resource != null) {
            stmt.bindLong(20, resource);
        }

        Long lastLessonId = entity.getLastLessonId();
        if (lastLessonId != null) {
            stmt.bindLong(21, lastLessonId);
        }
    }

    /**
     * Always true; DBLiveClass has the setters that updateKeyAfterInsert and the in-place
     * readEntity use to change an existing object.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's first column sits in the cursor, 0 for a plain select of
        // this table; with offset 3 the key is read from column 3 and lastLessonId from column 23.
        // A NULL _id gives null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DBLiveClass readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order, 0 through 20, to the 21-argument constructor. The
        // isNull test before each getter is what turns a NULL column into a null field; without it
        // the getter result would be used instead of null.
        DBLiveClass entity = new DBLiveClass(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // cls_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cname
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // category_id
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // first_category
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // category_name
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // second_category
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // second_category_name
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // topid
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // sid
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // start_time
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // end_time
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // out_line
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // sign_status
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // video
                cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // goods_start_time
                cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // goods_end_time
                cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // is_expired
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // resource
                cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20) // lastLessonId
        );
        // Returns a new object each call; the overload below fills an existing one instead.
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DBLiveClass entity, int offset) {
        // Overwrites every field of the given entity, including its id, from the same offsets as
        // the constructor form above; both forms must change together when a column is added or
        // moved.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCls_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategory_id(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setFirst_category(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCategory_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSecond_category(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSecond_category_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTopid(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setSid(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setStart_time(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setEnd_time(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setOut_line(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSign_status(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setVideo(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setGoods_start_time(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setGoods_end_time(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setIs_expired(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setResource(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        // A NULL column sets the field to null here as well, so values from before the refresh are
        // never left behind.
        entity.setLastLessonId(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
     }
    
    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(DBLiveClass entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; writing it back makes getKey and hasKey
        // see it at once. For example, if an insert returns 42 for an entity whose id was null,
        // getId() then returns 42. If the entity was inserted with its own id, say 7, the row id
        // is that same 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(DBLiveClass entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override    
    public boolean hasKey(DBLiveClass entity) {
        // Needs a non-null entity, since getId is called on it directly. True once an id was set
        // by the caller or assigned through updateKeyAfterInsert, and false for an entity that has
        // not been inserted and has no id set.
        return entity.getId() != null;
    }

}
