/*
 * Maps PraticeTotal objects to the seven-column PRATICE_TOTAL table for AbstractDao. createTable
 * and dropTable manage the schema, bindValues writes an entity into a prepared statement, and
 * readKey and the two readEntity methods turn a cursor row back into a key or an entity. All of
 * these share the column positions, so the Property ordinals, the column order in createTable, the
 * bind indices (ordinal plus one) and the cursor offsets (offset plus ordinal) must change
 * together. The key column USER_ID_AND_BOX_ID is an INTEGER PRIMARY KEY, so SQLite treats it as
 * the row id, which updateKeyAfterInsert copies back into the entity.
 */
package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.PraticeTotal;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PRATICE_TOTAL".
*/
public class PraticeTotalDao extends AbstractDao<PraticeTotal, Long> {

    /**
     * The table name as used in the SQL below; it must match the quoted name that createTable and
     * dropTable write out.
     */
    public static final String TABLENAME = "PRATICE_TOTAL";

    /**
     * Properties of entity PraticeTotal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only this property passes true as the primary-key flag, which makes it the Long key type
         * of the DAO.
         */
        public final static Property User_id_and_box_id = new Property(0, Long.class, "user_id_and_box_id", true, "USER_ID_AND_BOX_ID");
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
        public final static Property Box_id = new Property(2, Integer.class, "box_id", false, "BOX_ID");
        public final static Property Exercised_day = new Property(3, Integer.class, "exercised_day", false, "EXERCISED_DAY");
        /**
         * Ordinal 4 means bindValues uses index 5 and readEntity reads offset + 4 for this column;
         * a new column would take the next free ordinal, 7.
         */
        public final static Property Pro_exercised_time = new Property(4, Long.class, "pro_exercised_time", false, "PRO_EXERCISED_TIME");
        public final static Property Total_wrong = new Property(5, Integer.class, "total_wrong", false, "TOTAL_WRONG");
        public final static Property Total_answer = new Property(6, Integer.class, "total_answer", false, "TOTAL_ANSWER");
    }

    public PraticeTotalDao(DaoConfig config) {
        super(config);
    }
    
    public PraticeTotalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRATICE_TOTAL\" (" + //
                "\"USER_ID_AND_BOX_ID\" INTEGER PRIMARY KEY ," + // 0: user_id_and_box_id
                "\"USER_ID\" INTEGER," + // 1: user_id
                "\"BOX_ID\" INTEGER," + // 2: box_id
                "\"EXERCISED_DAY\" INTEGER," + // 3: exercised_day
                "\"PRO_EXERCISED_TIME\" INTEGER," + // 4: pro_exercised_time
                "\"TOTAL_WRONG\" INTEGER," + // 5: total_wrong
                "\"TOTAL_ANSWER\" INTEGER);"); // 6: total_answer
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true keeps the statement from failing when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRATICE_TOTAL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PraticeTotal entity) {
        // The statement is reused, and each null field below is skipped, so without clearing, a
        // value left from the previous entity would be written in its place; cleared parameters
        // bind as SQL NULL.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 NULL, and SQLite then picks a new row id for the insert.
        Long user_id_and_box_id = entity.getUser_id_and_box_id();
        if (user_id_and_box_id != null) {
            stmt.bindLong(1, user_id_and_box_id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
 
        Integer box_id = entity.getBox_id();
        if (box_id != null) {
            stmt.bindLong(3, box_id);
        }
 
        Integer exercised_day = entity.getExercised_day();
        if (exercised_day != null) {
            stmt.bindLong(4, exercised_day);
        }
 
        Long pro_exercised_time = entity.getPro_exercised_time();
        if (pro_exercised_time != null) {
            stmt.bindLong(5, pro_exercised_time);
        }
 
        Integer total_wrong = entity.getTotal_wrong();
        if (total_wrong != null) {
            stmt.bindLong(6, total_wrong);
        }
 
        Integer total_answer = entity.getTotal_answer();
        if (total_answer != null) {
            stmt.bindLong(7, total_answer);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(PraticeTotal entity) {
        if(entity != null) {
            return entity.getUser_id_and_box_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0 of the row; a NULL there yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public PraticeTotal readEntity(Cursor cursor, int offset) {
        // The boxed types keep SQL NULL apart from zero: a NULL TOTAL_WRONG comes back as null,
        // not 0.
        PraticeTotal entity = new PraticeTotal( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // user_id_and_box_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // box_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // exercised_day
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // pro_exercised_time
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // total_wrong
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // total_answer
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PraticeTotal entity, int offset) {
        // Overwrites every field of an existing entity from the row, the key included, in the same
        // column order as the constructor call above.
        entity.setUser_id_and_box_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setBox_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setExercised_day(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPro_exercised_time(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTotal_wrong(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTotal_answer(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PraticeTotal entity, long rowId) {
        // Because USER_ID_AND_BOX_ID aliases the row id, the rowId from the insert is the key
        // itself; for example, an insert returning 42 sets the entity's key to 42.
        entity.setUser_id_and_box_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Lets AbstractDao write loaded values into existing entities, as the three-argument
        // readEntity does.
        return true;
    }
    
}
