package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.Permission;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "Permission".
 */
public class PermissionDao extends AbstractDao<Permission, String> {

    public static final String TABLENAME = "Permission";

    /**
     * Properties of entity Permission.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is UID_PID at ordinal 3, not ID. ID is an ordinary nullable column with no
         * unique constraint, so several rows may share it.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        /**
         * Stored as INTEGER: bindValues writes 1 or 0, and readEntity treats any nonzero value as
         * true.
         */
        public final static Property Permisson = new Property(1, Boolean.class, "permisson", false, "PERMISSON");
        public final static Property Userid = new Property(2, Integer.class, "userid", false, "USERID");
        public final static Property Uid_pid = new Property(3, String.class, "uid_pid", true, "UID_PID");
    }

    /**
     * Only set by the two-argument constructor. With the one-argument constructor, attachEntity
     * hands the entity null.
     */
    private DaoSession daoSession;

    public PermissionDao(DaoConfig config) {
        super(config);
    }

    public PermissionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"Permission\" (" + //
                "\"ID\" INTEGER ," + // 0: id
                "\"PERMISSON\" INTEGER ," + // 1: permisson
                "\"USERID\" INTEGER ," + // 2: userid
                "\"UID_PID\" TEXT PRIMARY KEY NOT NULL );"); // 3: uid_pid
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Permission\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Permission entity) {
        // Clearing leaves NULL in every parameter whose field is null, instead of the prior
        // entity's value.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Boolean permisson = entity.getPermisson();
        if (permisson != null) {
            stmt.bindLong(2, permisson ? 1L: 0L);
        }

        Integer userid = entity.getUserid();
        if (userid != null) {
            stmt.bindLong(3, userid);
        }

        String uid_pid = entity.getUid_pid();
        if (uid_pid != null) {
            stmt.bindString(4, uid_pid);
        }
    }

    @Override
    protected void attachEntity(Permission entity) {
        super.attachEntity(entity);
        // Gives each entity attached through this DAO the session stored above.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads offset + 3 because the key is the last column.
        return cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    public Permission readEntity(Cursor cursor, int offset) {
        Permission entity = new Permission( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // permisson
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // userid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // uid_pid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Permission entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setPermisson(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setUserid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUid_pid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected String updateKeyAfterInsert(Permission entity, long rowId) {
        // UID_PID is TEXT, so it is not a rowid alias. The key is the caller's value and rowId is
        // ignored.
        return entity.getUid_pid();
    }

    @Override
    public String getKey(Permission entity) {
        if (entity != null) {
            return entity.getUid_pid();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
