/*
 * Declares the local storage contract for cached course, homework, lesson, goods and upload-log
 * data: methods that turn server beans into DB rows, save them, query them back and delete them.
 * Only loadFeedbackDetails returns an rx.Observable; every other method returns its result
 * directly. Many phase and task methods share the pair caId and classes as filter keys, and most
 * lesson, goods and material methods take a long userId alongside the row. Save methods that
 * return a value declare the same row type they accept, so callers can keep the returned object.
 */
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
 * Implementations are chosen elsewhere; callers see only these signatures, so types and parameter
 * order here are the binding rules.
 */
public interface IDBApi {

    /**
     * The feedback list comes through an rx.Observable, so a caller gets it by subscribing rather
     * than from the return value.
     */
    Observable<List<TutorStudentFeedback.FeedbackDetail>> loadFeedbackDetails();

    /**
     * Synchronous counterpart of loadFeedbackDetails; it returns nothing, so callers get no saved
     * copy back.
     */
    void saveFeedbackDetails(List<TutorStudentFeedback.FeedbackDetail> feedbackDetailList);

    /**
     * Converts server phases into rows tagged with caId and classes; those two values are the same
     * keys queryPhases filters on, so pass identical values when saving and reading.
     */
    List<DBTaskPhase> convertPhases(List<Phase> phases, int caId, String classes);

    /**
     * List form of saveCSCategoryPhase; the returned list has the same element type as the input.
     */
    List<DBCSCategoryPhase> saveCSCategoryPhases(List<DBCSCategoryPhase> phases);

    /**
     * List form of saveCSPhaseUnit, with the same return shape as the input.
     */
    List<DBCSPhaseUnit> saveCSPhaseUnits(List<DBCSPhaseUnit> units);

    /**
     * Unlike convertPartTasks, this takes no partId or chapterId, so only the user id is known
     * to be set on the resulting tasks.
     */
    List<DBCSWeiKeTask> convertPartTasksForUser(List<CSWeiKePartTaskListBean.CSWeiKePartTaskBean> partTasks, long userId);

    /**
     * Takes a long named downloadId, the same name and type used by queryPrivateSchoolTasksByUser
     * and deleteByUserId.
     */
    List<DBCSWeiKeTask> queryWeiKeTasks(long downloadId);

    //private school homework

    DBTaskPhase convertPhase(Phase phase, int caId, String classes);

    /**
     * Returns server-side Phase objects rather than DBTaskPhase rows, so stored rows come back in
     * the server bean type.
     */
    List<Phase> queryPhases(int caId, String classes);

    PrivateSchoolTask queryPrivateSchoolTask(int taskId);

    PrivateSchoolTask loadPrivateSchoolTask(int taskId);

    List<PrivateSchoolTask> queryPrivateSchoolTasksByUser(long downloadId);

    /**
     * Narrows the caId and classes pair further by an int phaseId.
     */
    List<PrivateSchoolTask> queryPrivateSchoolTasks(int caId, String classes, int phaseId);

    /**
     * monthOffset is an int and sits after the same caId and classes keys used elsewhere.
     */
    List<DBDetailTask> queryDetailTasks(int caId, String classes, int monthOffset);

    /**
     * Same lookup as queryDetailTasks but with a String dateRangeType in place of the int
     * monthOffset.
     */
    List<DBDetailTask> queryDetailTasksByType(int caId, String classes, String dateRangeType);

    /**
     * caId is an int and classes a String, as in the query methods.
     */
    void deleteTasks(int caId, String classes);

    /**
     * dbId is a long, while caId and phaseId elsewhere are int, so the two id kinds are not
     * interchangeable.
     */
    void saveAnswerDetail(long dbId, AnswerDetail answerDetail);

    void saveHomeworkAnswer(long dbId, HomeworkAnswer homeworkAnswer);

    /**
     * List form of convertPrivateSchoolTask; every element is converted with the same caId and
     * classes.
     */
    List<DBDetailTask> convertPrivateSchoolTasks(List<PrivateSchoolTask> privateSchoolTasks, int caId, String classes);

    DBDetailTask convertPrivateSchoolTask(PrivateSchoolTask privateSchoolTask, int caId, String classes);

    /**
     * Unlike the other task converters, this one takes phaseId and unitId instead of caId and
     * classes.
     */
    DBDetailTask convertCheckPointTask(CheckPointTypeTaskDetail taskDetail, int phaseId, int unitId);

    /**
     * homework must not be null, as the annotation declares. lessonId is a long here.
     */
    void saveHomework(@NonNull Homework homework, long userId, long lessonId);

    List<DBCSWeiKeTask> convertPartTasks(List<CSWeiKePartTaskListBean.CSWeiKePartTaskBean> partTasks, int partId, int chapterId, long userId);

    /**
     * The six int ids and the long userId are all passed explicitly.
     */
    List<DBCSWeiKeTask> convertChapterPartsToWeiKeTasks(List<CSChapterKnowledgeListDownloadListBean.CSChapterPartDownloadBean> parts, int partId, int chapterId, int weiKeId, int phaseId, int categoryId, long userId);

    void saveProVideoPlayRecord(DBCSProVideoPlayRecord record);

    /**
     * Mixed key types: userId and knowledgeId are long, but lessonId is int here, while
     * queryLesson takes a long lessonId.
     */
    DBCSProVideoPlayRecord queryProVideoPlayRecord(long userId, int lessonId, long knowledgeId);

