/*
 * Opens one greenDAO session over a local SQLite file and hands out the entity DAOs that session
 * holds, through a single shared instance. init must run before anything else. It opens the
 * database through ReleaseOpenHelper, which brings an older schema up to date one version step at
 * a time, and then stores the new DaoSession in a field that every getter and query read. All
 * getters except the two upload-log ones dereference that field directly, so calling them before
 * init throws NullPointerException; the two upload-log getters return null instead.
 */
package com.velrono.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velrono.data.db.entity.DBCSCategoryPhaseDao;
import com.velrono.data.db.entity.DBCSPhaseUnitDao;
import com.velrono.data.db.entity.DBCSProMaterialDao;
import com.velrono.data.db.entity.DBCSProVideoDao;
import com.velrono.data.db.entity.DBCSProVideoPlayRecordDao;
import com.velrono.data.db.entity.DBCSWeiKeChapterDao;
import com.velrono.data.db.entity.DBCSWeiKePartDao;
import com.velrono.data.db.entity.DBCSWeiKeTaskDao;
import com.velrono.data.db.entity.DBCSWeiKeTaskLessonDetailDao;
import com.velrono.data.db.entity.DBCSWeiKeTaskPaperDao;
import com.velrono.data.db.entity.DBCourseRelationDao;
import com.velrono.data.db.entity.DBCourseScheduleDao;
import com.velrono.data.db.entity.DBCourseScheduleStageDao;
import com.velrono.data.db.entity.DBCourseScheduleStageGroupDao;
import com.velrono.data.db.entity.DBDetailTaskDao;
import com.velrono.data.db.entity.DBDownloadFileDao;
import com.velrono.data.db.entity.DBEBookDao;
import com.velrono.data.db.entity.DBHomeworkDao;
import com.velrono.data.db.entity.DBHomeworkOptionDao;
import com.velrono.data.db.entity.DBInteractiveVideoPlayRecordDao;
import com.velrono.data.db.entity.DBJsDao;
import com.velrono.data.db.entity.DBLessonDao;
import com.velrono.data.db.entity.DBLessonRecordDao;
import com.velrono.data.db.entity.DBLessonRelationDao;
import com.velrono.data.db.entity.DBLiveClassDao;
import com.velrono.data.db.entity.DBMaterialDetailInfoDao;
import com.velrono.data.db.entity.DBOutDayGoodsDao;
import com.velrono.data.db.entity.DBQuestionDao;
import com.velrono.data.db.entity.DBQuestionRecordDao;
import com.velrono.data.db.entity.DBScheduleLessonDao;
import com.velrono.data.db.entity.DBSynVideoLearnStateDao;
import com.velrono.data.db.entity.DBTaskPhaseDao;
import com.velrono.data.db.entity.DBTeacherMessageDao;
import com.velrono.data.db.entity.DBUploadStudyPathLogDao;
import com.velrono.data.db.entity.DBUploadVideoLogDao;
import com.velrono.data.db.entity.DBUserGoodsCategoryDao;
import com.velrono.data.db.entity.DBUserGoodsDao;
import com.velrono.data.db.entity.DBWeiKeDao;
import com.velrono.data.db.entity.DaoMaster;
import com.velrono.data.db.entity.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * Nothing here is created eagerly: the instance comes from SingletonHolder, and the database and
 * session exist only after the first successful init call.
 */
public class DaoFactory {

    /**
     * Null until init succeeds. After that it is the one session shared by every getter,
     * getDaoSession and query, so all callers see the same DAO objects.
     */
    private DaoSession session;
    /**
     * Set only after session has been assigned. Any later init call is ignored, whatever Context
     * it passes.
     */
    private boolean initialized = false;

    /**
     * Triggers loading of SingletonHolder on the first call. The JVM runs a class initializer
     * once, so every caller gets the same object, built lazily without explicit locking.
     */
    public static DaoFactory getInstance() {
        return DaoFactory.SingletonHolder.INSTANCE;
    }

    /**
     * Left empty on purpose: the session needs a Context, which only init receives.
     */
    private DaoFactory() {

    }

