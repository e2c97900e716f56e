/*
 * Maps DBCourseScheduleStageGroup objects to the DBCOURSE_SCHEDULE_STAGE_GROUP table through
 * greenDAO, keyed by a nullable Long id that SQLite generates on insert. The six columns, id,
 * STAGE_GROUP_ID, IS_GROUP, NAME, SCHEDULE_ID and SCHEDULE_NAME, are the only fields stored, so
 * the entity's stage list never reaches the database. The Properties ordinals, the column order in
 * createTable, the bind indexes and the cursor offsets must all agree, since binding uses ordinal
 * plus one and reading uses offset plus ordinal.
 */
package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBCourseScheduleStageGroupDao extends AbstractDao<DBCourseScheduleStageGroup, Long> {

    public static final String TABLENAME = "DBCOURSE_SCHEDULE_STAGE_GROUP";

    /**
     * Properties of entity DBCourseScheduleStageGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary key, and its column name is lower-case id while the rest
         * are upper-case.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property StageGroupId = new Property(1, int.class, "stageGroupId", false, "STAGE_GROUP_ID");
        public final static Property IsGroup = new Property(2, int.class, "isGroup", false, "IS_GROUP");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property ScheduleId = new Property(4, int.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property ScheduleName = new Property(5, String.class, "scheduleName", false, "SCHEDULE_NAME");
    }

    public DBCourseScheduleStageGroupDao(DaoConfig config) {
        super(config);
    }

    public DBCourseScheduleStageGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NAME and SCHEDULE_NAME may be NULL, while the int fields are NOT NULL to match their
        // primitive Java types.
        db.execSQL("CREATE TABLE " + constraint + "\"DBCOURSE_SCHEDULE_STAGE_GROUP\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STAGE_GROUP_ID\" INTEGER NOT NULL ," + // 1: stageGroupId
                "\"IS_GROUP\" INTEGER NOT NULL ," + // 2: isGroup
                "\"NAME\" TEXT," + // 3: name
                "\"SCHEDULE_ID\" INTEGER NOT NULL ," + // 4: scheduleId
                "\"SCHEDULE_NAME\" TEXT);"); // 5: scheduleName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCOURSE_SCHEDULE_STAGE_GROUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCourseScheduleStageGroup entity) {
        // Clearing first means a null name, scheduleName or id on this entity leaves NULL instead
        // of the previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // When id is null, parameter 1 stays NULL and AUTOINCREMENT assigns a new id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStageGroupId());
        stmt.bindLong(3, entity.getIsGroup());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getScheduleId());

        String scheduleName = entity.getScheduleName();
        if (scheduleName != null) {
            stmt.bindString(6, scheduleName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCourseScheduleStageGroup entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStageGroupId());
        stmt.bindLong(3, entity.getIsGroup());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getScheduleId());

        String scheduleName = entity.getScheduleName();
        if (scheduleName != null) {
            stmt.bindString(6, scheduleName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from column offset+0. With offset 6, for example, the id is column 6 and
        // scheduleName is column 11.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DBCourseScheduleStageGroup readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull so a NULL becomes null, while int columns are
        // read directly.
        DBCourseScheduleStageGroup entity = new DBCourseScheduleStageGroup(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // stageGroupId
                cursor.getInt(offset + 2), // isGroup
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.getInt(offset + 4), // scheduleId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // scheduleName
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DBCourseScheduleStageGroup entity, int offset) {
        // Refills an existing instance in the same column order. Its stageList is left untouched
        // because no column maps to it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStageGroupId(cursor.getInt(offset + 1));
        entity.setIsGroup(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setScheduleId(cursor.getInt(offset + 4));
        entity.setScheduleName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(DBCourseScheduleStageGroup entity, long rowId) {
        // Stores the generated row id on the entity, so hasKey then returns true for it.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(DBCourseScheduleStageGroup entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(DBCourseScheduleStageGroup entity) {
        // This is true only once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
