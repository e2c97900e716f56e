package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.ChapterExerciseRecordDetail;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CHAPTER_EXERCISE_RECORD_DETAIL".
 */
public class ChapterExerciseRecordDetailDao extends AbstractDao<ChapterExerciseRecordDetail, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CHAPTER_EXERCISE_RECORD_DETAIL";

    /**
     * Properties of entity ChapterExerciseRecordDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal, bind index and cursor offset stay in step: Random_type is ordinal 7, bound at 8
         * and read at offset + 7. Adding or moving a column means updating the schema, bindValues
         * and both readers together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        /**
         * BOX_ID is TEXT in this table but INTEGER in CHAPTER_OR_PAPER_EXERCISE_RECORD, so
         * matching rows across the two needs a type conversion.
         */
        public final static Property Box_id = new Property(2, String.class, "box_id", false, "BOX_ID");
        public final static Property Homework_name = new Property(3, String.class, "homework_name", false, "HOMEWORK_NAME");
        public final static Property Num = new Property(4, Integer.class, "num", false, "NUM");
        public final static Property Right_count = new Property(5, Integer.class, "right_count", false, "RIGHT_COUNT");
        /**
         * Update_date is a Long stored as INTEGER. No unit conversion happens in this class.
         */
        public final static Property Update_date = new Property(6, Long.class, "update_date", false, "UPDATE_DATE");
        public final static Property Random_type = new Property(7, Integer.class, "random_type", false, "RANDOM_TYPE");
    }

    public ChapterExerciseRecordDetailDao(DaoConfig config) {
        super(config);
    }

    public ChapterExerciseRecordDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except ID accepts NULL. Without AUTOINCREMENT, SQLite may hand out an id
        // again after the row holding the largest id is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_EXERCISE_RECORD_DETAIL\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT ," + // 1: uid
                "\"BOX_ID\" TEXT ," + // 2: box_id
                "\"HOMEWORK_NAME\" TEXT ," + // 3: homework_name
                "\"NUM\" INTEGER ," + // 4: num
                "\"RIGHT_COUNT\" INTEGER ," + // 5: right_count
                "\"UPDATE_DATE\" INTEGER ," + // 6: update_date
                "\"RANDOM_TYPE\" INTEGER );"); // 7: random_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_EXERCISE_RECORD_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ChapterExerciseRecordDetail entity) {
        // The statement is reused and null fields skip their bind, so clearing first turns them
        // into NULL rather than leftovers from the last entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String box_id = entity.getBox_id();
        if (box_id != null) {
            stmt.bindString(3, box_id);
        }

        String homework_name = entity.getHomework_name();
        if (homework_name != null) {
            stmt.bindString(4, homework_name);
        }

        Integer num = entity.getNum();
        if (num != null) {
            // Integer counts widen to long for binding and are read back with getInt.
            stmt.bindLong(5, num);
        }

        Integer right_count = entity.getRight_count();
        if (right_count != null) {
            stmt.bindLong(6, right_count);
        }

        Long update_date = entity.getUpdate_date();
        if (update_date != null) {
            stmt.bindLong(7, update_date);
        }

        Integer random_type = entity.getRandom_type();
        if (random_type != null) {
            stmt.bindLong(8, random_type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChapterExerciseRecordDetail readEntity(Cursor cursor, int offset) {
        // Arguments must follow the constructor's parameter order. The three String fields and the
        // Integer fields can be swapped without a compile error.
        ChapterExerciseRecordDetail entity = new ChapterExerciseRecordDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // box_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // homework_name
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // num
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // right_count
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // update_date
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // random_type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChapterExerciseRecordDetail entity, int offset) {
        // Overwrites every field of the given instance, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBox_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHomework_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNum(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setRight_count(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUpdate_date(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setRandom_type(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(ChapterExerciseRecordDetail entity, long rowId) {
        // Stores the rowid SQLite assigned back into the entity, so it can later be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChapterExerciseRecordDetail entity) {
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
