/*
 * Maps DBUploadVideoLog objects to rows of the DBUPLOAD_VIDEO_LOG SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. createTable and dropTable manage the schema. The two bindValues
 * overloads write an entity into a statement as parameters 1 to 7. readKey and both readEntity
 * methods read a cursor row back starting at a column offset, in the same order. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity, so getKey and hasKey can identify it
 * later. The Properties ordinals, the CREATE column order, the bind indices and the cursor offsets
 * must all stay aligned.
 */
package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBUploadVideoLogDao extends AbstractDao<DBUploadVideoLog, Long> {

    /**
     * The same table name also appears as a quoted literal in createTable and dropTable, so
     * renaming it means changing all three places.
     */
    public static final String TABLENAME = "DBUPLOAD_VIDEO_LOG";

    /**
     * Properties of entity DBUploadVideoLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the zero-based cursor offset and one less than the one-based bind index.
         * For example, SourceId has ordinal 6, is read at offset + 6 and is bound at index 7. The
         * true flag marks id as the primary key, stored in the lowercase column "id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property UpLessonId = new Property(1, Integer.class, "upLessonId", false, "UP_LESSON_ID");
        public final static Property UpUserId = new Property(2, Long.class, "upUserId", false, "UP_USER_ID");
        public final static Property UpStartTime = new Property(3, Long.class, "upStartTime", false, "UP_START_TIME");
        public final static Property UpLoadJson = new Property(4, String.class, "upLoadJson", false, "UP_LOAD_JSON");
        /**
         * These two use primitive types to match their NOT NULL columns, so they are always bound
         * and read without null checks.
         */
        public final static Property SourceType = new Property(5, int.class, "sourceType", false, "SOURCE_TYPE");
        public final static Property SourceId = new Property(6, long.class, "sourceId", false, "SOURCE_ID");
    }


    public DBUploadVideoLogDao(DaoConfig config) {
        super(config);
    }

    public DBUploadVideoLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBUPLOAD_VIDEO_LOG\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UP_LESSON_ID\" INTEGER," + // 1: upLessonId
                "\"UP_USER_ID\" INTEGER," + // 2: upUserId
                "\"UP_START_TIME\" INTEGER," + // 3: upStartTime
                "\"UP_LOAD_JSON\" TEXT," + // 4: upLoadJson
                "\"SOURCE_TYPE\" INTEGER NOT NULL ," + // 5: sourceType
                "\"SOURCE_ID\" INTEGER NOT NULL );"); // 6: sourceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBUPLOAD_VIDEO_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBUploadVideoLog entity) {
        // Statements are reused, so every parameter is reset to NULL first; otherwise a null field
        // that is skipped below would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite's AUTOINCREMENT choose the key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer upLessonId = entity.getUpLessonId();
        if (upLessonId != null) {
            stmt.bindLong(2, upLessonId);
        }
 
        Long upUserId = entity.getUpUserId();
        if (upUserId != null) {
            stmt.bindLong(3, upUserId);
        }
 
        Long upStartTime = entity.getUpStartTime();
        if (upStartTime != null) {
            stmt.bindLong(4, upStartTime);
        }
 
        String upLoadJson = entity.getUpLoadJson();
        if (upLoadJson != null) {
            stmt.bindString(5, upLoadJson);
        }
        // The primitive fields are bound without a check, and the int sourceType is widened to
        // long.
        stmt.bindLong(6, entity.getSourceType());
        stmt.bindLong(7, entity.getSourceId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBUploadVideoLog entity) {
        // Binds exactly like the DatabaseStatement overload but on a raw Android SQLiteStatement;
        // any column change has to be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer upLessonId = entity.getUpLessonId();
        if (upLessonId != null) {
            stmt.bindLong(2, upLessonId);
        }
 
        Long upUserId = entity.getUpUserId();
        if (upUserId != null) {
            stmt.bindLong(3, upUserId);
        }
 
        Long upStartTime = entity.getUpStartTime();
        if (upStartTime != null) {
            stmt.bindLong(4, upStartTime);
        }
 
        String upLoadJson = entity.getUpLoadJson();
        if (upLoadJson != null) {
            stmt.bindString(5, upLoadJson);
        }
        stmt.bindLong(6, entity.getSourceType());
        stmt.bindLong(7, entity.getSourceId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway through a wider cursor; offset + 0
        // is the id column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBUploadVideoLog readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull before it is read, so a NULL UP_LESSON_ID
        // gives upLessonId null instead of a number.
        DBUploadVideoLog entity = new DBUploadVideoLog( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // upLessonId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // upUserId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // upStartTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // upLoadJson
            cursor.getInt(offset + 5), // sourceType
            cursor.getLong(offset + 6) // sourceId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBUploadVideoLog entity, int offset) {
        // Refills an existing instance in place, using the same offsets and null handling as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUpLessonId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUpUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUpStartTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUpLoadJson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSourceType(cursor.getInt(offset + 5));
        entity.setSourceId(cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DBUploadVideoLog entity, long rowId) {
        // The SQLite row id becomes the entity's id, so hasKey returns true after the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DBUploadVideoLog entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBUploadVideoLog entity) {
        // A null id means the entity has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() run on entities of this type.
        return true;
    }
    
}
