package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.SelectExamRecord;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SELECT_EXAM_RECORD".
 */
public class SelectExamRecordDao extends AbstractDao<SelectExamRecord, Long> {

    public static final String TABLENAME = "SELECT_EXAM_RECORD";

    /**
     * Properties of entity SelectExamRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * CATEGORY_ID is INTEGER PRIMARY KEY, an alias of the SQLite rowid.
         */
        public final static Property CategoryId = new Property(0, Long.class, "categoryId", true, "CATEGORY_ID");
        public final static Property CreateTime = new Property(1, Long.class, "createTime", false, "CREATE_TIME");
    }

    public SelectExamRecordDao(DaoConfig config) {
        super(config);
    }

    public SelectExamRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With a null categoryId the key parameter stays unbound, and SQLite assigns the next
        // rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"SELECT_EXAM_RECORD\" (" + //
                "\"CATEGORY_ID\" INTEGER PRIMARY KEY ," + // 0: categoryId
                "\"CREATE_TIME\" INTEGER );"); // 1: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SELECT_EXAM_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SelectExamRecord entity) {
        // Clearing first keeps an unset categoryId from reusing the previous entity's binding,
        // which would carry over that row's key.
        stmt.clearBindings();

        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(1, categoryId);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(2, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key is returned as null rather than the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SelectExamRecord readEntity(Cursor cursor, int offset) {
        SelectExamRecord entity = new SelectExamRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // categoryId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // createTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SelectExamRecord entity, int offset) {
        entity.setCategoryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(SelectExamRecord entity, long rowId) {
        // Writes the rowid SQLite chose back into the entity. After inserting with a null
        // categoryId it holds the assigned key; with a supplied id the two are equal.
        entity.setCategoryId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SelectExamRecord entity) {
        if (entity != null) {
            return entity.getCategoryId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
