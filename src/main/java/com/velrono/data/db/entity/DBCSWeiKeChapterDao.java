package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBCSWEI_KE_CHAPTER".
 */
public class DBCSWeiKeChapterDao extends AbstractDao<DBCSWeiKeChapter, Long> {

    public static final String TABLENAME = "DBCSWEI_KE_CHAPTER";

    /**
     * Properties of entity DBCSWeiKeChapter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 must match the column order of createTable, the bind indexes (ordinal +
         * 1) and the cursor offsets read below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChapterId = new Property(1, Integer.class, "chapterId", false, "CHAPTER_ID");
        public final static Property WeikeId = new Property(2, Integer.class, "weikeId", false, "WEIKE_ID");
        public final static Property PhaseId = new Property(3, Integer.class, "phaseId", false, "PHASE_ID");
        public final static Property CategoryId = new Property(4, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property Count = new Property(6, Integer.class, "count", false, "COUNT");
        public final static Property Complete = new Property(7, Integer.class, "complete", false, "COMPLETE");
        public final static Property IsFinished = new Property(8, Integer.class, "isFinished", false, "IS_FINISHED");
    }

    public DBCSWeiKeChapterDao(DaoConfig config) {
        super(config);
    }

    public DBCSWeiKeChapterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite assign an ever-rising _id and never reuse the id of a deleted
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"DBCSWEI_KE_CHAPTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHAPTER_ID\" INTEGER ," + // 1: chapterId
                "\"WEIKE_ID\" INTEGER ," + // 2: weikeId
                "\"PHASE_ID\" INTEGER ," + // 3: phaseId
                "\"CATEGORY_ID\" INTEGER ," + // 4: categoryId
                "\"TITLE\" TEXT ," + // 5: title
                "\"COUNT\" INTEGER ," + // 6: count
                "\"COMPLETE\" INTEGER ," + // 7: complete
                "\"IS_FINISHED\" INTEGER);"); // 8: isFinished
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping loses every stored chapter; createTable only recreates the table empty.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCSWEI_KE_CHAPTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCSWeiKeChapter entity) {
        // The statement is reused, so bindings are cleared first: a null field then inserts NULL,
        // not the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters count from 1, so column 0 binds at index 1; a null id leaves _id
            // for SQLite to assign.
            stmt.bindLong(1, id);
        }

        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(2, chapterId);
        }

        Integer weikeId = entity.getWeikeId();
        if (weikeId != null) {
            stmt.bindLong(3, weikeId);
        }

        Integer phaseId = entity.getPhaseId();
        if (phaseId != null) {
            stmt.bindLong(4, phaseId);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(5, categoryId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(7, count);
        }

        Integer complete = entity.getComplete();
        if (complete != null) {
            stmt.bindLong(8, complete);
        }

        Integer isFinished = entity.getIsFinished();
        if (isFinished != null) {
            stmt.bindLong(9, isFinished);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCSWeiKeChapter entity) {
        // Must bind exactly like the DatabaseStatement version above, field for field.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(2, chapterId);
        }

        Integer weikeId = entity.getWeikeId();
        if (weikeId != null) {
            stmt.bindLong(3, weikeId);
        }

        Integer phaseId = entity.getPhaseId();
        if (phaseId != null) {
            stmt.bindLong(4, phaseId);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(5, categoryId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(7, count);
        }

        Integer complete = entity.getComplete();
        if (complete != null) {
            stmt.bindLong(8, complete);
        }

        Integer isFinished = entity.getIsFinished();
        if (isFinished != null) {
            stmt.bindLong(9, isFinished);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key is its first
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBCSWeiKeChapter readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, with SQL NULL read back as null rather than 0.
        DBCSWeiKeChapter entity = new DBCSWeiKeChapter( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // chapterId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // weikeId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // phaseId
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // categoryId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // count
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // complete
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // isFinished
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBCSWeiKeChapter entity, int offset) {
        // Refreshes an existing entity in place, with the same column order and null handling.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChapterId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setWeikeId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPhaseId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCategoryId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setComplete(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIsFinished(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBCSWeiKeChapter entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so later updates and deletes
        // find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBCSWeiKeChapter entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBCSWeiKeChapter entity) {
        // Unlike getKey, entity must not be null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