    /**
     * This getter, like the plain ones below, returns the DAO the session already holds. It does
     * no null check, so a call before init throws NullPointerException instead of returning null.
     */
    public DBCSCategoryPhaseDao getCSCategoryPhaseDao() {

        return session.getDBCSCategoryPhaseDao();
    }
    public DBCSPhaseUnitDao getCSPhaseUnitDao() {

        return session.getDBCSPhaseUnitDao();
    }
    public DBCSProMaterialDao getCSProMaterialDao() {

        return session.getDBCSProMaterialDao();
    }
    public DBCSProVideoDao getCSProVideoDao() {

        return session.getDBCSProVideoDao();
    }
    public DBCSProVideoPlayRecordDao getCSProVideoPlayRecordDao() {

        return session.getDBCSProVideoPlayRecordDao();
    }
    public DBCSWeiKeChapterDao getCSWeiKeChapterDao() {

        return session.getDBCSWeiKeChapterDao();
    }
    public DBCSWeiKePartDao getCSWeiKePartDao() {

        return session.getDBCSWeiKePartDao();
    }
    public DBCSWeiKeTaskDao getCSWeiKeTaskDao() {

        return session.getDBCSWeiKeTaskDao();
    }
    public DBCSWeiKeTaskLessonDetailDao getCSWeiKeTaskLessonDetailDao() {

        return session.getDBCSWeiKeTaskLessonDetailDao();
    }
    public DBCSWeiKeTaskPaperDao getCSWeiKeTaskPaperDao() {

        return session.getDBCSWeiKeTaskPaperDao();
    }
    /**
     * The course and schedule DAOs from here down follow the same pattern: a direct session lookup
     * with no guard.
     */
    public DBCourseRelationDao getCourseRelationDao() {

        return session.getDBCourseRelationDao();
    }
    public DBCourseScheduleDao getCourseScheduleDao() {

        return session.getDBCourseScheduleDao();
    }
    public DBCourseScheduleStageDao getCourseScheduleStageDao() {

        return session.getDBCourseScheduleStageDao();
    }
    public DBCourseScheduleStageGroupDao getCourseScheduleStageGroupDao() {

        return session.getDBCourseScheduleStageGroupDao();
    }
    public DBDetailTaskDao getDetailTaskDao() {

        return session.getDBDetailTaskDao();
    }
    public DBDownloadFileDao getDownloadFileDao() {

        return session.getDBDownloadFileDao();
    }
    public DBEBookDao getEBookDao() {

        return session.getDBEBookDao();
    }
    public DBLessonRecordDao getLessonRecordDao() {

        return session.getDBLessonRecordDao();
    }
    public DBLessonRelationDao getLessonRelationDao() {

        return session.getDBLessonRelationDao();
    }
    public DBMaterialDetailInfoDao getMaterialDetailInfoDao() {

        return session.getDBMaterialDetailInfoDao();
    }
    public DBOutDayGoodsDao getOutDayGoodsDao() {

        return session.getDBOutDayGoodsDao();
    }
    public DBQuestionRecordDao getQuestionRecordDao() {

        return session.getDBQuestionRecordDao();
    }
    public DBScheduleLessonDao getScheduleLessonDao() {

        return session.getDBScheduleLessonDao();
    }
    public DBSynVideoLearnStateDao getSynVideoLearnStateDao() {

        return session.getDBSynVideoLearnStateDao();
    }
    public DBTaskPhaseDao getTaskPhaseDao() {

        return session.getDBTaskPhaseDao();
    }



    /**
     * The homework getters behave like the ones above. The session must already exist.
     */
    public DBHomeworkDao getHomeworkDao() {

        return session.getDBHomeworkDao();
    }

    public DBHomeworkOptionDao getHomeworkOptionDao() {

        return session.getDBHomeworkOptionDao();
    }

    /**
     * Its table is created by upgrade step 21, so databases upgraded from an older version only
     * gain it then.
     */
    public DBInteractiveVideoPlayRecordDao getInteractiveVideoPlayRecordDao() {
        return session.getDBInteractiveVideoPlayRecordDao();
    }

    /**
     * Its table is created by upgrade step 27 when an older database is opened.
     */
    public DBJsDao getJsDao() {
        return session.getDBJsDao();
    }

    public DBLessonDao getLessonDao() {
        return session.getDBLessonDao();
    }

    public DBLiveClassDao getLiveClassDao() {
        return session.getDBLiveClassDao();
    }

    public DBQuestionDao getQuestionDao() {
        return session.getDBQuestionDao();
    }