    DBWeiKe saveWeiKe(DBWeiKe weiKe);

    DBCSCategoryPhase saveCSCategoryPhase(DBCSCategoryPhase categoryPhase);

    DBCSWeiKeChapter saveCSWeiKeChapter(DBCSWeiKeChapter weiKeChapter);

    DBCSPhaseUnit saveCSPhaseUnit(DBCSPhaseUnit phaseUnit);

    DBCSWeiKePart saveCSWeiKePart(DBCSWeiKePart weiKePart);

    List<DBCSWeiKeChapter> saveCSWeiKeChapters(List<DBCSWeiKeChapter> weiKeChapters);

    List<DBCSWeiKePart> saveCSWeiKeParts(List<DBCSWeiKePart> weiKeParts);

    /**
     * Returns void, unlike most single-row saves in this interface.
     */
    void saveLiveClass(LiveClass liveClass, long userId);

    //record
    List<DBQuestionRecord> loadQuestionRecords(DBQuestionRecord dbQuestionRecord);

    DBQuestionRecord saveQuestionRecord(DBQuestionRecord dbQuestionRecord);

    /**
     * Takes the same DBQuestionRecord argument as deleteQuestionRecord; the signatures alone do
     * not separate the two.
     */
    void removeQuestionRecord(DBQuestionRecord dbQuestionRecord);

    void deleteQuestionRecord(DBQuestionRecord dbQuestionRecord);

    DBUploadVideoLog saveUploadVideoLog(DBUploadVideoLog log);

    List<DBUploadVideoLog> queryUploadVideoLogs(long userId);

    /**
     * sourceId and sourceType are part of the match here; queryUploadVideoLogByType matches
     * lessonId instead.
     */
    DBUploadVideoLog queryUploadVideoLog(long userId, long sourceId, int sourceType, long uploadStartTime);

    /**
     * lessonId is an int here, while sourceId in queryUploadVideoLog is a long.
     */
    DBUploadVideoLog queryUploadVideoLogByType(long userId, int lessonId, long uploadStartTime);

    List<DBUploadVideoLog> queryUnuploadedVideoLogs(long userId);


    /**
     * Looks up by a single long logId, with no userId.
     */
    DBUploadVideoLog queryLatestUploadVideoLog(long logId);

    void deleteUploadVideoLogs(List<DBUploadVideoLog> logs);

    /**
     * Returns the log object, matching the shape of saveUploadVideoLog.
     */
    DBUploadVideoLog updateUploadVideoLog(DBUploadVideoLog videoLog);

    /**
     * Only a long downloadId is passed, so the scope of deletion is fixed by the implementation.
     */
    void deleteByUserId(long downloadId);

    /**
     * Sets courseId and lessonType on each lesson, then saves it for userId.
     */
    List<DBLesson> saveLessons(List<DBLesson> lessonList, int courseId, long userId, int lessonType);

    DBLesson queryLesson(long lessonId, long userId);

    DBLesson saveLesson(DBLesson lesson, long userId);

    DBLessonRelation saveLessonRelation(DBLessonRelation lessonRelation, long userId);

    List<DBLessonRelation> saveLessonRelations(List<DBLessonRelation> lessonRelationList, long userId);

    DBMaterialDetailInfo saveMaterialDetailInfo(DBMaterialDetailInfo materialDetailInfo, long userId);

    List<DBMaterialDetailInfo> saveMaterialDetailInfos(List<DBMaterialDetailInfo> materialDetailInfoList, long userId);

    /**
     * Same as saveUserGoods but with an extra int resourceType.
     */
    DBUserGoods saveUserGoodsWithType(DBUserGoods goods, long userId, int resourceType);

    /**
     * Returns an int count rather than the records.
     */
    int countLearnRecords(long lessonId, long userId);

    /**
     * Keyed by cacheId, the same long key type that deleteRecord takes.
     */
    DBUploadStudyPathLog queryUploadStudyPathLog(long cacheId);

    DBUploadStudyPathLog saveUploadStudyPathLog(DBUploadStudyPathLog log);

    /**
     * Takes courseId, categoryId and goodsId as int and userId as long, and returns nothing.
     */
    void updateLessons(List<DBLesson> lessonList, int courseId, int categoryId, int goodsId, long userId);

    List<DBEBook> saveEBooks(List<DBEBook> eBookList, long userId);

    DBEBook saveEBook(DBEBook eBook, long userId);

    /**
     * percent is an int, and no range is enforced by the signature.
     */
    void updateLessonState(long lessonId, long userId, int percent);

    DBSynVideoLearnState saveSynVideoLearnState(DBSynVideoLearnState learnState, long userId);

    List<DBSynVideoLearnState> saveSynVideoLearnStates(List<DBSynVideoLearnState> learnStateList, long userId);


    DBUserGoods saveUserGoods(DBUserGoods goods, long userId);


    List<DBUserGoods> saveUserGoodsList(List<DBUserGoods> goodsList, long userId);

    void deleteUserGoods(long userGoodsId);

    DBCourseRelation saveCourseRelation(DBCourseRelation courseRelation, long userId);

    List<DBUserGoodsCategory> saveUserGoodsCategories(List<DBUserGoodsCategory> categoryList, long userId);

    DBUserGoodsCategory saveUserGoodsCategory(DBUserGoodsCategory category, long userId);


    void deleteRecord(long cacheId);

}
