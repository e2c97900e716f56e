/*
 * Maps DBCourseScheduleStage objects to and from the DBCOURSE_SCHEDULE_STAGE SQLite table for
 * greenDAO's AbstractDao, keyed by a nullable Long id. Properties fixes each field's ordinal and
 * column name, and createTable and dropTable issue the DDL. The bindValues pair writes an entity
 * into a statement for insert or update. The cursor readers build or refill an entity from a row,
 * and updateKeyAfterInsert copies the generated row id back. All of these share one column order,
 * so a Properties ordinal, its place in createTable, its bind index and its cursor offset must
 * change together.
 */
package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches the nullable id column, and a null key marks an entity that has no row
 * id yet.
 */
public class DBCourseScheduleStageDao extends AbstractDao<DBCourseScheduleStage, Long> {

    /**
     * This matches the quoted table name written out in createTable and dropTable, so renaming the
     * table means editing all three strings.
     */
    public static final String TABLENAME = "DBCOURSE_SCHEDULE_STAGE";

    /**
     * Properties of entity DBCourseScheduleStage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is the cursor offset a column is read from and is one less than its bind index.
         * Only Id is the primary key, and its column is lower-case id while the others are
         * upper-case.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property GoodsId = new Property(1, int.class, "goodsId", false, "GOODS_ID");
        public final static Property ScheduleId = new Property(2, int.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property ScheduleName = new Property(3, String.class, "scheduleName", false, "SCHEDULE_NAME");
        public final static Property StageGroupId = new Property(4, int.class, "stageGroupId", false, "STAGE_GROUP_ID");
        public final static Property StageGroupName = new Property(5, String.class, "stageGroupName", false, "STAGE_GROUP_NAME");
        /**
         * The field name here is written Alias, as in getAlias and setAlias below, while the
         * column is ALIAS.
         */
        public final static Property Alias = new Property(6, String.class, "Alias", false, "ALIAS");
        public final static Property StageId = new Property(7, int.class, "stageId", false, "STAGE_ID");
        public final static Property StageName = new Property(8, String.class, "stageName", false, "STAGE_NAME");
        public final static Property SortNum = new Property(9, int.class, "sortNum", false, "SORT_NUM");
        public final static Property LearnedLessonNum = new Property(10, int.class, "learnedLessonNum", false, "LEARNED_LESSON_NUM");
        public final static Property LessonNum = new Property(11, int.class, "lessonNum", false, "LESSON_NUM");
        public final static Property FreeStudyFlag = new Property(12, int.class, "freeStudyFlag", false, "FREE_STUDY_FLAG");
        public final static Property MaterialBatchUrl = new Property(13, String.class, "materialBatchUrl", false, "MATERIAL_BATCH_URL");
        /**
         * UserId and UnlockTime are long and are read with getLong, while the other numeric fields
         * are int and are read with getInt.
         */
        public final static Property UserId = new Property(14, long.class, "userId", false, "USER_ID");
        public final static Property UnlockTime = new Property(15, long.class, "unlockTime", false, "UNLOCK_TIME");
    }

    public DBCourseScheduleStageDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session on to the base class together with the config; the other constructor
     * passes only the config.
     */
    public DBCourseScheduleStageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive-typed fields get NOT NULL columns, while the String fields and the Long id may
        // hold NULL. AUTOINCREMENT makes SQLite give an insert without an id a new row id that is
        // never reused.
        db.execSQL("CREATE TABLE " + constraint + "\"DBCOURSE_SCHEDULE_STAGE\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 1: goodsId
                "\"SCHEDULE_ID\" INTEGER NOT NULL ," + // 2: scheduleId
                "\"SCHEDULE_NAME\" TEXT," + // 3: scheduleName
                "\"STAGE_GROUP_ID\" INTEGER NOT NULL ," + // 4: stageGroupId
                "\"STAGE_GROUP_NAME\" TEXT," + // 5: stageGroupName
                "\"ALIAS\" TEXT," + // 6: Alias
                "\"STAGE_ID\" INTEGER NOT NULL ," + // 7: stageId
                "\"STAGE_NAME\" TEXT," + // 8: stageName
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 9: sortNum
                "\"LEARNED_LESSON_NUM\" INTEGER NOT NULL ," + // 10: learnedLessonNum
                "\"LESSON_NUM\" INTEGER NOT NULL ," + // 11: lessonNum
                "\"FREE_STUDY_FLAG\" INTEGER NOT NULL ," + // 12: freeStudyFlag
                "\"MATERIAL_BATCH_URL\" TEXT," + // 13: materialBatchUrl
                "\"USER_ID\" INTEGER NOT NULL ," + // 14: userId
                "\"UNLOCK_TIME\" INTEGER NOT NULL );"); // 15: unlockTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBCOURSE_SCHEDULE_STAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBCourseScheduleStage entity) {
        // Clearing comes first because a null id or string is skipped rather than bound. On a
        // reused statement, that parameter would otherwise keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so the insert stores NULL there and SQLite assigns
        // the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are 1-based, one more than the Properties ordinal: goodsId has ordinal 1
        // and goes to index 2, and stageId has ordinal 7 and goes to index 8.
        stmt.bindLong(2, entity.getGoodsId());
        stmt.bindLong(3, entity.getScheduleId());

        String scheduleName = entity.getScheduleName();
        if (scheduleName != null) {
            stmt.bindString(4, scheduleName);
        }
        stmt.bindLong(5, entity.getStageGroupId());

        String stageGroupName = entity.getStageGroupName();
        if (stageGroupName != null) {
            stmt.bindString(6, stageGroupName);
        }

        String Alias = entity.getAlias();
        if (Alias != null) {
            stmt.bindString(7, Alias);
        }
        stmt.bindLong(8, entity.getStageId());

        String stageName = entity.getStageName();
        if (stageName != null) {
            stmt.bindString(9, stageName);
        }
        stmt.bindLong(10, entity.getSortNum());
        stmt.bindLong(11, entity.getLearnedLessonNum());
        stmt.bindLong(12, entity.getLessonNum());
        stmt.bindLong(13, entity.getFreeStudyFlag());

        String materialBatchUrl = entity.getMaterialBatchUrl();
        if (materialBatchUrl != null) {
            stmt.bindString(14, materialBatchUrl);
        }
        // userId and unlockTime are bound as full longs, while the int fields above are widened to
        // long by bindLong.
        stmt.bindLong(15, entity.getUserId());
        stmt.bindLong(16, entity.getUnlockTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBCourseScheduleStage entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getGoodsId());
        stmt.bindLong(3, entity.getScheduleId());

        String scheduleName = entity.getScheduleName();
        if (scheduleName != null) {
            stmt.bindString(4, scheduleName);
        }
        stmt.bindLong(5, entity.getStageGroupId());

        String stageGroupName = entity.getStageGroupName();
        if (stageGroupName != null) {
            stmt.bindString(6, stageGroupName);
        }

        String Alias = entity.getAlias();
        if (Alias != null) {
            stmt.bindString(7, Alias);
        }
        stmt.bindLong(8, entity.getStageId());

        String stageName = entity.getStageName();
        if (stageName != null) {
            stmt.bindString(9, stageName);
        }
        stmt.bindLong(10, entity.getSortNum());
        stmt.bindLong(11, entity.getLearnedLessonNum());
        stmt.bindLong(12, entity.getLessonNum());
        stmt.bindLong(13, entity.getFreeStudyFlag());

        String materialBatchUrl = entity.getMaterialBatchUrl();
        if (materialBatchUrl != null) {
            stmt.bindString(14, materialBatchUrl);
        }
        stmt.bindLong(15, entity.getUserId());
        stmt.bindLong(16, entity.getUnlockTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at the given offset, which lets the entity's columns start
        // partway through a row. With offset 3, for example, the id is read from column 3 and
        // unlockTime would sit at column 18.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DBCourseScheduleStage readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor order, which equals the column order. The id and
        // the strings check isNull first so a NULL column becomes null, while primitive columns
        // are read directly because createTable declares them NOT NULL.
        DBCourseScheduleStage entity = new DBCourseScheduleStage(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // goodsId
                cursor.getInt(offset + 2), // scheduleId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // scheduleName
                cursor.getInt(offset + 4), // stageGroupId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // stageGroupName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Alias
                cursor.getInt(offset + 7), // stageId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // stageName
                cursor.getInt(offset + 9), // sortNum
                cursor.getInt(offset + 10), // learnedLessonNum
                cursor.getInt(offset + 11), // lessonNum
                cursor.getInt(offset + 12), // freeStudyFlag
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // materialBatchUrl
                cursor.getLong(offset + 14), // userId
                cursor.getLong(offset + 15) // unlockTime
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DBCourseScheduleStage entity, int offset) {
        // Overwrites every field of an existing instance from the row, in the same column order as
        // the constructor form, so the two readEntity methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodsId(cursor.getInt(offset + 1));
        entity.setScheduleId(cursor.getInt(offset + 2));
        entity.setScheduleName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStageGroupId(cursor.getInt(offset + 4));
        entity.setStageGroupName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAlias(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStageId(cursor.getInt(offset + 7));
        entity.setStageName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSortNum(cursor.getInt(offset + 9));
        entity.setLearnedLessonNum(cursor.getInt(offset + 10));
        entity.setLessonNum(cursor.getInt(offset + 11));
        entity.setFreeStudyFlag(cursor.getInt(offset + 12));
        entity.setMaterialBatchUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUserId(cursor.getLong(offset + 14));
        entity.setUnlockTime(cursor.getLong(offset + 15));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(DBCourseScheduleStage entity, long rowId) {
        // After an insert the new row id is stored on the entity and returned as its key, so
        // hasKey on the same object then returns true.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(DBCourseScheduleStage entity) {
        // A null entity yields a null key rather than an exception.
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
    public boolean hasKey(DBCourseScheduleStage entity) {
        // An entity counts as keyed exactly when its id is non-null, the same test bindValues uses
        // to decide whether to bind index 1.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that entities of this type can be changed in place, which the
        // setter-based readEntity and updateKeyAfterInsert above depend on.
        return true;
    }

}
