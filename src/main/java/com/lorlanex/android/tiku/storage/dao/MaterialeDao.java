package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.Materiale;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "MATERIALE".
 */
public class MaterialeDao extends AbstractDao<Materiale, Long> {

    public static final String TABLENAME = "MATERIALE";

    /**
     * Properties of entity Materiale.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Column positions follow ordinals. For example, Is_new_record has ordinal 11, so it binds
         * at index 12 and reads at offset + 11. CREATE TABLE, bindValues and both readers must
         * keep this order.
         */
        public final static Property FirstCategory = new Property(2, Integer.class, "firstCategory", false, "FIRST_CATEGORY");
        public final static Property SecondCategory = new Property(3, Integer.class, "secondCategory", false, "SECOND_CATEGORY");
        public final static Property CategoryId = new Property(4, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property Year = new Property(5, Integer.class, "year", false, "YEAR");
        public final static Property CreateBy = new Property(6, Integer.class, "createBy", false, "CREATE_BY");
        public final static Property UpdateBy = new Property(7, Integer.class, "updateBy", false, "UPDATE_BY");
        /**
         * CreateDate and UpdateDate are Long and are bound and read as long. Reading them with
         * getInt would cut off any value above 2147483647.
         */
        public final static Property CreateDate = new Property(8, Long.class, "createDate", false, "CREATE_DATE");
        public final static Property UpdateDate = new Property(9, Long.class, "updateDate", false, "UPDATE_DATE");
        public final static Property Del_flag = new Property(10, String.class, "del_flag", false, "DEL_FLAG");
        public final static Property Is_new_record = new Property(11, Boolean.class, "is_new_record", false, "IS_NEW_RECORD");
    }

    public MaterialeDao(DaoConfig config) {
        super(config);
    }

    public MaterialeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is SQLite's rowid alias, so an entity inserted with a null id gets a key assigned and
        // written back after the insert.
        db.execSQL("CREATE TABLE " + constraint + "\"MATERIALE\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"FIRST_CATEGORY\" INTEGER ," + // 2: firstCategory
                "\"SECOND_CATEGORY\" INTEGER ," + // 3: secondCategory
                "\"CATEGORY_ID\" INTEGER ," + // 4: categoryId
                "\"YEAR\" INTEGER ," + // 5: year
                "\"CREATE_BY\" INTEGER ," + // 6: createBy
                "\"UPDATE_BY\" INTEGER ," + // 7: updateBy
                "\"CREATE_DATE\" INTEGER ," + // 8: createDate
                "\"UPDATE_DATE\" INTEGER ," + // 9: updateDate
                "\"DEL_FLAG\" TEXT ," + // 10: del_flag
                "\"IS_NEW_RECORD\" INTEGER );"); // 11: is_new_record
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATERIALE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Materiale entity) {
        // The statement is reused, and null fields are skipped. Clearing makes them NULL instead
        // of carrying the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Integer firstCategory = entity.getFirstCategory();
        if (firstCategory != null) {
            stmt.bindLong(3, firstCategory);
        }

        Integer secondCategory = entity.getSecondCategory();
        if (secondCategory != null) {
            stmt.bindLong(4, secondCategory);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(5, categoryId);
        }

        Integer year = entity.getYear();
        if (year != null) {
            stmt.bindLong(6, year);
        }

        Integer createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindLong(7, createBy);
        }

        Integer updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindLong(8, updateBy);
        }

        Long createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(9, createDate);
        }

        Long updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(10, updateDate);
        }

        String del_flag = entity.getDel_flag();
        if (del_flag != null) {
            stmt.bindString(11, del_flag);
        }

        Boolean is_new_record = entity.getIs_new_record();
        if (is_new_record != null) {
            // is_new_record is stored as 1 or 0. A null leaves the column NULL, so it reads back
            // as null, not false.
            stmt.bindLong(12, is_new_record ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Materiale readEntity(Cursor cursor, int offset) {
        // Booleans come back true for any nonzero value. Each nullable column is checked with
        // isNull first, so NULL stays null instead of turning into 0 or false.
        Materiale entity = new Materiale( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // firstCategory
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // secondCategory
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // categoryId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // year
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // createBy
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // updateBy
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // createDate
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // updateDate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // del_flag
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0 // is_new_record
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Materiale entity, int offset) {
        // This overwrites every field of an existing object, nulls included, so a refresh discards
        // unsaved in-memory changes.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFirstCategory(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSecondCategory(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCategoryId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setYear(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCreateBy(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setUpdateBy(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreateDate(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setUpdateDate(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setDel_flag(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIs_new_record(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(Materiale entity, long rowId) {
        // The rowid equals ID because ID is the rowid alias, so it is stored directly as the
        // entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Materiale entity) {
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
