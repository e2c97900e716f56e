package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBHOMEWORK".
 */
public class DBHomeworkDao extends AbstractDao<DBHomework, Long> {

    /**
     * The CREATE and DROP statements below use the same name. Renaming one without the others
     * sends queries to a table that does not exist.
     */
    public static final String TABLENAME = "DBHOMEWORK";

    /**
     * Properties of entity DBHomework.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It must match the position in createTable and
         * the cursor offset in readEntity, and plus one it gives the bind index in bindValues.
         * Only this property is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property CourseId = new Property(2, Long.class, "courseId", false, "COURSE_ID");
        public final static Property LessonId = new Property(3, Long.class, "lessonId", false, "LESSON_ID");
        public final static Property QId = new Property(4, Long.class, "qId", false, "Q_ID");
        public final static Property Tid = new Property(5, Long.class, "tid", false, "TID");
        public final static Property Seq = new Property(6, String.class, "seq", false, "SEQ");
        public final static Property Qtype = new Property(7, Integer.class, "qtype", false, "QTYPE");
        public final static Property Content = new Property(8, String.class, "content", false, "CONTENT");
        public final static Property ContentHtmlJson = new Property(9, String.class, "contentHtmlJson", false, "CONTENT_HTML_JSON");
        public final static Property AnswerOption = new Property(10, String.class, "answerOption", false, "ANSWER_OPTION");
        public final static Property AnalysisText = new Property(11, String.class, "analysisText", false, "ANALYSIS_TEXT");
        public final static Property AnalysisHtmlJson = new Property(12, String.class, "analysisHtmlJson", false, "ANALYSIS_HTML_JSON");
        public final static Property AnswerJson = new Property(13, String.class, "answerJson", false, "ANSWER_JSON");
        /**
         * Ordinal 14 is read at cursor offset + 14 and bound at index 15.
         */
        public final static Property AnswerDetailJson = new Property(14, String.class, "answerDetailJson", false, "ANSWER_DETAIL_JSON");
    }

    public DBHomeworkDao(DaoConfig config) {
        super(config);
    }

    public DBHomeworkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept as it is, even if its columns differ
        // from this schema.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row. No column is NOT NULL
        // or unique, so several rows may hold the same userId, lessonId and qId.
        db.execSQL("CREATE TABLE " + constraint + "\"DBHOMEWORK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER ," + // 1: userId
                "\"COURSE_ID\" INTEGER ," + // 2: courseId
                "\"LESSON_ID\" INTEGER ," + // 3: lessonId
                "\"Q_ID\" INTEGER ," + // 4: qId
                "\"TID\" INTEGER ," + // 5: tid
                "\"SEQ\" TEXT ," + // 6: seq
                "\"QTYPE\" INTEGER ," + // 7: qtype
                "\"CONTENT\" TEXT ," + // 8: content
                "\"CONTENT_HTML_JSON\" TEXT ," + // 9: contentHtmlJson
                "\"ANSWER_OPTION\" TEXT ," + // 10: answerOption
                "\"ANALYSIS_TEXT\" TEXT ," + // 11: analysisText
                "\"ANALYSIS_HTML_JSON\" TEXT ," + // 12: analysisHtmlJson
                "\"ANSWER_JSON\" TEXT ," + // 13: answerJson
                "\"ANSWER_DETAIL_JSON\" TEXT);"); // 14: answerDetailJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBHOMEWORK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBHomework entity) {
        // The statement is reused across entities. Clearing sets every parameter to NULL first, so
        // a null field skipped below is stored as NULL rather than as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters count from 1, so each bind index is the property ordinal plus one.
            // With a null id nothing is bound here, and an insert lets SQLite choose the row id.
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(3, courseId);
        }

        Long lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(4, lessonId);
        }

        Long qId = entity.getQId();
        if (qId != null) {
            stmt.bindLong(5, qId);
        }

        Long tid = entity.getTid();
        if (tid != null) {
            stmt.bindLong(6, tid);
        }

        String seq = entity.getSeq();
        if (seq != null) {
            stmt.bindString(7, seq);
        }

        Integer qtype = entity.getQtype();
        if (qtype != null) {
            // The Integer is widened to long for binding. readEntity reads it back with getInt,
            // which holds the value only while it stays within int range.
            stmt.bindLong(8, qtype);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }

        String contentHtmlJson = entity.getContentHtmlJson();
        if (contentHtmlJson != null) {
            stmt.bindString(10, contentHtmlJson);
        }

        String answerOption = entity.getAnswerOption();
        if (answerOption != null) {
            stmt.bindString(11, answerOption);
        }

        String analysisText = entity.getAnalysisText();
        if (analysisText != null) {
            stmt.bindString(12, analysisText);
        }

        String analysisHtmlJson = entity.getAnalysisHtmlJson();
        if (analysisHtmlJson != null) {
            stmt.bindString(13, analysisHtmlJson);
        }

        String answerJson = entity.getAnswerJson();
        if (answerJson != null) {
            stmt.bindString(14, answerJson);
        }

        String answerDetailJson = entity.getAnswerDetailJson();
        if (answerDetailJson != null) {
            stmt.bindString(15, answerDetailJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBHomework entity) {
        // Same bindings as the DatabaseStatement overload above. Both must change together, or
        // inserts through the two paths store different columns.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(3, courseId);
        }

        Long lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(4, lessonId);
        }

        Long qId = entity.getQId();
        if (qId != null) {
            stmt.bindLong(5, qId);
        }

        Long tid = entity.getTid();
        if (tid != null) {
            stmt.bindLong(6, tid);
        }

        String seq = entity.getSeq();
        if (seq != null) {
            stmt.bindString(7, seq);
        }

        Integer qtype = entity.getQtype();
        if (qtype != null) {
            stmt.bindLong(8, qtype);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }

        String contentHtmlJson = entity.getContentHtmlJson();
        if (contentHtmlJson != null) {
            stmt.bindString(10, contentHtmlJson);
        }

        String answerOption = entity.getAnswerOption();
        if (answerOption != null) {
            stmt.bindString(11, answerOption);
        }

        String analysisText = entity.getAnalysisText();
        if (analysisText != null) {
            stmt.bindString(12, analysisText);
        }

        String analysisHtmlJson = entity.getAnalysisHtmlJson();
        if (analysisHtmlJson != null) {
            stmt.bindString(13, analysisHtmlJson);
        }

        String answerJson = entity.getAnswerJson();
        if (answerJson != null) {
            stmt.bindString(14, answerJson);
        }

        String answerDetailJson = entity.getAnswerDetailJson();
        if (answerDetailJson != null) {
            stmt.bindString(15, answerDetailJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, which is not always 0 when
        // the query selects other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBHomework readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, because getLong and getInt return 0 for NULL
        // and a missing value would otherwise read as 0.
        DBHomework entity = new DBHomework( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // courseId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // lessonId
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // qId
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // tid
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // seq
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // qtype
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // contentHtmlJson
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // answerOption
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // analysisText
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // analysisHtmlJson
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // answerJson
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // answerDetailJson
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBHomework entity, int offset) {
        // Overwrites every field of the given instance, setting null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLessonId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setQId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTid(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSeq(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setQtype(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContentHtmlJson(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAnswerOption(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAnalysisText(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAnalysisHtmlJson(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAnswerJson(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAnswerDetailJson(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBHomework entity, long rowId) {
        // Writes the new row id back so that a later update or delete of this same object finds
        // its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBHomework entity) {
        // Accepts a null entity and then yields no key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBHomework entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // The entity has a setter for every column. readEntity into an existing instance and
        // updateKeyAfterInsert rely on that.
        return true;
    }

}
