/*
 * Builds one database session that owns a data-access object for each of 38 entity tables and
 * hands them out through getters. The constructor works in three passes. First it clones each
 * DAO's config from the supplied map and gives the clone an identity scope of the requested type.
 * Then it builds every DAO from its clone and this session. Last, it registers each DAO under its
 * entity class with the greenDAO base class, so that class's generic entity methods can find the
 * right DAO. The cloned configs are also the state that clear() uses to empty the identity scopes.
 */
package com.velrono.data.db.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned config per DAO, kept as a field so clear() can reach the identity scope that the
     * matching DAO reads and writes. Each is assigned exactly once in the constructor and never
     * replaced, so the DAO and clear() always see the same scope object.
     */
    private final DaoConfig dBCSCategoryPhaseDaoConfig;
    private final DaoConfig dBCSPhaseUnitDaoConfig;
    private final DaoConfig dBCSProMaterialDaoConfig;
    private final DaoConfig dBCSProVideoDaoConfig;
    private final DaoConfig dBCSProVideoPlayRecordDaoConfig;
    private final DaoConfig dBCSWeiKeChapterDaoConfig;
    private final DaoConfig dBCSWeiKePartDaoConfig;
    private final DaoConfig dBCSWeiKeTaskDaoConfig;
    private final DaoConfig dBCSWeiKeTaskLessonDetailDaoConfig;
    private final DaoConfig dBCSWeiKeTaskPaperDaoConfig;
    private final DaoConfig dBCourseRelationDaoConfig;
    private final DaoConfig dBCourseScheduleDaoConfig;
    private final DaoConfig dBCourseScheduleStageDaoConfig;
    private final DaoConfig dBCourseScheduleStageGroupDaoConfig;
    private final DaoConfig dBDetailTaskDaoConfig;
    private final DaoConfig dBDownloadFileDaoConfig;
    private final DaoConfig dBEBookDaoConfig;
    private final DaoConfig dBHomeworkDaoConfig;
    private final DaoConfig dBHomeworkOptionDaoConfig;
    private final DaoConfig dBInteractiveVideoPlayRecordDaoConfig;
    private final DaoConfig dBJsDaoConfig;
    private final DaoConfig dBLessonDaoConfig;
    private final DaoConfig dBLessonRecordDaoConfig;
    private final DaoConfig dBLessonRelationDaoConfig;
    private final DaoConfig dBLiveClassDaoConfig;
    private final DaoConfig dBMaterialDetailInfoDaoConfig;
    private final DaoConfig dBOutDayGoodsDaoConfig;
    private final DaoConfig dBQuestionDaoConfig;
    private final DaoConfig dBQuestionRecordDaoConfig;
    private final DaoConfig dBScheduleLessonDaoConfig;
    private final DaoConfig dBSynVideoLearnStateDaoConfig;
    private final DaoConfig dBTaskPhaseDaoConfig;
    private final DaoConfig dBTeacherMessageDaoConfig;
    private final DaoConfig dBUploadStudyPathLogDaoConfig;
    private final DaoConfig dBUploadVideoLogDaoConfig;
    private final DaoConfig dBUserGoodsDaoConfig;
    private final DaoConfig dBUserGoodsCategoryDaoConfig;
    private final DaoConfig dBWeiKeDaoConfig;

    /**
     * One DAO per entity table, built from the config of the same name above with this session as
     * its owner. The getters below return these same instances for the life of the session, so
     * every caller shares one DAO and its identity scope per table.
     */
    private final DBCSCategoryPhaseDao dBCSCategoryPhaseDao;
    private final DBCSPhaseUnitDao dBCSPhaseUnitDao;
    private final DBCSProMaterialDao dBCSProMaterialDao;
    private final DBCSProVideoDao dBCSProVideoDao;
    private final DBCSProVideoPlayRecordDao dBCSProVideoPlayRecordDao;
    private final DBCSWeiKeChapterDao dBCSWeiKeChapterDao;
    private final DBCSWeiKePartDao dBCSWeiKePartDao;
    private final DBCSWeiKeTaskDao dBCSWeiKeTaskDao;
    private final DBCSWeiKeTaskLessonDetailDao dBCSWeiKeTaskLessonDetailDao;
    private final DBCSWeiKeTaskPaperDao dBCSWeiKeTaskPaperDao;
    private final DBCourseRelationDao dBCourseRelationDao;
    private final DBCourseScheduleDao dBCourseScheduleDao;
    private final DBCourseScheduleStageDao dBCourseScheduleStageDao;
    private final DBCourseScheduleStageGroupDao dBCourseScheduleStageGroupDao;
    private final DBDetailTaskDao dBDetailTaskDao;
    private final DBDownloadFileDao dBDownloadFileDao;
    private final DBEBookDao dBEBookDao;
    private final DBHomeworkDao dBHomeworkDao;
    private final DBHomeworkOptionDao dBHomeworkOptionDao;
    private final DBInteractiveVideoPlayRecordDao dBInteractiveVideoPlayRecordDao;
    private final DBJsDao dBJsDao;
    private final DBLessonDao dBLessonDao;
    private final DBLessonRecordDao dBLessonRecordDao;
    private final DBLessonRelationDao dBLessonRelationDao;
    private final DBLiveClassDao dBLiveClassDao;
    private final DBMaterialDetailInfoDao dBMaterialDetailInfoDao;
    private final DBOutDayGoodsDao dBOutDayGoodsDao;
    private final DBQuestionDao dBQuestionDao;
    private final DBQuestionRecordDao dBQuestionRecordDao;
    private final DBScheduleLessonDao dBScheduleLessonDao;
    private final DBSynVideoLearnStateDao dBSynVideoLearnStateDao;
    private final DBTaskPhaseDao dBTaskPhaseDao;
    private final DBTeacherMessageDao dBTeacherMessageDao;
    private final DBUploadStudyPathLogDao dBUploadStudyPathLogDao;
    private final DBUploadVideoLogDao dBUploadVideoLogDao;
    private final DBUserGoodsDao dBUserGoodsDao;
    private final DBUserGoodsCategoryDao dBUserGoodsCategoryDao;
    private final DBWeiKeDao dBWeiKeDao;

    /**
     * Expects daoConfigMap to hold an entry for every one of the 38 DAO classes named below. A
     * missing key makes get return null, and the following clone call then throws a
     * NullPointerException before the session is built. The type argument sets caching for all
     * tables at once: with IdentityScopeType.Session, loading the same primary key twice through
     * one DAO yields the same Java object until clear() runs, while IdentityScopeType.None keeps
     * no cache.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        // Hands db to the greenDAO base class, which uses it for its transaction helpers such as
        // runInTx. Java requires this call before any field is assigned.
        super(db);

        // Clones instead of using the map entry directly, so the identity scope set on the next
        // line belongs to this session alone and the map can serve further sessions without their
        // scopes being shared or overwritten.
        dBCSCategoryPhaseDaoConfig = daoConfigMap.get(DBCSCategoryPhaseDao.class).clone();
        // Creates this table's cache according to type. For Session, greenDAO picks a long-keyed
        // or object-keyed scope depending on the entity's key type; for None it leaves the scope
        // unset. The DAO copies its scope from the config when it is constructed, so each
        // clone-and-init pair in this block must run before the construction pass below.
        dBCSCategoryPhaseDaoConfig.initIdentityScope(type);

        // Same clone-then-init pattern for the next table. Because every config is cloned
        // separately, the 38 scopes never hold each other's cached objects.
        dBCSPhaseUnitDaoConfig = daoConfigMap.get(DBCSPhaseUnitDao.class).clone();
        dBCSPhaseUnitDaoConfig.initIdentityScope(type);

        dBCSProMaterialDaoConfig = daoConfigMap.get(DBCSProMaterialDao.class).clone();
        dBCSProMaterialDaoConfig.initIdentityScope(type);

        dBCSProVideoDaoConfig = daoConfigMap.get(DBCSProVideoDao.class).clone();
        dBCSProVideoDaoConfig.initIdentityScope(type);

        dBCSProVideoPlayRecordDaoConfig = daoConfigMap.get(DBCSProVideoPlayRecordDao.class).clone();
        dBCSProVideoPlayRecordDaoConfig.initIdentityScope(type);

        dBCSWeiKeChapterDaoConfig = daoConfigMap.get(DBCSWeiKeChapterDao.class).clone();
        dBCSWeiKeChapterDaoConfig.initIdentityScope(type);

        dBCSWeiKePartDaoConfig = daoConfigMap.get(DBCSWeiKePartDao.class).clone();
        dBCSWeiKePartDaoConfig.initIdentityScope(type);

        dBCSWeiKeTaskDaoConfig = daoConfigMap.get(DBCSWeiKeTaskDao.class).clone();
        dBCSWeiKeTaskDaoConfig.initIdentityScope(type);

        dBCSWeiKeTaskLessonDetailDaoConfig = daoConfigMap.get(DBCSWeiKeTaskLessonDetailDao.class).clone();
        dBCSWeiKeTaskLessonDetailDaoConfig.initIdentityScope(type);

        dBCSWeiKeTaskPaperDaoConfig = daoConfigMap.get(DBCSWeiKeTaskPaperDao.class).clone();
        dBCSWeiKeTaskPaperDaoConfig.initIdentityScope(type);

        dBCourseRelationDaoConfig = daoConfigMap.get(DBCourseRelationDao.class).clone();
        dBCourseRelationDaoConfig.initIdentityScope(type);

        dBCourseScheduleDaoConfig = daoConfigMap.get(DBCourseScheduleDao.class).clone();
        dBCourseScheduleDaoConfig.initIdentityScope(type);

        dBCourseScheduleStageDaoConfig = daoConfigMap.get(DBCourseScheduleStageDao.class).clone();
        dBCourseScheduleStageDaoConfig.initIdentityScope(type);

        dBCourseScheduleStageGroupDaoConfig = daoConfigMap.get(DBCourseScheduleStageGroupDao.class).clone();
        dBCourseScheduleStageGroupDaoConfig.initIdentityScope(type);

        dBDetailTaskDaoConfig = daoConfigMap.get(DBDetailTaskDao.class).clone();
        dBDetailTaskDaoConfig.initIdentityScope(type);

        dBDownloadFileDaoConfig = daoConfigMap.get(DBDownloadFileDao.class).clone();
        dBDownloadFileDaoConfig.initIdentityScope(type);

        dBEBookDaoConfig = daoConfigMap.get(DBEBookDao.class).clone();
        dBEBookDaoConfig.initIdentityScope(type);

        dBHomeworkDaoConfig = daoConfigMap.get(DBHomeworkDao.class).clone();
        dBHomeworkDaoConfig.initIdentityScope(type);

        dBHomeworkOptionDaoConfig = daoConfigMap.get(DBHomeworkOptionDao.class).clone();
        dBHomeworkOptionDaoConfig.initIdentityScope(type);

        dBInteractiveVideoPlayRecordDaoConfig = daoConfigMap.get(DBInteractiveVideoPlayRecordDao.class).clone();
        dBInteractiveVideoPlayRecordDaoConfig.initIdentityScope(type);

        dBJsDaoConfig = daoConfigMap.get(DBJsDao.class).clone();
        dBJsDaoConfig.initIdentityScope(type);

        dBLessonDaoConfig = daoConfigMap.get(DBLessonDao.class).clone();
        dBLessonDaoConfig.initIdentityScope(type);

        dBLessonRecordDaoConfig = daoConfigMap.get(DBLessonRecordDao.class).clone();
        dBLessonRecordDaoConfig.initIdentityScope(type);

        dBLessonRelationDaoConfig = daoConfigMap.get(DBLessonRelationDao.class).clone();
        dBLessonRelationDaoConfig.initIdentityScope(type);

        dBLiveClassDaoConfig = daoConfigMap.get(DBLiveClassDao.class).clone();
        dBLiveClassDaoConfig.initIdentityScope(type);

        dBMaterialDetailInfoDaoConfig = daoConfigMap.get(DBMaterialDetailInfoDao.class).clone();
        dBMaterialDetailInfoDaoConfig.initIdentityScope(type);

        dBOutDayGoodsDaoConfig = daoConfigMap.get(DBOutDayGoodsDao.class).clone();
        dBOutDayGoodsDaoConfig.initIdentityScope(type);

        dBQuestionDaoConfig = daoConfigMap.get(DBQuestionDao.class).clone();
        dBQuestionDaoConfig.initIdentityScope(type);

        dBQuestionRecordDaoConfig = daoConfigMap.get(DBQuestionRecordDao.class).clone();
        dBQuestionRecordDaoConfig.initIdentityScope(type);

        dBScheduleLessonDaoConfig = daoConfigMap.get(DBScheduleLessonDao.class).clone();
        dBScheduleLessonDaoConfig.initIdentityScope(type);

        dBSynVideoLearnStateDaoConfig = daoConfigMap.get(DBSynVideoLearnStateDao.class).clone();
        dBSynVideoLearnStateDaoConfig.initIdentityScope(type);

        dBTaskPhaseDaoConfig = daoConfigMap.get(DBTaskPhaseDao.class).clone();
        dBTaskPhaseDaoConfig.initIdentityScope(type);

        dBTeacherMessageDaoConfig = daoConfigMap.get(DBTeacherMessageDao.class).clone();
        dBTeacherMessageDaoConfig.initIdentityScope(type);

        dBUploadStudyPathLogDaoConfig = daoConfigMap.get(DBUploadStudyPathLogDao.class).clone();
        dBUploadStudyPathLogDaoConfig.initIdentityScope(type);

        dBUploadVideoLogDaoConfig = daoConfigMap.get(DBUploadVideoLogDao.class).clone();
        dBUploadVideoLogDaoConfig.initIdentityScope(type);

        dBUserGoodsDaoConfig = daoConfigMap.get(DBUserGoodsDao.class).clone();
        dBUserGoodsDaoConfig.initIdentityScope(type);

        dBUserGoodsCategoryDaoConfig = daoConfigMap.get(DBUserGoodsCategoryDao.class).clone();
        dBUserGoodsCategoryDaoConfig.initIdentityScope(type);

        // Last of the 38 clone-and-init pairs. A table added to the schema needs a field, a pair
        // here, a construction line, a registerDao line and a clearIdentityScope line; otherwise
        // it is missing from one of these passes.
        dBWeiKeDaoConfig = daoConfigMap.get(DBWeiKeDao.class).clone();
        dBWeiKeDaoConfig.initIdentityScope(type);

        // Second pass: each DAO receives its finished config and this session as owner. All
        // configs are fully initialized before this point, so the order of these constructions
        // among themselves has no effect.
        dBCSCategoryPhaseDao = new DBCSCategoryPhaseDao(dBCSCategoryPhaseDaoConfig, this);
        dBCSPhaseUnitDao = new DBCSPhaseUnitDao(dBCSPhaseUnitDaoConfig, this);
        dBCSProMaterialDao = new DBCSProMaterialDao(dBCSProMaterialDaoConfig, this);
        dBCSProVideoDao = new DBCSProVideoDao(dBCSProVideoDaoConfig, this);
        dBCSProVideoPlayRecordDao = new DBCSProVideoPlayRecordDao(dBCSProVideoPlayRecordDaoConfig, this);
        dBCSWeiKeChapterDao = new DBCSWeiKeChapterDao(dBCSWeiKeChapterDaoConfig, this);
        dBCSWeiKePartDao = new DBCSWeiKePartDao(dBCSWeiKePartDaoConfig, this);
        dBCSWeiKeTaskDao = new DBCSWeiKeTaskDao(dBCSWeiKeTaskDaoConfig, this);
        dBCSWeiKeTaskLessonDetailDao = new DBCSWeiKeTaskLessonDetailDao(dBCSWeiKeTaskLessonDetailDaoConfig, this);
        dBCSWeiKeTaskPaperDao = new DBCSWeiKeTaskPaperDao(dBCSWeiKeTaskPaperDaoConfig, this);
        dBCourseRelationDao = new DBCourseRelationDao(dBCourseRelationDaoConfig, this);
        dBCourseScheduleDao = new DBCourseScheduleDao(dBCourseScheduleDaoConfig, this);
        dBCourseScheduleStageDao = new DBCourseScheduleStageDao(dBCourseScheduleStageDaoConfig, this);
        dBCourseScheduleStageGroupDao = new DBCourseScheduleStageGroupDao(dBCourseScheduleStageGroupDaoConfig, this);
        dBDetailTaskDao = new DBDetailTaskDao(dBDetailTaskDaoConfig, this);
        dBDownloadFileDao = new DBDownloadFileDao(dBDownloadFileDaoConfig, this);
        dBEBookDao = new DBEBookDao(dBEBookDaoConfig, this);
        dBHomeworkDao = new DBHomeworkDao(dBHomeworkDaoConfig, this);
        dBHomeworkOptionDao = new DBHomeworkOptionDao(dBHomeworkOptionDaoConfig, this);
        dBInteractiveVideoPlayRecordDao = new DBInteractiveVideoPlayRecordDao(dBInteractiveVideoPlayRecordDaoConfig, this);
        dBJsDao = new DBJsDao(dBJsDaoConfig, this);
        dBLessonDao = new DBLessonDao(dBLessonDaoConfig, this);
        dBLessonRecordDao = new DBLessonRecordDao(dBLessonRecordDaoConfig, this);
        dBLessonRelationDao = new DBLessonRelationDao(dBLessonRelationDaoConfig, this);
        dBLiveClassDao = new DBLiveClassDao(dBLiveClassDaoConfig, this);
        dBMaterialDetailInfoDao = new DBMaterialDetailInfoDao(dBMaterialDetailInfoDaoConfig, this);
        dBOutDayGoodsDao = new DBOutDayGoodsDao(dBOutDayGoodsDaoConfig, this);
        dBQuestionDao = new DBQuestionDao(dBQuestionDaoConfig, this);
        dBQuestionRecordDao = new DBQuestionRecordDao(dBQuestionRecordDaoConfig, this);
        dBScheduleLessonDao = new DBScheduleLessonDao(dBScheduleLessonDaoConfig, this);
        dBSynVideoLearnStateDao = new DBSynVideoLearnStateDao(dBSynVideoLearnStateDaoConfig, this);
        dBTaskPhaseDao = new DBTaskPhaseDao(dBTaskPhaseDaoConfig, this);
        dBTeacherMessageDao = new DBTeacherMessageDao(dBTeacherMessageDaoConfig, this);
        dBUploadStudyPathLogDao = new DBUploadStudyPathLogDao(dBUploadStudyPathLogDaoConfig, this);
        dBUploadVideoLogDao = new DBUploadVideoLogDao(dBUploadVideoLogDaoConfig, this);
        dBUserGoodsDao = new DBUserGoodsDao(dBUserGoodsDaoConfig, this);
        dBUserGoodsCategoryDao = new DBUserGoodsCategoryDao(dBUserGoodsCategoryDaoConfig, this);
        dBWeiKeDao = new DBWeiKeDao(dBWeiKeDaoConfig, this);

        // Third pass: registerDao files each DAO in the base class's map under its entity class.
        // This is how generic calls such as insert(entity), load(Class, key) or getDao(Class) find
        // the DAO for an object. Calling them with an entity class that is not registered here
        // fails, and registering the same class twice keeps only the later DAO.
        registerDao(DBCSCategoryPhase.class, dBCSCategoryPhaseDao);
        registerDao(DBCSPhaseUnit.class, dBCSPhaseUnitDao);
        registerDao(DBCSProMaterial.class, dBCSProMaterialDao);
        registerDao(DBCSProVideo.class, dBCSProVideoDao);
        registerDao(DBCSProVideoPlayRecord.class, dBCSProVideoPlayRecordDao);
        registerDao(DBCSWeiKeChapter.class, dBCSWeiKeChapterDao);
        registerDao(DBCSWeiKePart.class, dBCSWeiKePartDao);
        registerDao(DBCSWeiKeTask.class, dBCSWeiKeTaskDao);
        registerDao(DBCSWeiKeTaskLessonDetail.class, dBCSWeiKeTaskLessonDetailDao);
        registerDao(DBCSWeiKeTaskPaper.class, dBCSWeiKeTaskPaperDao);
        registerDao(DBCourseRelation.class, dBCourseRelationDao);
        registerDao(DBCourseSchedule.class, dBCourseScheduleDao);
        registerDao(DBCourseScheduleStage.class, dBCourseScheduleStageDao);
        registerDao(DBCourseScheduleStageGroup.class, dBCourseScheduleStageGroupDao);
        registerDao(DBDetailTask.class, dBDetailTaskDao);
        registerDao(DBDownloadFile.class, dBDownloadFileDao);
        registerDao(DBEBook.class, dBEBookDao);
        registerDao(DBHomework.class, dBHomeworkDao);
        registerDao(DBHomeworkOption.class, dBHomeworkOptionDao);
        registerDao(DBInteractiveVideoPlayRecord.class, dBInteractiveVideoPlayRecordDao);
        registerDao(DBJs.class, dBJsDao);
        registerDao(DBLesson.class, dBLessonDao);
        registerDao(DBLessonRecord.class, dBLessonRecordDao);
        registerDao(DBLessonRelation.class, dBLessonRelationDao);
        registerDao(DBLiveClass.class, dBLiveClassDao);
        registerDao(DBMaterialDetailInfo.class, dBMaterialDetailInfoDao);
        registerDao(DBOutDayGoods.class, dBOutDayGoodsDao);
        registerDao(DBQuestion.class, dBQuestionDao);
        registerDao(DBQuestionRecord.class, dBQuestionRecordDao);
        registerDao(DBScheduleLesson.class, dBScheduleLessonDao);
        registerDao(DBSynVideoLearnState.class, dBSynVideoLearnStateDao);
        registerDao(DBTaskPhase.class, dBTaskPhaseDao);
        registerDao(DBTeacherMessage.class, dBTeacherMessageDao);
        registerDao(DBUploadStudyPathLog.class, dBUploadStudyPathLogDao);
        registerDao(DBUploadVideoLog.class, dBUploadVideoLogDao);
        registerDao(DBUserGoods.class, dBUserGoodsDao);
        registerDao(DBUserGoodsCategory.class, dBUserGoodsCategoryDao);
        // Runs only after all 38 DAOs exist, so every registration refers to a fully built DAO;
        // once this line completes, the session is ready for use.
        registerDao(DBWeiKe.class, dBWeiKeDao);
    }
    
    /**
     * Empties the identity scope of each of the 38 tables, so later loads read rows from the
     * database instead of returning cached objects. Stored rows are untouched, and objects callers
     * still hold remain usable but are no longer the cached instance. For example, under a Session
     * scope, load an entity with key 5 and then change its row with raw SQL; a second load returns
     * the stale cached object until clear() runs. With IdentityScopeType.None there is no scope,
     * so each call has nothing to clear.
     */
    public void clear() {
        // Clears the scopes in the same order in which the configs were built. Each scope is
        // independent, so the order of these calls has no effect on the result.
        dBCSCategoryPhaseDaoConfig.clearIdentityScope();
        dBCSPhaseUnitDaoConfig.clearIdentityScope();
        dBCSProMaterialDaoConfig.clearIdentityScope();
        dBCSProVideoDaoConfig.clearIdentityScope();
        dBCSProVideoPlayRecordDaoConfig.clearIdentityScope();
        dBCSWeiKeChapterDaoConfig.clearIdentityScope();
        dBCSWeiKePartDaoConfig.clearIdentityScope();
        dBCSWeiKeTaskDaoConfig.clearIdentityScope();
        dBCSWeiKeTaskLessonDetailDaoConfig.clearIdentityScope();
        dBCSWeiKeTaskPaperDaoConfig.clearIdentityScope();
        dBCourseRelationDaoConfig.clearIdentityScope();
        dBCourseScheduleDaoConfig.clearIdentityScope();
        dBCourseScheduleStageDaoConfig.clearIdentityScope();
        dBCourseScheduleStageGroupDaoConfig.clearIdentityScope();
        dBDetailTaskDaoConfig.clearIdentityScope();
        dBDownloadFileDaoConfig.clearIdentityScope();
        dBEBookDaoConfig.clearIdentityScope();
        dBHomeworkDaoConfig.clearIdentityScope();
        dBHomeworkOptionDaoConfig.clearIdentityScope();
        dBInteractiveVideoPlayRecordDaoConfig.clearIdentityScope();
        dBJsDaoConfig.clearIdentityScope();
        dBLessonDaoConfig.clearIdentityScope();
        dBLessonRecordDaoConfig.clearIdentityScope();
        dBLessonRelationDaoConfig.clearIdentityScope();
        dBLiveClassDaoConfig.clearIdentityScope();
        dBMaterialDetailInfoDaoConfig.clearIdentityScope();
        dBOutDayGoodsDaoConfig.clearIdentityScope();
        dBQuestionDaoConfig.clearIdentityScope();
        dBQuestionRecordDaoConfig.clearIdentityScope();
        dBScheduleLessonDaoConfig.clearIdentityScope();
        dBSynVideoLearnStateDaoConfig.clearIdentityScope();
        dBTaskPhaseDaoConfig.clearIdentityScope();
        dBTeacherMessageDaoConfig.clearIdentityScope();
        dBUploadStudyPathLogDaoConfig.clearIdentityScope();
        dBUploadVideoLogDaoConfig.clearIdentityScope();
        dBUserGoodsDaoConfig.clearIdentityScope();
        dBUserGoodsCategoryDaoConfig.clearIdentityScope();
        // Covers the last config. A table whose config is left out of this list would keep its
        // cached objects across clear().
        dBWeiKeDaoConfig.clearIdentityScope();
    }

    /**
     * Getters only return the DAO built in the constructor and never create a new one. Repeated
     * calls therefore give the same object and the same identity scope.
     */
    public DBCSCategoryPhaseDao getDBCSCategoryPhaseDao() {
        return dBCSCategoryPhaseDao;
    }

    public DBCSPhaseUnitDao getDBCSPhaseUnitDao() {
        return dBCSPhaseUnitDao;
    }

    public DBCSProMaterialDao getDBCSProMaterialDao() {
        return dBCSProMaterialDao;
    }

    public DBCSProVideoDao getDBCSProVideoDao() {
        return dBCSProVideoDao;
    }

    public DBCSProVideoPlayRecordDao getDBCSProVideoPlayRecordDao() {
        return dBCSProVideoPlayRecordDao;
    }

    public DBCSWeiKeChapterDao getDBCSWeiKeChapterDao() {
        return dBCSWeiKeChapterDao;
    }

    public DBCSWeiKePartDao getDBCSWeiKePartDao() {
        return dBCSWeiKePartDao;
    }

    public DBCSWeiKeTaskDao getDBCSWeiKeTaskDao() {
        return dBCSWeiKeTaskDao;
    }

    public DBCSWeiKeTaskLessonDetailDao getDBCSWeiKeTaskLessonDetailDao() {
        return dBCSWeiKeTaskLessonDetailDao;
    }

    public DBCSWeiKeTaskPaperDao getDBCSWeiKeTaskPaperDao() {
        return dBCSWeiKeTaskPaperDao;
    }

    public DBCourseRelationDao getDBCourseRelationDao() {
        return dBCourseRelationDao;
    }

    public DBCourseScheduleDao getDBCourseScheduleDao() {
        return dBCourseScheduleDao;
    }

    public DBCourseScheduleStageDao getDBCourseScheduleStageDao() {
        return dBCourseScheduleStageDao;
    }

    public DBCourseScheduleStageGroupDao getDBCourseScheduleStageGroupDao() {
        return dBCourseScheduleStageGroupDao;
    }

    public DBDetailTaskDao getDBDetailTaskDao() {
        return dBDetailTaskDao;
    }

    public DBDownloadFileDao getDBDownloadFileDao() {
        return dBDownloadFileDao;
    }

    public DBEBookDao getDBEBookDao() {
        return dBEBookDao;
    }

    public DBHomeworkDao getDBHomeworkDao() {
        return dBHomeworkDao;
    }

    public DBHomeworkOptionDao getDBHomeworkOptionDao() {
        return dBHomeworkOptionDao;
    }

    public DBInteractiveVideoPlayRecordDao getDBInteractiveVideoPlayRecordDao() {
        return dBInteractiveVideoPlayRecordDao;
    }

    public DBJsDao getDBJsDao() {
        return dBJsDao;
    }

    public DBLessonDao getDBLessonDao() {
        return dBLessonDao;
    }

    public DBLessonRecordDao getDBLessonRecordDao() {
        return dBLessonRecordDao;
    }

    public DBLessonRelationDao getDBLessonRelationDao() {
        return dBLessonRelationDao;
    }

    public DBLiveClassDao getDBLiveClassDao() {
        return dBLiveClassDao;
    }

    public DBMaterialDetailInfoDao getDBMaterialDetailInfoDao() {
        return dBMaterialDetailInfoDao;
    }

    public DBOutDayGoodsDao getDBOutDayGoodsDao() {
        return dBOutDayGoodsDao;
    }

    public DBQuestionDao getDBQuestionDao() {
        return dBQuestionDao;
    }

    public DBQuestionRecordDao getDBQuestionRecordDao() {
        return dBQuestionRecordDao;
    }

    public DBScheduleLessonDao getDBScheduleLessonDao() {
        return dBScheduleLessonDao;
    }

    public DBSynVideoLearnStateDao getDBSynVideoLearnStateDao() {
        return dBSynVideoLearnStateDao;
    }

    public DBTaskPhaseDao getDBTaskPhaseDao() {
        return dBTaskPhaseDao;
    }

    public DBTeacherMessageDao getDBTeacherMessageDao() {
        return dBTeacherMessageDao;
    }

    public DBUploadStudyPathLogDao getDBUploadStudyPathLogDao() {
        return dBUploadStudyPathLogDao;
    }

    public DBUploadVideoLogDao getDBUploadVideoLogDao() {
        return dBUploadVideoLogDao;
    }

    /**
     * Appears before getDBUserGoodsDao, unlike the field order; the order of getters has no effect
     * on behaviour.
     */
    public DBUserGoodsCategoryDao getDBUserGoodsCategoryDao() {
        return dBUserGoodsCategoryDao;
    }

    public DBUserGoodsDao getDBUserGoodsDao() {
        return dBUserGoodsDao;
    }

    /**
     * Returns the DAO for DBWeiKe entities, the last of the 38. Like the other getters, it can be
     * called any time after construction and is not affected by clear(), which resets only the
     * cached entities and not the DAO itself.
     */
    public DBWeiKeDao getDBWeiKeDao() {
        return dBWeiKeDao;
    }

}
