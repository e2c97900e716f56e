/*
 * Maps DownloadFile entities to the DOWNLOAD_FILE table, which holds a generated ID key, a
 * nullable integer DOWNLOAD_ID and a text FILE_URL. It binds entity fields into insert and update
 * statements and builds or refills entities from cursor rows. After an insert it writes the new
 * row id back onto the entity.
 */
package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.DownloadFile;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DOWNLOAD_FILE".
*/
public class DownloadFileDao extends AbstractDao<DownloadFile, Long> {

    public static final String TABLENAME = "DOWNLOAD_FILE";

    /**
     * Properties of entity DownloadFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * Position 1 here is bind parameter 2 in bindValues and cursor column offset + 1 in both
         * read methods, so changing the column order means changing all three.
         */
        public final static Property DownloadId = new Property(1, Long.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property FileUrl = new Property(2, String.class, "fileUrl", false, "FILE_URL");
    }


    public DownloadFileDao(DaoConfig config) {
        super(config);
    }
    
    public DownloadFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DOWNLOAD_ID and FILE_URL carry no NOT NULL constraint, so either may be stored as NULL
        // and comes back as null when read.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_FILE\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DOWNLOAD_ID\" INTEGER," + // 1: downloadId
                "\"FILE_URL\" TEXT);"); // 2: fileUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_FILE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DownloadFile entity) {
        // Clearing first resets every parameter to NULL. Without it, an entity with a null
        // downloadId or fileUrl would reuse the value bound for the previous entity on this reused
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long downloadId = entity.getDownloadId();
        // downloadId is a boxed Long, so it can be null, and a null value is left unbound rather
        // than stored as 0.
        if (downloadId != null) {
            stmt.bindLong(2, downloadId);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(3, fileUrl);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(DownloadFile entity) {
        // A null entity gives a null key instead of throwing, and an entity whose id is null also
        // yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DownloadFile readEntity(Cursor cursor, int offset) {
        // Columns are read in table order starting at offset. With offset 0, a row (5, NULL, 'x')
        // gives id 5, downloadId null and fileUrl 'x'.
        DownloadFile entity = new DownloadFile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // downloadId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // fileUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownloadFile entity, int offset) {
        // Refills an existing object rather than creating one, overwriting all three fields and
        // setting null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDownloadId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFileUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DownloadFile entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class these entities can be changed in place, which the
        // setter-based readEntity and updateKeyAfterInsert above rely on.
        return true;
    }
    
}
