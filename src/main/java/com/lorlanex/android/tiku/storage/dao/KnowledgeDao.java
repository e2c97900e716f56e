package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.Knowledge;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "KNOWLEDGE".
 */
public class KnowledgeDao extends AbstractDao<Knowledge, Long> {

    public static final String TABLENAME = "KNOWLEDGE";

    /**
     * Properties of entity Knowledge.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals fix the column layout. For example, RightPercent has ordinal 14, so it is bound
         * at index 15 and read at offset + 14. Adding or moving a property means updating CREATE
         * TABLE, bindValues, both readEntity methods and SCHEMA_VERSION together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ParentIds = new Property(2, String.class, "parentIds", false, "PARENT_IDS");
        public final static Property FirstCategory = new Property(3, Integer.class, "firstCategory", false, "FIRST_CATEGORY");
        public final static Property SecondCategory = new Property(4, Integer.class, "secondCategory", false, "SECOND_CATEGORY");
        public final static Property CategoryId = new Property(5, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property Klevel = new Property(6, Integer.class, "klevel", false, "KLEVEL");
        public final static Property Frequency = new Property(7, Integer.class, "frequency", false, "FREQUENCY");
        public final static Property State = new Property(8, Integer.class, "state", false, "STATE");
        public final static Property Remark = new Property(9, String.class, "remark", false, "REMARK");
        /**
         * ErrorTotal and ErrTotal are separate columns at ordinals 10 and 13, and a value set on
         * one is not reflected in the other.
         */
        public final static Property ErrorTotal = new Property(10, Integer.class, "errorTotal", false, "ERROR_TOTAL");
        public final static Property DoneTotal = new Property(11, Integer.class, "doneTotal", false, "DONE_TOTAL");
        public final static Property QuestionTotal = new Property(12, Integer.class, "questionTotal", false, "QUESTION_TOTAL");
        public final static Property ErrTotal = new Property(13, Integer.class, "errTotal", false, "ERR_TOTAL");
        public final static Property RightPercent = new Property(14, Integer.class, "rightPercent", false, "RIGHT_PERCENT");
    }

    public KnowledgeDao(DaoConfig config) {
        super(config);
    }

    public KnowledgeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID without NOT NULL is SQLite's rowid alias, so a null id on insert gets an assigned
        // key, which updateKeyAfterInsert writes back.
        db.execSQL("CREATE TABLE " + constraint + "\"KNOWLEDGE\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"PARENT_IDS\" TEXT ," + // 2: parentIds
                "\"FIRST_CATEGORY\" INTEGER ," + // 3: firstCategory
                "\"SECOND_CATEGORY\" INTEGER ," + // 4: secondCategory
                "\"CATEGORY_ID\" INTEGER ," + // 5: categoryId
                "\"KLEVEL\" INTEGER ," + // 6: klevel
                "\"FREQUENCY\" INTEGER ," + // 7: frequency
                "\"STATE\" INTEGER ," + // 8: state
                "\"REMARK\" TEXT ," + // 9: remark
                "\"ERROR_TOTAL\" INTEGER ," + // 10: errorTotal
                "\"DONE_TOTAL\" INTEGER ," + // 11: doneTotal
                "\"QUESTION_TOTAL\" INTEGER ," + // 12: questionTotal
                "\"ERR_TOTAL\" INTEGER ," + // 13: errTotal
                "\"RIGHT_PERCENT\" INTEGER );"); // 14: rightPercent
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KNOWLEDGE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Knowledge entity) {
        // The statement is reused between entities, and null fields are skipped rather than bound.
        // Clearing is what makes a null field NULL; without it, the previous row's value would be
        // written.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String parentIds = entity.getParentIds();
        if (parentIds != null) {
            stmt.bindString(3, parentIds);
        }

        Integer firstCategory = entity.getFirstCategory();
        if (firstCategory != null) {
            // Integer fields are widened to long for binding, so every value written here fits
            // back into getInt when read.
            stmt.bindLong(4, firstCategory);
        }

        Integer secondCategory = entity.getSecondCategory();
        if (secondCategory != null) {
            stmt.bindLong(5, secondCategory);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(6, categoryId);
        }

        Integer klevel = entity.getKlevel();
        if (klevel != null) {
            stmt.bindLong(7, klevel);
        }

        Integer frequency = entity.getFrequency();
        if (frequency != null) {
            stmt.bindLong(8, frequency);
        }

        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(9, state);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }

        Integer errorTotal = entity.getErrorTotal();
        if (errorTotal != null) {
            stmt.bindLong(11, errorTotal);
        }

        Integer doneTotal = entity.getDoneTotal();
        if (doneTotal != null) {
            stmt.bindLong(12, doneTotal);
        }

        Integer questionTotal = entity.getQuestionTotal();
        if (questionTotal != null) {
            stmt.bindLong(13, questionTotal);
        }

        Integer errTotal = entity.getErrTotal();
        if (errTotal != null) {
            stmt.bindLong(14, errTotal);
        }

        Integer rightPercent = entity.getRightPercent();
        if (rightPercent != null) {
            stmt.bindLong(15, rightPercent);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. It is not 0 when the query
        // also selects other tables' columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Knowledge readEntity(Cursor cursor, int offset) {
        // Every nullable column is checked with isNull first, so a NULL stays null instead of
        // becoming a number indistinguishable from a real count of 0.
        Knowledge entity = new Knowledge( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parentIds
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // firstCategory
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // secondCategory
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // categoryId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // klevel
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // frequency
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // state
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remark
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // errorTotal
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // doneTotal
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // questionTotal
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // errTotal
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // rightPercent
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Knowledge entity, int offset) {
        // This refreshes an existing object in place. Every field is overwritten, nulls included,
        // so unsaved in-memory changes are lost.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentIds(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstCategory(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSecondCategory(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCategoryId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setKlevel(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setFrequency(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setState(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setRemark(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setErrorTotal(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDoneTotal(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setQuestionTotal(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setErrTotal(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setRightPercent(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
    }

    @Override
    protected Long updateKeyAfterInsert(Knowledge entity, long rowId) {
        // rowId equals ID because ID is the rowid alias, so it can be stored directly as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Knowledge entity) {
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
