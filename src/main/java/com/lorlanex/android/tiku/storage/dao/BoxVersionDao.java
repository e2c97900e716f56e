package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.BoxVersion;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "BOX_VERSION".
 */
public class BoxVersionDao extends AbstractDao<BoxVersion, Long> {

    public static final String TABLENAME = "BOX_VERSION";

    /**
     * Properties of entity BoxVersion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is the only column. A row records nothing but an id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    }

    public BoxVersionDao(DaoConfig config) {
        super(config);
    }

    public BoxVersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This is a single INTEGER PRIMARY KEY column, which aliases the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"BOX_VERSION\" (" + //
                "\"ID\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOX_VERSION\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BoxVersion entity) {
        // This keeps a value bound for a previous entity from being reused when this id is null.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves the slot unbound, so the insert gets a fresh rowid, which is written
        // back below.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // NULL is returned as null, matching the boxed Long id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BoxVersion readEntity(Cursor cursor, int offset) {
        BoxVersion entity = new BoxVersion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BoxVersion entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected Long updateKeyAfterInsert(BoxVersion entity, long rowId) {
        // The new rowid is copied into the entity as its id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BoxVersion entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Since the key is the only column, an update can only rewrite the same id.
        return true;
    }

}
