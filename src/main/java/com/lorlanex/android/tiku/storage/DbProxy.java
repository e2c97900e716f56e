/*
 * Owns the SQLite open helper for the "db_edu" database and the current greenDAO session, and
 * hands out one dao per entity type from that session. The constructor only creates the helper,
 * and daoSession stays null until resetSession runs, so every dao getter needs resetSession to
 * have been called first. Each reset opens the writable database, builds a new DaoMaster and
 * session over it and clears that session's cache, so entities read afterwards are fresh objects.
 */
package com.lorlanex.android.tiku.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorlanex.android.tiku.storage.dao.AnnounceDao;
import com.lorlanex.android.tiku.storage.dao.AreaDao;
import com.lorlanex.android.tiku.storage.dao.BoxVersionDao;
import com.lorlanex.android.tiku.storage.dao.CategoriesDao;
import com.lorlanex.android.tiku.storage.dao.CategoryDao;
import com.lorlanex.android.tiku.storage.dao.ChapterDao;
import com.lorlanex.android.tiku.storage.dao.ChapterExerciseRecordDetailDao;
import com.lorlanex.android.tiku.storage.dao.ChapterOrPaperExerciseRecordDao;
import com.lorlanex.android.tiku.storage.dao.CourseDao;
import com.lorlanex.android.tiku.storage.dao.CourseSecondDao;
import com.lorlanex.android.tiku.storage.dao.DaoMaster;
import com.lorlanex.android.tiku.storage.dao.DaoSession;
import com.lorlanex.android.tiku.storage.dao.DnsDao;
import com.lorlanex.android.tiku.storage.dao.DownloadFileDao;
import com.lorlanex.android.tiku.storage.dao.HomeItemDao;
import com.lorlanex.android.tiku.storage.dao.JsDao;
import com.lorlanex.android.tiku.storage.dao.KnowledgeDao;
import com.lorlanex.android.tiku.storage.dao.MaterialeDao;
import com.lorlanex.android.tiku.storage.dao.PaperRecordItemDao;
import com.lorlanex.android.tiku.storage.dao.PermissionDao;
import com.lorlanex.android.tiku.storage.dao.PermissionThirdDao;
import com.lorlanex.android.tiku.storage.dao.PermissionTwoDao;
import com.lorlanex.android.tiku.storage.dao.PraticeTotalDao;
import com.lorlanex.android.tiku.storage.dao.QuestionBoxDao;
import com.lorlanex.android.tiku.storage.dao.QuestionCollectDao;
import com.lorlanex.android.tiku.storage.dao.SelectExamRecordDao;
import com.lorlanex.android.tiku.storage.dao.TimeKeeperBeanDao;
import com.lorlanex.android.tiku.storage.migration.EduOpenHelper;

public class DbProxy {
    /**
     * Created in the constructor; the database itself is opened only in resetSession.
     */
    private EduOpenHelper openHelper;
    /**
     * Replaced on every resetSession; null before the first call.
     */
    private DaoSession daoSession;

    public DbProxy(Context context) {
        openHelper = new EduOpenHelper(context, "db_edu", null);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Each getter returns the dao of the session that is current at call time. Callers that keep
     * the dao, as the storage singletons do in their constructors, stay on that session after a
     * later reset.
     */
    public AnnounceDao getAnnounceDao() {
        return daoSession.getAnnounceDao();
    }
    public AreaDao getAreaDao() {
        return daoSession.getAreaDao();
    }
    public BoxVersionDao getBoxVersionDao() {
        return daoSession.getBoxVersionDao();
    }
    public CategoriesDao getCategoriesDao() {
        return daoSession.getCategoriesDao();
    }
    public CategoryDao getCategoryDao() {
        return daoSession.getCategoryDao();
    }
    public ChapterDao getChapterDao() {
        return daoSession.getChapterDao();
    }
    public ChapterExerciseRecordDetailDao getChapterExerciseRecordDetailDao() {
        return daoSession.getChapterExerciseRecordDetailDao();
    }
    public ChapterOrPaperExerciseRecordDao getChapterOrPaperExerciseRecordDao() {
        return daoSession.getChapterOrPaperExerciseRecordDao();
    }
    public CourseDao getCourseDao() {
        return daoSession.getCourseDao();
    }
    public CourseSecondDao getCourseSecondDao() {
        return daoSession.getCourseSecondDao();
    }
    public DnsDao getDnsDao() {
        return daoSession.getDnsDao();
    }
    public DownloadFileDao getDownloadFileDao() {
        return daoSession.getDownloadFileDao();
    }
    public HomeItemDao getHomeItemDao() {
        return daoSession.getHomeItemDao();
    }
    public JsDao getJsDao() {
        return daoSession.getJsDao();
    }
    public KnowledgeDao getKnowledgeDao() {
        return daoSession.getKnowledgeDao();
    }
    public MaterialeDao getMaterialeDao() {
        return daoSession.getMaterialeDao();
    }
    public PaperRecordItemDao getPaperRecordItemDao() {
        return daoSession.getPaperRecordItemDao();
    }
    public PermissionDao getPermissionDao() {
        return daoSession.getPermissionDao();
    }
    public PermissionThirdDao getPermissionThirdDao() {
        return daoSession.getPermissionThirdDao();
    }
    public PermissionTwoDao getPermissionTwoDao() {
        return daoSession.getPermissionTwoDao();
    }
    public PraticeTotalDao getPraticeTotalDao() {
        return daoSession.getPraticeTotalDao();
    }
    public QuestionBoxDao getQuestionBoxDao() {
        return daoSession.getQuestionBoxDao();
    }
    public QuestionCollectDao getQuestionCollectDao() {
        return daoSession.getQuestionCollectDao();
    }
    public SelectExamRecordDao getSelectExamRecordDao() {
        return daoSession.getSelectExamRecordDao();
    }
    public TimeKeeperBeanDao getTimeKeeperBeanDao() {
        return daoSession.getTimeKeeperBeanDao();
    }



    /**
     * 重新创建session并清空其缓存
     */
    public void resetSession() {
        // getWritableDatabase opens or creates the database file, which can also run the helper's
        // create or upgrade callbacks.
        SQLiteDatabase db = openHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        // A new session gets new dao instances and its own entity cache; daos handed out earlier
        // still belong to the old session.
        daoSession = daoMaster.newSession();
        // Clearing drops any cached entities so that later loads read from the database.
        daoSession.clear();
    }
}
