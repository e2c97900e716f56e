package com.velrono.data.db;

import androidx.annotation.NonNull;

import com.velrono.data.db.entity.DBCSCategoryPhase;
import com.velrono.data.db.entity.DBCSPhaseUnit;
import com.velrono.data.db.entity.DBCSProVideoPlayRecord;
import com.velrono.data.db.entity.DBCSWeiKeChapter;
import com.velrono.data.db.entity.DBCSWeiKePart;
import com.velrono.data.db.entity.DBCSWeiKeTask;
import com.velrono.data.db.entity.DBCourseRelation;
import com.velrono.data.db.entity.DBDetailTask;
import com.velrono.data.db.entity.DBEBook;
import com.velrono.data.db.entity.DBLesson;
import com.velrono.data.db.entity.DBLessonRelation;
import com.velrono.data.db.entity.DBMaterialDetailInfo;
import com.velrono.data.db.entity.DBQuestionRecord;
import com.velrono.data.db.entity.DBSynVideoLearnState;
import com.velrono.data.db.entity.DBTaskPhase;
import com.velrono.data.db.entity.DBUploadStudyPathLog;
import com.velrono.data.db.entity.DBUploadVideoLog;
import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.db.entity.DBUserGoodsCategory;
import com.velrono.data.db.entity.DBWeiKe;
import com.velrono.data.server.entity.AnswerDetail;
import com.velrono.data.server.entity.CSChapterKnowledgeListDownloadListBean;
import com.velrono.data.server.entity.CSWeiKePartTaskListBean;
import com.velrono.data.server.entity.CheckPointTypeTaskDetail;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.entity.LiveClass;
import com.velrono.data.server.entity.Phase;
import com.velrono.data.server.entity.PrivateSchoolTask;
import com.velrono.data.server.entity.TutorStudentFeedback;

import java.util.List;

import rx.Observable;

/**
 * Persistence contract for the local store of courses, tasks, records and upload logs. Most reads
 * and writes are keyed by a user id so that rows from different accounts held in one database stay
 * apart.
 */
public interface IDBApi {

    /**
     * Only this read is wrapped in an Observable, so the caller picks the thread; every other
     * method here returns or writes directly on the calling thread.
     */
    Observable<List<TutorStudentFeedback.FeedbackDetail>> loadFeedbackDetails();

    void saveFeedbackDetails(List<TutorStudentFeedback.FeedbackDetail> feedbackDetailList);

    /**
     * Converts server phases into rows tagged with type and classId; those two values are the same
     * keys queryPhases filters on, so pass identical values when saving and reading.
     */
    List<DBTaskPhase> convertPhases(List<Phase> phases, int type, String classId);

    List<DBCSCategoryPhase> saveCSCategoryPhases(List<DBCSCategoryPhase> phases);

    List<DBCSPhaseUnit> saveCSPhaseUnits(List<DBCSPhaseUnit> units);

    /**
     * Unlike convertPartTasks, this takes no phaseType or categoryId, so only the user id is known
     * to be set on the resulting tasks.
     */
    List<DBCSWeiKeTask> convertPartTasksForUser(List<CSWeiKePartTaskListBean.CSWeiKePartTaskBean> partTasks, long userId);

    List<DBCSWeiKeTask> queryWeiKeTasks(long userId);

    //private school homework

    DBTaskPhase convertPhase(Phase phase, int type, String classId);

    List<Phase> queryPhases(int type, String classId);

    /**
     * Two lookups by the same task id are declared side by side with different names; the contract
     * alone does not say how they differ, so check the implementation before swapping one for the
     * other.
     */
    PrivateSchoolTask queryPrivateSchoolTask(int taskId);

    PrivateSchoolTask loadPrivateSchoolTask(int taskId);

    List<PrivateSchoolTask> queryPrivateSchoolTasksByUser(long userId);

    List<PrivateSchoolTask> queryPrivateSchoolTasks(int type, String classId, int phaseId);

    List<DBDetailTask> queryDetailTasks(int phaseId, String classId, int type);

    /**
     * Same lookup as queryDetailTasks but with type as a String rather than an int; the argument
     * order also differs from queryPhases.
     */
    List<DBDetailTask> queryDetailTasksByType(int phaseId, String classId, String type);

    /**
     * classId is an int here, while the query methods take it as a String.
     */
    void deleteTasks(int classId, String type);

    void saveAnswerDetail(long userId, AnswerDetail answerDetail);

    void saveHomeworkAnswer(long userId, HomeworkAnswer homeworkAnswer);

    List<DBDetailTask> convertPrivateSchoolTasks(List<PrivateSchoolTask> privateSchoolTasks, int type, String classId);

    DBDetailTask convertPrivateSchoolTask(PrivateSchoolTask privateSchoolTask, int type, String classId);

    DBDetailTask convertCheckPointTask(CheckPointTypeTaskDetail taskDetail, int type, int phaseId);

    /**
     * homework must not be null, as the annotation declares. phaseId is a long here, while the
     * other phase-keyed methods use int.
     */
    void saveHomework(@NonNull Homework homework, long userId, long phaseId);

