package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.HomeItem;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "HOME_ITEM".
 */
public class HomeItemDao extends AbstractDao<HomeItem, String> {

    public static final String TABLENAME = "HOME_ITEM";

    /**
     * Properties of entity HomeItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ImgName = new Property(2, String.class, "imgName", false, "IMG_NAME");
        public final static Property Pro = new Property(3, Boolean.class, "pro", false, "PRO");
        /**
         * ORDER is an SQL keyword. It is valid as a column name only because CREATE TABLE quotes
         * it, and raw SQL against this table must quote it too.
         */
        public final static Property Order = new Property(4, Integer.class, "order", false, "ORDER");
    }

    public HomeItemDao(DaoConfig config) {
        super(config);
    }

    public HomeItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_ITEM\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"IMG_NAME\" TEXT ," + // 2: imgName
                "\"PRO\" INTEGER ," + // 3: pro
                "\"ORDER\" INTEGER );"); // 4: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HomeItem entity) {
        // The statement is reused, so clearing is what turns a skipped null field into NULL rather
        // than the previous entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String imgName = entity.getImgName();
        if (imgName != null) {
            stmt.bindString(3, imgName);
        }

        Boolean pro = entity.getPro();
        if (pro != null) {
            // pro is stored as 1 or 0. A null Boolean is left unbound and stays NULL, so the
            // column holds three states.
            stmt.bindLong(4, pro ? 1L: 0L);
        }

        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(5, order);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public HomeItem readEntity(Cursor cursor, int offset) {
        // Any nonzero PRO reads back as true, and NULL reads back as null rather than false.
        HomeItem entity = new HomeItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imgName
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // pro
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // order
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPro(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setOrder(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }

    @Override
    protected String updateKeyAfterInsert(HomeItem entity, long rowId) {
        // The insert's rowId is ignored because the key is the string id the caller already set.
        return entity.getId();
    }

    @Override
    public String getKey(HomeItem entity) {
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
