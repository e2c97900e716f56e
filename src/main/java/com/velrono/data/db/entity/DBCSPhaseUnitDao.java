/*
 * Maps DBCSPhaseUnit objects to rows of the SQLite table DBCSPHASE_UNIT through the greenDAO
 * AbstractDao base class, keyed by a Long id. The static createTable and dropTable methods build
 * and remove the table. bindValues copies an entity's fields into a prepared statement for
 * writing. readKey and the two readEntity methods turn a cursor row back into a key or an entity.
 * Column order is the shared contract that ties these together: a Property ordinal N is column N
 * in the CREATE TABLE, bind parameter N+1, and cursor offset+N. Adding or moving a column means
 * changing every one of these places in step.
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
 * DAO for table "DBCSPHASE_UNIT".
 */
public class DBCSPhaseUnitDao extends AbstractDao<DBCSPhaseUnit, Long> {

    /**
     * The same table name is also written out as a literal in the createTable and dropTable SQL,
     * so renaming it means changing all three.
     */
    public static final String TABLENAME = "DBCSPHASE_UNIT";

    /**
     * Properties of entity DBCSPhaseUnit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key (fourth argument true), and its column name is
         * lowercase "id" while the other columns are upper case. Query builders must use these
         * Property objects instead of typed column strings.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property UnitId = new Property(1, Integer.class, "unitId", false, "UNIT_ID");
        public final static Property UnitName = new Property(2, String.class, "unitName", false, "UNIT_NAME");
        public final static Property UnitShortName = new Property(3, String.class, "unitShortName", false, "UNIT_SHORT_NAME");
        public final static Property PlanId = new Property(4, Integer.class, "planId", false, "PLAN_ID");
        public final static Property PhaseId = new Property(5, Integer.class, "phaseId", false, "PHASE_ID");
        public final static Property Sort = new Property(6, Integer.class, "sort", false, "SORT");
        /**
         * StartTime and EndTime are Long values stored in INTEGER columns. The other numeric
         * fields are Integer values, read back with getInt.
         */
        public final static Property StartTime = new Property(7, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(8, Long.class, "endTime", false, "END_TIME");
        public final static Property IsFinished = new Property(9, Integer.class, "isFinished", false, "IS_FINISHED");
        public final static Property UnitType = new Property(10, String.class, "unitType", false, "UNIT_TYPE");
        public final static Property Lock = new Property(11, Integer.class, "lock", false, "LOCK");
        public final static Property WeikeId = new Property(12, Integer.class, "weikeId", false, "WEIKE_ID");
        public final static Property CategoryId = new Property(13, Integer.class, "categoryId", false, "CATEGORY_ID");
    }


