package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CHAPTER_OR_PAPER_EXERCISE_RECORD".
 */
public class ChapterOrPaperExerciseRecordDao extends AbstractDao<ChapterOrPaperExerciseRecord, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CHAPTER_OR_PAPER_EXERCISE_RECORD";

    /**
     * Properties of entity ChapterOrPaperExerciseRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal, bind index and cursor offset stay in step: RecordJson is ordinal 6, bound at 7
         * and read at offset + 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * Uid, BoxId and ChapterIdOrPaperId use primitive long, which matches their NOT NULL
         * columns. They are always bound and read without a null check.
         */
        public final static Property Uid = new Property(1, long.class, "uid", false, "UID");
        public final static Property BoxId = new Property(2, long.class, "boxId", false, "BOX_ID");
        public final static Property ChapterIdOrPaperId = new Property(3, long.class, "chapterIdOrPaperId", false, "CHAPTER_ID_OR_PAPER_ID");
        public final static Property Type = new Property(4, Integer.class, "type", false, "TYPE");
        public final static Property ExerciseMode = new Property(5, Integer.class, "exerciseMode", false, "EXERCISE_MODE");
        public final static Property RecordJson = new Property(6, String.class, "recordJson", false, "RECORD_JSON");
    }

    public ChapterOrPaperExerciseRecordDao(DaoConfig config) {
        super(config);
    }

    public ChapterOrPaperExerciseRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse an id, even one freed by a deleted row, unlike
        // the other tables here.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_OR_PAPER_EXERCISE_RECORD\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"BOX_ID\" INTEGER NOT NULL ," + // 2: boxId
                "\"CHAPTER_ID_OR_PAPER_ID\" INTEGER NOT NULL ," + // 3: chapterIdOrPaperId
                "\"TYPE\" INTEGER ," + // 4: type
                "\"EXERCISE_MODE\" INTEGER ," + // 5: exerciseMode
                "\"RECORD_JSON\" TEXT );"); // 6: recordJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_OR_PAPER_EXERCISE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ChapterOrPaperExerciseRecord entity) {
        // The statement is reused and nullable fields skip their bind, so clearing first makes
        // them NULL instead of the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These three are always bound with no null check, so the NOT NULL constraint is always
        // satisfied on insert.
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getBoxId());
        stmt.bindLong(4, entity.getChapterIdOrPaperId());

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(5, type);
        }

        Integer exerciseMode = entity.getExerciseMode();
        if (exerciseMode != null) {
            stmt.bindLong(6, exerciseMode);
        }

        String recordJson = entity.getRecordJson();
        if (recordJson != null) {
            stmt.bindString(7, recordJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChapterOrPaperExerciseRecord readEntity(Cursor cursor, int offset) {
        // Columns 1 to 3 are read without isNull because the schema forbids NULL there. The
        // argument order must follow the constructor.
        ChapterOrPaperExerciseRecord entity = new ChapterOrPaperExerciseRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // uid
            cursor.getLong(offset + 2), // boxId
            cursor.getLong(offset + 3), // chapterIdOrPaperId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // exerciseMode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // recordJson
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChapterOrPaperExerciseRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getLong(offset + 1));
        entity.setBoxId(cursor.getLong(offset + 2));
        entity.setChapterIdOrPaperId(cursor.getLong(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setExerciseMode(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setRecordJson(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(ChapterOrPaperExerciseRecord entity, long rowId) {
        // Stores the id SQLite assigned back into the entity, so later updates and deletes target
        // that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChapterOrPaperExerciseRecord entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
