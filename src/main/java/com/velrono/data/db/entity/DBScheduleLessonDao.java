/*
 * Maps DBScheduleLesson objects to rows of the DBSCHEDULE_LESSON SQLite table and back, on top of
 * greenDAO's AbstractDao, which drives these methods during inserts, updates, loads and queries.
 * Three parallel orderings carry the mapping: the Properties ordinals, the column order in
 * createTable, and the positions used by bindValues and readEntity. bindValues writes entity
 * fields into statement parameters at ordinal plus one, and readEntity reads cursor columns at
 * offset plus ordinal. All of these must be changed together when a column is added, removed or
 * moved, or values will land in the wrong fields. The key is the nullable Long id, which is filled
 * from SQLite's row id after an insert.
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
 * The second type argument, Long, is the key type; a null key marks an entity that has not been
 * stored yet.
 */
public class DBScheduleLessonDao extends AbstractDao<DBScheduleLesson, Long> {

    /**
     * The same table name is also written literally inside createTable and dropTable, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "DBSCHEDULE_LESSON";

    /**
     * Properties of entity DBScheduleLesson.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name; the ordinal is the column's position in the table and in cursor rows, so Id at 0
         * is read at offset plus 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive Java types such as long and int map to NOT NULL INTEGER columns in
         * createTable, so these fields always hold a value.
         */
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property GoodsId = new Property(2, int.class, "goodsId", false, "GOODS_ID");
        public final static Property ScheduleId = new Property(3, int.class, "scheduleId", false, "SCHEDULE_ID");
        /**
         * String-typed properties map to nullable TEXT columns, and a null field is stored as SQL
         * NULL and read back as null.
         */
        public final static Property ScheduleName = new Property(4, String.class, "scheduleName", false, "SCHEDULE_NAME");
        public final static Property StageGroupId = new Property(5, int.class, "stageGroupId", false, "STAGE_GROUP_ID");
        public final static Property StageGroupName = new Property(6, String.class, "stageGroupName", false, "STAGE_GROUP_NAME");
        public final static Property StageId = new Property(7, int.class, "stageId", false, "STAGE_ID");
        public final static Property StageName = new Property(8, String.class, "stageName", false, "STAGE_NAME");
        public final static Property CategoryId = new Property(9, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryName = new Property(10, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property LessonId = new Property(11, int.class, "lessonId", false, "LESSON_ID");
        public final static Property HqLessonId = new Property(12, int.class, "hqLessonId", false, "HQ_LESSON_ID");
        public final static Property ThirdLessonId = new Property(13, int.class, "thirdLessonId", false, "THIRD_LESSON_ID");
        public final static Property HqProductId = new Property(14, int.class, "hqProductId", false, "HQ_PRODUCT_ID");
        public final static Property RelationId = new Property(15, int.class, "relationId", false, "RELATION_ID");
        public final static Property RelationType = new Property(16, String.class, "relationType", false, "RELATION_TYPE");
        public final static Property FreeStudyFlag = new Property(17, int.class, "freeStudyFlag", false, "FREE_STUDY_FLAG");
        public final static Property Name = new Property(18, String.class, "name", false, "NAME");
        public final static Property StudyProgress = new Property(19, int.class, "studyProgress", false, "STUDY_PROGRESS");
        public final static Property Duration = new Property(20, int.class, "duration", false, "DURATION");
        /**
         * MaterialId is declared long, unlike most other ids here, which are int, so bindValues
         * and readEntity use getLong for it rather than getInt.
         */
        public final static Property MaterialId = new Property(21, long.class, "materialId", false, "MATERIAL_ID");
        public final static Property MaterialName = new Property(22, String.class, "materialName", false, "MATERIAL_NAME");
        public final static Property MaterialSize = new Property(23, long.class, "materialSize", false, "MATERIAL_SIZE");
        public final static Property MaterialFormat = new Property(24, String.class, "materialFormat", false, "MATERIAL_FORMAT");
        public final static Property MaterialUrl = new Property(25, String.class, "materialUrl", false, "MATERIAL_URL");
        public final static Property UseType = new Property(26, int.class, "useType", false, "USE_TYPE");
        public final static Property TeacherId = new Property(27, int.class, "teacherId", false, "TEACHER_ID");
        public final static Property TeacherInfo = new Property(28, String.class, "teacherInfo", false, "TEACHER_INFO");
        public final static Property LessonWorkId = new Property(29, int.class, "lessonWorkId", false, "LESSON_WORK_ID");
        public final static Property LessonWorkStatus = new Property(30, int.class, "lessonWorkStatus", false, "LESSON_WORK_STATUS");
        public final static Property SortNum = new Property(31, int.class, "sortNum", false, "SORT_NUM");
        public final static Property VideoSize = new Property(32, long.class, "videoSize", false, "VIDEO_SIZE");
        public final static Property HdUrl = new Property(33, String.class, "hdUrl", false, "HD_URL");
        public final static Property MdUrl = new Property(34, String.class, "mdUrl", false, "MD_URL");
        public final static Property SdUrl = new Property(35, String.class, "sdUrl", false, "SD_URL");
        public final static Property DownloadUrl = new Property(36, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property DownloadId = new Property(37, long.class, "downloadId", false, "DOWNLOAD_ID");
        /**
         * StartTime and EndTime are stored as plain 64-bit integers, and no unit or time zone is
         * applied when they are written or read.
         */
        public final static Property StartTime = new Property(38, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(39, long.class, "endTime", false, "END_TIME");
        public final static Property TopChannelId = new Property(40, long.class, "topChannelId", false, "TOP_CHANNEL_ID");
        public final static Property ChildChannelId = new Property(41, long.class, "childChannelId", false, "CHILD_CHANNEL_ID");
        public final static Property RoomId = new Property(42, int.class, "roomId", false, "ROOM_ID");
        public final static Property RoomName = new Property(43, String.class, "roomName", false, "ROOM_NAME");
        public final static Property HomeworkProgress = new Property(44, int.class, "homeworkProgress", false, "HOMEWORK_PROGRESS");
        public final static Property ParentLessonId = new Property(45, int.class, "parentLessonId", false, "PARENT_LESSON_ID");
        /**
         * ParentHqLessonId has the highest ordinal, 46, which makes 47 columns in all and 47
         * statement parameters in bindValues.
         */
        public final static Property ParentHqLessonId = new Property(46, int.class, "parentHqLessonId", false, "PARENT_HQ_LESSON_ID");
    }


    /**
     * This constructor passes no DaoSession to the base class, so the DAO is created without a
     * session attached.
     */
    public DBScheduleLessonDao(DaoConfig config) {
        super(config);
    }

    /**
     * This constructor attaches the DaoSession that owns this DAO.
     */
    public DBScheduleLessonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set to true, the statement gains "IF NOT EXISTS ", so calling it when
        // the table is already there does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in Property ordinal order. _id is declared INTEGER PRIMARY KEY, which
        // makes it SQLite's row id, and AUTOINCREMENT keeps SQLite from reusing ids of deleted
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DBSCHEDULE_LESSON\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 2: goodsId
                "\"SCHEDULE_ID\" INTEGER NOT NULL ," + // 3: scheduleId
                "\"SCHEDULE_NAME\" TEXT," + // 4: scheduleName
                "\"STAGE_GROUP_ID\" INTEGER NOT NULL ," + // 5: stageGroupId
                "\"STAGE_GROUP_NAME\" TEXT," + // 6: stageGroupName
                "\"STAGE_ID\" INTEGER NOT NULL ," + // 7: stageId
                "\"STAGE_NAME\" TEXT," + // 8: stageName
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 9: categoryId
                "\"CATEGORY_NAME\" TEXT," + // 10: categoryName
                "\"LESSON_ID\" INTEGER NOT NULL ," + // 11: lessonId
                "\"HQ_LESSON_ID\" INTEGER NOT NULL ," + // 12: hqLessonId
                "\"THIRD_LESSON_ID\" INTEGER NOT NULL ," + // 13: thirdLessonId
                "\"HQ_PRODUCT_ID\" INTEGER NOT NULL ," + // 14: hqProductId
                "\"RELATION_ID\" INTEGER NOT NULL ," + // 15: relationId
                "\"RELATION_TYPE\" TEXT," + // 16: relationType
                "\"FREE_STUDY_FLAG\" INTEGER NOT NULL ," + // 17: freeStudyFlag
                "\"NAME\" TEXT," + // 18: name
                "\"STUDY_PROGRESS\" INTEGER NOT NULL ," + // 19: studyProgress
                "\"DURATION\" INTEGER NOT NULL ," + // 20: duration
                "\"MATERIAL_ID\" INTEGER NOT NULL ," + // 21: materialId
                "\"MATERIAL_NAME\" TEXT," + // 22: materialName
                "\"MATERIAL_SIZE\" INTEGER NOT NULL ," + // 23: materialSize
                "\"MATERIAL_FORMAT\" TEXT," + // 24: materialFormat
                "\"MATERIAL_URL\" TEXT," + // 25: materialUrl
                "\"USE_TYPE\" INTEGER NOT NULL ," + // 26: useType
                "\"TEACHER_ID\" INTEGER NOT NULL ," + // 27: teacherId
                "\"TEACHER_INFO\" TEXT," + // 28: teacherInfo
                "\"LESSON_WORK_ID\" INTEGER NOT NULL ," + // 29: lessonWorkId
                "\"LESSON_WORK_STATUS\" INTEGER NOT NULL ," + // 30: lessonWorkStatus
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 31: sortNum
                "\"VIDEO_SIZE\" INTEGER NOT NULL ," + // 32: videoSize
                "\"HD_URL\" TEXT," + // 33: hdUrl
                "\"MD_URL\" TEXT," + // 34: mdUrl
                "\"SD_URL\" TEXT," + // 35: sdUrl
                "\"DOWNLOAD_URL\" TEXT," + // 36: downloadUrl
                "\"DOWNLOAD_ID\" INTEGER NOT NULL ," + // 37: downloadId
                "\"START_TIME\" INTEGER NOT NULL ," + // 38: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 39: endTime
                "\"TOP_CHANNEL_ID\" INTEGER NOT NULL ," + // 40: topChannelId
                "\"CHILD_CHANNEL_ID\" INTEGER NOT NULL ," + // 41: childChannelId
                "\"ROOM_ID\" INTEGER NOT NULL ," + // 42: roomId
                "\"ROOM_NAME\" TEXT," + // 43: roomName
                "\"HOMEWORK_PROGRESS\" INTEGER NOT NULL ," + // 44: homeworkProgress
                "\"PARENT_LESSON_ID\" INTEGER NOT NULL ," + // 45: parentLessonId
                "\"PARENT_HQ_LESSON_ID\" INTEGER NOT NULL );"); // 46: parentHqLessonId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set to true, a missing table is not an error; in either case, dropping the
        // table discards all of its rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBSCHEDULE_LESSON\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBScheduleLesson entity) {
        // The statement is reused for many entities, and null fields below are skipped rather than
        // bound, so without clearing, a value left from the previous entity would remain in that
        // slot; cleared parameters are bound as SQL NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next row id
        // itself.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter indexes are one-based, so each one is the Property ordinal plus one; UserId
        // has ordinal 1 and binds to parameter 2.
        stmt.bindLong(2, entity.getUserId());
        // int getters are widened to long by bindLong, and readEntity narrows them back with
        // getInt.
        stmt.bindLong(3, entity.getGoodsId());
        stmt.bindLong(4, entity.getScheduleId());

        // Each nullable string is bound only when it is present; otherwise the slot stays NULL
        // because of the clearBindings call above.
        String scheduleName = entity.getScheduleName();
        if (scheduleName != null) {
            stmt.bindString(5, scheduleName);
        }
        stmt.bindLong(6, entity.getStageGroupId());

        String stageGroupName = entity.getStageGroupName();
        if (stageGroupName != null) {
            stmt.bindString(7, stageGroupName);
        }
        stmt.bindLong(8, entity.getStageId());

        String stageName = entity.getStageName();
        if (stageName != null) {
            stmt.bindString(9, stageName);
        }
        stmt.bindLong(10, entity.getCategoryId());

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(11, categoryName);
        }
        // Parameters 12 to 16 hold five int ids in a row, in the same order as ordinals 11 to 15;
        // swapping two lines here would silently exchange their values in the database.
        stmt.bindLong(12, entity.getLessonId());
        stmt.bindLong(13, entity.getHqLessonId());
        stmt.bindLong(14, entity.getThirdLessonId());
        stmt.bindLong(15, entity.getHqProductId());
        stmt.bindLong(16, entity.getRelationId());

        String relationType = entity.getRelationType();
        if (relationType != null) {
            stmt.bindString(17, relationType);
        }
        stmt.bindLong(18, entity.getFreeStudyFlag());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(19, name);
        }
        stmt.bindLong(20, entity.getStudyProgress());
        stmt.bindLong(21, entity.getDuration());
        stmt.bindLong(22, entity.getMaterialId());

        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(23, materialName);
        }
        // MaterialSize is a long; parameter 24 matches ordinal 23.
        stmt.bindLong(24, entity.getMaterialSize());

        String materialFormat = entity.getMaterialFormat();
        if (materialFormat != null) {
            stmt.bindString(25, materialFormat);
        }

        String materialUrl = entity.getMaterialUrl();
        if (materialUrl != null) {
            stmt.bindString(26, materialUrl);
        }
        stmt.bindLong(27, entity.getUseType());
        stmt.bindLong(28, entity.getTeacherId());

        String teacherInfo = entity.getTeacherInfo();
        if (teacherInfo != null) {
            stmt.bindString(29, teacherInfo);
        }
        stmt.bindLong(30, entity.getLessonWorkId());
        stmt.bindLong(31, entity.getLessonWorkStatus());
        stmt.bindLong(32, entity.getSortNum());
        // VideoSize, ordinal 32, goes to parameter 33, just before the URL strings that fill
        // parameters 34 to 37.
        stmt.bindLong(33, entity.getVideoSize());

        String hdUrl = entity.getHdUrl();
        if (hdUrl != null) {
            stmt.bindString(34, hdUrl);
        }

        String mdUrl = entity.getMdUrl();
        if (mdUrl != null) {
            stmt.bindString(35, mdUrl);
        }

        String sdUrl = entity.getSdUrl();
        if (sdUrl != null) {
            stmt.bindString(36, sdUrl);
        }

        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(37, downloadUrl);
        }
        // DownloadId and the time and channel fields that follow are longs bound directly, with no
        // null check because their getters return primitives.
        stmt.bindLong(38, entity.getDownloadId());
        stmt.bindLong(39, entity.getStartTime());
        stmt.bindLong(40, entity.getEndTime());
        stmt.bindLong(41, entity.getTopChannelId());
        stmt.bindLong(42, entity.getChildChannelId());
        stmt.bindLong(43, entity.getRoomId());

        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(44, roomName);
        }
        stmt.bindLong(45, entity.getHomeworkProgress());
        stmt.bindLong(46, entity.getParentLessonId());
        // The last parameter, 47, matches the last column, PARENT_HQ_LESSON_ID at ordinal 46; the
        // statement must therefore declare exactly 47 parameters.
        stmt.bindLong(47, entity.getParentHqLessonId());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBScheduleLesson entity) {
        // Clearing is needed for the same reason as above, since skipped null strings would
        // otherwise keep stale values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays NULL here as well, letting SQLite generate the row id on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getGoodsId());
        stmt.bindLong(4, entity.getScheduleId());

        String scheduleName = entity.getScheduleName();
        if (scheduleName != null) {
            stmt.bindString(5, scheduleName);
        }
        stmt.bindLong(6, entity.getStageGroupId());

        String stageGroupName = entity.getStageGroupName();
        if (stageGroupName != null) {
            stmt.bindString(7, stageGroupName);
        }
        stmt.bindLong(8, entity.getStageId());

        String stageName = entity.getStageName();
        if (stageName != null) {
            stmt.bindString(9, stageName);
        }
        stmt.bindLong(10, entity.getCategoryId());

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(11, categoryName);
        }
        stmt.bindLong(12, entity.getLessonId());
        stmt.bindLong(13, entity.getHqLessonId());
        stmt.bindLong(14, entity.getThirdLessonId());
        stmt.bindLong(15, entity.getHqProductId());
        stmt.bindLong(16, entity.getRelationId());

        String relationType = entity.getRelationType();
        if (relationType != null) {
            stmt.bindString(17, relationType);
        }
        stmt.bindLong(18, entity.getFreeStudyFlag());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(19, name);
        }
        stmt.bindLong(20, entity.getStudyProgress());
        stmt.bindLong(21, entity.getDuration());
        stmt.bindLong(22, entity.getMaterialId());

        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(23, materialName);
        }
        stmt.bindLong(24, entity.getMaterialSize());

        String materialFormat = entity.getMaterialFormat();
        if (materialFormat != null) {
            stmt.bindString(25, materialFormat);
        }

        String materialUrl = entity.getMaterialUrl();
        if (materialUrl != null) {
            stmt.bindString(26, materialUrl);
        }
        stmt.bindLong(27, entity.getUseType());
        stmt.bindLong(28, entity.getTeacherId());

        String teacherInfo = entity.getTeacherInfo();
        if (teacherInfo != null) {
            stmt.bindString(29, teacherInfo);
        }
        stmt.bindLong(30, entity.getLessonWorkId());
        stmt.bindLong(31, entity.getLessonWorkStatus());
        stmt.bindLong(32, entity.getSortNum());
        stmt.bindLong(33, entity.getVideoSize());

        String hdUrl = entity.getHdUrl();
        if (hdUrl != null) {
            stmt.bindString(34, hdUrl);
        }

        String mdUrl = entity.getMdUrl();
        if (mdUrl != null) {
            stmt.bindString(35, mdUrl);
        }

        String sdUrl = entity.getSdUrl();
        if (sdUrl != null) {
            stmt.bindString(36, sdUrl);
        }

        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(37, downloadUrl);
        }
        stmt.bindLong(38, entity.getDownloadId());
        stmt.bindLong(39, entity.getStartTime());
        stmt.bindLong(40, entity.getEndTime());
        stmt.bindLong(41, entity.getTopChannelId());
        stmt.bindLong(42, entity.getChildChannelId());
        stmt.bindLong(43, entity.getRoomId());

        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(44, roomName);
        }
        stmt.bindLong(45, entity.getHomeworkProgress());
        stmt.bindLong(46, entity.getParentLessonId());
        // Parameters 45 to 47 close the list in the same order as the first overload.
        stmt.bindLong(47, entity.getParentHqLessonId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is the index of this entity's first column within the cursor row, which is 0
        // for plain loads and can be higher when other columns come first; the key is the _id
        // column at that position, and it is returned as null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBScheduleLesson readEntity(Cursor cursor, int offset) {
        // Values are passed positionally to the DBScheduleLesson constructor, so their order must
        // match its parameter list. Nullable text columns are checked with isNull first; primitive
        // columns are read directly, relying on their NOT NULL constraint. With offset 0,
        // stageName comes from column 8; with offset 10 it would come from column 18.
        DBScheduleLesson entity = new DBScheduleLesson( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // userId
                cursor.getInt(offset + 2), // goodsId
                cursor.getInt(offset + 3), // scheduleId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // scheduleName
                cursor.getInt(offset + 5), // stageGroupId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // stageGroupName
                cursor.getInt(offset + 7), // stageId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // stageName
                cursor.getInt(offset + 9), // categoryId
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // categoryName
                cursor.getInt(offset + 11), // lessonId
                cursor.getInt(offset + 12), // hqLessonId
                cursor.getInt(offset + 13), // thirdLessonId
                cursor.getInt(offset + 14), // hqProductId
                cursor.getInt(offset + 15), // relationId
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // relationType
                cursor.getInt(offset + 17), // freeStudyFlag
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // name
                cursor.getInt(offset + 19), // studyProgress
                cursor.getInt(offset + 20), // duration
                cursor.getLong(offset + 21), // materialId
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // materialName
                cursor.getLong(offset + 23), // materialSize
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // materialFormat
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // materialUrl
                cursor.getInt(offset + 26), // useType
                cursor.getInt(offset + 27), // teacherId
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // teacherInfo
                cursor.getInt(offset + 29), // lessonWorkId
                cursor.getInt(offset + 30), // lessonWorkStatus
                cursor.getInt(offset + 31), // sortNum
                cursor.getLong(offset + 32), // videoSize
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // hdUrl
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // mdUrl
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // sdUrl
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // downloadUrl
                cursor.getLong(offset + 37), // downloadId
                cursor.getLong(offset + 38), // startTime
                cursor.getLong(offset + 39), // endTime
                cursor.getLong(offset + 40), // topChannelId
                cursor.getLong(offset + 41), // childChannelId
                cursor.getInt(offset + 42), // roomId
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // roomName
                cursor.getInt(offset + 44), // homeworkProgress
                cursor.getInt(offset + 45), // parentLessonId
                cursor.getInt(offset + 46) // parentHqLessonId
        );
        // A new instance is returned on every call; no cache lookup happens in this method.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBScheduleLesson entity, int offset) {
        // This overload refreshes an existing instance in place through its setters, using the
        // same offsets as the constructor-based readEntity, so both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setGoodsId(cursor.getInt(offset + 2));
        entity.setScheduleId(cursor.getInt(offset + 3));
        entity.setScheduleName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStageGroupId(cursor.getInt(offset + 5));
        entity.setStageGroupName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStageId(cursor.getInt(offset + 7));
        entity.setStageName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCategoryId(cursor.getInt(offset + 9));
        entity.setCategoryName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLessonId(cursor.getInt(offset + 11));
        entity.setHqLessonId(cursor.getInt(offset + 12));
        entity.setThirdLessonId(cursor.getInt(offset + 13));
        entity.setHqProductId(cursor.getInt(offset + 14));
        entity.setRelationId(cursor.getInt(offset + 15));
        entity.setRelationType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFreeStudyFlag(cursor.getInt(offset + 17));
        entity.setName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setStudyProgress(cursor.getInt(offset + 19));
        entity.setDuration(cursor.getInt(offset + 20));
        entity.setMaterialId(cursor.getLong(offset + 21));
        entity.setMaterialName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMaterialSize(cursor.getLong(offset + 23));
        entity.setMaterialFormat(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMaterialUrl(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setUseType(cursor.getInt(offset + 26));
        entity.setTeacherId(cursor.getInt(offset + 27));
        entity.setTeacherInfo(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setLessonWorkId(cursor.getInt(offset + 29));
        entity.setLessonWorkStatus(cursor.getInt(offset + 30));
        entity.setSortNum(cursor.getInt(offset + 31));
        entity.setVideoSize(cursor.getLong(offset + 32));
        entity.setHdUrl(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setMdUrl(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSdUrl(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setDownloadUrl(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setDownloadId(cursor.getLong(offset + 37));
        entity.setStartTime(cursor.getLong(offset + 38));
        entity.setEndTime(cursor.getLong(offset + 39));
        entity.setTopChannelId(cursor.getLong(offset + 40));
        entity.setChildChannelId(cursor.getLong(offset + 41));
        entity.setRoomId(cursor.getInt(offset + 42));
        entity.setRoomName(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setHomeworkProgress(cursor.getInt(offset + 44));
        entity.setParentLessonId(cursor.getInt(offset + 45));
        entity.setParentHqLessonId(cursor.getInt(offset + 46));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBScheduleLesson entity, long rowId) {
        // The rowId from the insert is written back into the entity, so that later updates and
        // deletes of the same object target the new row; because _id aliases the row id, the two
        // values are the same number.
        entity.setId(rowId);
        // The primitive rowId is boxed to Long on return, becoming the key the base class uses for
        // this entity.
        return rowId;
    }

    @Override
    public Long getKey(DBScheduleLesson entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBScheduleLesson entity) {
        // Unlike getKey, this method calls getId directly and so expects a non-null entity; false
        // means the entity has no id yet, as for one that has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that entity instances may be changed by the DAO, which covers
        // the id write-back in updateKeyAfterInsert and the in-place readEntity overload.
        return true;
    }

}