    /**
     * Builds a DAO from a config alone, without a DaoSession.
     */
    public DBCSPhaseUnitDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the DaoSession to the base class along with the config.
     */
    public DBCSPhaseUnitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, calling this on an existing table is a no-op. Without it, SQLite
        // raises an error because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite picks the key when id is left
        // NULL. It never reuses the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DBCSPHASE_UNIT\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UNIT_ID\" INTEGER," + // 1: unitId
                "\"UNIT_NAME\" TEXT," + // 2: unitName
                "\"UNIT_SHORT_NAME\" TEXT," + // 3: unitShortName
                "\"PLAN_ID\" INTEGER," + // 4: planId
                "\"PHASE_ID\" INTEGER," + // 5: phaseId
                "\"SORT\" INTEGER," + // 6: sort
                "\"START_TIME\" INTEGER," + // 7: startTime
                "\"END_TIME\" INTEGER," + // 8: endTime
                "\"IS_FINISHED\" INTEGER," + // 9: isFinished
                "\"UNIT_TYPE\" TEXT," + // 10: unitType
                "\"LOCK\" INTEGER," + // 11: lock
                "\"WEIKE_ID\" INTEGER," + // 12: weikeId
                "\"CATEGORY_ID\" INTEGER);"); // 13: categoryId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing fails in SQLite instead of being
        // ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCSPHASE_UNIT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCSPhaseUnit entity) {
        // The statement is reused across entities, and null fields are skipped instead of bound.
        // Clearing first makes each skipped parameter NULL. Without it, a null field would keep
        // the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Integer fields are widened to long for bindLong. Each bind index is the Property ordinal
        // plus one: unitId has ordinal 1 and is bound at index 2, categoryId has ordinal 13 and is
        // bound at index 14.
        Integer unitId = entity.getUnitId();
        if (unitId != null) {
            stmt.bindLong(2, unitId);
        }
 
        String unitName = entity.getUnitName();
        if (unitName != null) {
            stmt.bindString(3, unitName);
        }
 
        String unitShortName = entity.getUnitShortName();
        if (unitShortName != null) {
            stmt.bindString(4, unitShortName);
        }
 
        Integer planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindLong(5, planId);
        }
 
        Integer phaseId = entity.getPhaseId();
        if (phaseId != null) {
            stmt.bindLong(6, phaseId);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(7, sort);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(8, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(9, endTime);
        }
 
        Integer isFinished = entity.getIsFinished();
        if (isFinished != null) {
            stmt.bindLong(10, isFinished);
        }
 
        String unitType = entity.getUnitType();
        if (unitType != null) {
            stmt.bindString(11, unitType);
        }
 
        Integer lock = entity.getLock();
        if (lock != null) {
            stmt.bindLong(12, lock);
        }
 
        Integer weikeId = entity.getWeikeId();
        if (weikeId != null) {
            stmt.bindLong(13, weikeId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(14, categoryId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCSPhaseUnit entity) {
        // Writes the same mapping for the platform SQLiteStatement type. This overload must match
        // the DatabaseStatement overload above, index for index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer unitId = entity.getUnitId();
        if (unitId != null) {
            stmt.bindLong(2, unitId);
        }
 
        String unitName = entity.getUnitName();
        if (unitName != null) {
            stmt.bindString(3, unitName);
        }
 
        String unitShortName = entity.getUnitShortName();
        if (unitShortName != null) {
            stmt.bindString(4, unitShortName);
        }
 
        Integer planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindLong(5, planId);
        }
 
        Integer phaseId = entity.getPhaseId();
        if (phaseId != null) {
            stmt.bindLong(6, phaseId);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(7, sort);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(8, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(9, endTime);
        }
 
        Integer isFinished = entity.getIsFinished();
        if (isFinished != null) {
            stmt.bindLong(10, isFinished);
        }
 
        String unitType = entity.getUnitType();
        if (unitType != null) {
            stmt.bindString(11, unitType);
        }
 
        Integer lock = entity.getLock();
        if (lock != null) {
            stmt.bindLong(12, lock);
        }
 
        Integer weikeId = entity.getWeikeId();
        if (weikeId != null) {
            stmt.bindLong(13, weikeId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(14, categoryId);
        }
    }

    /**
     * Returning true tells the base class that entities of this type can be written into after
     * creation. readEntity(cursor, entity, offset) and updateKeyAfterInsert below both do this.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0. The offset lets the row's columns start anywhere in the
        // cursor. A NULL column yields a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBCSPhaseUnit readEntity(Cursor cursor, int offset) {
        // The arguments follow the entity constructor's parameter order, so swapping two columns
        // of the same type would compile but mix up values. Each column is checked with isNull
        // first, so a NULL stays null instead of going through getInt or getLong.
        DBCSPhaseUnit entity = new DBCSPhaseUnit( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // unitId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // unitName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unitShortName
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // planId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // phaseId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // sort
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // startTime
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // endTime
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // isFinished
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // unitType
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // lock
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // weikeId
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // categoryId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBCSPhaseUnit entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offsets as the
        // constructor path. A NULL column sets its field back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUnitId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUnitName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnitShortName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlanId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPhaseId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSort(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setStartTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setEndTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setIsFinished(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUnitType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLock(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setWeikeId(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCategoryId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DBCSPhaseUnit entity, long rowId) {
        // Stores the row id that SQLite returned on the entity, so an entity inserted with a null
        // id then reports its new key. For example, if the insert returns 42, getId() becomes 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DBCSPhaseUnit entity) {
        // A null entity gives a null key here instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DBCSPhaseUnit entity) {
        // Unlike getKey, this reads entity.getId() directly, so the caller must pass a non-null
        // entity. It returns false while the id is still unassigned.
        return entity.getId() != null;
    }

}
