/*
 * Maps DBCSCategoryPhase objects to and from the SQLite table DBCSCATEGORY_PHASE through
 * greenDAO's AbstractDao with a Long key. Each Property ordinal from 0 to 12 fixes one column; the
 * CREATE TABLE order, the bind index (ordinal plus one) and the cursor offset (offset plus
 * ordinal) all follow that ordinal. A null field is left unbound and stored as SQL NULL, and a
 * NULL column is read back as a null field. On insert with a null id, SQLite assigns the row id
 * and updateKeyAfterInsert writes it back into the entity. Adding a column means changing
 * Properties, createTable, both bindValues overloads, both readEntity methods and the entity's
 * full constructor together.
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
 * DAO for table "DBCSCATEGORY_PHASE".
 */
public class DBCSCategoryPhaseDao extends AbstractDao<DBCSCategoryPhase, Long> {

    /**
     * The table name is also written out literally in createTable and dropTable, so a rename must
     * change all three places.
     */
    public static final String TABLENAME = "DBCSCATEGORY_PHASE";

    /**
     * Properties of entity DBCSCategoryPhase.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Only this column is the primary key, and its column name is lowercase "id" while the
         * others are uppercase.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property PhaseId = new Property(1, Integer.class, "phaseId", false, "PHASE_ID");
        public final static Property ClassId = new Property(2, String.class, "classId", false, "CLASS_ID");
        public final static Property CategoryId = new Property(3, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property PhaseName = new Property(4, String.class, "phaseName", false, "PHASE_NAME");
        public final static Property PhaseDescription = new Property(5, String.class, "phaseDescription", false, "PHASE_DESCRIPTION");
        public final static Property StartTime = new Property(6, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(7, Long.class, "endTime", false, "END_TIME");
        public final static Property Count = new Property(8, Integer.class, "count", false, "COUNT");
        public final static Property Complete = new Property(9, Integer.class, "complete", false, "COMPLETE");
        public final static Property Uncomplete = new Property(10, Integer.class, "uncomplete", false, "UNCOMPLETE");
        /**
         * A Float field stored in a REAL column; it is widened to double when bound.
         */
        public final static Property Progress = new Property(11, Float.class, "progress", false, "PROGRESS");
        public final static Property IsFinished = new Property(12, Integer.class, "isFinished", false, "IS_FINISHED");
    }


    /**
     * Builds the DAO without a DaoSession.
     */
    public DBCSCategoryPhaseDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO attached to a DaoSession.
     */
    public DBCSCategoryPhaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts "CREATE TABLE IF NOT EXISTS"; with false, SQLite
        // raises an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Property ordinals, because reads use positional cursor
        // offsets.
        db.execSQL("CREATE TABLE " + constraint + "\"DBCSCATEGORY_PHASE\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHASE_ID\" INTEGER," + // 1: phaseId
                "\"CLASS_ID\" TEXT," + // 2: classId
                "\"CATEGORY_ID\" INTEGER," + // 3: categoryId
                "\"PHASE_NAME\" TEXT," + // 4: phaseName
                "\"PHASE_DESCRIPTION\" TEXT," + // 5: phaseDescription
                "\"START_TIME\" INTEGER," + // 6: startTime
                "\"END_TIME\" INTEGER," + // 7: endTime
                "\"COUNT\" INTEGER," + // 8: count
                "\"COMPLETE\" INTEGER," + // 9: complete
                "\"UNCOMPLETE\" INTEGER," + // 10: uncomplete
                "\"PROGRESS\" REAL," + // 11: progress
                "\"IS_FINISHED\" INTEGER);"); // 12: isFinished
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "DBCSCATEGORY_PHASE"; with false,
        // SQLite fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCSCATEGORY_PHASE\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity into a prepared insert or update statement; bind positions are one-based,
     * so position = ordinal + 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCSCategoryPhase entity) {
        // The statement can be reused, so clearing first makes any field skipped below bind as
        // NULL instead of keeping a previous entity's value.
        stmt.clearBindings();

        // A null id stays unbound and becomes NULL, which lets the AUTOINCREMENT primary key
        // assign a new id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Integer values go through bindLong because the column type is INTEGER.
        Integer phaseId = entity.getPhaseId();
        if (phaseId != null) {
            stmt.bindLong(2, phaseId);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(3, classId);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(4, categoryId);
        }

        String phaseName = entity.getPhaseName();
        if (phaseName != null) {
            stmt.bindString(5, phaseName);
        }

        String phaseDescription = entity.getPhaseDescription();
        if (phaseDescription != null) {
            stmt.bindString(6, phaseDescription);
        }

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(7, startTime);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(8, endTime);
        }

        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(9, count);
        }

        Integer complete = entity.getComplete();
        if (complete != null) {
            stmt.bindLong(10, complete);
        }

        Integer uncomplete = entity.getUncomplete();
        if (uncomplete != null) {
            stmt.bindLong(11, uncomplete);
        }

        // Float progress is bound with bindDouble to match the REAL column.
        Float progress = entity.getProgress();
        if (progress != null) {
            stmt.bindDouble(12, progress);
        }

        Integer isFinished = entity.getIsFinished();
        if (isFinished != null) {
            stmt.bindLong(13, isFinished);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; the two
     * must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCSCategoryPhase entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer phaseId = entity.getPhaseId();
        if (phaseId != null) {
            stmt.bindLong(2, phaseId);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(3, classId);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(4, categoryId);
        }

        String phaseName = entity.getPhaseName();
        if (phaseName != null) {
            stmt.bindString(5, phaseName);
        }

        String phaseDescription = entity.getPhaseDescription();
        if (phaseDescription != null) {
            stmt.bindString(6, phaseDescription);
        }

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(7, startTime);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(8, endTime);
        }

        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(9, count);
        }

        Integer complete = entity.getComplete();
        if (complete != null) {
            stmt.bindLong(10, complete);
        }

        Integer uncomplete = entity.getUncomplete();
        if (uncomplete != null) {
            stmt.bindLong(11, uncomplete);
        }

        Float progress = entity.getProgress();
        if (progress != null) {
            stmt.bindDouble(12, progress);
        }

        Integer isFinished = entity.getIsFinished();
        if (isFinished != null) {
            stmt.bindLong(13, isFinished);
        }
    }

    /**
     * offset is where this entity's first column sits in the row, so the key is at offset + 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id column gives a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DBCSCategoryPhase readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity's full constructor, in ordinal order; each column is checked
        // for NULL before reading so absent values stay null.
        DBCSCategoryPhase entity = new DBCSCategoryPhase( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // phaseId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // classId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // categoryId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phaseName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phaseDescription
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // startTime
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // endTime
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // count
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // complete
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // uncomplete
                cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11), // progress
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // isFinished
        );
        // Returns a new object each time; reusing an existing instance goes through the
        // three-argument readEntity.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DBCSCategoryPhase entity, int offset) {
        // Overwrites every field of an existing entity, including setting a field to null when its
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhaseId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setClassId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategoryId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPhaseName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhaseDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStartTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setEndTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setComplete(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUncomplete(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        // progress is read with getFloat, matching the Float field.
        entity.setProgress(cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11));
        entity.setIsFinished(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(DBCSCategoryPhase entity, long rowId) {
        // After an insert, SQLite's rowid equals the INTEGER PRIMARY KEY value, so for example
        // rowId 7 makes entity.getId() return 7.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(DBCSCategoryPhase entity) {
        // Returns null for a null entity instead of dereferencing it.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(DBCSCategoryPhase entity) {
        // Unlike getKey, this expects a non-null entity; a null id means the row has not been
        // inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits greenDAO update operations on this entity.
        return true;
    }

}
