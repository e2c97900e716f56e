package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.Categories;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CATEGORIES".
 */
public class CategoriesDao extends AbstractDao<Categories, Long> {

    /**
     * All six columns are nullable, including the key, which SQLite fills in when it is left
     * unbound.
     */
    public static final String TABLENAME = "CATEGORIES";

    /**
     * Properties of entity Categories.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 match the column order in createTable and the cursor offsets below.
         * Binding uses ordinal plus 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Alias = new Property(2, String.class, "alias", false, "ALIAS");
        public final static Property Level = new Property(3, Integer.class, "level", false, "LEVEL");
        public final static Property Parent_id = new Property(4, Long.class, "parent_id", false, "PARENT_ID");
        /**
         * PARENT_IDS is kept as one TEXT value. This DAO never splits or checks it against
         * PARENT_ID.
         */
        public final static Property Parent_ids = new Property(5, String.class, "parent_ids", false, "PARENT_IDS");
    }

    public CategoriesDao(DaoConfig config) {
        super(config);
    }

    public CategoriesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is INTEGER PRIMARY KEY, so it aliases the rowid. LEVEL and PARENT_ID are plain
        // integers.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORIES\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"ALIAS\" TEXT ," + // 2: alias
                "\"LEVEL\" INTEGER ," + // 3: level
                "\"PARENT_ID\" INTEGER ," + // 4: parent_id
                "\"PARENT_IDS\" TEXT );"); // 5: parent_ids
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORIES\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Categories entity) {
        // The statement is reused, and null fields are skipped. Clearing makes those slots NULL
        // instead of a previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so SQLite assigns the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(3, alias);
        }

        Integer level = entity.getLevel();
        if (level != null) {
            // The Integer level is widened to long for binding and read back with getInt.
            stmt.bindLong(4, level);
        }

        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(5, parent_id);
        }

        String parent_ids = entity.getParent_ids();
        if (parent_ids != null) {
            stmt.bindString(6, parent_ids);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key is returned as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Categories readEntity(Cursor cursor, int offset) {
        // The arguments must follow the column offsets 0 to 5. Each NULL column becomes null, not
        // 0 or an empty string.
        Categories entity = new Categories( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // alias
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // level
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // parent_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // parent_ids
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Categories entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlias(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLevel(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        // parent_id is read as a nullable Long, so a category with no parent keeps null rather
        // than 0.
        entity.setParent_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setParent_ids(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(Categories entity, long rowId) {
        // The generated rowid is copied into the entity as its id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Categories entity) {
        // A null entity gives a null key.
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
