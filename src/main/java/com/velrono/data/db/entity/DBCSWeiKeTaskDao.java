/*
 * Maps DBCSWeiKeTask objects to the SQLite table DBCSWEI_KE_TASK through the greenDAO AbstractDao
 * hooks. createTable and dropTable manage the schema. Writes pass through bindValues, which puts
 * fields into statement parameters 1 to 17. Reads pass through readEntity and readKey, which take
 * cursor columns offset+0 to offset+16. The Properties ordinals describe the same layout, so the
 * DDL, both bindValues overloads, both readEntity methods and Properties must all keep one column
 * order. After an insert, updateKeyAfterInsert copies the new row id back into the entity so later
 * updates and deletes can find it.
 */
package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBCSWeiKeTaskDao extends AbstractDao<DBCSWeiKeTask, Long> {
    /**
     * Table name used by the base class. It must match the literal names in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "DBCSWEI_KE_TASK";

    public DBCSWeiKeTaskDao(DaoConfig config) {
        super(config);
    }

    public DBCSWeiKeTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement gains IF NOT EXISTS, so it does nothing on a database
     * that already has the table. With false, SQLite raises an error if the table exists. The key
     * column is named in lowercase "id", unlike the upper-case columns, and Properties.Id uses
     * that exact name. AUTOINCREMENT keeps SQLite from reusing ids of deleted rows.
     */
    public static void createTable(Database database, boolean ifNotExists) {
        String constraint;
        if (ifNotExists) {
            constraint = "IF NOT EXISTS ";
        } else {
            constraint = "";
        }
        // Column order here is the order every bind index and cursor offset below relies on: id
        // first, DOWNLOAD_ID seventeenth.
        database.execSQL("CREATE TABLE " + constraint + "\"DBCSWEI_KE_TASK\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TASK_ID\" INTEGER,\"KNOWLEDGE_ID\" INTEGER,\"KNOWLEDGE_TITLE\" TEXT,\"KNOWLEDGE_DESC\" TEXT,\"KNOWLEDGE_HIGH_FREQUENCY\" INTEGER,\"LESSON_ID\" INTEGER,\"TASK_TITLE\" TEXT,\"COLLECTION\" INTEGER,\"TASK_STATUS\" INTEGER,\"KNOWLEDGE_OPEN_STATUS\" INTEGER,\"PART_ID\" INTEGER,\"CHAPTER_ID\" INTEGER,\"WEIKE_ID\" INTEGER,\"PHASE_ID\" INTEGER,\"CATEGORY_ID\" INTEGER,\"DOWNLOAD_ID\" INTEGER);");
    }

    /**
     * With ifExists true, dropping a table that is not there is a no-op. With false, SQLite raises
     * an error.
     */
    public static void dropTable(Database database, boolean ifExists) {
        String constraint;
        if (ifExists) {
            constraint = "IF EXISTS ";
        } else {
            constraint = "";
        }
        database.execSQL("DROP TABLE " + constraint + "\"DBCSWEI_KE_TASK\"");
    }

    /**
     * Fills a prepared insert or update statement from the entity's getters. Parameter indexes are
     * 1-based, so parameter n holds the column read back at cursor offset n-1. clearBindings comes
     * first because the statement is reused from one entity to the next. Without it, a null field,
     * which is simply skipped, would keep the previous entity's value instead of being stored as
     * NULL.
     */
    protected final void bindValues(SQLiteStatement statement, DBCSWeiKeTask task) {
        statement.clearBindings();
        Long longValue = task.getId();
        if (longValue != null) {
            // The key is bound only when present. A null id leaves parameter 1 as NULL, which lets
            // SQLite assign the next AUTOINCREMENT value on insert.
            statement.bindLong(1, longValue.longValue());
        }
        Integer intValue = task.getTaskId();
        if (intValue != null) {
            // Integer fields go through bindLong, widening the int. readEntity narrows them back
            // with getInt.
            statement.bindLong(2, intValue.intValue());
        }
        intValue = task.getKnowledgeId();
        if (intValue != null) {
            statement.bindLong(3, intValue.intValue());
        }
        String text = task.getKnowledgeTitle();
        if (text != null) {
            // Strings are bound as TEXT to match the column types declared in createTable.
            statement.bindString(4, text);
        }
        text = task.getKnowledgeDesc();
        if (text != null) {
            statement.bindString(5, text);
        }
        intValue = task.getKnowledgeHighFrequency();
        if (intValue != null) {
            statement.bindLong(6, intValue.intValue());
        }
        intValue = task.getLessonId();
        if (intValue != null) {
            statement.bindLong(7, intValue.intValue());
        }
        text = task.getTaskTitle();
        if (text != null) {
            statement.bindString(8, text);
        }
        intValue = task.getCollection();
        if (intValue != null) {
            statement.bindLong(9, intValue.intValue());
        }
        intValue = task.getTaskStatus();
        if (intValue != null) {
            statement.bindLong(10, intValue.intValue());
        }
        intValue = task.getKnowledgeOpenStatus();
        if (intValue != null) {
            statement.bindLong(11, intValue.intValue());
        }
        intValue = task.getPartId();
        if (intValue != null) {
            statement.bindLong(12, intValue.intValue());
        }
        intValue = task.getChapterId();
        if (intValue != null) {
            statement.bindLong(13, intValue.intValue());
        }
        intValue = task.getWeikeId();
        if (intValue != null) {
            statement.bindLong(14, intValue.intValue());
        }
        intValue = task.getPhaseId();
        if (intValue != null) {
            statement.bindLong(15, intValue.intValue());
        }
        intValue = task.getCategoryId();
        if (intValue != null) {
            statement.bindLong(16, intValue.intValue());
        }
        longValue = task.getDownloadId();
        if (longValue != null) {
            // Parameter 17 is the last column. Adding a column means adding a bind here, a read in
            // both readEntity methods, a DDL entry and a Property, all at index 17.
            statement.bindLong(17, longValue.longValue());
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, but for greenDAO's Database wrapper. The two
     * overloads must change together, or the two statement paths would write different columns.
     */
    protected final void bindValues(DatabaseStatement statement, DBCSWeiKeTask task) {
        statement.clearBindings();
        Long longValue = task.getId();
        if (longValue != null) {
            statement.bindLong(1, longValue.longValue());
        }
        Integer intValue = task.getTaskId();
        if (intValue != null) {
            statement.bindLong(2, intValue.intValue());
        }
        intValue = task.getKnowledgeId();
        if (intValue != null) {
            statement.bindLong(3, intValue.intValue());
        }
        String text = task.getKnowledgeTitle();
        if (text != null) {
            statement.bindString(4, text);
        }
        text = task.getKnowledgeDesc();
        if (text != null) {
            statement.bindString(5, text);
        }
        intValue = task.getKnowledgeHighFrequency();
        if (intValue != null) {
            statement.bindLong(6, intValue.intValue());
        }
        intValue = task.getLessonId();
        if (intValue != null) {
            statement.bindLong(7, intValue.intValue());
        }
        text = task.getTaskTitle();
        if (text != null) {
            statement.bindString(8, text);
        }
        intValue = task.getCollection();
        if (intValue != null) {
            statement.bindLong(9, intValue.intValue());
        }
        intValue = task.getTaskStatus();
        if (intValue != null) {
            statement.bindLong(10, intValue.intValue());
        }
        intValue = task.getKnowledgeOpenStatus();
        if (intValue != null) {
            statement.bindLong(11, intValue.intValue());
        }
        intValue = task.getPartId();
        if (intValue != null) {
            statement.bindLong(12, intValue.intValue());
        }
        intValue = task.getChapterId();
        if (intValue != null) {
            statement.bindLong(13, intValue.intValue());
        }
        intValue = task.getWeikeId();
        if (intValue != null) {
            statement.bindLong(14, intValue.intValue());
        }
        intValue = task.getPhaseId();
        if (intValue != null) {
            statement.bindLong(15, intValue.intValue());
        }
        intValue = task.getCategoryId();
        if (intValue != null) {
            statement.bindLong(16, intValue.intValue());
        }
        longValue = task.getDownloadId();
        if (longValue != null) {
            statement.bindLong(17, longValue.longValue());
        }
    }

    /**
     * Null-safe: a null entity yields a null key rather than an exception.
     */
    public Long getKey(DBCSWeiKeTask task) {
        if (task != null) {
            return task.getId();
        }
        return null;
    }

    /**
     * Unlike getKey, this dereferences task directly, so the caller must pass a non-null entity.
     */
    public boolean hasKey(DBCSWeiKeTask task) {
        return task.getId() != null;
    }

    /**
     * Returning true tells the base class that stored entities of this type may be updated.
     */
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity from the current cursor row. offset lets the row start at a later
     * column, for example when other columns come first in a joined query. Every column is checked
     * with isNull before reading, because a primitive getter such as getInt cannot express NULL;
     * without the check a missing value would come back as a number.
     */
    public DBCSWeiKeTask readEntity(Cursor cursor, int offset) {
        int index = offset + 0;
        Long id;
        if (cursor.isNull(index)) {
            id = null;
        } else {
            // The key column is read as long. The other integer columns use getInt and are wrapped
            // in Integer.
            id = Long.valueOf(cursor.getLong(index));
        }
        index = offset + 1;
        Integer taskId;
        if (cursor.isNull(index)) {
            taskId = null;
        } else {
            taskId = Integer.valueOf(cursor.getInt(index));
        }
        index = offset + 2;
        Integer knowledgeId;
        if (cursor.isNull(index)) {
            knowledgeId = null;
        } else {
            knowledgeId = Integer.valueOf(cursor.getInt(index));
        }
        index = offset + 3;
        String knowledgeTitle;
        if (cursor.isNull(index)) {
            knowledgeTitle = null;
        } else {
            // Text columns are read with getString. NULL is still handled by the isNull branch
            // above so the field stays null.
            knowledgeTitle = cursor.getString(index);
        }
        index = offset + 4;
        String knowledgeDesc;
        if (cursor.isNull(index)) {
            knowledgeDesc = null;
        } else {
            knowledgeDesc = cursor.getString(index);
        }
        index = offset + 5;
        Integer knowledgeHighFrequency;
        if (cursor.isNull(index)) {
            knowledgeHighFrequency = null;
        } else {
            knowledgeHighFrequency = Integer.valueOf(cursor.getInt(index));
        }
        index = offset + 6;
        Integer lessonId;
        if (cursor.isNull(index)) {
            lessonId = null;
        } else {
            lessonId = Integer.valueOf(cursor.getInt(index));
        }
        index = offset + 7;
        String taskTitle;
        if (cursor.isNull(index)) {
            taskTitle = null;
        } else {
            taskTitle = cursor.getString(index);
        }
        index = offset + 8;
        Integer collection;
        if (cursor.isNull(index)) {
            collection = null;
        } else {
            collection = Integer.valueOf(cursor.getInt(index));
        }
        index = offset + 9;
        Integer taskStatus;
        if (cursor.isNull(index)) {
            taskStatus = null;
        } else {
            taskStatus = Integer.valueOf(cursor.getInt(index));
        }
        index = offset + 10;
        Integer knowledgeOpenStatus;
        if (cursor.isNull(index)) {
            knowledgeOpenStatus = null;
        } else {
            knowledgeOpenStatus = Integer.valueOf(cursor.getInt(index));
        }
        index = offset + 11;
        Integer partId;
        if (cursor.isNull(index)) {
            partId = null;
        } else {
            partId = Integer.valueOf(cursor.getInt(index));
        }
        index = offset + 12;
        Integer chapterId;
        if (cursor.isNull(index)) {
            chapterId = null;
        } else {
            chapterId = Integer.valueOf(cursor.getInt(index));
        }
        index = offset + 13;
        Integer weikeId;
        if (cursor.isNull(index)) {
            weikeId = null;
        } else {
            weikeId = Integer.valueOf(cursor.getInt(index));
        }
        index = offset + 14;
        Integer phaseId;
        if (cursor.isNull(index)) {
            phaseId = null;
        } else {
            phaseId = Integer.valueOf(cursor.getInt(index));
        }
        index = offset + 15;
        Integer categoryId;
        if (cursor.isNull(index)) {
            categoryId = null;
        } else {
            categoryId = Integer.valueOf(cursor.getInt(index));
        }
        index = offset + 16;
        Long downloadId;
        if (cursor.isNull(index)) {
            downloadId = null;
        } else {
            // The last column, offset+16, is DOWNLOAD_ID, read as long to match its Long field.
            downloadId = Long.valueOf(cursor.getLong(index));
        }
        // Arguments are passed in column order to the seventeen-parameter constructor. Each one
        // must sit in the same position as its parameter there.
        DBCSWeiKeTask task = new DBCSWeiKeTask(id, taskId, knowledgeId, knowledgeTitle, knowledgeDesc, knowledgeHighFrequency, lessonId, taskTitle, collection, taskStatus, knowledgeOpenStatus, partId, chapterId, weikeId, phaseId, categoryId, downloadId);
        return task;
    }

    /**
     * Refreshes an existing instance in place instead of allocating a new one. Every setter is
     * called, including with null, so no stale value from the entity's previous state survives a
     * reload. The locals longValue, intValue and text are reused from column to column.
     */
    public void readEntity(Cursor cursor, DBCSWeiKeTask task, int offset) {
        int index = offset + 0;
        Long longValue;
        if (cursor.isNull(index)) {
            longValue = null;
        } else {
            longValue = Long.valueOf(cursor.getLong(index));
        }
        task.setId(longValue);
        index = offset + 1;
        Integer intValue;
        if (cursor.isNull(index)) {
            intValue = null;
        } else {
            intValue = Integer.valueOf(cursor.getInt(index));
        }
        // From here each Integer column reuses intValue. Each branch assigns it fresh, so no
        // earlier column's value can leak into the next setter.
        task.setTaskId(intValue);
        index = offset + 2;
        if (cursor.isNull(index)) {
            intValue = null;
        } else {
            intValue = Integer.valueOf(cursor.getInt(index));
        }
        task.setKnowledgeId(intValue);
        index = offset + 3;
        String knowledgeTitle;
        if (cursor.isNull(index)) {
            knowledgeTitle = null;
        } else {
            knowledgeTitle = cursor.getString(index);
        }
        task.setKnowledgeTitle(knowledgeTitle);
        index = offset + 4;
        String text;
        if (cursor.isNull(index)) {
            text = null;
        } else {
            text = cursor.getString(index);
        }
        task.setKnowledgeDesc(text);
        index = offset + 5;
        if (cursor.isNull(index)) {
            intValue = null;
        } else {
            intValue = Integer.valueOf(cursor.getInt(index));
        }
        task.setKnowledgeHighFrequency(intValue);
        index = offset + 6;
        if (cursor.isNull(index)) {
            intValue = null;
        } else {
            intValue = Integer.valueOf(cursor.getInt(index));
        }
        task.setLessonId(intValue);
        index = offset + 7;
        if (cursor.isNull(index)) {
            text = null;
        } else {
            text = cursor.getString(index);
        }
        task.setTaskTitle(text);
        index = offset + 8;
        if (cursor.isNull(index)) {
            intValue = null;
        } else {
            intValue = Integer.valueOf(cursor.getInt(index));
        }
        task.setCollection(intValue);
        index = offset + 9;
        if (cursor.isNull(index)) {
            intValue = null;
        } else {
            intValue = Integer.valueOf(cursor.getInt(index));
        }
        task.setTaskStatus(intValue);
        index = offset + 10;
        if (cursor.isNull(index)) {
            intValue = null;
        } else {
            intValue = Integer.valueOf(cursor.getInt(index));
        }
        task.setKnowledgeOpenStatus(intValue);
        index = offset + 11;
        if (cursor.isNull(index)) {
            intValue = null;
        } else {
            intValue = Integer.valueOf(cursor.getInt(index));
        }
        task.setPartId(intValue);
        index = offset + 12;
        if (cursor.isNull(index)) {
            intValue = null;
        } else {
            intValue = Integer.valueOf(cursor.getInt(index));
        }
        task.setChapterId(intValue);
        index = offset + 13;
        if (cursor.isNull(index)) {
            intValue = null;
        } else {
            intValue = Integer.valueOf(cursor.getInt(index));
        }
        task.setWeikeId(intValue);
        index = offset + 14;
        if (cursor.isNull(index)) {
            intValue = null;
        } else {
            intValue = Integer.valueOf(cursor.getInt(index));
        }
        task.setPhaseId(intValue);
        index = offset + 15;
        if (cursor.isNull(index)) {
            intValue = null;
        } else {
            intValue = Integer.valueOf(cursor.getInt(index));
        }
        task.setCategoryId(intValue);
        index = offset + 16;
        if (cursor.isNull(index)) {
            longValue = null;
        } else {
            longValue = Long.valueOf(cursor.getLong(index));
        }
        task.setDownloadId(longValue);
    }

    /**
     * Reads only the key column at offset+0 and returns null when that column is NULL. The base
     * class can then identify a row without building the whole entity.
     */
    public Long readKey(Cursor cursor, int offset) {
        int index = offset + 0;
        Long key;
        if (cursor.isNull(index)) {
            key = null;
        } else {
            key = Long.valueOf(cursor.getLong(index));
        }
        return key;
    }

    /**
     * Writes the row id that SQLite assigned on insert into the entity and returns it. For
     * example, an insert that yields row id 5 leaves task.getId() at 5, so the same object can
     * later be updated or deleted by key.
     */
    protected final Long updateKeyAfterInsert(DBCSWeiKeTask task, long rowId) {
        task.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    /**
     * Column metadata used to build queries. Each Property's ordinal equals its cursor offset in
     * readEntity and its bind index minus one. Only Id has the primary-key flag set to true.
     */
    public static class Properties {
        public static final Property CategoryId;
        public static final Property ChapterId;
        public static final Property Collection;
        public static final Property DownloadId;
        public static final Property Id;
        public static final Property KnowledgeDesc;
        public static final Property KnowledgeHighFrequency;
        public static final Property KnowledgeId;
        public static final Property KnowledgeOpenStatus;
        public static final Property KnowledgeTitle;
        public static final Property LessonId;
        public static final Property PartId;
        public static final Property PhaseId;
        public static final Property TaskId;
        public static final Property TaskStatus;
        public static final Property TaskTitle;
        public static final Property WeikeId;

        static {
            // Column name "id" is lowercase, matching the DDL. A query built with an upper-case
            // name would not refer to this column.
            Id = new Property(0, Long.class, "id", true, "id");
            TaskId = new Property(1, Integer.class, "taskId", false, "TASK_ID");
            KnowledgeId = new Property(2, Integer.class, "knowledgeId", false, "KNOWLEDGE_ID");
            KnowledgeTitle = new Property(3, String.class, "knowledgeTitle", false, "KNOWLEDGE_TITLE");
            KnowledgeDesc = new Property(4, String.class, "knowledgeDesc", false, "KNOWLEDGE_DESC");
            KnowledgeHighFrequency = new Property(5, Integer.class, "knowledgeHighFrequency", false, "KNOWLEDGE_HIGH_FREQUENCY");
            LessonId = new Property(6, Integer.class, "lessonId", false, "LESSON_ID");
            TaskTitle = new Property(7, String.class, "taskTitle", false, "TASK_TITLE");
            Collection = new Property(8, Integer.class, "collection", false, "COLLECTION");
            TaskStatus = new Property(9, Integer.class, "taskStatus", false, "TASK_STATUS");
            KnowledgeOpenStatus = new Property(10, Integer.class, "knowledgeOpenStatus", false, "KNOWLEDGE_OPEN_STATUS");
            PartId = new Property(11, Integer.class, "partId", false, "PART_ID");
            ChapterId = new Property(12, Integer.class, "chapterId", false, "CHAPTER_ID");
            WeikeId = new Property(13, Integer.class, "weikeId", false, "WEIKE_ID");
            PhaseId = new Property(14, Integer.class, "phaseId", false, "PHASE_ID");
            CategoryId = new Property(15, Integer.class, "categoryId", false, "CATEGORY_ID");
            // Declared as Long.class, like Id, matching the long reads and binds used for this
            // column.
            DownloadId = new Property(16, Long.class, "downloadId", false, "DOWNLOAD_ID");
        }

        public Properties() {
        }
    }
}
