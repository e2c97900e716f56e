package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBHOMEWORK_OPTION".
 */
public class DBHomeworkOptionDao extends AbstractDao<DBHomeworkOption, Long> {

    public static final String TABLENAME = "DBHOMEWORK_OPTION";

    /**
     * Properties of entity DBHomeworkOption.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the column positions in createTable and the cursor offsets in
         * readEntity. Plus one, they give the bind indexes in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tid = new Property(1, Long.class, "tid", false, "TID");
        public final static Property Seq = new Property(2, String.class, "seq", false, "SEQ");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property ContentHtmlJson = new Property(4, String.class, "contentHtmlJson", false, "CONTENT_HTML_JSON");
    }

    public DBHomeworkOptionDao(DaoConfig config) {
        super(config);
    }

    public DBHomeworkOptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is, even if its columns differ.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps deleted ids from being reused. TID has no foreign-key or unique
        // constraint, so the same option can be stored twice and rows can remain after their topic
        // row is gone.
        db.execSQL("CREATE TABLE " + constraint + "\"DBHOMEWORK_OPTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TID\" INTEGER ," + // 1: tid
                "\"SEQ\" TEXT ," + // 2: seq
                "\"CONTENT\" TEXT ," + // 3: content
                "\"CONTENT_HTML_JSON\" TEXT);"); // 4: contentHtmlJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBHOMEWORK_OPTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBHomeworkOption entity) {
        // Clearing leaves every parameter NULL, so a null field skipped below does not keep the
        // value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // The bind index is the ordinal plus one. A null id leaves the parameter NULL, so
            // SQLite picks the row id on insert.
            stmt.bindLong(1, id);
        }

        Long tid = entity.getTid();
        if (tid != null) {
            stmt.bindLong(2, tid);
        }

        String seq = entity.getSeq();
        if (seq != null) {
            stmt.bindString(3, seq);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String contentHtmlJson = entity.getContentHtmlJson();
        if (contentHtmlJson != null) {
            stmt.bindString(5, contentHtmlJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBHomeworkOption entity) {
        // Must stay in step with the DatabaseStatement overload above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long tid = entity.getTid();
        if (tid != null) {
            stmt.bindLong(2, tid);
        }

        String seq = entity.getSeq();
        if (seq != null) {
            stmt.bindString(3, seq);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String contentHtmlJson = entity.getContentHtmlJson();
        if (contentHtmlJson != null) {
            stmt.bindString(5, contentHtmlJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBHomeworkOption readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getLong returns 0 for NULL.
        DBHomeworkOption entity = new DBHomeworkOption( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // tid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // seq
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // contentHtmlJson
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBHomeworkOption entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSeq(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContentHtmlJson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBHomeworkOption entity, long rowId) {
        // Stores the new row id in the entity so that later updates and deletes reach that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBHomeworkOption entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBHomeworkOption entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