    public DBTeacherMessageDao getTeacherMessageDao() {
        return session.getDBTeacherMessageDao();
    }

    public DBUserGoodsCategoryDao getUserGoodsCategoryDao() {
        return session.getDBUserGoodsCategoryDao();
    }

    public DBUserGoodsDao getUserGoodsDao() {
        return session.getDBUserGoodsDao();
    }

    /**
     * Unlike most getters, this one tolerates a missing session and returns null, so callers must
     * handle null before init.
     */
    public DBUploadVideoLogDao getUploadVideoLogDao() {
        if (session != null) {
            return session.getDBUploadVideoLogDao();
        }
        return null;
    }

    /**
     * Same null-tolerant pattern as the video log getter above. Its table comes from upgrade step
     * 24.
     */
    public DBUploadStudyPathLogDao getUploadStudyPathLogDao() {
        if (session != null) {
            return session.getDBUploadStudyPathLogDao();
        }
        return null;
    }

    /**
     * Unguarded like most getters. The table comes from upgrade step 5 for databases older than
     * that.
     */
    public DBWeiKeDao getWeiKeDao() {
        return session.getDBWeiKeDao();
    }

    /**
     * Returns null before init. Callers that need session-wide operations go through this instead
     * of a single DAO.
     */
    public DaoSession getDaoSession() {
        return session;
    }

	/**
	 * Opening the database here runs, on the calling thread, either the helper's create path for a
	 * new file or onUpgrade for an older one, so the first call can be slow. If anything throws,
	 * initialized stays false and the next call tries again from scratch.
	 */
	public void init(Context context) {
        if (!initialized) {
            // A null cursor factory makes the platform use its default cursors. The file name
            // fixes which database file all data lives in, so changing it starts from an empty
            // database.
            SQLiteOpenHelper releaseOpenHelper = new ReleaseOpenHelper(context, "zaltenex.db", null);
            // getWritableDatabase opens or creates the file and completes any create or upgrade
            // work before it returns. DaoMaster is therefore built on a schema that already
            // matches the current DAOs.
            DaoMaster daoMaster = new DaoMaster(releaseOpenHelper.getWritableDatabase());
            // The session is taken from this single DaoMaster. All DAOs the getters return belong
            // to it and share its connection.
            session = daoMaster.newSession();
			// Set last, so a failure while opening the database or creating the session never
			// leaves the flag true with a null session.
			initialized = true;
        }
    }

    /**
     * 执行查询的SQL语句
     */
    public Cursor query(String sql) {
        // The SQL runs as given, with no bind arguments, so any values must already be in the
        // string. The caller owns the returned Cursor and must close it. Before init this throws
        // NullPointerException.
        return session.getDatabase().rawQuery(sql,null);
    }

    /**
     * A non-static inner class, so each helper keeps a reference to its DaoFactory. It overrides
     * only onUpgrade and relies on the inherited open and create behavior.
     */
    public class ReleaseOpenHelper extends DaoMaster.OpenHelper {

        public ReleaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Step i moves the schema from version i to version i + 1, and the loop applies steps in
         * ascending order. For example, oldVersion 25 and newVersion 28 runs cases 25, 26 and 27
         * and stops before 28. A fresh install does not come here, because SQLiteOpenHelper uses
         * its create path for a new file.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Returns early. For equal versions the loop below would also run zero times.
            if (oldVersion == newVersion) {
                return;
            }

