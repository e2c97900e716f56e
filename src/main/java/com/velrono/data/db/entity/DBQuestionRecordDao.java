/*
 * Maps DBQuestionRecord objects to rows of the DBQUESTION_RECORD SQLite table through greenDAO's
 * AbstractDao, keyed by the Long id held in the _id column. createTable and dropTable manage the
 * schema. The bindValues pair writes an entity's eleven fields into a statement's numbered
 * parameters, and the readEntity pair and readKey rebuild values from a cursor.
 * updateKeyAfterInsert copies the generated row id back into the entity. All of these, and the
 * Properties ordinals, depend on one fixed column order: id, userId, courseId, lessonId, paperId,
 * taskId, paragraphId, recordJson, lastPosition, practiceTime, source.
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
 * DAO for table "DBQUESTION_RECORD".
 */
public class DBQuestionRecordDao extends AbstractDao<DBQuestionRecord, Long> {
    /**
     * The SQL in createTable and dropTable repeats this name in double quotes instead of reading
     * the constant, so a rename must touch all three places.
     */
    public static final String TABLENAME = "DBQUESTION_RECORD";

    /**
     * Hands the DaoConfig to the greenDAO base class; the second constructor also passes a
     * DaoSession.
     */
    public DBQuestionRecordDao(DaoConfig config) {
        super(config);
    }

    public DBQuestionRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement gains IF NOT EXISTS, so calling this on an existing
     * table does nothing instead of making SQLite report an error.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order fixes the cursor offsets in readEntity, the bind indices in bindValues
        // and the Properties ordinals: _id is offset 0 and bind index 1. AUTOINCREMENT on the
        // INTEGER PRIMARY KEY lets SQLite assign ids, which updateKeyAfterInsert then copies into
        // the entity. Every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DBQUESTION_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"user_id\" INTEGER," + // 1: userId
                "\"course_id\" INTEGER," + // 2: courseId
                "\"lesson_id\" INTEGER," + // 3: lessonId
                "\"paper_id\" INTEGER," + // 4: paperId
                "\"task_id\" INTEGER," + // 5: taskId
                "\"paragraph_id\" INTEGER," + // 6: paragraphId
                "\"record_json\" TEXT," + // 7: recordJson
                "\"last_position\" INTEGER," + // 8: lastPosition
                "\"practice_time\" INTEGER," + // 9: practiceTime
                "\"source\" INTEGER);"); // 10: source
    }

    /**
     * With ifExists false, dropping a table that is not there makes SQLite report an error through
     * execSQL.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBQUESTION_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBQuestionRecord entity) {
        // A statement may be reused for several entities, so clearing first makes every parameter
        // skipped below NULL instead of the previous entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so SQLite generates the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // userId is bound from a Long; the other numeric fields are Integers widened to long, and
        // all go into INTEGER columns.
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

        Integer paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindLong(5, paperId);
        }

        Integer taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(6, taskId);
        }

        Integer paragraphId = entity.getParagraphId();
        if (paragraphId != null) {
            stmt.bindLong(7, paragraphId);
        }

        // recordJson is the only text column and is bound as given, without parsing.
        String recordJson = entity.getRecordJson();
        if (recordJson != null) {
            stmt.bindString(8, recordJson);
        }

        Integer lastPosition = entity.getLastPosition();
        if (lastPosition != null) {
            stmt.bindLong(9, lastPosition);
        }

        Integer practiceTime = entity.getPracticeTime();
        if (practiceTime != null) {
            stmt.bindLong(10, practiceTime);
        }

        Integer source = entity.getSource();
        if (source != null) {
            stmt.bindLong(11, source);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but against the platform
     * SQLiteStatement. Both must change together when a column is added or moved, or rows written
     * through one overload would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBQuestionRecord entity) {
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

        Integer paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindLong(5, paperId);
        }

        Integer taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(6, taskId);
        }

        Integer paragraphId = entity.getParagraphId();
        if (paragraphId != null) {
            stmt.bindLong(7, paragraphId);
        }

        String recordJson = entity.getRecordJson();
        if (recordJson != null) {
            stmt.bindString(8, recordJson);
        }

        Integer lastPosition = entity.getLastPosition();
        if (lastPosition != null) {
            stmt.bindLong(9, lastPosition);
        }

        Integer practiceTime = entity.getPracticeTime();
        if (practiceTime != null) {
            stmt.bindLong(10, practiceTime);
        }

        Integer source = entity.getSource();
        if (source != null) {
            stmt.bindLong(11, source);
        }
    }

    /**
     * Receives the row id SQLite returned for the insert, stores it in the entity so later updates
     * and deletes can find the row, and returns it as the key. Example: inserting a record with a
     * null id into a table that has never held a row gives rowId 1, so getId() then returns 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBQuestionRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity instead of throwing; hasKey below reads from its argument
     * directly and so needs a non-null entity.
     */
    @Override
    public Long getKey(DBQuestionRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Becomes true once an id is present, whether the caller set it or updateKeyAfterInsert did.
     */
    @Override
    public boolean hasKey(DBQuestionRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity from the cursor row with this table's columns starting at offset. Each
     * SQL NULL becomes a Java null rather than 0. Example: with offset 3, recordJson is read from
     * cursor column 10 and source from column 13.
     */
    @Override
    public DBQuestionRecord readEntity(Cursor cursor, int offset) {
        DBQuestionRecord entity = new DBQuestionRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // courseId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // lessonId
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // paperId
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // taskId
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // paragraphId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // recordJson
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // lastPosition
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // practiceTime
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // source
        );
        return entity;
    }

    /**
     * Overwrites every field of the given entity, including id, so none of its previous values
     * survives.
     */
    @Override
    public void readEntity(Cursor cursor, DBQuestionRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLessonId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPaperId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTaskId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setParagraphId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setRecordJson(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastPosition(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setPracticeTime(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSource(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
    }

    /**
     * Reads only the _id column at the given offset and returns null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** Properties of entity DBQuestionRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal, which equals the cursor offset in
         * readEntity and is one less than the bind index in bindValues. The last argument is the
         * column name used in generated SQL. Id is the only property flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "user_id");
        public final static Property CourseId = new Property(2, Integer.class, "courseId", false, "course_id");
        public final static Property LessonId = new Property(3, Integer.class, "lessonId", false, "lesson_id");
        public final static Property PaperId = new Property(4, Integer.class, "paperId", false, "paper_id");
        public final static Property TaskId = new Property(5, Integer.class, "taskId", false, "task_id");
        public final static Property ParagraphId = new Property(6, Integer.class, "paragraphId", false, "paragraph_id");
        public final static Property RecordJson = new Property(7, String.class, "recordJson", false, "record_json");
        public final static Property LastPosition = new Property(8, Integer.class, "lastPosition", false, "last_position");
        public final static Property PracticeTime = new Property(9, Integer.class, "practiceTime", false, "practice_time");
        public final static Property Source = new Property(10, Integer.class, "source", false, "source");
    }
}
