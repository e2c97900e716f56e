/*
 * Maps DBCSProVideoPlayRecord objects to the DBCSPRO_VIDEO_PLAY_RECORD table through greenDAO's
 * AbstractDao, keyed by the Long _id. Unlike DBCSProVideoDao, every field is boxed and every
 * column nullable, so each value is bound only when non-null and read back through an isNull
 * check. For each column, the Properties ordinal, the cursor offset, the constructor argument
 * position and the bind index minus one must stay equal.
 */
package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBCSProVideoPlayRecordDao extends AbstractDao<DBCSProVideoPlayRecord, Long> {

    public static final String TABLENAME = "DBCSPRO_VIDEO_PLAY_RECORD";

    /**
     * Properties of entity DBCSProVideoPlayRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column names here are lower case with underscores, unlike the upper-case names in
         * DBCSPRO_VIDEO; queries built from these Property objects use exactly these names, so
         * they must match the CREATE TABLE text.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "user_id");
        public final static Property CourseId = new Property(2, Integer.class, "courseId", false, "course_id");
        public final static Property LessonId = new Property(3, Integer.class, "lessonId", false, "lesson_id");
        public final static Property KnowledgeId = new Property(4, Long.class, "knowledgeId", false, "knowledge_id");
        public final static Property WeikeId = new Property(5, Integer.class, "weikeId", false, "weike_id");
        public final static Property LastPlayPosition = new Property(6, Long.class, "lastPlayPosition", false, "last_play_position");
    }


    public DBCSProVideoPlayRecordDao(DaoConfig config) {
        super(config);
    }

    public DBCSProVideoPlayRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when requested, so a repeated call does not fail once the
        // table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column other than _id is NOT NULL, so a record with only some ids set can still be
        // stored.
        db.execSQL("CREATE TABLE " + constraint + "\"DBCSPRO_VIDEO_PLAY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"user_id\" INTEGER," + // 1: userId
                "\"course_id\" INTEGER," + // 2: courseId
                "\"lesson_id\" INTEGER," + // 3: lessonId
                "\"knowledge_id\" INTEGER," + // 4: knowledgeId
                "\"weike_id\" INTEGER," + // 5: weikeId
                "\"last_play_position\" INTEGER);"); // 6: lastPlayPosition
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCSPRO_VIDEO_PLAY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCSProVideoPlayRecord entity) {
        // Each null field skips its bind, so without this clear a reused statement would keep the
        // previous record's value at that index.
        stmt.clearBindings();

        // Leaving _id unbound when id is null lets SQLite assign a new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        // Integer ids are unboxed and widened to long for bindLong; courseId, at ordinal 2, is
        // bound at index 3.
        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(3, courseId);
        }

        Integer lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(4, lessonId);
        }

        Long knowledgeId = entity.getKnowledgeId();
        if (knowledgeId != null) {
            stmt.bindLong(5, knowledgeId);
        }

        Integer weikeId = entity.getWeikeId();
        if (weikeId != null) {
            stmt.bindLong(6, weikeId);
        }

        // A null position is stored as NULL, not 0, so it reads back as null.
        Long lastPlayPosition = entity.getLastPlayPosition();
        if (lastPlayPosition != null) {
            stmt.bindLong(7, lastPlayPosition);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any change to a column
     * has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCSProVideoPlayRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(3, courseId);
        }

        Integer lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(4, lessonId);
        }

        Long knowledgeId = entity.getKnowledgeId();
        if (knowledgeId != null) {
            stmt.bindLong(5, knowledgeId);
        }

        Integer weikeId = entity.getWeikeId();
        if (weikeId != null) {
            stmt.bindLong(6, weikeId);
        }

        Long lastPlayPosition = entity.getLastPlayPosition();
        if (lastPlayPosition != null) {
            stmt.bindLong(7, lastPlayPosition);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block; offset is nonzero when these
        // columns sit further along a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DBCSProVideoPlayRecord readEntity(Cursor cursor, int offset) {
        // Every column passes through isNull first, so a SQL NULL becomes a null field instead of
        // a number.
        DBCSProVideoPlayRecord entity = new DBCSProVideoPlayRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // courseId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // lessonId
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // knowledgeId
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // weikeId
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // lastPlayPosition
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DBCSProVideoPlayRecord entity, int offset) {
        // Overwrites every field of the given instance, id included, using the same offsets and
        // null handling as the constructor variant.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLessonId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setKnowledgeId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setWeikeId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLastPlayPosition(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(DBCSProVideoPlayRecord entity, long rowId) {
        // Stores the row id SQLite assigned to the insert back into the entity and returns it as
        // the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBCSProVideoPlayRecord entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBCSProVideoPlayRecord entity) {
        // True once id is non-null, whether it was set before the insert or filled in by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
