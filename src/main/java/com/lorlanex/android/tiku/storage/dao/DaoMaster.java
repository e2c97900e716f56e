package com.lorlanex.android.tiku.storage.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 15): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This is passed to SQLiteOpenHelper. Raising it sends an existing database through onUpgrade
     * in the subclass, while a fresh install runs onCreate with the current tables.
     */
    public static final int SCHEMA_VERSION = 15;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each DAO must appear here, in dropAllTables and in the constructor. One that is
        // registered but not created fails when first queried. One that is created but not dropped
        // survives dropAllTables.
        MaterialeDao.createTable(db, ifNotExists);
        ChapterDao.createTable(db, ifNotExists);
        PraticeTotalDao.createTable(db, ifNotExists);
        HomeItemDao.createTable(db, ifNotExists);
        AreaDao.createTable(db, ifNotExists);
        AreaTwoDao.createTable(db, ifNotExists);
        ChapterExerciseRecordDetailDao.createTable(db, ifNotExists);
        CourseDao.createTable(db, ifNotExists);
        CourseSecondDao.createTable(db, ifNotExists);
        QuestionBoxDao.createTable(db, ifNotExists);
        PermissionDao.createTable(db, ifNotExists);
        PermissionTwoDao.createTable(db, ifNotExists);
        PermissionThirdDao.createTable(db, ifNotExists);
        PaperRecordItemDao.createTable(db, ifNotExists);
        KnowledgeDao.createTable(db, ifNotExists);
        QuestionCollectDao.createTable(db, ifNotExists);
        JsDao.createTable(db, ifNotExists);
        TimeKeeperBeanDao.createTable(db, ifNotExists);
        CategoriesDao.createTable(db, ifNotExists);
        BoxVersionDao.createTable(db, ifNotExists);
        AnnounceDao.createTable(db, ifNotExists);
        DnsDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        DownloadFileDao.createTable(db, ifNotExists);
        SelectExamRecordDao.createTable(db, ifNotExists);
        ChapterOrPaperExerciseRecordDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        MaterialeDao.dropTable(db, ifExists);
        ChapterDao.dropTable(db, ifExists);
        PraticeTotalDao.dropTable(db, ifExists);
        HomeItemDao.dropTable(db, ifExists);
        AreaDao.dropTable(db, ifExists);
        AreaTwoDao.dropTable(db, ifExists);
        ChapterExerciseRecordDetailDao.dropTable(db, ifExists);
        CourseDao.dropTable(db, ifExists);
        CourseSecondDao.dropTable(db, ifExists);
        QuestionBoxDao.dropTable(db, ifExists);
        PermissionDao.dropTable(db, ifExists);
        PermissionTwoDao.dropTable(db, ifExists);
        PermissionThirdDao.dropTable(db, ifExists);
        PaperRecordItemDao.dropTable(db, ifExists);
        KnowledgeDao.dropTable(db, ifExists);
        QuestionCollectDao.dropTable(db, ifExists);
        JsDao.dropTable(db, ifExists);
        TimeKeeperBeanDao.dropTable(db, ifExists);
        CategoriesDao.dropTable(db, ifExists);
        BoxVersionDao.dropTable(db, ifExists);
        AnnounceDao.dropTable(db, ifExists);
        DnsDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        DownloadFileDao.dropTable(db, ifExists);
        SelectExamRecordDao.dropTable(db, ifExists);
        ChapterOrPaperExerciseRecordDao.dropTable(db, ifExists);
    }

    /**
     * 建表由 onCreate 完成，版本升级交给子类（见 EduOpenHelper）
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            // SCHEMA_VERSION is fixed here, so a subclass cannot open the file at another version.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // false is passed because onCreate only runs on a new database. A table that already
            // exists there raises an error instead of being silently kept.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // registerDaoClass fills daoConfigMap, which every session below shares. A DAO not
        // registered here has no config in any DaoSession.
        super(db, SCHEMA_VERSION);
        registerDaoClass(MaterialeDao.class);
        registerDaoClass(ChapterDao.class);
        registerDaoClass(PraticeTotalDao.class);
        registerDaoClass(HomeItemDao.class);
        registerDaoClass(AreaDao.class);
        registerDaoClass(AreaTwoDao.class);
        registerDaoClass(ChapterExerciseRecordDetailDao.class);
        registerDaoClass(CourseDao.class);
        registerDaoClass(CourseSecondDao.class);
        registerDaoClass(QuestionBoxDao.class);
        registerDaoClass(PermissionDao.class);
        registerDaoClass(PermissionTwoDao.class);
        registerDaoClass(PermissionThirdDao.class);
        registerDaoClass(PaperRecordItemDao.class);
        registerDaoClass(KnowledgeDao.class);
        registerDaoClass(QuestionCollectDao.class);
        registerDaoClass(JsDao.class);
        registerDaoClass(TimeKeeperBeanDao.class);
        registerDaoClass(CategoriesDao.class);
        registerDaoClass(BoxVersionDao.class);
        registerDaoClass(AnnounceDao.class);
        registerDaoClass(DnsDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(DownloadFileDao.class);
        registerDaoClass(SelectExamRecordDao.class);
        registerDaoClass(ChapterOrPaperExerciseRecordDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With Session scope, loading the same key within one session returns the same object.
        // In-memory changes to it are therefore seen by every holder in that session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Each session gets its own identity scope but the same db, so sessions see each other's
        // committed rows, not each other's cached objects.
        return new DaoSession(db, type, daoConfigMap);
    }
}
