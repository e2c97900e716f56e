package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBTEACHER_MESSAGE".
 */
public class DBTeacherMessageDao extends AbstractDao<DBTeacherMessage, Long> {

    public static final String TABLENAME = "DBTEACHER_MESSAGE";

    /**
     * Properties of entity DBTeacherMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 must match the createTable column order and the readEntity offsets. The
         * bind slot is the ordinal plus one, for example FeedbackDate at 5 binds slot 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, Long.class, "uid", false, "UID");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        public final static Property CreateDate = new Property(3, Long.class, "createDate", false, "CREATE_DATE");
        public final static Property UpdateDate = new Property(4, Long.class, "updateDate", false, "UPDATE_DATE");
        public final static Property FeedbackDate = new Property(5, Long.class, "feedbackDate", false, "FEEDBACK_DATE");
    }

    public DBTeacherMessageDao(DaoConfig config) {
        super(config);
    }

    public DBTeacherMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id is constrained. The dates are plain nullable INTEGER columns holding whatever
        // Long the entity carries.
        db.execSQL("CREATE TABLE " + constraint + "\"DBTEACHER_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER ," + // 1: uid
                "\"MESSAGE\" TEXT ," + // 2: message
                "\"CREATE_DATE\" INTEGER ," + // 3: createDate
                "\"UPDATE_DATE\" INTEGER ," + // 4: updateDate
                "\"FEEDBACK_DATE\" INTEGER);"); // 5: feedbackDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBTEACHER_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBTeacherMessage entity) {
        // A null field skips its bind. Clearing first makes that slot NULL rather than a leftover
        // from the last entity bound to this statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(2, uid);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }

        // The three date columns are bound independently. A null date is stored as NULL, not 0.
        Long createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(4, createDate);
        }

        Long updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(5, updateDate);
        }

        Long feedbackDate = entity.getFeedbackDate();
        if (feedbackDate != null) {
            stmt.bindLong(6, feedbackDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBTeacherMessage entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(2, uid);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }

        Long createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(4, createDate);
        }

        Long updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(5, updateDate);
        }

        Long feedbackDate = entity.getFeedbackDate();
        if (feedbackDate != null) {
            stmt.bindLong(6, feedbackDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset + 0, matching the Id ordinal. A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBTeacherMessage readEntity(Cursor cursor, int offset) {
        // Arguments follow columns 0 to 5 and must match the DBTeacherMessage constructor's
        // parameter order. Swapping two of the Long date columns would still compile.
        DBTeacherMessage entity = new DBTeacherMessage( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // uid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // createDate
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // updateDate
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // feedbackDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBTeacherMessage entity, int offset) {
        // Every field is overwritten, and a NULL column sets the field back to null even if the
        // entity held a value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateDate(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUpdateDate(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setFeedbackDate(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBTeacherMessage entity, long rowId) {
        // The generated row id is stored on the entity so that later updates or deletes target
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBTeacherMessage entity) {
        // A null entity gives a null key here instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBTeacherMessage entity) {
        // Unlike getKey, this dereferences entity and throws on null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls to write changed fields back to the existing row.
        return true;
    }

}
