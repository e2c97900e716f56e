package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.Area;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "AREA".
 */
public class AreaDao extends AbstractDao<Area, Long> {

    public static final String TABLENAME = "AREA";

    /**
     * Properties of entity Area.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id and parent_id are primitive long. An unset value is 0 and is written as 0, never
         * NULL.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Parent_id = new Property(2, long.class, "parent_id", false, "PARENT_ID");
        public final static Property Parent_name = new Property(3, String.class, "parent_name", false, "PARENT_NAME");
        public final static Property Create_time = new Property(4, java.util.Date.class, "create_time", false, "CREATE_TIME");
    }

    public AreaDao(DaoConfig config) {
        super(config);
    }

    public AreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PARENT_ID is NOT NULL to match the primitive field. CREATE_TIME holds milliseconds.
        db.execSQL("CREATE TABLE " + constraint + "\"AREA\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 2: parent_id
                "\"PARENT_NAME\" TEXT ," + // 3: parent_name
                "\"CREATE_TIME\" INTEGER );"); // 4: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Area entity) {
        stmt.clearBindings();
        // id is always bound, so SQLite never picks the key. Two new entities left at id 0 would
        // collide on the same key.
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // parent_id is always bound, which satisfies the NOT NULL column even when it is left at
        // 0.
        stmt.bindLong(3, entity.getParent_id());

        String parent_name = entity.getParent_name();
        if (parent_name != null) {
            stmt.bindString(4, parent_name);
        }

        java.util.Date create_time = entity.getCreate_time();
        if (create_time != null) {
            // The Date is stored as epoch milliseconds, so new Date(1000) is stored as 1000 and
            // read back as the same instant.
            stmt.bindLong(5, create_time.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // There is no null check, because the key is read as a primitive to match the long id.
        return cursor.getLong(offset + 0);
    }

    @Override
    public Area readEntity(Cursor cursor, int offset) {
        // The argument order follows the column offsets 0 to 4. Only name, parent_name and
        // create_time can come back null.
        Area entity = new Area( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // parent_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parent_name
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)) // create_time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Area entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParent_id(cursor.getLong(offset + 2));
        entity.setParent_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // A NULL time stays null. Any stored number is turned back into a Date in milliseconds.
        entity.setCreate_time(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
    }

    @Override
    protected Long updateKeyAfterInsert(Area entity, long rowId) {
        // This is reached after an insert. Since id is always bound, the rowid equals the id that
        // was written.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Area entity) {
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
