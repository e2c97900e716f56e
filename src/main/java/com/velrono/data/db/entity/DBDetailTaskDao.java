/*
 * Maps DBDetailTask objects to rows of the DBDETAIL_TASK table for greenDAO, which calls these
 * methods to insert, update and load entities. On writing, bindValues copies the eleven entity
 * fields into statement parameters 1 to 11. On reading, readEntity and readKey take the same
 * fields from cursor columns offset+0 to offset+10. The Properties ordinals, the bind positions,
 * the cursor offsets and the column order in createTable all describe one layout, so any column
 * change has to be made in every one of these places together. After an insert, the generated row
 * id is written back into the entity as its key.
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
 * Uses the Long dTaskId as the key type, which is why readKey, getKey and updateKeyAfterInsert all
 * work on that one field.
 */
public class DBDetailTaskDao extends AbstractDao<DBDetailTask, Long> {

    /**
     * Matches the quoted name hard-coded in createTable and dropTable, so a rename has to be made
     * in all three places.
     */
    public static final String TABLENAME = "DBDETAIL_TASK";

    public DBDetailTaskDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    public DBDetailTaskDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    /**
     * Each Property's first argument is its column ordinal: the cursor offset is that ordinal, and
     * the bind index is that ordinal plus one. Only DTaskId is flagged as the primary key.
     */
    public static class Properties {
        public final static Property DTaskId = new Property(0, Long.class, "dTaskId", true, "D_TASK_ID");
        public final static Property DClasses = new Property(1, String.class, "dClasses", false, "D_CLASSES");
        public final static Property DCaid = new Property(2, Integer.class, "dCaid", false, "D_CAID");
        public final static Property DCategoryId = new Property(3, Integer.class, "dCategoryId", false, "D_CATEGORY_ID");
        public final static Property DPhaseId = new Property(4, Integer.class, "dPhaseId", false, "D_PHASE_ID");
        public final static Property DStartTime = new Property(5, Long.class, "dStartTime", false, "D_START_TIME");
        public final static Property DEndTime = new Property(6, Long.class, "dEndTime", false, "D_END_TIME");
        public final static Property DTaskJson = new Property(7, String.class, "dTaskJson", false, "D_TASK_JSON");
        public final static Property DFinishState = new Property(8, Integer.class, "dFinishState", false, "D_FINISH_STATE");
        public final static Property FkDownloadId = new Property(9, Long.class, "fkDownloadId", false, "FK_DOWNLOAD_ID");
        public final static Property DUnitId = new Property(10, Integer.class, "dUnitId", false, "D_UNIT_ID");
    }


