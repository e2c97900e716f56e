package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBCSWEI_KE_TASK_LESSON_DETAIL".
 */
public class DBCSWeiKeTaskLessonDetailDao extends AbstractDao<DBCSWeiKeTaskLessonDetail, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DBCSWEI_KE_TASK_LESSON_DETAIL";

    /**
     * Properties of entity DBCSWeiKeTaskLessonDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset and one less than the bind index. createTable,
         * bindValues and both readEntity methods must keep this order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LessonId = new Property(1, Integer.class, "lessonId", false, "LESSON_ID");
        public final static Property HdVideoUrl = new Property(2, String.class, "hdVideoUrl", false, "HD_VIDEO_URL");
        public final static Property MdVideoUrl = new Property(3, String.class, "mdVideoUrl", false, "MD_VIDEO_URL");
        public final static Property SdVideoUrl = new Property(4, String.class, "sdVideoUrl", false, "SD_VIDEO_URL");
        /**
         * The field keeps its underscore name, so its accessors are getPak_url and setPak_url.
         */
        public final static Property Pak_url = new Property(5, String.class, "pak_url", false, "PAK_URL");
    }

    public DBCSWeiKeTaskLessonDetailDao(DaoConfig config) {
        super(config);
    }

    public DBCSWeiKeTaskLessonDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is and no error is raised.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBCSWEI_KE_TASK_LESSON_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LESSON_ID\" INTEGER ," + // 1: lessonId
                "\"HD_VIDEO_URL\" TEXT ," + // 2: hdVideoUrl
                "\"MD_VIDEO_URL\" TEXT ," + // 3: mdVideoUrl
                "\"SD_VIDEO_URL\" TEXT ," + // 4: sdVideoUrl
                "\"PAK_URL\" TEXT);"); // 5: pak_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCSWEI_KE_TASK_LESSON_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCSWeiKeTaskLessonDetail entity) {
        // Clearing the reused statement keeps skipped null fields as NULL instead of carrying over
        // the previous row's values.
        stmt.clearBindings();

        // A null id stays unbound so AUTOINCREMENT assigns it.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(2, lessonId);
        }

        // Each URL is bound only when non-null. A missing URL is stored as NULL and reads back as
        // null, not as an empty string.
        String hdVideoUrl = entity.getHdVideoUrl();
        if (hdVideoUrl != null) {
            stmt.bindString(3, hdVideoUrl);
        }

        String mdVideoUrl = entity.getMdVideoUrl();
        if (mdVideoUrl != null) {
            stmt.bindString(4, mdVideoUrl);
        }

        String sdVideoUrl = entity.getSdVideoUrl();
        if (sdVideoUrl != null) {
            stmt.bindString(5, sdVideoUrl);
        }

        String pak_url = entity.getPak_url();
        if (pak_url != null) {
            stmt.bindString(6, pak_url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCSWeiKeTaskLessonDetail entity) {
        // Mirrors the DatabaseStatement overload. Both must bind the same indices.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindLong(2, lessonId);
        }

        String hdVideoUrl = entity.getHdVideoUrl();
        if (hdVideoUrl != null) {
            stmt.bindString(3, hdVideoUrl);
        }

        String mdVideoUrl = entity.getMdVideoUrl();
        if (mdVideoUrl != null) {
            stmt.bindString(4, mdVideoUrl);
        }

        String sdVideoUrl = entity.getSdVideoUrl();
        if (sdVideoUrl != null) {
            stmt.bindString(5, sdVideoUrl);
        }

        String pak_url = entity.getPak_url();
        if (pak_url != null) {
            stmt.bindString(6, pak_url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBCSWeiKeTaskLessonDetail readEntity(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor. Arguments follow the
        // constructor's parameter order.
        DBCSWeiKeTaskLessonDetail entity = new DBCSWeiKeTaskLessonDetail( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // lessonId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hdVideoUrl
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mdVideoUrl
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sdVideoUrl
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // pak_url
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBCSWeiKeTaskLessonDetail entity, int offset) {
        // Overwrites every field of the given instance, with NULL columns becoming null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLessonId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setHdVideoUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMdVideoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSdVideoUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPak_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBCSWeiKeTaskLessonDetail entity, long rowId) {
        // Writes the generated row id back into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBCSWeiKeTaskLessonDetail entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBCSWeiKeTaskLessonDetail entity) {
        // Throws NullPointerException for a null entity, whereas getKey returns null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
