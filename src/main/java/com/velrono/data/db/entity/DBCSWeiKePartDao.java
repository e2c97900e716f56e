package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBCSWEI_KE_PART".
 */
public class DBCSWeiKePartDao extends AbstractDao<DBCSWeiKePart, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DBCSWEI_KE_PART";

    /**
     * Properties of entity DBCSWeiKePart.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's cursor offset and one less than its bind index. Keep
         * createTable, bindValues and both readEntity methods in this same order. Only Id is the
         * primary key, mapped to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PartId = new Property(1, Integer.class, "partId", false, "PART_ID");
        public final static Property ChapterId = new Property(2, Integer.class, "chapterId", false, "CHAPTER_ID");
        public final static Property WeikeId = new Property(3, Integer.class, "weikeId", false, "WEIKE_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Count = new Property(5, Integer.class, "count", false, "COUNT");
        public final static Property Complete = new Property(6, Integer.class, "complete", false, "COMPLETE");
        public final static Property PaperNum = new Property(7, Integer.class, "paperNum", false, "PAPER_NUM");
        public final static Property PaperStatus = new Property(8, Integer.class, "paperStatus", false, "PAPER_STATUS");
        public final static Property IsFinished = new Property(9, Integer.class, "isFinished", false, "IS_FINISHED");
        /**
         * ORDER is an SQL keyword. The column works only because its name is quoted, so raw SQL
         * against it must quote it too.
         */
        public final static Property Order = new Property(10, Integer.class, "order", false, "ORDER");
    }

    public DBCSWeiKePartDao(DaoConfig config) {
        super(config);
    }

    public DBCSWeiKePartDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBCSWEI_KE_PART\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PART_ID\" INTEGER ," + // 1: partId
                "\"CHAPTER_ID\" INTEGER ," + // 2: chapterId
                "\"WEIKE_ID\" INTEGER ," + // 3: weikeId
                "\"TITLE\" TEXT ," + // 4: title
                "\"COUNT\" INTEGER ," + // 5: count
                "\"COMPLETE\" INTEGER ," + // 6: complete
                "\"PAPER_NUM\" INTEGER ," + // 7: paperNum
                "\"PAPER_STATUS\" INTEGER ," + // 8: paperStatus
                "\"IS_FINISHED\" INTEGER ," + // 9: isFinished
                "\"ORDER\" INTEGER);"); // 10: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCSWEI_KE_PART\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCSWeiKePart entity) {
        // The statement is reused across rows. Clearing it first means a null field that is
        // skipped below stays SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null id is left unbound, so AUTOINCREMENT assigns one on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Integer fields are widened for bindLong and read back with getInt, so they round-trip
        // unchanged.
        Integer partId = entity.getPartId();
        if (partId != null) {
            stmt.bindLong(2, partId);
        }

        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(3, chapterId);
        }

        Integer weikeId = entity.getWeikeId();
        if (weikeId != null) {
            stmt.bindLong(4, weikeId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(6, count);
        }

        Integer complete = entity.getComplete();
        if (complete != null) {
            stmt.bindLong(7, complete);
        }

        Integer paperNum = entity.getPaperNum();
        if (paperNum != null) {
            stmt.bindLong(8, paperNum);
        }

        Integer paperStatus = entity.getPaperStatus();
        if (paperStatus != null) {
            stmt.bindLong(9, paperStatus);
        }

        Integer isFinished = entity.getIsFinished();
        if (isFinished != null) {
            stmt.bindLong(10, isFinished);
        }

        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(11, order);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCSWeiKePart entity) {
        // Same bindings as the DatabaseStatement overload. Change both together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer partId = entity.getPartId();
        if (partId != null) {
            stmt.bindLong(2, partId);
        }

        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(3, chapterId);
        }

        Integer weikeId = entity.getWeikeId();
        if (weikeId != null) {
            stmt.bindLong(4, weikeId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(6, count);
        }

        Integer complete = entity.getComplete();
        if (complete != null) {
            stmt.bindLong(7, complete);
        }

        Integer paperNum = entity.getPaperNum();
        if (paperNum != null) {
            stmt.bindLong(8, paperNum);
        }

        Integer paperStatus = entity.getPaperStatus();
        if (paperStatus != null) {
            stmt.bindLong(9, paperStatus);
        }

        Integer isFinished = entity.getIsFinished();
        if (isFinished != null) {
            stmt.bindLong(10, isFinished);
        }

        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(11, order);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBCSWeiKePart readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so this also reads rows where
        // other columns come first. Arguments follow the constructor's parameter order.
        DBCSWeiKePart entity = new DBCSWeiKePart( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // partId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // chapterId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // weikeId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // count
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // complete
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // paperNum
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // paperStatus
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // isFinished
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // order
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBCSWeiKePart entity, int offset) {
        // Refills an existing instance. Every field is overwritten, and NULL columns become null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPartId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setChapterId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setWeikeId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setComplete(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPaperNum(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPaperStatus(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIsFinished(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setOrder(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBCSWeiKePart entity, long rowId) {
        // Copies the generated row id back so the entity holds its key after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBCSWeiKePart entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBCSWeiKePart entity) {
        // Unlike getKey, this throws NullPointerException for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows existing rows to be updated by key.
        return true;
    }

}
