package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBDOWNLOAD_FILE".
 */
public class DBDownloadFileDao extends AbstractDao<DBDownloadFile, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DBDOWNLOAD_FILE";

    /**
     * Properties of entity DBDownloadFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal (first argument) is the column's position in createTable and its cursor
         * offset in readEntity. The bind index is the ordinal plus one. The table has 16 columns,
         * ordinals 0 through 15.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileType = new Property(1, Integer.class, "fileType", false, "FILE_TYPE");
        public final static Property ResourceUrl = new Property(2, String.class, "resourceUrl", false, "RESOURCE_URL");
        public final static Property State = new Property(3, Integer.class, "state", false, "STATE");
        public final static Property Key = new Property(4, String.class, "key", false, "KEY");
        public final static Property FileName = new Property(5, String.class, "fileName", false, "FILE_NAME");
        public final static Property FilePath = new Property(6, String.class, "filePath", false, "FILE_PATH");
        /**
         * FileSize and HaveRead are Long and are read with getLong, while the Integer columns are
         * read with getInt.
         */
        public final static Property FileSize = new Property(7, Long.class, "fileSize", false, "FILE_SIZE");
        public final static Property HaveRead = new Property(8, Long.class, "haveRead", false, "HAVE_READ");
        /**
         * The seven ext columns are all nullable TEXT. Each is stored NULL whenever its field is
         * null.
         */
        public final static Property Ext1 = new Property(9, String.class, "ext1", false, "EXT1");
        public final static Property Ext2 = new Property(10, String.class, "ext2", false, "EXT2");
        public final static Property Ext3 = new Property(11, String.class, "ext3", false, "EXT3");
        public final static Property Ext4 = new Property(12, String.class, "ext4", false, "EXT4");
        public final static Property Ext5 = new Property(13, String.class, "ext5", false, "EXT5");
        public final static Property Ext6 = new Property(14, String.class, "ext6", false, "EXT6");
        public final static Property Ext7 = new Property(15, String.class, "ext7", false, "EXT7");
    }

    public DBDownloadFileDao(DaoConfig config) {
        super(config);
    }

    public DBDownloadFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is false and the table already exists, SQLite rejects the statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBDOWNLOAD_FILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_TYPE\" INTEGER ," + // 1: fileType
                "\"RESOURCE_URL\" TEXT ," + // 2: resourceUrl
                "\"STATE\" INTEGER ," + // 3: state
                "\"KEY\" TEXT ," + // 4: key
                "\"FILE_NAME\" TEXT ," + // 5: fileName
                "\"FILE_PATH\" TEXT ," + // 6: filePath
                "\"FILE_SIZE\" INTEGER ," + // 7: fileSize
                "\"HAVE_READ\" INTEGER ," + // 8: haveRead
                "\"EXT1\" TEXT ," + // 9: ext1
                "\"EXT2\" TEXT ," + // 10: ext2
                "\"EXT3\" TEXT ," + // 11: ext3
                "\"EXT4\" TEXT ," + // 12: ext4
                "\"EXT5\" TEXT ," + // 13: ext5
                "\"EXT6\" TEXT ," + // 14: ext6
                "\"EXT7\" TEXT);"); // 15: ext7
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // If ifExists is false and the table is absent, SQLite rejects the statement.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBDOWNLOAD_FILE\"";
        db.execSQL(sql);
    }

    /**
     * SQLite parameters start at 1, so every index here is the ordinal plus one. For example, ext7
     * is ordinal 15 and binds at index 16. Adding a column means updating createTable, Properties,
     * both bindValues overloads and both readEntity forms together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBDownloadFile entity) {
        // The statement is reused for each entity. Without this call, a null field would keep the
        // value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();

        // When id is null it is left unbound, and AUTOINCREMENT supplies a new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindLong(2, fileType);
        }

        String resourceUrl = entity.getResourceUrl();
        if (resourceUrl != null) {
            stmt.bindString(3, resourceUrl);
        }

        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(4, state);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(5, key);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(6, fileName);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(7, filePath);
        }

        // A null size or read count is stored as NULL, not 0, so reading it back gives null.
        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(8, fileSize);
        }

        Long haveRead = entity.getHaveRead();
        if (haveRead != null) {
            stmt.bindLong(9, haveRead);
        }

        String ext1 = entity.getExt1();
        if (ext1 != null) {
            stmt.bindString(10, ext1);
        }

        String ext2 = entity.getExt2();
        if (ext2 != null) {
            stmt.bindString(11, ext2);
        }

        String ext3 = entity.getExt3();
        if (ext3 != null) {
            stmt.bindString(12, ext3);
        }

        String ext4 = entity.getExt4();
        if (ext4 != null) {
            stmt.bindString(13, ext4);
        }

        String ext5 = entity.getExt5();
        if (ext5 != null) {
            stmt.bindString(14, ext5);
        }

        String ext6 = entity.getExt6();
        if (ext6 != null) {
            stmt.bindString(15, ext6);
        }

        String ext7 = entity.getExt7();
        if (ext7 != null) {
            stmt.bindString(16, ext7);
        }
    }

    /**
     * Must bind exactly the same indexes as the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBDownloadFile entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindLong(2, fileType);
        }

        String resourceUrl = entity.getResourceUrl();
        if (resourceUrl != null) {
            stmt.bindString(3, resourceUrl);
        }

        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(4, state);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(5, key);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(6, fileName);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(7, filePath);
        }

        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(8, fileSize);
        }

        Long haveRead = entity.getHaveRead();
        if (haveRead != null) {
            stmt.bindLong(9, haveRead);
        }

        String ext1 = entity.getExt1();
        if (ext1 != null) {
            stmt.bindString(10, ext1);
        }

        String ext2 = entity.getExt2();
        if (ext2 != null) {
            stmt.bindString(11, ext2);
        }

        String ext3 = entity.getExt3();
        if (ext3 != null) {
            stmt.bindString(12, ext3);
        }

        String ext4 = entity.getExt4();
        if (ext4 != null) {
            stmt.bindString(13, ext4);
        }

        String ext5 = entity.getExt5();
        if (ext5 != null) {
            stmt.bindString(14, ext5);
        }

        String ext6 = entity.getExt6();
        if (ext6 != null) {
            stmt.bindString(15, ext6);
        }

        String ext7 = entity.getExt7();
        if (ext7 != null) {
            stmt.bindString(16, ext7);
        }
    }

    /**
     * The key is the first of this entity's columns, so it is read at offset + 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Reads 16 columns starting at offset, from offset + 0 to offset + 15. The argument order must
     * match the DBDownloadFile constructor, and each SQL NULL becomes a Java null.
     */
    @Override
    public DBDownloadFile readEntity(Cursor cursor, int offset) {
        DBDownloadFile entity = new DBDownloadFile( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // fileType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // resourceUrl
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // state
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // key
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // filePath
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // fileSize
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // haveRead
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ext1
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ext2
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ext3
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ext4
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ext5
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ext6
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // ext7
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance, using the same offsets as the constructor
     * form.
     */
    @Override
    public void readEntity(Cursor cursor, DBDownloadFile entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setResourceUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFilePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFileSize(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setHaveRead(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setExt1(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExt2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExt3(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExt4(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExt5(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExt6(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setExt7(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    /**
     * Stores the row id assigned by SQLite into the entity so that it has a key after insert.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBDownloadFile entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(DBDownloadFile entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this method expects a non-null entity.
     */
    @Override
    public boolean hasKey(DBDownloadFile entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows rows of this entity to be updated, not only inserted and read.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
