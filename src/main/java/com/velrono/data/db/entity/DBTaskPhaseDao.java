/*
 * Maps DBTaskPhase objects to the DBTASK_PHASE table through greenDAO's AbstractDao, keyed by
 * tpPhaseId. The Properties ordinals fix one column order. createTable, both bindValues overloads
 * (parameter = ordinal + 1) and both readEntity methods (column = offset + ordinal) share that
 * order, so adding or moving a column means changing all of them together. After an insert,
 * updateKeyAfterInsert copies the new row id into tpPhaseId.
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
 * DAO for table "DBTASK_PHASE".
*/
public class DBTaskPhaseDao extends AbstractDao<DBTaskPhase, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DBTASK_PHASE";

    /**
     * Properties of entity DBTaskPhase.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key column, read by readKey and set by updateKeyAfterInsert.
         */
        public final static Property TpPhaseId = new Property(0, Long.class, "tpPhaseId", true, "TP_PHASE_ID");
        public final static Property TpCaid = new Property(1, Integer.class, "tpCaid", false, "TP_CAID");
        public final static Property TpClasses = new Property(2, String.class, "tpClasses", false, "TP_CLASSES");
        public final static Property TpCategoryId = new Property(3, Integer.class, "tpCategoryId", false, "TP_CATEGORY_ID");
        public final static Property TpCategoryName = new Property(4, String.class, "tpCategoryName", false, "TP_CATEGORY_NAME");
        public final static Property TpJson = new Property(5, String.class, "tpJson", false, "TP_JSON");
        public final static Property TpTotalCount = new Property(6, Integer.class, "tpTotalCount", false, "TP_TOTAL_COUNT");
        public final static Property TpCompleteCount = new Property(7, Integer.class, "tpCompleteCount", false, "TP_COMPLETE_COUNT");
    }


    public DBTaskPhaseDao(DaoConfig config) {
        super(config);
    }
    
    public DBTaskPhaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement is skipped for a table that already exists
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TP_PHASE_ID is INTEGER PRIMARY KEY without AUTOINCREMENT. It aliases the rowid, so an
        // unbound key gets a new value, but SQLite may reuse the id of a deleted row that had the
        // highest id.
        db.execSQL("CREATE TABLE " + constraint + "\"DBTASK_PHASE\" (" + //
                "\"TP_PHASE_ID\" INTEGER PRIMARY KEY ," + // 0: tpPhaseId
                "\"TP_CAID\" INTEGER," + // 1: tpCaid
                "\"TP_CLASSES\" TEXT," + // 2: tpClasses
                "\"TP_CATEGORY_ID\" INTEGER," + // 3: tpCategoryId
                "\"TP_CATEGORY_NAME\" TEXT," + // 4: tpCategoryName
                "\"TP_JSON\" TEXT," + // 5: tpJson
                "\"TP_TOTAL_COUNT\" INTEGER," + // 6: tpTotalCount
                "\"TP_COMPLETE_COUNT\" INTEGER);"); // 7: tpCompleteCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBTASK_PHASE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBTaskPhase entity) {
        // Clearing first makes each null field below stay unbound, so it is stored as NULL and not
        // as a value left from an earlier use of the statement.
        stmt.clearBindings();
 
        // A preset tpPhaseId is bound, so the insert stores that exact key; a null one lets SQLite
        // assign the key.
        Long tpPhaseId = entity.getTpPhaseId();
        if (tpPhaseId != null) {
            stmt.bindLong(1, tpPhaseId);
        }
 
        Integer tpCaid = entity.getTpCaid();
        if (tpCaid != null) {
            stmt.bindLong(2, tpCaid);
        }
 
        String tpClasses = entity.getTpClasses();
        if (tpClasses != null) {
            // Text fields use bindString at ordinal plus one: tpClasses has ordinal 2 and binds to
            // parameter 3.
            stmt.bindString(3, tpClasses);
        }
 
        Integer tpCategoryId = entity.getTpCategoryId();
        if (tpCategoryId != null) {
            stmt.bindLong(4, tpCategoryId);
        }
 
        String tpCategoryName = entity.getTpCategoryName();
        if (tpCategoryName != null) {
            stmt.bindString(5, tpCategoryName);
        }
 
        String tpJson = entity.getTpJson();
        if (tpJson != null) {
            stmt.bindString(6, tpJson);
        }
 
        Integer tpTotalCount = entity.getTpTotalCount();
        if (tpTotalCount != null) {
            stmt.bindLong(7, tpTotalCount);
        }
 
        Integer tpCompleteCount = entity.getTpCompleteCount();
        if (tpCompleteCount != null) {
            stmt.bindLong(8, tpCompleteCount);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBTaskPhase entity) {
        // Must bind exactly what the DatabaseStatement overload binds, for a raw Android
        // SQLiteStatement.
        stmt.clearBindings();
 
        Long tpPhaseId = entity.getTpPhaseId();
        if (tpPhaseId != null) {
            stmt.bindLong(1, tpPhaseId);
        }
 
        Integer tpCaid = entity.getTpCaid();
        if (tpCaid != null) {
            stmt.bindLong(2, tpCaid);
        }
 
        String tpClasses = entity.getTpClasses();
        if (tpClasses != null) {
            stmt.bindString(3, tpClasses);
        }
 
        Integer tpCategoryId = entity.getTpCategoryId();
        if (tpCategoryId != null) {
            stmt.bindLong(4, tpCategoryId);
        }
 
        String tpCategoryName = entity.getTpCategoryName();
        if (tpCategoryName != null) {
            stmt.bindString(5, tpCategoryName);
        }
 
        String tpJson = entity.getTpJson();
        if (tpJson != null) {
            stmt.bindString(6, tpJson);
        }
 
        Integer tpTotalCount = entity.getTpTotalCount();
        if (tpTotalCount != null) {
            stmt.bindLong(7, tpTotalCount);
        }
 
        Integer tpCompleteCount = entity.getTpCompleteCount();
        if (tpCompleteCount != null) {
            stmt.bindLong(8, tpCompleteCount);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns at offset; a NULL column gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBTaskPhase readEntity(Cursor cursor, int offset) {
        // Each value is read at offset plus its ordinal; with offset 0, tpJson comes from column
        // 5. isNull is checked first so that NULL stays null instead of becoming 0 or an empty
        // read.
        DBTaskPhase entity = new DBTaskPhase( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // tpPhaseId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // tpCaid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tpClasses
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // tpCategoryId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tpCategoryName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tpJson
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // tpTotalCount
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // tpCompleteCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBTaskPhase entity, int offset) {
        // Refills an existing entity with the same mapping and overwrites every field, including
        // the key.
        entity.setTpPhaseId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTpCaid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTpClasses(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTpCategoryId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTpCategoryName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTpJson(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTpTotalCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTpCompleteCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DBTaskPhase entity, long rowId) {
        // rowId is the id SQLite gave the new row. Because TP_PHASE_ID aliases the rowid, rowId is
        // the key, and it is written back into the entity.
        entity.setTpPhaseId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DBTaskPhase entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getTpPhaseId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBTaskPhase entity) {
        // Expects a non-null entity; a null tpPhaseId means the entity has no key yet.
        return entity.getTpPhaseId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks these entities as updatable for AbstractDao.
        return true;
    }

}
