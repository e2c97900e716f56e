package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.Js;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "JS".
 */
public class JsDao extends AbstractDao<Js, String> {

    public static final String TABLENAME = "JS";

    /**
     * Properties of entity Js.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * LINK is the primary key, so an entity is identified by its link string and has no
         * numeric id.
         */
        public final static Property Link = new Property(0, String.class, "link", true, "LINK");
        public final static Property Data = new Property(1, String.class, "data", false, "DATA");
    }

    public JsDao(DaoConfig config) {
        super(config);
    }

    public JsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LINK is a TEXT key with NOT NULL, so it is not the rowid alias. Inserting a Js with a
        // null link fails, and two with the same link conflict.
        db.execSQL("CREATE TABLE " + constraint + "\"JS\" (" + //
                "\"LINK\" TEXT PRIMARY KEY NOT NULL ," + // 0: link
                "\"DATA\" TEXT );"); // 1: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Js entity) {
        // The statement is reused, and clearing keeps a null data from inheriting the previous
        // entity's value.
        stmt.clearBindings();

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(1, link);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Js readEntity(Cursor cursor, int offset) {
        Js entity = new Js( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // link
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // data
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Js entity, int offset) {
        entity.setLink(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected String updateKeyAfterInsert(Js entity, long rowId) {
        // There is no generated key to write back. The rowId is discarded and the caller's link is
        // returned.
        return entity.getLink();
    }

    @Override
    public String getKey(Js entity) {
        if (entity != null) {
            return entity.getLink();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