    List<DBCSWeiKeTask> convertPartTasks(List<CSWeiKePartTaskListBean.CSWeiKePartTaskBean> partTasks, int phaseType, int categoryId, long userId);

    List<DBCSWeiKeTask> convertChapterPartsToWeiKeTasks(List<CSChapterKnowledgeListDownloadListBean.CSChapterPartDownloadBean> parts, int phaseType, int phaseId, int categoryId, int weiKeId, int sort, long userId);

    void saveProVideoPlayRecord(DBCSProVideoPlayRecord record);

    DBCSProVideoPlayRecord queryProVideoPlayRecord(long userId, int phaseType, long partId);

    DBWeiKe saveWeiKe(DBWeiKe weiKe);

    DBCSCategoryPhase saveCSCategoryPhase(DBCSCategoryPhase categoryPhase);

    DBCSWeiKeChapter saveCSWeiKeChapter(DBCSWeiKeChapter weiKeChapter);

    DBCSPhaseUnit saveCSPhaseUnit(DBCSPhaseUnit phaseUnit);

    DBCSWeiKePart saveCSWeiKePart(DBCSWeiKePart weiKePart);

    List<DBCSWeiKeChapter> saveCSWeiKeChapters(List<DBCSWeiKeChapter> weiKeChapters);

    List<DBCSWeiKePart> saveCSWeiKeParts(List<DBCSWeiKePart> weiKeParts);

    void saveLiveClass(LiveClass liveClass, long userId);

    //record
    List<DBQuestionRecord> loadQuestionRecords(DBQuestionRecord dbQuestionRecord);

    DBQuestionRecord saveQuestionRecord(DBQuestionRecord dbQuestionRecord);

    /**
     * Declared next to deleteQuestionRecord; the names alone do not show how removal differs from
     * deletion.
     */
    void removeQuestionRecord(DBQuestionRecord dbQuestionRecord);

    void deleteQuestionRecord(DBQuestionRecord dbQuestionRecord);

    DBUploadVideoLog saveUploadVideoLog(DBUploadVideoLog log);

    List<DBUploadVideoLog> queryUploadVideoLogs(long userId);

    /**
     * timeUnitId is part of the match here, and queryUploadVideoLogByType leaves it out.
     */
    DBUploadVideoLog queryUploadVideoLog(long userId, long timeUnitId, int phaseId, long commonId);

    DBUploadVideoLog queryUploadVideoLogByType(long userId, int phaseId, long commonId);

    List<DBUploadVideoLog> queryUnuploadedVideoLogs(long userId);


    DBUploadVideoLog queryLatestUploadVideoLog(long userId);

    void deleteUploadVideoLogs(List<DBUploadVideoLog> logs);

    DBUploadVideoLog updateUploadVideoLog(DBUploadVideoLog videoLog);

    void deleteByUserId(long userId);

    /**
     * goodsD is passed as it stands and also appears in updateLessons; it is kept separate from
     * goodsId.
     */
    List<DBLesson> saveLessons(List<DBLesson> lessonList, int goodsId, long userId, int goodsD);

    DBLesson queryLesson(long userId, long lessonId);

    DBLesson saveLesson(DBLesson lesson, long userId);

    DBLessonRelation saveLessonRelation(DBLessonRelation lessonRelation, long userId);

    List<DBLessonRelation> saveLessonRelations(List<DBLessonRelation> lessonRelationList, long userId);

    DBMaterialDetailInfo saveMaterialDetailInfo(DBMaterialDetailInfo materialDetailInfo, long userId);

    List<DBMaterialDetailInfo> saveMaterialDetailInfos(List<DBMaterialDetailInfo> materialDetailInfoList, long userId);

    DBUserGoods saveUserGoodsWithType(DBUserGoods goods, long userId, int type);

    int countLearnRecords(long userId, long timeUnitId);

    DBUploadStudyPathLog queryUploadStudyPathLog(long userId);

    DBUploadStudyPathLog saveUploadStudyPathLog(DBUploadStudyPathLog log);

    void updateLessons(List<DBLesson> lessonList, int type, int categoryId, int goodsD, long userId);

    List<DBEBook> saveEBooks(List<DBEBook> eBookList, long userId);

    DBEBook saveEBook(DBEBook eBook, long userId);

    void updateLessonState(long lessonId, long userId, int learnState);

    DBSynVideoLearnState saveSynVideoLearnState(DBSynVideoLearnState learnState, long userId);

    List<DBSynVideoLearnState> saveSynVideoLearnStates(List<DBSynVideoLearnState> learnStateList, long userId);


    DBUserGoods saveUserGoods(DBUserGoods goods, long userId);


    List<DBUserGoods> saveUserGoodsList(List<DBUserGoods> goodsList, long userId);

    void deleteUserGoods(long userId);

    DBCourseRelation saveCourseRelation(DBCourseRelation courseRelation, long userId);

    List<DBUserGoodsCategory> saveUserGoodsCategories(List<DBUserGoodsCategory> categoryList, long userId);

    DBUserGoodsCategory saveUserGoodsCategory(DBUserGoodsCategory category, long userId);


    /**
     * Takes only a record id with no user id, unlike most other deletes in this contract.
     */
    void deleteRecord(long recordId);

}
