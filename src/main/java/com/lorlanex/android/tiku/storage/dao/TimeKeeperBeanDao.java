package com.lorlanex.android.tiku.storage.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorlanex.android.tiku.storage.bean.TimeKeeperBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TIME_KEEPER_BEAN".
 */
public class TimeKeeperBeanDao extends AbstractDao<TimeKeeperBean, String> {

    public static final String TABLENAME = "TIME_KEEPER_BEAN";

    /**
     * Properties of entity TimeKeeperBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is one TEXT value. LESSON_ID is a separate ordinary column and is not checked
         * against it.
         */
        public final static Property User_id_and_lesson_id = new Property(0, String.class, "user_id_and_lesson_id", true, "USER_ID_AND_LESSON_ID");
        public final static Property Lesson_id = new Property(1, Integer.class, "lesson_id", false, "LESSON_ID");
        public final static Property Course_id = new Property(2, Integer.class, "course_id", false, "COURSE_ID");
        public final static Property Completed = new Property(3, Integer.class, "completed", false, "COMPLETED");
        /**
         * CURRENT_TIME is also an SQL keyword. createTable always double-quotes the column name so
         * it stays an identifier, and hand-written queries must quote it too.
         */
        public final static Property Current_time = new Property(4, Long.class, "current_time", false, "CURRENT_TIME");
        public final static Property Current_position = new Property(5, Long.class, "current_position", false, "CURRENT_POSITION");
        public final static Property Total_play_time = new Property(6, Long.class, "total_play_time", false, "TOTAL_PLAY_TIME");
    }

    public TimeKeeperBeanDao(DaoConfig config) {
        super(config);
    }

    public TimeKeeperBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order and readEntity reads them at offset + ordinal. New
        // columns go at the end of all three lists together.
        db.execSQL("CREATE TABLE " + constraint + "\"TIME_KEEPER_BEAN\" (" + //
                "\"USER_ID_AND_LESSON_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: user_id_and_lesson_id
                "\"LESSON_ID\" INTEGER ," + // 1: lesson_id
                "\"COURSE_ID\" INTEGER ," + // 2: course_id
                "\"COMPLETED\" INTEGER ," + // 3: completed
                "\"CURRENT_TIME\" INTEGER ," + // 4: current_time
                "\"CURRENT_POSITION\" INTEGER ," + // 5: current_position
                "\"TOTAL_PLAY_TIME\" INTEGER );"); // 6: total_play_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIME_KEEPER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TimeKeeperBean entity) {
        // Clearing first turns each null field into NULL rather than the previous entity's value.
        stmt.clearBindings();

        String user_id_and_lesson_id = entity.getUser_id_and_lesson_id();
        if (user_id_and_lesson_id != null) {
            stmt.bindString(1, user_id_and_lesson_id);
        }

        Integer lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            // Integer fields are widened to long for binding. readEntity narrows them back with
            // getInt, so only int range survives a round trip.
            stmt.bindLong(2, lesson_id);
        }

        Integer course_id = entity.getCourse_id();
        if (course_id != null) {
            stmt.bindLong(3, course_id);
        }

        Integer completed = entity.getCompleted();
        if (completed != null) {
            stmt.bindLong(4, completed);
        }

        Long current_time = entity.getCurrent_time();
        if (current_time != null) {
            // current_time, current_position and total_play_time are stored exactly as given, with
            // no unit conversion.
            stmt.bindLong(5, current_time);
        }

        Long current_position = entity.getCurrent_position();
        if (current_position != null) {
            stmt.bindLong(6, current_position);
        }

        Long total_play_time = entity.getTotal_play_time();
        if (total_play_time != null) {
            stmt.bindLong(7, total_play_time);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public TimeKeeperBean readEntity(Cursor cursor, int offset) {
        TimeKeeperBean entity = new TimeKeeperBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // user_id_and_lesson_id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // lesson_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // course_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // completed
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // current_time
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // current_position
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // total_play_time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TimeKeeperBean entity, int offset) {
        // Overwrites all seven fields of an existing entity; NULL columns set the field to null.
        entity.setUser_id_and_lesson_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLesson_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCourse_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCompleted(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCurrent_time(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCurrent_position(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTotal_play_time(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected String updateKeyAfterInsert(TimeKeeperBean entity, long rowId) {
        // The key is the supplied string, so the rowId from the insert is not used.
        return entity.getUser_id_and_lesson_id();
    }

    @Override
    public String getKey(TimeKeeperBean entity) {
        if (entity != null) {
            return entity.getUser_id_and_lesson_id();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
