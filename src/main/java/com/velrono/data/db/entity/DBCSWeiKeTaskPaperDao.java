package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBCSWEI_KE_TASK_PAPER".
 */
public class DBCSWeiKeTaskPaperDao extends AbstractDao<DBCSWeiKeTaskPaper, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DBCSWEI_KE_TASK_PAPER";

    /**
     * Properties of entity DBCSWeiKeTaskPaper.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset and one less than the bind index. Keep createTable,
         * bindValues and readEntity in this order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PaperId = new Property(1, Integer.class, "paperId", false, "PAPER_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * Stored as INTEGER and read with getLong, so the full long range is kept.
         */
        public final static Property LastAnswerTime = new Property(3, Long.class, "lastAnswerTime", false, "LAST_ANSWER_TIME");
        /**
         * A Float field in a REAL column.
         */
        public final static Property Score = new Property(4, Float.class, "score", false, "SCORE");
    }

    public DBCSWeiKeTaskPaperDao(DaoConfig config) {
        super(config);
    }

    public DBCSWeiKeTaskPaperDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBCSWEI_KE_TASK_PAPER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PAPER_ID\" INTEGER ," + // 1: paperId
                "\"TITLE\" TEXT ," + // 2: title
                "\"LAST_ANSWER_TIME\" INTEGER ," + // 3: lastAnswerTime
                "\"SCORE\" REAL);"); // 4: score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCSWEI_KE_TASK_PAPER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCSWeiKeTaskPaper entity) {
        // Clearing the reused statement makes skipped null fields NULL instead of leftovers from
        // the previous row.
        stmt.clearBindings();

        // A null id stays unbound so AUTOINCREMENT assigns it on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindLong(2, paperId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        Long lastAnswerTime = entity.getLastAnswerTime();
        if (lastAnswerTime != null) {
            stmt.bindLong(4, lastAnswerTime);
        }

        // The float is widened exactly to double for binding. getFloat narrows it back to the same
        // value on read.
        Float score = entity.getScore();
        if (score != null) {
            stmt.bindDouble(5, score);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCSWeiKeTaskPaper entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindLong(2, paperId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        Long lastAnswerTime = entity.getLastAnswerTime();
        if (lastAnswerTime != null) {
            stmt.bindLong(4, lastAnswerTime);
        }

        Float score = entity.getScore();
        if (score != null) {
            stmt.bindDouble(5, score);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBCSWeiKeTaskPaper readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. Arguments follow the
        // constructor's parameter order.
        DBCSWeiKeTaskPaper entity = new DBCSWeiKeTaskPaper( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // paperId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // lastAnswerTime
                cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4) // score
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBCSWeiKeTaskPaper entity, int offset) {
        // Overwrites every field in place. NULL columns become null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPaperId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastAnswerTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setScore(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBCSWeiKeTaskPaper entity, long rowId) {
        // Gives the entity its generated key after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBCSWeiKeTaskPaper entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBCSWeiKeTaskPaper entity) {
        // Throws NullPointerException for a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
