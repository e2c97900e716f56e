package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.Announce;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ANNOUNCE".
 */
public class AnnounceDao extends AbstractDao<Announce, Long> {

    /**
     * SERIAL_ID is the key column. Every other column may be NULL.
     */
    public static final String TABLENAME = "ANNOUNCE";

    /**
     * Properties of entity Announce.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals 0 to 6 must match the column order in createTable and the cursor
         * offsets in readEntity. Bind indices are the ordinal plus 1, so Title at ordinal 1 binds
         * to index 2.
         */
        public final static Property Serial_id = new Property(0, Long.class, "serial_id", true, "SERIAL_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Push_time = new Property(3, Long.class, "push_time", false, "PUSH_TIME");
        public final static Property Is_pop = new Property(4, Integer.class, "is_pop", false, "IS_POP");
        public final static Property Is_read = new Property(5, Boolean.class, "is_read", false, "IS_READ");
        public final static Property Uid = new Property(6, Long.class, "uid", false, "UID");
    }

    public AnnounceDao(DaoConfig config) {
        super(config);
    }

    public AnnounceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SERIAL_ID is INTEGER PRIMARY KEY, so it aliases the SQLite rowid and gets a value when
        // none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"ANNOUNCE\" (" + //
                "\"SERIAL_ID\" INTEGER PRIMARY KEY ," + // 0: serial_id
                "\"TITLE\" TEXT ," + // 1: title
                "\"CONTENT\" TEXT ," + // 2: content
                "\"PUSH_TIME\" INTEGER ," + // 3: push_time
                "\"IS_POP\" INTEGER ," + // 4: is_pop
                "\"IS_READ\" INTEGER ," + // 5: is_read
                "\"UID\" INTEGER );"); // 6: uid
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANNOUNCE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Announce entity) {
        // The statement is reused, and null fields are skipped instead of bound. Without clearing,
        // a value from the previous entity would be written in place of NULL.
        stmt.clearBindings();

        Long serial_id = entity.getSerial_id();
        // A null serial_id leaves slot 1 unbound. SQLite then picks the key, and
        // updateKeyAfterInsert copies it back.
        if (serial_id != null) {
            stmt.bindLong(1, serial_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        Long push_time = entity.getPush_time();
        if (push_time != null) {
            stmt.bindLong(4, push_time);
        }

        Integer is_pop = entity.getIs_pop();
        if (is_pop != null) {
            stmt.bindLong(5, is_pop);
        }

        Boolean is_read = entity.getIs_read();
        if (is_read != null) {
            // The Boolean is stored as the integer 1 or 0. null stays NULL and does not become
            // false.
            stmt.bindLong(6, is_read ? 1L: 0L);
        }

        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(7, uid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Announce readEntity(Cursor cursor, int offset) {
        // The argument order must follow the column offsets 0 to 6. is_read becomes true for any
        // nonzero value and null for NULL.
        Announce entity = new Announce( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // serial_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // push_time
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // is_pop
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // is_read
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // uid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Announce entity, int offset) {
        entity.setSerial_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPush_time(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setIs_pop(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // This is the same conversion as the constructing reader, applied to an existing instance.
        entity.setIs_read(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setUid(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(Announce entity, long rowId) {
        // Because SERIAL_ID aliases the rowid, the rowid returned by the insert is the new key.
        entity.setSerial_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Announce entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getSerial_id();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