            // The order matters. Later steps alter tables that earlier steps create, and several
            // guards below compare against oldVersion to work out whether a table existed before
            // this upgrade started.
            for (int i = oldVersion; i < newVersion; i++) {
                switch (i) {
                    // createTable with true issues CREATE TABLE IF NOT EXISTS, so this step does
                    // not fail on a database that already has the table.
                    case 1: {
                        //check table
                        DBTeacherMessageDao.createTable(db, true);

                        break;
                    }
                    case 2: {
                        // ALTER TABLE ADD COLUMN adds a column whose value is NULL in every
                        // existing row. Taking the name from the generated Properties keeps it
                        // identical to the column the DAO reads and writes.
                        db.execSQL("ALTER TABLE DBLESSON ADD COLUMN " + DBLessonDao.Properties.Is_prestudy.columnName + " INTEGER;");
                        db.execSQL("ALTER TABLE DBLIVE_CLASS ADD COLUMN " + DBLiveClassDao.Properties.Resource.columnName + " INTEGER;");
                        break;
                    }
                    case 3: {
                        db.execSQL("ALTER TABLE DBLESSON ADD COLUMN " + DBLessonDao.Properties.Study_progress.columnName + " INTEGER;");
                        db.execSQL("ALTER TABLE DBLESSON ADD COLUMN " + DBLessonDao.Properties.Can_download.columnName + " INTEGER;");
                        break;
                    }
                    case 4:{
                        DBEBookDao.createTable(db, true);
                        DBDownloadFileDao.createTable(db, true);
                        break;
                    }case 5: {
                        // These three tables are created with the current full schema, so later
                        // steps must not add columns to them again in the same run.
                        DBTaskPhaseDao.createTable(db, true);
                        DBDetailTaskDao.createTable(db, true);
                        DBWeiKeDao.createTable(db, true);
                        // DBLESSON is altered without a guard because no step in this method
                        // creates it. It must already exist before any upgrade.
                        db.execSQL("ALTER TABLE DBLESSON ADD COLUMN " + DBLessonDao.Properties.DownloadId.columnName + " INTEGER;");
                        // createTable builds a table with every current column. If oldVersion is 4
                        // or lower, case 4 has just created DBEBOOK in this same run with
                        // downloadId already present, and adding it again would fail with a
                        // duplicate column. For example, oldVersion 3 runs case 4 and then skips
                        // this ALTER, while oldVersion 5 starts here with an older table and needs
                        // the ALTER.
                        if (oldVersion > 4) {
                            db.execSQL("ALTER TABLE DBEBOOK ADD COLUMN " + DBEBookDao.Properties.DownloadId.columnName + " INTEGER;");
                        }
                        break;
                    }
                    case 6: {
                        db.execSQL("ALTER TABLE DBLESSON ADD COLUMN " + DBLessonDao.Properties.Is_questions.columnName + " INTEGER;");
                        db.execSQL("ALTER TABLE DBLESSON ADD COLUMN " + DBLessonDao.Properties.Is_unlock.columnName + " INTEGER;");
                        break;
                    }
                    case 7: {
                        DBUploadVideoLogDao.createTable(db, true);
                        break;
                    }
                    case 8: {
                        db.execSQL("ALTER TABLE DBLIVE_CLASS ADD COLUMN " + DBLiveClassDao.Properties.LastLessonId.columnName + " INTEGER;");
                        break;
                    }
                    case 9: {
                        db.execSQL("ALTER TABLE DBQUESTION ADD COLUMN " + DBQuestionDao.Properties.CategoryId.columnName + " INTEGER;");
                        DBUserGoodsDao.createTable(db, true);
                        DBUserGoodsCategoryDao.createTable(db, true);
                        DBCourseRelationDao.createTable(db, true);
                        DBLessonRelationDao.createTable(db, true);
                        break;
                    }
                    case 10: {
                        // Seven new tables, all created with IF NOT EXISTS, so a database that
                        // already has some of them still upgrades.
                        DBCSCategoryPhaseDao.createTable(db, true);
                        DBCSPhaseUnitDao.createTable(db, true);
                        DBCSWeiKeChapterDao.createTable(db, true);
                        DBCSWeiKePartDao.createTable(db, true);
                        DBCSWeiKeTaskDao.createTable(db, true);
                        DBCSWeiKeTaskPaperDao.createTable(db, true);
                        DBCSWeiKeTaskLessonDetailDao.createTable(db, true);
                        // DBDETAIL_TASK is created in case 5, so it only exists without this
                        // column when oldVersion is above 5. Older databases received the full
                        // table from case 5 earlier in this same loop.
                        if (oldVersion > 5) {
                            db.execSQL("ALTER TABLE DBDETAIL_TASK ADD COLUMN " + DBDetailTaskDao.Properties.DUnitId.columnName + " INTEGER;");
                        }
                        break;
                    }
                    case 11: {
                        DBSynVideoLearnStateDao.createTable(db, true);
                        // DBUSER_GOODS is created in case 9, so the same rule applies: only
                        // databases past version 9 have an older table missing these columns.
                        // Cases 13, 19 and 28 use this same guard.
                        if (oldVersion > 9) {
                            db.execSQL("ALTER TABLE DBUSER_GOODS ADD COLUMN " + DBUserGoodsDao.Properties.GoodsType.columnName + " INTEGER;");
                            db.execSQL("ALTER TABLE DBUSER_GOODS ADD COLUMN " + DBUserGoodsDao.Properties.IsGoodsUp.columnName + " INTEGER;");
                            db.execSQL("ALTER TABLE DBUSER_GOODS ADD COLUMN " + DBUserGoodsDao.Properties.BuyOrderId.columnName + " INTEGER;");
                        }
                        break;
                    }
                    case 12: {
                        DBMaterialDetailInfoDao.createTable(db, true);
                        break;
                    }
                    case 13: {
                        if (oldVersion > 9) {
                            // These progress columns are declared TEXT, unlike the INTEGER columns
                            // added in earlier steps for this table.
                            db.execSQL("ALTER TABLE DBUSER_GOODS ADD COLUMN " + DBUserGoodsDao.Properties.VideoProgress.columnName + " TEXT;");
                            db.execSQL("ALTER TABLE DBUSER_GOODS ADD COLUMN " + DBUserGoodsDao.Properties.LiveProgress.columnName + " TEXT;");
                            db.execSQL("ALTER TABLE DBUSER_GOODS ADD COLUMN " + DBUserGoodsDao.Properties.HomeworkProgress.columnName + " TEXT;");
                            db.execSQL("ALTER TABLE DBUSER_GOODS ADD COLUMN " + DBUserGoodsDao.Properties.PaperProgress.columnName + " TEXT;");
                            db.execSQL("ALTER TABLE DBUSER_GOODS ADD COLUMN " + DBUserGoodsDao.Properties.AgreementName.columnName + " TEXT;");
                        }
                        break;
                    }
                    case 14: {
                        db.execSQL("ALTER TABLE DBLESSON ADD COLUMN " + DBLessonDao.Properties.DownloadState.columnName + " INTEGER;");
                        db.execSQL("ALTER TABLE DBLESSON ADD COLUMN " + DBLessonDao.Properties.VideoSize.columnName + " INTEGER;");
                        // Each ALTER adds one column, because SQLite's ADD COLUMN takes a single
                        // column per statement.
                        db.execSQL("ALTER TABLE DBLESSON ADD COLUMN " + DBLessonDao.Properties.HasDoHomework.columnName + " Boolean;");
                        db.execSQL("ALTER TABLE DBLESSON ADD COLUMN " + DBLessonDao.Properties.Hd_url.columnName + " TEXT;");
                        db.execSQL("ALTER TABLE DBLESSON ADD COLUMN " + DBLessonDao.Properties.Md_url.columnName + " TEXT;");
                        db.execSQL("ALTER TABLE DBLESSON ADD COLUMN " + DBLessonDao.Properties.Sd_url.columnName + " TEXT;");
                        break;
                    }
                    case 15: {
                        DBQuestionRecordDao.createTable(db, true);
                        break;
                    }
                    case 16: {
                        DBCSProVideoDao.createTable(db, true);
                        DBCSProVideoPlayRecordDao.createTable(db, true);
                        // DBUPLOAD_VIDEO_LOG is created in case 7, so only databases already past
                        // version 7 need these two columns added.
                        if (oldVersion > 7) {
                            db.execSQL("ALTER TABLE DBUPLOAD_VIDEO_LOG ADD COLUMN " + DBUploadVideoLogDao.Properties.SourceId.columnName + " INTEGER;");
                            db.execSQL("ALTER TABLE DBUPLOAD_VIDEO_LOG ADD COLUMN " + DBUploadVideoLogDao.Properties.SourceType.columnName + " INTEGER;");
                        }
                        break;
                    }
                    case 17: {
                        // DBMATERIAL_DETAIL_INFO is created in case 12. For oldVersion 12 or lower
                        // it was just built with the full schema, so the guard skips the ALTER.
                        if (oldVersion > 12) {
                            db.execSQL("ALTER TABLE DBMATERIAL_DETAIL_INFO ADD COLUMN " + DBMaterialDetailInfoDao.Properties.UserType.columnName + " INTEGER;");
                        }
                        break;
                    }
                    case 18: {
                        // DBCSPRO_VIDEO is created in case 16, so this ALTER and the ones in cases
                        // 20, 23 and 25 only run for databases already past version 16.
                        if (oldVersion > 16) {
                            db.execSQL("ALTER TABLE DBCSPRO_VIDEO ADD COLUMN " + DBCSProVideoDao.Properties.ProductId.columnName + " INTEGER;");
                        }
                        break;
                    }
                    case 19: {
                        if (oldVersion > 9) {
                            db.execSQL("ALTER TABLE DBUSER_GOODS ADD COLUMN " + DBUserGoodsDao.Properties.GoodCategory.columnName + " INTEGER;");
                            db.execSQL("ALTER TABLE DBUSER_GOODS ADD COLUMN " + DBUserGoodsDao.Properties.ProStudyProgress.columnName + " TEXT;");
                            db.execSQL("ALTER TABLE DBUSER_GOODS ADD COLUMN " + DBUserGoodsDao.Properties.SubListJson.columnName + " TEXT;");
                            db.execSQL("ALTER TABLE DBUSER_GOODS ADD COLUMN " + DBUserGoodsDao.Properties.SubObjectCount.columnName + " INTEGER;");
                            db.execSQL("ALTER TABLE DBUSER_GOODS ADD COLUMN " + DBUserGoodsDao.Properties.RootGoodsId.columnName + " INTEGER;");
                            db.execSQL("ALTER TABLE DBUSER_GOODS ADD COLUMN " + DBUserGoodsDao.Properties.LastExpireDay.columnName + " INTEGER;");
                            db.execSQL("ALTER TABLE DBUSER_GOODS ADD COLUMN " + DBUserGoodsDao.Properties.SecondCategoryName.columnName + " INTEGER;");
                        }
                        // Created after the guarded DBUSER_GOODS changes. This table is new and
                        // does not depend on oldVersion.
                        DBOutDayGoodsDao.createTable(db, true);
                        break;
                    }
                    case 20: {
                        if (oldVersion > 16) {
                            db.execSQL("ALTER TABLE DBCSPRO_VIDEO ADD COLUMN " + DBCSProVideoDao.Properties.PathSource.columnName + " INTEGER;");
                        }
                        break;
                    }
                    case 21: {
                        DBInteractiveVideoPlayRecordDao.createTable(db, true);
                        break;
                    }
                    case 22: {
                        DBCSProMaterialDao.createTable(db, true);
                        break;
                    }
                    case 23: {
                        // DBLESSON needs no guard, as in earlier steps. The other two tables each
                        // depend on when their creating step ran.
                        db.execSQL("ALTER TABLE DBLESSON ADD COLUMN " + DBLessonDao.Properties.ExpectPublishTime.columnName + " TEXT;");
                        if (oldVersion > 16) {
                            db.execSQL("ALTER TABLE DBCSPRO_VIDEO ADD COLUMN " + DBCSProVideoDao.Properties.PathId.columnName + " INTEGER;");
                        }
                        // DBCSPRO_MATERIAL is created in case 22, so only databases already past
                        // version 22 hold an older copy without PathId.
                        if (oldVersion > 22) {
                            db.execSQL("ALTER TABLE DBCSPRO_MATERIAL ADD COLUMN " + DBCSProMaterialDao.Properties.PathId.columnName + " INTEGER;");
                        }
                        break;
                    }
                    case 24: {
                        DBUploadStudyPathLogDao.createTable(db, true);
                        break;
                    }
                    case 25: {
                        if (oldVersion > 16) {
                            db.execSQL("ALTER TABLE DBCSPRO_VIDEO ADD COLUMN " + DBCSProVideoDao.Properties.StageName.columnName + " TEXT;");
                            db.execSQL("ALTER TABLE DBCSPRO_VIDEO ADD COLUMN " + DBCSProVideoDao.Properties.CategoryAlias.columnName + " TEXT;");
                            db.execSQL("ALTER TABLE DBCSPRO_VIDEO ADD COLUMN " + DBCSProVideoDao.Properties.Stage.columnName + " INTEGER;");
                        }
                        // Same rule as case 23: material columns are added only when the table
                        // predates this upgrade run.
                        if (oldVersion > 22) {
                            db.execSQL("ALTER TABLE DBCSPRO_MATERIAL ADD COLUMN " + DBCSProMaterialDao.Properties.FoldName.columnName + " TEXT;");
                            db.execSQL("ALTER TABLE DBCSPRO_MATERIAL ADD COLUMN " + DBCSProMaterialDao.Properties.CategoryAlias.columnName + " TEXT;");
                            db.execSQL("ALTER TABLE DBCSPRO_MATERIAL ADD COLUMN " + DBCSProMaterialDao.Properties.FoldId.columnName + " INTEGER;");
                        }
                        break;
                    }
                    case 26: {
                        if (oldVersion > 12) {
                            db.execSQL("ALTER TABLE DBMATERIAL_DETAIL_INFO ADD COLUMN " + DBMaterialDetailInfoDao.Properties.GoodsName.columnName + " TEXT;");
                            db.execSQL("ALTER TABLE DBMATERIAL_DETAIL_INFO ADD COLUMN " + DBMaterialDetailInfoDao.Properties.GoodsId.columnName + " INTEGER;");
                            db.execSQL("ALTER TABLE DBMATERIAL_DETAIL_INFO ADD COLUMN " + DBMaterialDetailInfoDao.Properties.ProductName.columnName + " TEXT;");
                            db.execSQL("ALTER TABLE DBMATERIAL_DETAIL_INFO ADD COLUMN " + DBMaterialDetailInfoDao.Properties.ProductId.columnName + " INTEGER;");
                        }
                        // DBLESSON_RELATION is created in case 9 together with DBUSER_GOODS, so
                        // the guard threshold is 9.
                        if (oldVersion > 9) {
                            db.execSQL("ALTER TABLE DBLESSON_RELATION ADD COLUMN " + DBLessonRelationDao.Properties.LessonTitle.columnName + " TEXT;");
                        }
                        break;
                    }
                    case 27: {
                        DBJsDao.createTable(db, true);
                        break;
                    }
                    case 28: {
                        if (oldVersion > 9) {
                            db.execSQL("ALTER TABLE DBUSER_GOODS ADD COLUMN " + DBUserGoodsDao.Properties.ScheduleType.columnName + " INTEGER;");
                        }
                        // The five schedule-related tables are new at this step. Only the
                        // pre-existing DBUSER_GOODS and DBMATERIAL_DETAIL_INFO get guarded ALTERs.
                        DBLessonRecordDao.createTable(db, true);
                        DBCourseScheduleStageDao.createTable(db, true);
                        DBCourseScheduleStageGroupDao.createTable(db, true);
                        DBCourseScheduleDao.createTable(db, true);
                        DBScheduleLessonDao.createTable(db, true);
                        // A material table that case 12 created in this same run already has these
                        // seven columns, so the ALTERs apply only when oldVersion is above 12.
                        if (oldVersion > 12) {
                            db.execSQL("ALTER TABLE DBMATERIAL_DETAIL_INFO ADD COLUMN " + DBMaterialDetailInfoDao.Properties.ScheduleName.columnName + " TEXT;");
                            db.execSQL("ALTER TABLE DBMATERIAL_DETAIL_INFO ADD COLUMN " + DBMaterialDetailInfoDao.Properties.ScheduleId.columnName + " INTEGER;");
                            db.execSQL("ALTER TABLE DBMATERIAL_DETAIL_INFO ADD COLUMN " + DBMaterialDetailInfoDao.Properties.ScheduleAlia.columnName + " TEXT;");
                            db.execSQL("ALTER TABLE DBMATERIAL_DETAIL_INFO ADD COLUMN " + DBMaterialDetailInfoDao.Properties.StageGroupId.columnName + " INTEGER;");
                            db.execSQL("ALTER TABLE DBMATERIAL_DETAIL_INFO ADD COLUMN " + DBMaterialDetailInfoDao.Properties.StageGroupName.columnName + " TEXT;");
                            db.execSQL("ALTER TABLE DBMATERIAL_DETAIL_INFO ADD COLUMN " + DBMaterialDetailInfoDao.Properties.StageId.columnName + " INTEGER;");
                            db.execSQL("ALTER TABLE DBMATERIAL_DETAIL_INFO ADD COLUMN " + DBMaterialDetailInfoDao.Properties.StageName.columnName + " TEXT;");
                        }
                        break;
                    }
                    // A version with no case passes through unchanged. A schema change for a new
                    // version needs its own case here, with guards that follow the same
                    // table-creation rule.
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Loaded only when getInstance first reads INSTANCE, which makes the single DaoFactory lazy
     * and created once by the class initializer.
     */
    private static class SingletonHolder {
        private static final DaoFactory INSTANCE = new DaoFactory();
    }
}
