package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBUPLOAD_STUDY_PATH_LOG".
 */
public class DBUploadStudyPathLogDao extends AbstractDao<DBUploadStudyPathLog, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, or queries built from it hit
     * another table.
     */
    public static final String TABLENAME = "DBUPLOAD_STUDY_PATH_LOG";

    /**
     * Properties of entity DBUploadStudyPathLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must equal the column's position in createTable and its cursor offset in
         * readEntity; the bind index is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GoodsId = new Property(1, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property ProductId = new Property(2, Integer.class, "productId", false, "PRODUCT_ID");
        public final static Property TeacherId = new Property(3, Long.class, "teacherId", false, "TEACHER_ID");
        public final static Property ResourceType = new Property(4, Integer.class, "resourceType", false, "RESOURCE_TYPE");
        public final static Property ResourceId = new Property(5, Long.class, "resourceId", false, "RESOURCE_ID");
        public final static Property VideoPosition = new Property(6, Long.class, "videoPosition", false, "VIDEO_POSITION");
        public final static Property WatchType = new Property(7, Integer.class, "watchType", false, "WATCH_TYPE");
        public final static Property ActionType = new Property(8, Integer.class, "actionType", false, "ACTION_TYPE");
        public final static Property OldSpeed = new Property(9, Float.class, "oldSpeed", false, "OLD_SPEED");
        public final static Property NewSpeed = new Property(10, Float.class, "newSpeed", false, "NEW_SPEED");
    }

    public DBUploadStudyPathLogDao(DaoConfig config) {
        super(config);
    }

    public DBUploadStudyPathLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id is nullable, so each boxed field may round-trip as null.
        // AUTOINCREMENT keeps row ids of deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"DBUPLOAD_STUDY_PATH_LOG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOODS_ID\" INTEGER ," + // 1: goodsId
                "\"PRODUCT_ID\" INTEGER ," + // 2: productId
                "\"TEACHER_ID\" INTEGER ," + // 3: teacherId
                "\"RESOURCE_TYPE\" INTEGER ," + // 4: resourceType
                "\"RESOURCE_ID\" INTEGER ," + // 5: resourceId
                "\"VIDEO_POSITION\" INTEGER ," + // 6: videoPosition
                "\"WATCH_TYPE\" INTEGER ," + // 7: watchType
                "\"ACTION_TYPE\" INTEGER ," + // 8: actionType
                "\"OLD_SPEED\" REAL ," + // 9: oldSpeed
                "\"NEW_SPEED\" REAL);"); // 10: newSpeed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBUPLOAD_STUDY_PATH_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBUploadStudyPathLog entity) {
        // The statement is reused across entities and null fields are skipped rather than bound,
        // so without this clear a null field would keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Left unbound when null, so _id gets NULL and SQLite assigns the next row id.
            stmt.bindLong(1, id);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(2, goodsId);
        }

        Integer productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(3, productId);
        }

        Long teacherId = entity.getTeacherId();
        if (teacherId != null) {
            stmt.bindLong(4, teacherId);
        }

        Integer resourceType = entity.getResourceType();
        if (resourceType != null) {
            stmt.bindLong(5, resourceType);
        }

        Long resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindLong(6, resourceId);
        }

        Long videoPosition = entity.getVideoPosition();
        if (videoPosition != null) {
            stmt.bindLong(7, videoPosition);
        }

        Integer watchType = entity.getWatchType();
        if (watchType != null) {
            stmt.bindLong(8, watchType);
        }

        Integer actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindLong(9, actionType);
        }

        Float oldSpeed = entity.getOldSpeed();
        if (oldSpeed != null) {
            // The Float is widened to double for the REAL column; readEntity narrows it back with
            // getFloat.
            stmt.bindDouble(10, oldSpeed);
        }

        Float newSpeed = entity.getNewSpeed();
        if (newSpeed != null) {
            stmt.bindDouble(11, newSpeed);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload; the two must change together or rows written
     * through either statement type will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBUploadStudyPathLog entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(2, goodsId);
        }

        Integer productId = entity.getProductId();
        if (productId != null) {
            stmt.bindLong(3, productId);
        }

        Long teacherId = entity.getTeacherId();
        if (teacherId != null) {
            stmt.bindLong(4, teacherId);
        }

        Integer resourceType = entity.getResourceType();
        if (resourceType != null) {
            stmt.bindLong(5, resourceType);
        }

        Long resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindLong(6, resourceId);
        }

        Long videoPosition = entity.getVideoPosition();
        if (videoPosition != null) {
            stmt.bindLong(7, videoPosition);
        }

        Integer watchType = entity.getWatchType();
        if (watchType != null) {
            stmt.bindLong(8, watchType);
        }

        Integer actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindLong(9, actionType);
        }

        Float oldSpeed = entity.getOldSpeed();
        if (oldSpeed != null) {
            stmt.bindDouble(10, oldSpeed);
        }

        Float newSpeed = entity.getNewSpeed();
        if (newSpeed != null) {
            stmt.bindDouble(11, newSpeed);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway into a wider cursor row, such as a
        // joined query; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBUploadStudyPathLog readEntity(Cursor cursor, int offset) {
        // Values are passed positionally, so this order must match the entity constructor's
        // parameter order.
        DBUploadStudyPathLog entity = new DBUploadStudyPathLog( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // goodsId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // productId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // teacherId
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // resourceType
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // resourceId
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // videoPosition
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // watchType
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // actionType
                cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // oldSpeed
                cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10) // newSpeed
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBUploadStudyPathLog entity, int offset) {
        // Overwrites every field of an existing instance, setting a field to null where its column
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodsId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setProductId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTeacherId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setResourceType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setResourceId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setVideoPosition(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setWatchType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setActionType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setOldSpeed(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setNewSpeed(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBUploadStudyPathLog entity, long rowId) {
        // Writing the row id back makes hasKey true afterwards, so a later save updates this row
        // instead of inserting a copy.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBUploadStudyPathLog entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBUploadStudyPathLog entity) {
        // Unlike getKey, this requires a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
