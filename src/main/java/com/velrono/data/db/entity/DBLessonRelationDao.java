/*
 * Maps DBLessonRelation objects to and from rows of the DBLESSON_RELATION SQLite table through the
 * hooks greenDAO's AbstractDao calls for insert, load and update. Column position is the shared
 * contract: Properties ordinals 0–10, the CREATE TABLE column list, bind indexes 1–11 and cursor
 * offsets 0–10 must all line up, so adding or reordering a column means changing every one of them
 * together. Nullable wrapper fields stay null end to end, because null values are left unbound on
 * write and SQL NULL is read back as null. The Long id is the key: SQLite assigns it on insert and
 * it is copied back into the entity.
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
 * DAO for table "DBLESSON_RELATION".
*/
public class DBLessonRelationDao extends AbstractDao<DBLessonRelation, Long> {

    public static final String TABLENAME = "DBLESSON_RELATION";

    /**
     * Properties of entity DBLessonRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag is true only here, and this column is the lowercase "id" while
         * every other column is upper case, so raw SQL must use that exact name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property GoodsId = new Property(1, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property CategoryId = new Property(2, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CourseId = new Property(3, Integer.class, "courseId", false, "COURSE_ID");
        public final static Property LessonId = new Property(4, Integer.class, "lessonId", false, "LESSON_ID");
        public final static Property LessonCanDownload = new Property(5, Integer.class, "lessonCanDownload", false, "LESSON_CAN_DOWNLOAD");
        public final static Property LessonWatchStatus = new Property(6, Integer.class, "lessonWatchStatus", false, "LESSON_WATCH_STATUS");
        /**
         * lessonDownloadId and userId are Long while the other ids are Integer, so they are bound
         * and read as 64-bit values with getLong.
         */
        public final static Property LessonDownloadId = new Property(7, Long.class, "lessonDownloadId", false, "LESSON_DOWNLOAD_ID");
        public final static Property LessonLearnState = new Property(8, Integer.class, "lessonLearnState", false, "LESSON_LEARN_STATE");
        public final static Property UserId = new Property(9, Long.class, "userId", false, "USER_ID");
        public final static Property LessonTitle = new Property(10, String.class, "lessonTitle", false, "LESSON_TITLE");
    }


    /**
     * Builds the DAO from a config alone, without a session.
     */
    public DBLessonRelationDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the session that owns it.
     */
    public DBLessonRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists, so it
        // can run on every start.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on id makes SQLite hand out ids that only grow and are not reused after
        // deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"DBLESSON_RELATION\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOODS_ID\" INTEGER," + // 1: goodsId
                "\"CATEGORY_ID\" INTEGER," + // 2: categoryId
                "\"COURSE_ID\" INTEGER," + // 3: courseId
                "\"LESSON_ID\" INTEGER," + // 4: lessonId
                "\"LESSON_CAN_DOWNLOAD\" INTEGER," + // 5: lessonCanDownload
                "\"LESSON_WATCH_STATUS\" INTEGER," + // 6: lessonWatchStatus
                "\"LESSON_DOWNLOAD_ID\" INTEGER," + // 7: lessonDownloadId
                "\"LESSON_LEARN_STATE\" INTEGER," + // 8: lessonLearnState
                "\"USER_ID\" INTEGER," + // 9: userId
                "\"LESSON_TITLE\" TEXT);"); // 10: lessonTitle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table deletes every stored relation row; ifExists avoids an error when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLESSON_RELATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBLessonRelation entity) {
        // Statements are reused across entities, and null fields below are skipped rather than
        // bound, so without this clear a null field would silently reuse the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        // An unbound id parameter is NULL, which lets SQLite generate a new key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            // The Integer is unboxed and widened to long because SQLite binding has only a 64-bit
            // integer setter.
            stmt.bindLong(2, goodsId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(3, categoryId);
        }
 
        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(4, courseId);
        }
 
        Integer lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(5, lessonId);
        }
 
        Integer lessonCanDownload = entity.getLessonCanDownload();
        if (lessonCanDownload != null) {
            stmt.bindLong(6, lessonCanDownload);
        }
 
        Integer lessonWatchStatus = entity.getLessonWatchStatus();
        if (lessonWatchStatus != null) {
            stmt.bindLong(7, lessonWatchStatus);
        }
 
        Long lessonDownloadId = entity.getLessonDownloadId();
        if (lessonDownloadId != null) {
            stmt.bindLong(8, lessonDownloadId);
        }
 
        Integer lessonLearnState = entity.getLessonLearnState();
        if (lessonLearnState != null) {
            stmt.bindLong(9, lessonLearnState);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(10, userId);
        }
 
        String lessonTitle = entity.getLessonTitle();
        if (lessonTitle != null) {
            // LESSON_TITLE is the only TEXT column, so it alone uses bindString.
            stmt.bindString(11, lessonTitle);
        }
    }

    /**
     * Same binding for the Android SQLiteStatement type; the two overloads must stay identical or
     * rows would differ depending on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBLessonRelation entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(2, goodsId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(3, categoryId);
        }
 
        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(4, courseId);
        }
 
        Integer lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(5, lessonId);
        }
 
        Integer lessonCanDownload = entity.getLessonCanDownload();
        if (lessonCanDownload != null) {
            stmt.bindLong(6, lessonCanDownload);
        }
 
        Integer lessonWatchStatus = entity.getLessonWatchStatus();
        if (lessonWatchStatus != null) {
            stmt.bindLong(7, lessonWatchStatus);
        }
 
        Long lessonDownloadId = entity.getLessonDownloadId();
        if (lessonDownloadId != null) {
            stmt.bindLong(8, lessonDownloadId);
        }
 
        Integer lessonLearnState = entity.getLessonLearnState();
        if (lessonLearnState != null) {
            stmt.bindLong(9, lessonLearnState);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(10, userId);
        }
 
        String lessonTitle = entity.getLessonTitle();
        if (lessonTitle != null) {
            stmt.bindString(11, lessonTitle);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key can be read
        // when other columns come first; a NULL id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DBLessonRelation readEntity(Cursor cursor, int offset) {
        // Arguments are positional, so their order must match both the column order and the entity
        // constructor's parameter order.
        DBLessonRelation entity = new DBLessonRelation(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // goodsId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // categoryId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // courseId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // lessonId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // lessonCanDownload
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // lessonWatchStatus
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // lessonDownloadId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // lessonLearnState
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // userId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // lessonTitle
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DBLessonRelation entity, int offset) {
        // Refills an existing entity in place from the same offsets instead of allocating a new
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodsId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCategoryId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCourseId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLessonId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLessonCanDownload(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLessonWatchStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setLessonDownloadId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setLessonLearnState(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setUserId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setLessonTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DBLessonRelation entity, long rowId) {
        // The rowId returned by the insert becomes the entity's id and the returned key, so after
        // a first insert into an empty table the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DBLessonRelation entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBLessonRelation entity) {
        // Expects a non-null entity; an entity whose id is still null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update operations on this entity.
        return true;
    }
    
}
