/*
 * Maps DBLesson objects to rows of the DBLESSON SQLite table through greenDAO's AbstractDao, keyed
 * by a nullable Long id. createTable and dropTable manage the schema. The two bindValues overloads
 * copy an entity's 42 fields into the parameters of a prepared statement, and the readEntity
 * methods copy a cursor row back, either into a new object or into an existing one. Each column
 * has one fixed position shared by Properties, the CREATE TABLE text, the bind indexes (position +
 * 1) and the cursor offsets (offset + position), so adding or moving a column means changing all
 * four in step. After an insert, updateKeyAfterInsert writes the new row id back into the entity.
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
 * DAO for table "DBLESSON".
*/
public class DBLessonDao extends AbstractDao<DBLesson, Long> {

    /**
     * Table name used by the DDL below; the CREATE and DROP strings spell it out again in quotes
     * rather than reading this constant, so a rename must touch all three places.
     */
    public static final String TABLENAME = "DBLESSON";

    /**
     * Properties of entity DBLesson.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes (ordinal, Java type, entity field name, primary-key flag, column
         * name). The ordinal must equal the column's position in createTable and readEntity, and
         * be one less than its bind index. Id is the only entry flagged as primary key, and it
         * maps to the column "_id" rather than an upper-cased name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property Lesson_id = new Property(2, Integer.class, "lesson_id", false, "LESSON_ID");
        public final static Property Course_id = new Property(3, Integer.class, "course_id", false, "COURSE_ID");
        /**
         * ORDER is an SQL keyword, which is why every column name in the DDL is wrapped in double
         * quotes; queries built by hand against this column need the same quoting.
         */
        public final static Property Order = new Property(4, Integer.class, "order", false, "ORDER");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property Duration = new Property(6, Integer.class, "duration", false, "DURATION");
        public final static Property Draft = new Property(7, String.class, "draft", false, "DRAFT");
        public final static Property Url = new Property(8, String.class, "url", false, "URL");
        public final static Property Download_url = new Property(9, String.class, "download_url", false, "DOWNLOAD_URL");
        public final static Property Pak_url = new Property(10, String.class, "pak_url", false, "PAK_URL");
        public final static Property Status = new Property(11, Integer.class, "status", false, "STATUS");
        public final static Property LessonType = new Property(12, Integer.class, "lessonType", false, "LESSON_TYPE");
        public final static Property Publish_date = new Property(13, Long.class, "publish_date", false, "PUBLISH_DATE");
        public final static Property IsAddedToDownload = new Property(14, Integer.class, "isAddedToDownload", false, "IS_ADDED_TO_DOWNLOAD");
        public final static Property State = new Property(15, Integer.class, "state", false, "STATE");
        public final static Property FileSavePath = new Property(16, String.class, "fileSavePath", false, "FILE_SAVE_PATH");
        public final static Property FileName = new Property(17, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileLength = new Property(18, Long.class, "fileLength", false, "FILE_LENGTH");
        public final static Property AutoRename = new Property(19, Integer.class, "autoRename", false, "AUTO_RENAME");
        public final static Property AutoResume = new Property(20, Integer.class, "autoResume", false, "AUTO_RESUME");
        public final static Property Progress = new Property(21, Long.class, "progress", false, "PROGRESS");
        public final static Property TimeStamp = new Property(22, Long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property ClassName = new Property(23, String.class, "className", false, "CLASS_NAME");
        public final static Property CategoryName = new Property(24, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property ValidCode = new Property(25, Integer.class, "validCode", false, "VALID_CODE");
        public final static Property HomeworkProgress = new Property(26, Integer.class, "homeworkProgress", false, "HOMEWORK_PROGRESS");
        public final static Property CreateTime = new Property(27, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(28, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Is_prestudy = new Property(29, Integer.class, "is_prestudy", false, "IS_PRESTUDY");
        public final static Property Study_progress = new Property(30, Integer.class, "study_progress", false, "STUDY_PROGRESS");
        public final static Property Can_download = new Property(31, Integer.class, "can_download", false, "CAN_DOWNLOAD");
        public final static Property DownloadId = new Property(32, Long.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property Is_questions = new Property(33, Integer.class, "is_questions", false, "IS_QUESTIONS");
        public final static Property Is_unlock = new Property(34, Integer.class, "is_unlock", false, "IS_UNLOCK");
        public final static Property DownloadState = new Property(35, Integer.class, "downloadState", false, "DOWNLOAD_STATE");
        /**
         * videoSize and hasDoHomework are the only properties with primitive types (long.class,
         * boolean.class); they match the only two NOT NULL columns and are the only fields bound
         * and read without a null check.
         */
        public final static Property VideoSize = new Property(36, long.class, "videoSize", false, "VIDEO_SIZE");
        /**
         * Stored as INTEGER, since SQLite has no boolean type; bindValues writes 1 or 0 and
         * readEntity turns any non-zero value into true.
         */
        public final static Property HasDoHomework = new Property(37, boolean.class, "hasDoHomework", false, "HAS_DO_HOMEWORK");
        public final static Property ExpectPublishTime = new Property(38, Long.class, "expectPublishTime", false, "EXPECT_PUBLISH_TIME");
        public final static Property Hd_url = new Property(39, String.class, "hd_url", false, "HD_URL");
        public final static Property Md_url = new Property(40, String.class, "md_url", false, "MD_URL");
        public final static Property Sd_url = new Property(41, String.class, "sd_url", false, "SD_URL");
    }


    /**
     * DaoConfig carries the table metadata the base class uses to build its SQL; this form is used
     * when no DaoSession is attached.
     */
    public DBLessonDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but also links the DAO to a DaoSession, which greenDAO uses for session-level
     * features such as its identity scope.
     */
    public DBLessonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space inside "IF NOT EXISTS " keeps the concatenation valid: with
        // ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "DBLESSON" (...); with
        // false it reads CREATE TABLE "DBLESSON" (...), which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order; the trailing comment on each line gives the ordinal
        // that Properties, bindValues and readEntity rely on. "_id" is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so a row inserted with a NULL id gets a fresh row id from SQLite that is
        // never reused.
        db.execSQL("CREATE TABLE " + constraint + "\"DBLESSON\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"LESSON_ID\" INTEGER," + // 2: lesson_id
                "\"COURSE_ID\" INTEGER," + // 3: course_id
                "\"ORDER\" INTEGER," + // 4: order
                "\"TITLE\" TEXT," + // 5: title
                "\"DURATION\" INTEGER," + // 6: duration
                "\"DRAFT\" TEXT," + // 7: draft
                "\"URL\" TEXT," + // 8: url
                "\"DOWNLOAD_URL\" TEXT," + // 9: download_url
                "\"PAK_URL\" TEXT," + // 10: pak_url
                "\"STATUS\" INTEGER," + // 11: status
                "\"LESSON_TYPE\" INTEGER," + // 12: lessonType
                "\"PUBLISH_DATE\" INTEGER," + // 13: publish_date
                "\"IS_ADDED_TO_DOWNLOAD\" INTEGER," + // 14: isAddedToDownload
                "\"STATE\" INTEGER," + // 15: state
                "\"FILE_SAVE_PATH\" TEXT," + // 16: fileSavePath
                "\"FILE_NAME\" TEXT," + // 17: fileName
                "\"FILE_LENGTH\" INTEGER," + // 18: fileLength
                "\"AUTO_RENAME\" INTEGER," + // 19: autoRename
                "\"AUTO_RESUME\" INTEGER," + // 20: autoResume
                "\"PROGRESS\" INTEGER," + // 21: progress
                "\"TIME_STAMP\" INTEGER," + // 22: timeStamp
                "\"CLASS_NAME\" TEXT," + // 23: className
                "\"CATEGORY_NAME\" TEXT," + // 24: categoryName
                "\"VALID_CODE\" INTEGER," + // 25: validCode
                "\"HOMEWORK_PROGRESS\" INTEGER," + // 26: homeworkProgress
                "\"CREATE_TIME\" INTEGER," + // 27: createTime
                "\"UPDATE_TIME\" INTEGER," + // 28: updateTime
                "\"IS_PRESTUDY\" INTEGER," + // 29: is_prestudy
                "\"STUDY_PROGRESS\" INTEGER," + // 30: study_progress
                "\"CAN_DOWNLOAD\" INTEGER," + // 31: can_download
                "\"DOWNLOAD_ID\" INTEGER," + // 32: downloadId
                "\"IS_QUESTIONS\" INTEGER," + // 33: is_questions
                "\"IS_UNLOCK\" INTEGER," + // 34: is_unlock
                "\"DOWNLOAD_STATE\" INTEGER," + // 35: downloadState
                "\"VIDEO_SIZE\" INTEGER NOT NULL ," + // 36: videoSize
				"\"HAS_DO_HOMEWORK\" INTEGER NOT NULL ," + // 37: hasDoHomework
				"\"EXPECT_PUBLISH_TIME\" INTEGER," + // 38: expectPublishTime
				"\"HD_URL\" TEXT," + // 39: hd_url
				"\"MD_URL\" TEXT," + // 40: md_url
				"\"SD_URL\" TEXT);"); // 41: sd_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error; with
        // true, it quietly does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLESSON\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert or update statement from the entity. Bind indexes are 1-based, so each
     * field goes to its Property ordinal + 1 (for example title, ordinal 5, binds at index 6).
     * This overload and the SQLiteStatement one below bind the same values in the same order and
     * must be edited together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBLesson entity) {
        // Statements can be reused for many entities; since null fields are skipped rather than
        // bound, clearing first makes every skipped parameter NULL instead of keeping the value
        // left by the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, hence NULL, which lets the AUTOINCREMENT key pick
        // the new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        Integer lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            // bindLong takes a long, so Integer fields are unboxed and widened here; readEntity
            // narrows them back with getInt.
            stmt.bindLong(3, lesson_id);
        }
 
        Integer course_id = entity.getCourse_id();
        if (course_id != null) {
            stmt.bindLong(4, course_id);
        }
 
        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(5, order);
        }
 
        String title = entity.getTitle();
        // Text columns use bindString; as with the numeric fields, a null String is simply left
        // unbound and stored as NULL.
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(7, duration);
        }
 
        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(8, draft);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }
 
        String download_url = entity.getDownload_url();
        if (download_url != null) {
            stmt.bindString(10, download_url);
        }
 
        String pak_url = entity.getPak_url();
        if (pak_url != null) {
            stmt.bindString(11, pak_url);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }
 
        Integer lessonType = entity.getLessonType();
        if (lessonType != null) {
            stmt.bindLong(13, lessonType);
        }
 
        Long publish_date = entity.getPublish_date();
        if (publish_date != null) {
            stmt.bindLong(14, publish_date);
        }
 
        Integer isAddedToDownload = entity.getIsAddedToDownload();
        if (isAddedToDownload != null) {
            stmt.bindLong(15, isAddedToDownload);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(16, state);
        }
 
        String fileSavePath = entity.getFileSavePath();
        if (fileSavePath != null) {
            stmt.bindString(17, fileSavePath);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(18, fileName);
        }
 
        Long fileLength = entity.getFileLength();
        if (fileLength != null) {
            stmt.bindLong(19, fileLength);
        }
 
        Integer autoRename = entity.getAutoRename();
        if (autoRename != null) {
            stmt.bindLong(20, autoRename);
        }
 
        Integer autoResume = entity.getAutoResume();
        if (autoResume != null) {
            stmt.bindLong(21, autoResume);
        }
 
        Long progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(22, progress);
        }
 
        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(23, timeStamp);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(24, className);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(25, categoryName);
        }
 
        Integer validCode = entity.getValidCode();
        if (validCode != null) {
            stmt.bindLong(26, validCode);
        }
 
        Integer homeworkProgress = entity.getHomeworkProgress();
        if (homeworkProgress != null) {
            stmt.bindLong(27, homeworkProgress);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(28, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(29, updateTime);
        }
 
        Integer is_prestudy = entity.getIs_prestudy();
        if (is_prestudy != null) {
            stmt.bindLong(30, is_prestudy);
        }
 
        Integer study_progress = entity.getStudy_progress();
        if (study_progress != null) {
            stmt.bindLong(31, study_progress);
        }
 
        Integer can_download = entity.getCan_download();
        if (can_download != null) {
            stmt.bindLong(32, can_download);
        }
 
        Long downloadId = entity.getDownloadId();
        if (downloadId != null) {
            stmt.bindLong(33, downloadId);
        }
 
        Integer is_questions = entity.getIs_questions();
        if (is_questions != null) {
            stmt.bindLong(34, is_questions);
        }
 
        Integer is_unlock = entity.getIs_unlock();
        if (is_unlock != null) {
            stmt.bindLong(35, is_unlock);
        }
 
        Integer downloadState = entity.getDownloadState();
        if (downloadState != null) {
            stmt.bindLong(36, downloadState);
        }
        // videoSize is a primitive long and its column is NOT NULL, so it is bound every time
        // without a null check.
        stmt.bindLong(37, entity.getVideoSize());
        // The boolean is encoded as 1 or 0 for the NOT NULL INTEGER column; for example true binds
        // 1L at index 38.
        stmt.bindLong(38, entity.getHasDoHomework() ? 1L: 0L);
 
        // The columns after the two primitive ones go back to the nullable pattern; their indexes
        // continue at 39 to 42, matching ordinals 38 to 41.
        Long expectPublishTime = entity.getExpectPublishTime();
        if (expectPublishTime != null) {
            stmt.bindLong(39, expectPublishTime);
        }
 
        String hd_url = entity.getHd_url();
        if (hd_url != null) {
            stmt.bindString(40, hd_url);
        }
 
        String md_url = entity.getMd_url();
        if (md_url != null) {
            stmt.bindString(41, md_url);
        }
 
        String sd_url = entity.getSd_url();
        if (sd_url != null) {
            stmt.bindString(42, sd_url);
        }
    }

    /**
     * Binds the same 42 values as the DatabaseStatement overload, but to a platform
     * SQLiteStatement; any change to one overload has to be copied into the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBLesson entity) {
        // Clears earlier values for the same reason as in the other overload: skipped null fields
        // must end up NULL, not keep stale bindings.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        Integer lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindLong(3, lesson_id);
        }
 
        Integer course_id = entity.getCourse_id();
        if (course_id != null) {
            stmt.bindLong(4, course_id);
        }
 
        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(5, order);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(7, duration);
        }
 
        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(8, draft);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }
 
        String download_url = entity.getDownload_url();
        if (download_url != null) {
            stmt.bindString(10, download_url);
        }
 
        String pak_url = entity.getPak_url();
        if (pak_url != null) {
            stmt.bindString(11, pak_url);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }
 
        Integer lessonType = entity.getLessonType();
        if (lessonType != null) {
            stmt.bindLong(13, lessonType);
        }
 
        Long publish_date = entity.getPublish_date();
        if (publish_date != null) {
            stmt.bindLong(14, publish_date);
        }
 
        Integer isAddedToDownload = entity.getIsAddedToDownload();
        if (isAddedToDownload != null) {
            stmt.bindLong(15, isAddedToDownload);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(16, state);
        }
 
        String fileSavePath = entity.getFileSavePath();
        if (fileSavePath != null) {
            stmt.bindString(17, fileSavePath);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(18, fileName);
        }
 
        Long fileLength = entity.getFileLength();
        if (fileLength != null) {
            stmt.bindLong(19, fileLength);
        }
 
        Integer autoRename = entity.getAutoRename();
        if (autoRename != null) {
            stmt.bindLong(20, autoRename);
        }
 
        Integer autoResume = entity.getAutoResume();
        if (autoResume != null) {
            stmt.bindLong(21, autoResume);
        }
 
        Long progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(22, progress);
        }
 
        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(23, timeStamp);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(24, className);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(25, categoryName);
        }
 
        Integer validCode = entity.getValidCode();
        if (validCode != null) {
            stmt.bindLong(26, validCode);
        }
 
        Integer homeworkProgress = entity.getHomeworkProgress();
        if (homeworkProgress != null) {
            stmt.bindLong(27, homeworkProgress);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(28, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(29, updateTime);
        }
 
        Integer is_prestudy = entity.getIs_prestudy();
        if (is_prestudy != null) {
            stmt.bindLong(30, is_prestudy);
        }
 
        Integer study_progress = entity.getStudy_progress();
        if (study_progress != null) {
            stmt.bindLong(31, study_progress);
        }
 
        Integer can_download = entity.getCan_download();
        if (can_download != null) {
            stmt.bindLong(32, can_download);
        }
 
        Long downloadId = entity.getDownloadId();
        if (downloadId != null) {
            stmt.bindLong(33, downloadId);
        }
 
        Integer is_questions = entity.getIs_questions();
        if (is_questions != null) {
            stmt.bindLong(34, is_questions);
        }
 
        Integer is_unlock = entity.getIs_unlock();
        if (is_unlock != null) {
            stmt.bindLong(35, is_unlock);
        }
 
        Integer downloadState = entity.getDownloadState();
        if (downloadState != null) {
            stmt.bindLong(36, downloadState);
        }
        // Unconditional, like its twin above, because videoSize cannot be null.
        stmt.bindLong(37, entity.getVideoSize());
        // Same 1 or 0 encoding as in the other overload, so rows written by either read back
        // alike.
        stmt.bindLong(38, entity.getHasDoHomework() ? 1L: 0L);
 
        Long expectPublishTime = entity.getExpectPublishTime();
        if (expectPublishTime != null) {
            stmt.bindLong(39, expectPublishTime);
        }
 
        String hd_url = entity.getHd_url();
        if (hd_url != null) {
            stmt.bindString(40, hd_url);
        }
 
        String md_url = entity.getMd_url();
        if (md_url != null) {
            stmt.bindString(41, md_url);
        }
 
        String sd_url = entity.getSd_url();
        if (sd_url != null) {
            stmt.bindString(42, sd_url);
        }
    }

    /**
     * Reads only the primary key, which sits at the first column of the entity's block (offset +
     * 0); a NULL _id yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checking isNull first matters because a numeric getter has no way to report NULL and
        // would produce a number instead.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new DBLesson from the row. The offset allows this entity's columns to begin
     * anywhere in a wider result, with field i read from column offset + i; for example, with
     * offset 3, title (ordinal 5) comes from column 8. The constructor arguments must stay in
     * ordinal order.
     */
    @Override
    public DBLesson readEntity(Cursor cursor, int offset) {
        // Every nullable column is tested with isNull before it is read, so NULL maps to a null
        // wrapper instead of 0 or an empty string.
        DBLesson entity = new DBLesson( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // lesson_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // course_id
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // order
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // duration
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // draft
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // download_url
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pak_url
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // status
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // lessonType
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // publish_date
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // isAddedToDownload
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // state
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // fileSavePath
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // fileName
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // fileLength
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // autoRename
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // autoResume
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // progress
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // timeStamp
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // className
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // categoryName
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // validCode
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // homeworkProgress
            cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27), // createTime
            cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28), // updateTime
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // is_prestudy
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // study_progress
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // can_download
            cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // downloadId
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // is_questions
            cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34), // is_unlock
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // downloadState
            cursor.getLong(offset + 36), // videoSize
            cursor.getShort(offset + 37) != 0, // hasDoHomework
            cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38), // expectPublishTime
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // hd_url
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // md_url
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41) // sd_url
        );
        // The caller owns the returned object; this method keeps no reference to it.
        return entity;
    }
     
    /**
     * Overwrites all 42 fields of an existing entity from the row, using the same offset + ordinal
     * positions as the constructor form. Fields stored as NULL are set to null, so nothing from
     * the old state survives, including the id.
     */
    @Override
    public void readEntity(Cursor cursor, DBLesson entity, int offset) {
        // The id is read like any other field here; if the row's _id is NULL, the entity's key
        // becomes null and hasKey then returns false.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLesson_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCourse_id(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setOrder(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDuration(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDraft(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDownload_url(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPak_url(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setLessonType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setPublish_date(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setIsAddedToDownload(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setState(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setFileSavePath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFileName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFileLength(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setAutoRename(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setAutoResume(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setProgress(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setTimeStamp(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setClassName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCategoryName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setValidCode(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setHomeworkProgress(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setCreateTime(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        entity.setUpdateTime(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
        entity.setIs_prestudy(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setStudy_progress(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setCan_download(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setDownloadId(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setIs_questions(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setIs_unlock(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setDownloadState(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        // No NULL check for the primitive; the NOT NULL constraint on VIDEO_SIZE is what
        // guarantees a real value here.
        entity.setVideoSize(cursor.getLong(offset + 36));
        // Any non-zero stored value reads as true; only 0 reads as false, matching the 1 or 0
        // written by bindValues.
        entity.setHasDoHomework(cursor.getShort(offset + 37) != 0);
        entity.setExpectPublishTime(cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38));
        entity.setHd_url(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setMd_url(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setSd_url(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
     }
    
    /**
     * Called after an insert with the row id SQLite assigned, which for an INTEGER PRIMARY KEY
     * column is the _id value itself; the entity is updated in place so later updates and deletes
     * can find the row by its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(DBLesson entity, long rowId) {
        // Without this step, an entity inserted with a null id would keep a null key after the
        // insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's id, or null either when the entity itself is null or when it has not
     * been assigned a row id yet.
     */
    @Override
    public Long getKey(DBLesson entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so it expects a non-null argument; it
     * reports whether the entity already carries a row id.
     */
    @Override
    public boolean hasKey(DBLesson entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that DBLesson has setters, so the three-argument
     * readEntity can refresh an existing instance in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