    @Override
    protected final void bindValues(DatabaseStatement stmt, DBDetailTask entity) {
        // Null fields are skipped below rather than bound, so clearing first is what turns them
        // into SQL NULL. Without it, a reused statement would insert the previous entity's value
        // into every column this entity leaves null.
        stmt.clearBindings();

        // Bind indexes are 1-based, one above the column ordinal. A null dTaskId stays unbound, so
        // on insert the INTEGER PRIMARY KEY column gets a new row id from SQLite, which
        // updateKeyAfterInsert then copies back.
        Long dTaskId = entity.getDTaskId();
        if (dTaskId != null) {
            stmt.bindLong(1, dTaskId);
        }

        String dClasses = entity.getDClasses();
        if (dClasses != null) {
            stmt.bindString(2, dClasses);
        }

        // Integer fields are widened to long for bindLong, because SQLite stores both Integer and
        // Long as its INTEGER type.
        Integer dCaid = entity.getDCaid();
        if (dCaid != null) {
            stmt.bindLong(3, dCaid);
        }

        Integer dCategoryId = entity.getDCategoryId();
        if (dCategoryId != null) {
            stmt.bindLong(4, dCategoryId);
        }

        Integer dPhaseId = entity.getDPhaseId();
        if (dPhaseId != null) {
            stmt.bindLong(5, dPhaseId);
        }

        Long dStartTime = entity.getDStartTime();
        if (dStartTime != null) {
            stmt.bindLong(6, dStartTime);
        }

        Long dEndTime = entity.getDEndTime();
        if (dEndTime != null) {
            stmt.bindLong(7, dEndTime);
        }

        // JSON text is stored as-is in a TEXT column; nothing here parses or checks it.
        String dTaskJson = entity.getDTaskJson();
        if (dTaskJson != null) {
            stmt.bindString(8, dTaskJson);
        }

        Integer dFinishState = entity.getDFinishState();
        if (dFinishState != null) {
            stmt.bindLong(9, dFinishState);
        }

        Long fkDownloadId = entity.getFkDownloadId();
        if (fkDownloadId != null) {
            stmt.bindLong(10, fkDownloadId);
        }

        Integer dUnitId = entity.getDUnitId();
        if (dUnitId != null) {
            stmt.bindLong(11, dUnitId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. greenDAO
     * may use either one, so both must keep identical index and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBDetailTask entity) {
        stmt.clearBindings();

        Long dTaskId = entity.getDTaskId();
        if (dTaskId != null) {
            stmt.bindLong(1, dTaskId);
        }

        String dClasses = entity.getDClasses();
        if (dClasses != null) {
            stmt.bindString(2, dClasses);
        }

        Integer dCaid = entity.getDCaid();
        if (dCaid != null) {
            stmt.bindLong(3, dCaid);
        }

        Integer dCategoryId = entity.getDCategoryId();
        if (dCategoryId != null) {
            stmt.bindLong(4, dCategoryId);
        }

        Integer dPhaseId = entity.getDPhaseId();
        if (dPhaseId != null) {
            stmt.bindLong(5, dPhaseId);
        }

        Long dStartTime = entity.getDStartTime();
        if (dStartTime != null) {
            stmt.bindLong(6, dStartTime);
        }

        Long dEndTime = entity.getDEndTime();
        if (dEndTime != null) {
            stmt.bindLong(7, dEndTime);
        }

        String dTaskJson = entity.getDTaskJson();
        if (dTaskJson != null) {
            stmt.bindString(8, dTaskJson);
        }

        Integer dFinishState = entity.getDFinishState();
        if (dFinishState != null) {
            stmt.bindLong(9, dFinishState);
        }

        Long fkDownloadId = entity.getFkDownloadId();
        if (fkDownloadId != null) {
            stmt.bindLong(10, fkDownloadId);
        }

        Integer dUnitId = entity.getDUnitId();
        if (dUnitId != null) {
            stmt.bindLong(11, dUnitId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this row's columns start partway into a wider cursor. A NULL key comes
        // back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DBDetailTask readEntity(Cursor cursor, int offset) {
        // The isNull checks are needed because getInt and getLong return 0 for NULL, which would
        // turn an unset value into a real zero. Arguments follow column order 0 to 10.
        DBDetailTask entity = new DBDetailTask( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dTaskId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dClasses
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // dCaid
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // dCategoryId
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // dPhaseId
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // dStartTime
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // dEndTime
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dTaskJson
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // dFinishState
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // fkDownloadId
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // dUnitId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DBDetailTask entity, int offset) {
        // Overwrites every field of an existing instance in place, including setting to null any
        // field whose column is NULL.
        entity.setDTaskId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDClasses(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDCaid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDCategoryId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDPhaseId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDStartTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDEndTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setDTaskJson(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDFinishState(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setFkDownloadId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setDUnitId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(DBDetailTask entity, long rowId) {
        // D_TASK_ID is declared INTEGER PRIMARY KEY, which in SQLite aliases the rowid, so the
        // insert's rowId is the stored key. For example, an insert returning 42 leaves the entity
        // with dTaskId 42.
        entity.setDTaskId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(DBDetailTask entity) {
        // Null-safe: a null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getDTaskId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(DBDetailTask entity) {
        // Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
        // entity.
        return entity.getDTaskId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update operations on this entity, not only insert and
        // delete.
        return true;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, calling this on a database that already has the table is a no-op
        // rather than an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals, since readEntity reads columns by
        // position.
        db.execSQL("CREATE TABLE " + constraint + "\"DBDETAIL_TASK\" (" + //
                "\"D_TASK_ID\" INTEGER PRIMARY KEY ," + // 0: dTaskId
                "\"D_CLASSES\" TEXT," + // 1: dClasses
                "\"D_CAID\" INTEGER," + // 2: dCaid
                "\"D_CATEGORY_ID\" INTEGER," + // 3: dCategoryId
                "\"D_PHASE_ID\" INTEGER," + // 4: dPhaseId
                "\"D_START_TIME\" INTEGER," + // 5: dStartTime
                "\"D_END_TIME\" INTEGER," + // 6: dEndTime
                "\"D_TASK_JSON\" TEXT," + // 7: dTaskJson
                "\"D_FINISH_STATE\" INTEGER," + // 8: dFinishState
                "\"FK_DOWNLOAD_ID\" INTEGER," + // 9: fkDownloadId
                "\"D_UNIT_ID\" INTEGER);"); // 10: dUnitId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBDETAIL_TASK\"";
        db.execSQL(sql);
    }

}
