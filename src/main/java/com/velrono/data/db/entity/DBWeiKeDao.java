package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBWEI_KE".
 */
public class DBWeiKeDao extends AbstractDao<DBWeiKe, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "DBWEI_KE";

    /**
     * Properties of entity DBWeiKe.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Java name fkDTaskId maps to column FK_DTASK_ID; queries should use this Property rather
         * than a hand-written column name.
         */
        public final static Property FkDTaskId = new Property(1, Integer.class, "fkDTaskId", false, "FK_DTASK_ID");
        public final static Property WkJson = new Property(2, String.class, "wkJson", false, "WK_JSON");
        public final static Property WkFinishState = new Property(3, Integer.class, "wkFinishState", false, "WK_FINISH_STATE");
        public final static Property FkDownloadId = new Property(4, Long.class, "fkDownloadId", false, "FK_DOWNLOAD_ID");
    }

    public DBWeiKeDao(DaoConfig config) {
        super(config);
    }

    public DBWeiKeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The FK_ columns are plain INTEGERs with no REFERENCES clause, so SQLite does not check
        // that the task or download row exists.
        db.execSQL("CREATE TABLE " + constraint + "\"DBWEI_KE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FK_DTASK_ID\" INTEGER ," + // 1: fkDTaskId
                "\"WK_JSON\" TEXT ," + // 2: wkJson
                "\"WK_FINISH_STATE\" INTEGER ," + // 3: wkFinishState
                "\"FK_DOWNLOAD_ID\" INTEGER);"); // 4: fkDownloadId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBWEI_KE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBWeiKe entity) {
        // Null fields are skipped rather than bound; clearing first stops a reused statement from
        // keeping the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer fkDTaskId = entity.getFkDTaskId();
        if (fkDTaskId != null) {
            stmt.bindLong(2, fkDTaskId);
        }

        String wkJson = entity.getWkJson();
        if (wkJson != null) {
            // The JSON is stored as text as given; nothing here parses or validates it.
            stmt.bindString(3, wkJson);
        }

        Integer wkFinishState = entity.getWkFinishState();
        if (wkFinishState != null) {
            stmt.bindLong(4, wkFinishState);
        }

        Long fkDownloadId = entity.getFkDownloadId();
        if (fkDownloadId != null) {
            stmt.bindLong(5, fkDownloadId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload above; both must bind the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBWeiKe entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer fkDTaskId = entity.getFkDTaskId();
        if (fkDTaskId != null) {
            stmt.bindLong(2, fkDTaskId);
        }

        String wkJson = entity.getWkJson();
        if (wkJson != null) {
            stmt.bindString(3, wkJson);
        }

        Integer wkFinishState = entity.getWkFinishState();
        if (wkFinishState != null) {
            stmt.bindLong(4, wkFinishState);
        }

        Long fkDownloadId = entity.getFkDownloadId();
        if (fkDownloadId != null) {
            stmt.bindLong(5, fkDownloadId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBWeiKe readEntity(Cursor cursor, int offset) {
        // Arguments are positional; their order must follow the DBWeiKe constructor.
        DBWeiKe entity = new DBWeiKe( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // fkDTaskId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // wkJson
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // wkFinishState
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // fkDownloadId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBWeiKe entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFkDTaskId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setWkJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWkFinishState(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setFkDownloadId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBWeiKe entity, long rowId) {
        // The generated row id is written back so hasKey is true after insert and a later save
        // updates this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBWeiKe entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBWeiKe entity) {
        // entity must be non-null here; only getKey tolerates null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
