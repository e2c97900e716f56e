package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBINTERACTIVE_VIDEO_PLAY_RECORD".
 */
public class DBInteractiveVideoPlayRecordDao extends AbstractDao<DBInteractiveVideoPlayRecord, Long> {

    public static final String TABLENAME = "DBINTERACTIVE_VIDEO_PLAY_RECORD";

    /**
     * Properties of entity DBInteractiveVideoPlayRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        /**
         * Read with getInt, so a value outside int range written by other code would not read back
         * intact.
         */
        public final static Property LessonId = new Property(2, Integer.class, "lessonId", false, "LESSON_ID");
        public final static Property LastPlayPosition = new Property(3, Long.class, "lastPlayPosition", false, "LAST_PLAY_POSITION");
    }

    public DBInteractiveVideoPlayRecordDao(DaoConfig config) {
        super(config);
    }

    public DBInteractiveVideoPlayRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // There is no uniqueness on USER_ID and LESSON_ID. Nothing here stops two records for the
        // same user and lesson, so keeping one per pair is up to the caller.
        db.execSQL("CREATE TABLE " + constraint + "\"DBINTERACTIVE_VIDEO_PLAY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER ," + // 1: userId
                "\"LESSON_ID\" INTEGER ," + // 2: lessonId
                "\"LAST_PLAY_POSITION\" INTEGER);"); // 3: lastPlayPosition
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBINTERACTIVE_VIDEO_PLAY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBInteractiveVideoPlayRecord entity) {
        // Clearing makes every parameter NULL, so a null field skipped below is not stored with
        // the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // The bind index is the ordinal plus one. A null id lets SQLite assign the row id on
            // insert.
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Integer lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(3, lessonId);
        }

        Long lastPlayPosition = entity.getLastPlayPosition();
        if (lastPlayPosition != null) {
            stmt.bindLong(4, lastPlayPosition);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBInteractiveVideoPlayRecord entity) {
        // Must stay in step with the DatabaseStatement overload above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Integer lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(3, lessonId);
        }

        Long lastPlayPosition = entity.getLastPlayPosition();
        if (lastPlayPosition != null) {
            stmt.bindLong(4, lastPlayPosition);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBInteractiveVideoPlayRecord readEntity(Cursor cursor, int offset) {
        // isNull is checked first so that a NULL position reads as null rather than as 0.
        DBInteractiveVideoPlayRecord entity = new DBInteractiveVideoPlayRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // lessonId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // lastPlayPosition
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBInteractiveVideoPlayRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLessonId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLastPlayPosition(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBInteractiveVideoPlayRecord entity, long rowId) {
        // Stores the new row id so that a later update of this same record overwrites its row
        // instead of inserting another.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBInteractiveVideoPlayRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBInteractiveVideoPlayRecord entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
