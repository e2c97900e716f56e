package com.velrono.data.db.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 29): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * DaoFactory.ReleaseOpenHelper upgrades step by step up to the case for version 28, so the
     * schema it leaves is version 29.
     */
    public static final int SCHEMA_VERSION = 29;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call issues one CREATE TABLE; with ifNotExists false, a table that already exists
        // makes execSQL throw and the remaining creates never run.
        DBCSCategoryPhaseDao.createTable(db, ifNotExists);
        DBCSPhaseUnitDao.createTable(db, ifNotExists);
        DBCSProMaterialDao.createTable(db, ifNotExists);
        DBCSProVideoDao.createTable(db, ifNotExists);
        DBCSProVideoPlayRecordDao.createTable(db, ifNotExists);
        DBCSWeiKeChapterDao.createTable(db, ifNotExists);
        DBCSWeiKePartDao.createTable(db, ifNotExists);
        DBCSWeiKeTaskDao.createTable(db, ifNotExists);
        DBCSWeiKeTaskLessonDetailDao.createTable(db, ifNotExists);
        DBCSWeiKeTaskPaperDao.createTable(db, ifNotExists);
        DBCourseRelationDao.createTable(db, ifNotExists);
        DBCourseScheduleDao.createTable(db, ifNotExists);
        DBCourseScheduleStageDao.createTable(db, ifNotExists);
        DBCourseScheduleStageGroupDao.createTable(db, ifNotExists);
        DBDetailTaskDao.createTable(db, ifNotExists);
        DBDownloadFileDao.createTable(db, ifNotExists);
        DBEBookDao.createTable(db, ifNotExists);
        DBHomeworkDao.createTable(db, ifNotExists);
        DBHomeworkOptionDao.createTable(db, ifNotExists);
        DBInteractiveVideoPlayRecordDao.createTable(db, ifNotExists);
        DBJsDao.createTable(db, ifNotExists);
        DBLessonDao.createTable(db, ifNotExists);
        DBLessonRecordDao.createTable(db, ifNotExists);
        DBLessonRelationDao.createTable(db, ifNotExists);
        DBLiveClassDao.createTable(db, ifNotExists);
        DBMaterialDetailInfoDao.createTable(db, ifNotExists);
        DBOutDayGoodsDao.createTable(db, ifNotExists);
        DBQuestionDao.createTable(db, ifNotExists);
        DBQuestionRecordDao.createTable(db, ifNotExists);
        DBScheduleLessonDao.createTable(db, ifNotExists);
        DBSynVideoLearnStateDao.createTable(db, ifNotExists);
        DBTaskPhaseDao.createTable(db, ifNotExists);
        DBTeacherMessageDao.createTable(db, ifNotExists);
        DBUploadStudyPathLogDao.createTable(db, ifNotExists);
        DBUploadVideoLogDao.createTable(db, ifNotExists);
        DBUserGoodsDao.createTable(db, ifNotExists);
        DBUserGoodsCategoryDao.createTable(db, ifNotExists);
        DBWeiKeDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Drops every table with all stored rows; with ifExists false, a missing table throws and
        // the later drops are skipped.
        DBCSCategoryPhaseDao.dropTable(db, ifExists);
        DBCSPhaseUnitDao.dropTable(db, ifExists);
        DBCSProMaterialDao.dropTable(db, ifExists);
        DBCSProVideoDao.dropTable(db, ifExists);
        DBCSProVideoPlayRecordDao.dropTable(db, ifExists);
        DBCSWeiKeChapterDao.dropTable(db, ifExists);
        DBCSWeiKePartDao.dropTable(db, ifExists);
        DBCSWeiKeTaskDao.dropTable(db, ifExists);
        DBCSWeiKeTaskLessonDetailDao.dropTable(db, ifExists);
        DBCSWeiKeTaskPaperDao.dropTable(db, ifExists);
        DBCourseRelationDao.dropTable(db, ifExists);
        DBCourseScheduleDao.dropTable(db, ifExists);
        DBCourseScheduleStageDao.dropTable(db, ifExists);
        DBCourseScheduleStageGroupDao.dropTable(db, ifExists);
        DBDetailTaskDao.dropTable(db, ifExists);
        DBDownloadFileDao.dropTable(db, ifExists);
        DBEBookDao.dropTable(db, ifExists);
        DBHomeworkDao.dropTable(db, ifExists);
        DBHomeworkOptionDao.dropTable(db, ifExists);
        DBInteractiveVideoPlayRecordDao.dropTable(db, ifExists);
        DBJsDao.dropTable(db, ifExists);
        DBLessonDao.dropTable(db, ifExists);
        DBLessonRecordDao.dropTable(db, ifExists);
        DBLessonRelationDao.dropTable(db, ifExists);
        DBLiveClassDao.dropTable(db, ifExists);
        DBMaterialDetailInfoDao.dropTable(db, ifExists);
        DBOutDayGoodsDao.dropTable(db, ifExists);
        DBQuestionDao.dropTable(db, ifExists);
        DBQuestionRecordDao.dropTable(db, ifExists);
        DBScheduleLessonDao.dropTable(db, ifExists);
        DBSynVideoLearnStateDao.dropTable(db, ifExists);
        DBTaskPhaseDao.dropTable(db, ifExists);
        DBTeacherMessageDao.dropTable(db, ifExists);
        DBUploadStudyPathLogDao.dropTable(db, ifExists);
        DBUploadVideoLogDao.dropTable(db, ifExists);
        DBUserGoodsDao.dropTable(db, ifExists);
        DBUserGoodsCategoryDao.dropTable(db, ifExists);
        DBWeiKeDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface so both constructors share
        // one setup path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Every DAO must be registered here; registerDaoClass builds the DaoConfig that newSession
        // hands to DaoSession, and an unregistered DAO gets none.
        super(db, SCHEMA_VERSION);
        registerDaoClass(DBCSCategoryPhaseDao.class);
        registerDaoClass(DBCSPhaseUnitDao.class);
        registerDaoClass(DBCSProMaterialDao.class);
        registerDaoClass(DBCSProVideoDao.class);
        registerDaoClass(DBCSProVideoPlayRecordDao.class);
        registerDaoClass(DBCSWeiKeChapterDao.class);
        registerDaoClass(DBCSWeiKePartDao.class);
        registerDaoClass(DBCSWeiKeTaskDao.class);
        registerDaoClass(DBCSWeiKeTaskLessonDetailDao.class);
        registerDaoClass(DBCSWeiKeTaskPaperDao.class);
        registerDaoClass(DBCourseRelationDao.class);
        registerDaoClass(DBCourseScheduleDao.class);
        registerDaoClass(DBCourseScheduleStageDao.class);
        registerDaoClass(DBCourseScheduleStageGroupDao.class);
        registerDaoClass(DBDetailTaskDao.class);
        registerDaoClass(DBDownloadFileDao.class);
        registerDaoClass(DBEBookDao.class);
        registerDaoClass(DBHomeworkDao.class);
        registerDaoClass(DBHomeworkOptionDao.class);
        registerDaoClass(DBInteractiveVideoPlayRecordDao.class);
        registerDaoClass(DBJsDao.class);
        registerDaoClass(DBLessonDao.class);
        registerDaoClass(DBLessonRecordDao.class);
        registerDaoClass(DBLessonRelationDao.class);
        registerDaoClass(DBLiveClassDao.class);
        registerDaoClass(DBMaterialDetailInfoDao.class);
        registerDaoClass(DBOutDayGoodsDao.class);
        registerDaoClass(DBQuestionDao.class);
        registerDaoClass(DBQuestionRecordDao.class);
        registerDaoClass(DBScheduleLessonDao.class);
        registerDaoClass(DBSynVideoLearnStateDao.class);
        registerDaoClass(DBTaskPhaseDao.class);
        registerDaoClass(DBTeacherMessageDao.class);
        registerDaoClass(DBUploadStudyPathLogDao.class);
        registerDaoClass(DBUploadVideoLogDao.class);
        registerDaoClass(DBUserGoodsDao.class);
        registerDaoClass(DBUserGoodsCategoryDao.class);
        registerDaoClass(DBWeiKeDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities by key, so loading the same row twice in one session
        // returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets callers pick the identity scope, for example None to get a fresh object on every load.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}; upgrades are
     * left to the subclass.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // SCHEMA_VERSION is the version the open helper compares with the one stored in the
            // database file to choose between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // A plain CREATE TABLE is enough here because onCreate runs only when the database is
            // first created.
            createAllTables(db, false);
        }
    }
}
