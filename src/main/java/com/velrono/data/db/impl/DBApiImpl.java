/*
 * Stores and reads the app's local learning data through greenDAO DAOs taken from the DaoFactory
 * singleton, which the constructor initialises before any DAO is fetched. Most save methods follow
 * one upsert pattern: query by a natural key, copy the incoming fields onto the first stored row
 * and update it, or else insert the incoming object and write the new row id back into it. Server
 * beans such as tasks, phases and homework topics are turned into entity rows, with nested objects
 * kept as Gson JSON text and parsed back on read. List methods loop over the single-item savers,
 * so each item gets its own query and write.
 */
package com.velrono.data.db.impl;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.velrono.data.db.DaoFactory;
import com.velrono.data.db.IDBApi;
import com.velrono.data.db.entity.DBCSCategoryPhase;
import com.velrono.data.db.entity.DBCSCategoryPhaseDao;
import com.velrono.data.db.entity.DBCSPhaseUnit;
import com.velrono.data.db.entity.DBCSPhaseUnitDao;
import com.velrono.data.db.entity.DBCSProVideoPlayRecord;
import com.velrono.data.db.entity.DBCSProVideoPlayRecordDao;
import com.velrono.data.db.entity.DBCSWeiKeChapter;
import com.velrono.data.db.entity.DBCSWeiKeChapterDao;
import com.velrono.data.db.entity.DBCSWeiKePart;
import com.velrono.data.db.entity.DBCSWeiKePartDao;
import com.velrono.data.db.entity.DBCSWeiKeTask;
import com.velrono.data.db.entity.DBCSWeiKeTaskDao;
import com.velrono.data.db.entity.DBCourseRelation;
import com.velrono.data.db.entity.DBCourseRelationDao;
import com.velrono.data.db.entity.DBDetailTask;
import com.velrono.data.db.entity.DBDetailTaskDao;
import com.velrono.data.db.entity.DBEBook;
import com.velrono.data.db.entity.DBEBookDao;
import com.velrono.data.db.entity.DBHomework;
import com.velrono.data.db.entity.DBHomeworkDao;
import com.velrono.data.db.entity.DBHomeworkOption;
import com.velrono.data.db.entity.DBLesson;
import com.velrono.data.db.entity.DBLessonDao;
import com.velrono.data.db.entity.DBLessonRelation;
import com.velrono.data.db.entity.DBLessonRelationDao;
import com.velrono.data.db.entity.DBLiveClass;
import com.velrono.data.db.entity.DBLiveClassDao;
import com.velrono.data.db.entity.DBMaterialDetailInfo;
import com.velrono.data.db.entity.DBMaterialDetailInfoDao;
import com.velrono.data.db.entity.DBQuestionRecord;
import com.velrono.data.db.entity.DBQuestionRecordDao;
import com.velrono.data.db.entity.DBSynVideoLearnState;
import com.velrono.data.db.entity.DBSynVideoLearnStateDao;
import com.velrono.data.db.entity.DBTaskPhase;
import com.velrono.data.db.entity.DBTaskPhaseDao;
import com.velrono.data.db.entity.DBTeacherMessage;
import com.velrono.data.db.entity.DBUploadStudyPathLog;
import com.velrono.data.db.entity.DBUploadStudyPathLogDao;
import com.velrono.data.db.entity.DBUploadVideoLog;
import com.velrono.data.db.entity.DBUploadVideoLogDao;
import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.db.entity.DBUserGoodsCategory;
import com.velrono.data.db.entity.DBUserGoodsCategoryDao;
import com.velrono.data.db.entity.DBUserGoodsDao;
import com.velrono.data.db.entity.DBWeiKe;
import com.velrono.data.db.entity.DBWeiKeDao;
import com.velrono.data.server.entity.AnswerDetail;
import com.velrono.data.server.entity.CSChapterKnowledgeListDownloadListBean;
import com.velrono.data.server.entity.CSWeiKePartTaskListBean;
import com.velrono.data.server.entity.CheckPointTypeLessonDetail;
import com.velrono.data.server.entity.CheckPointTypeTaskDetail;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.entity.LiveClass;
import com.velrono.data.server.entity.Phase;
import com.velrono.data.server.entity.PrivateSchoolTask;
import com.velrono.data.server.entity.TutorStudentFeedback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.platform.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import rx.Observable;
import rx.Subscriber;

public class DBApiImpl implements IDBApi {
    private static final String TAG = "IDBApi";
    /**
     * One Gson instance with default settings serialises and parses every JSON column written
     * here: task, knowledge item, phase, homework and answer JSON.
     */
    private Gson gson = new Gson();

    /**
     * DaoFactory must be initialised with a context before any getXxxDao call, and building this
     * object does that, so it must exist before any method below runs.
     */
    public DBApiImpl(Context context) {
        DaoFactory.getInstance().init(context);
    }

    /**
     * Upserts a lesson keyed on lesson id and user id. On a match the stored row takes the
     * incoming title, status, package URL and the safe-getter values of the other fields, and m
     * gets the stored row id. Otherwise m is stamped with userId and inserted. Either way the
     * returned object is m itself, now carrying a database id.
     */
    @Override
    public DBLesson saveLesson(DBLesson m, long userId) {
        AbstractDao abstractDao = DaoFactory.getInstance().getLessonDao();

        List<DBLesson> results = abstractDao.queryBuilder()
                .where(DBLessonDao.Properties.Lesson_id.eq(m.getLesson_id()),
                        DBLessonDao.Properties.UserId.eq(Long.valueOf(userId))).list();
        if (results.size() > 0) {
            DBLesson dbLesson = results.get(0);
            dbLesson.setTitle(m.getTitle());
            dbLesson.setStatus(m.getStatus());
            dbLesson.setLessonType(m.getSafeLessonType());
            dbLesson.setOrder(m.getSafeOrder());
            dbLesson.setPublish_date(m.getSafePublish_date());
            dbLesson.setIs_prestudy(m.getSafeIsPreStudy());
            dbLesson.setStudy_progress(m.getSafeStudyProgress());
            dbLesson.setCan_download(m.getSafeCanDownload());
            dbLesson.setPak_url(m.getPak_url());
            dbLesson.setHasDoHomework(m.getSafeHasDoHomework());
            abstractDao.update(dbLesson);
            m.setId(dbLesson.getId());
        } else {
            m.setUserId(userId);
            m.setId(abstractDao.insert(m));
        }
        return m;
    }

    /**
     * Stamps each lesson with the given course id and lesson type before the upsert, so these two
     * arguments override whatever the bean carried. A null list gives null and an empty list gives
     * an empty list.
     */
    @Override
    public List<DBLesson> saveLessons(List<DBLesson> list, int courseId, long userId, int lessonType) {
        if (list == null) {
            return null;
        }
        List<DBLesson> savedLessons = new ArrayList<>(list.size());
        for (DBLesson lesson : list) {
            lesson.setCourse_id(courseId);
            lesson.setLessonType(lessonType);
            savedLessons.add(saveLesson(lesson, userId));
        }
        return savedLessons;
    }

    /**
     * Returns the first row for the lesson and user, or null when none is stored.
     */
    @Override
    public DBLesson queryLesson(long lessonId, long userId) {
        List<DBLesson> results = DaoFactory.getInstance().getLessonDao().queryBuilder()
                .where(DBLessonDao.Properties.Lesson_id.eq(lessonId),
                        DBLessonDao.Properties.UserId.eq(Long.valueOf(userId))).list();
        if (results != null && !results.isEmpty()) {
            return results.get(0);
        }

        return null;
    }

    /**
     * Upserts each relation in turn and returns the same list, whose items now hold row ids; null
     * input gives null.
     */
    @Override
    public List<DBLessonRelation> saveLessonRelations(List<DBLessonRelation> list, long userId) {
        if (list == null) {
            return null;
        }
        for (DBLessonRelation item : list) {
            saveLessonRelation(item, userId);
        }
        return list;
    }

    /**
     * Matches on course, category, goods and lesson ids together, and the user id is not part of
     * the key. On a match the watch status and download flag are overwritten and m takes the
     * stored id. Fields that are not copied, such as the download id, keep their stored values.
     */
    @Override
    public DBLessonRelation saveLessonRelation(DBLessonRelation m, long userId) {
        AbstractDao abstractDao = DaoFactory.getInstance().getLessonRelationDao();
        List<DBLessonRelation> results = abstractDao.queryBuilder()
                .where(DBLessonRelationDao.Properties.CourseId.eq(m.getCourseId()),
                        DBLessonRelationDao.Properties.CategoryId.eq(m.getCategoryId()),
                        DBLessonRelationDao.Properties.GoodsId.eq(m.getGoodsId()),
                        DBLessonRelationDao.Properties.LessonId.eq(m.getLessonId())).list();
        if (results.size() > 0) {
            DBLessonRelation old = results.get(0);
            old.setLessonWatchStatus(m.getLessonWatchStatus());
            old.setLessonCanDownload(m.getLessonCanDownload());
            // Learn state only moves forward: a lower incoming value, such as the -1 from
            // updateLessons, leaves the stored state as it is. For example stored 2 and
            // incoming 1 stays 2.
            if (old.getSafeLessonLearnState() < m.getSafeLessonLearnState()) {
                old.setLessonLearnState(m.getSafeLessonLearnState());
            }
            abstractDao.update(old);
            m.setId(old.getId());
        } else {
            m.setId(abstractDao.insert(m));
        }
        return m;
    }

    /**
     * Rebuilds the lesson relations of one course, category and goods triple from a fresh lesson
     * list. For example, with lessons 1, 2 and 3 stored and 2, 3 and 4 incoming, the relation for
     * 1 is deleted, 2 and 3 are updated in place and keep their download ids, and 4 is inserted
     * with no download id.
     */
    @Override
    public void updateLessons(List<DBLesson> lessons, int courseId, int categoryId, int goodsId,
                                       long userId) {
        AbstractDao abstractDao = DaoFactory.getInstance().getLessonRelationDao();
        List<DBLessonRelation> relations = new ArrayList<>();
        List<DBLessonRelation> matched = new ArrayList<>();
        List<DBLessonRelation> stale = new ArrayList<>();
        List<DBLessonRelation> existing = abstractDao.queryBuilder()
                .where(DBLessonRelationDao.Properties.CourseId.eq(Integer.valueOf(courseId)),
                        DBLessonRelationDao.Properties.CategoryId.eq(Integer.valueOf(categoryId)),
                        DBLessonRelationDao.Properties.GoodsId.eq(Integer.valueOf(goodsId))).list();
        for (DBLesson lesson : lessons) {
            DBLessonRelation relation = new DBLessonRelation();
            relation.setGoodsId(goodsId);
            relation.setCategoryId(categoryId);
            relation.setCourseId(courseId);
            relation.setLessonId(lesson.getLesson_id());
            relation.setLessonCanDownload(lesson.getSafeCanDownload());
            relation.setLessonWatchStatus(lesson.getSafeStatus());
            // New relations are inserted with this -1. For stored ones, the forward-only rule in
            // saveLessonRelation keeps the stored state.
            relation.setLessonLearnState(-1);
            if (!existing.isEmpty()) {
                // keep the download id of a relation already stored for this lesson
                for (DBLessonRelation old : existing) {
                    // A stored relation that matches more than once is added to matched each time;
                    // the id check below only asks whether it appears at all.
                    if (old.getLessonId().equals(lesson.getLesson_id())) {
                        relation.setLessonDownloadId(old.getLessonDownloadId());
                        matched.add(old);
                    }
                }
            }
            relation.setUserId(userId);
            relations.add(relation);
        }
        // stored relations whose lesson is no longer in the list are deleted
        if (!existing.isEmpty()) {
            for (DBLessonRelation old : existing) {
                boolean found = false;
                for (DBLessonRelation kept : matched) {
                    // Rows are compared by their boxed database key, so a stored relation counts
                    // as kept only if that same row was matched above.
                    if (old.getId().equals(kept.getId())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    stale.add(old);
                }
            }
        }
        if (!stale.isEmpty()) {
            // Stale rows are removed in one transaction before the upserts, so a lesson dropped
            // from the list loses its relation together with its stored download id.
            abstractDao.deleteInTx(stale);
        }
        // Each rebuilt relation is upserted by its four-id key, which finds the stored row for
        // kept lessons and inserts the rest.
        saveLessonRelations(relations, userId);
    }

    /**
     * Upserts on course, category and goods ids. Only the download type and course name of a
     * stored row are refreshed, and m takes the stored id.
     */
    @Override
    public DBCourseRelation saveCourseRelation(DBCourseRelation m, long userId) {
        AbstractDao abstractDao = DaoFactory.getInstance().getCourseRelationDao();
        List<DBCourseRelation> results = abstractDao.queryBuilder()
                .where(DBCourseRelationDao.Properties.CourseId.eq(m.getCourseId()),
                        DBCourseRelationDao.Properties.CategoryId.eq(m.getCategoryId()),
                        DBCourseRelationDao.Properties.GoodsId.eq(m.getGoodsId())).list();
        if (results.size() > 0) {
            DBCourseRelation old = results.get(0);
            old.setCourseDownloadType(m.getCourseDownloadType());
            old.setCourseName(m.getCourseName());
            abstractDao.update(old);
            m.setId(old.getId());
        } else {
            m.setId(abstractDao.insert(m));
        }
        return m;
    }

    /**
     * Upserts a live class keyed on class id and user. A stored row gets the goods start and end
     * times as its own start and end time, plus the video, topid and sid fields. Otherwise the
     * bean is converted with toDBLiveClass, stamped with the user and inserted. In both branches
     * the row id is written back into m.dbId.
     */
    @Override
    public void saveLiveClass(LiveClass m, long userId) {
        AbstractDao abstractDao = DaoFactory.getInstance().getLiveClassDao();
        List<DBLiveClass> results = abstractDao.queryBuilder()
                .where(DBLiveClassDao.Properties.Cls_id.eq(Integer.valueOf(m.cls_id)),
                        DBLiveClassDao.Properties.UserId.eq(Long.valueOf(userId))).list();
        if (results.size() > 0) {
            DBLiveClass dbLiveClass = results.get(0);
            dbLiveClass.setStart_time(m.goods_start_time);
            dbLiveClass.setEnd_time(m.goods_end_time);
            dbLiveClass.setVideo(m.video);
            dbLiveClass.setTopid(m.topid);
            dbLiveClass.setSid(m.sid);
            abstractDao.update(dbLiveClass);
            m.dbId = (dbLiveClass.getId());
        } else {
            DBLiveClass dbLiveClass = m.toDBLiveClass();
            dbLiveClass.setUserId(userId);
            m.dbId = abstractDao.insert(dbLiveClass);
        }
    }

    /**
     * Upserts each category in order and returns the input list; null gives null.
     */
    @Override
    public List<DBUserGoodsCategory> saveUserGoodsCategories(List<DBUserGoodsCategory> list, long userId) {
        if (list == null) {
            return null;
        }
        for (DBUserGoodsCategory item : list) {
            saveUserGoodsCategory(item, userId);
        }
        return list;
    }

    /**
     * Keyed on goods id, category id and user. A match refreshes learning time, product ids and
     * both category fields and passes the stored id to m. With no match, m is inserted as given.
     */
    @Override
    public DBUserGoodsCategory saveUserGoodsCategory(DBUserGoodsCategory m, long userId) {
        AbstractDao abstractDao = DaoFactory.getInstance().getUserGoodsCategoryDao();
        List<DBUserGoodsCategory> results = abstractDao.queryBuilder()
                .where(DBUserGoodsCategoryDao.Properties.GoodsId.eq(m.getGoodsId()),
                        DBUserGoodsCategoryDao.Properties.CategoryId.eq(m.getCategoryId()),
                        DBUserGoodsCategoryDao.Properties.UserId.eq(Long.valueOf(userId))).list();
        if (results.size() > 0) {
            DBUserGoodsCategory old = results.get(0);
            old.setLearningTime(m.getLearningTime());
            old.setProductIds(m.getProductIds());
            old.setFirstCategory(m.getFirstCategory());
            old.setSecondCategory(m.getSecondCategory());
            abstractDao.update(old);
            m.setId(old.getId());
        } else {
            m.setId(abstractDao.insert(m));
        }
        return m;
    }

    /**
     * Runs saveUserGoods for every item, so updated rows get resource type 0. Returns the input
     * list, or null for null.
     */
    @Override
    public List<DBUserGoods> saveUserGoodsList(List<DBUserGoods> list, long userId) {
        if (list == null) {
            return null;
        }
        for (DBUserGoods item : list) {
            saveUserGoods(item, userId);
        }
        return list;
    }

    /**
     * Same upsert as saveUserGoods, but keyed on the userId argument, and the given resource type
     * is written on both branches. It does not copy the goods-up flag, the buy order id or the
     * goods type.
     */
    @Override
    public DBUserGoods saveUserGoodsWithType(DBUserGoods m, long userId, int resourceType) {
        AbstractDao abstractDao = DaoFactory.getInstance().getUserGoodsDao();
        List<DBUserGoods> results = abstractDao.queryBuilder()
                .where(DBUserGoodsDao.Properties.GoodsId.eq(m.getGoodsId()),
                        DBUserGoodsDao.Properties.UserId.eq(Long.valueOf(userId))).list();
        if (results.size() > 0) {
            DBUserGoods old = results.get(0);
            old.setFirstCategory(m.getFirstCategory());
            old.setSecondCategory(m.getSecondCategory());
            old.setBuyType(m.getBuyType());
            old.setStartTime(m.getStartTime());
            old.setEndTime(m.getEndTime());
            old.setStatus(m.getStatus());
            old.setResource(m.getResource());
            old.setCreateTime(m.getCreateTime());
            old.setGoodsName(m.getGoodsName());
            old.setSignStatus(m.getSignStatus());
            old.setLearningTime(m.getLearningTime());
            old.setGoodsGroupId(m.getGoodsGroupId());
            old.setSortOrder(m.getSortOrder());
            old.setGoodsResourceType(resourceType);
            old.setVideoProgress(m.getVideoProgress());
            old.setLiveProgress(m.getLiveProgress());
            old.setHomeworkProgress(m.getHomeworkProgress());
            old.setPaperProgress(m.getPaperProgress());
            old.setAgreementName(m.getAgreementName());
            abstractDao.update(old);
            m.setId(old.getId());
        } else {
            m.setGoodsResourceType(resourceType);
            m.setId(abstractDao.insert(m));
        }
        return m;
    }

    /**
     * Looks up by goods id and the user id already set on m, newest end time first. When several
     * rows share the key, the one with the latest end time is refreshed. An update resets the
     * resource type to 0, while an insert stores m with whatever resource type it carries.
     */
    @Override
    public DBUserGoods saveUserGoods(DBUserGoods m, long userId) {
        AbstractDao abstractDao = DaoFactory.getInstance().getUserGoodsDao();
        List<DBUserGoods> results = abstractDao.queryBuilder()
                .where(DBUserGoodsDao.Properties.GoodsId.eq(m.getGoodsId()),
                        DBUserGoodsDao.Properties.UserId.eq(m.getUserId()))
                .orderDesc(DBUserGoodsDao.Properties.EndTime).list();
        if (results.size() > 0) {
            DBUserGoods old = results.get(0);
            old.setFirstCategory(m.getFirstCategory());
            old.setSecondCategory(m.getSecondCategory());
            old.setBuyType(m.getBuyType());
            old.setStartTime(m.getStartTime());
            old.setEndTime(m.getEndTime());
            old.setStatus(m.getStatus());
            old.setResource(m.getResource());
            old.setCreateTime(m.getCreateTime());
            old.setGoodsName(m.getGoodsName());
            old.setSignStatus(m.getSignStatus());
            old.setLearningTime(m.getLearningTime());
            old.setGoodsGroupId(m.getGoodsGroupId());
            old.setSortOrder(m.getSortOrder());
            old.setGoodsResourceType(0);
            old.setIsGoodsUp(m.getSafeIsGoodsUp());
            old.setBuyOrderId(m.getSafeBuyOrderId());
            old.setVideoProgress(m.getVideoProgress());
            old.setLiveProgress(m.getLiveProgress());
            old.setHomeworkProgress(m.getHomeworkProgress());
            old.setPaperProgress(m.getPaperProgress());
            old.setAgreementName(m.getAgreementName());
            old.setGoodsType(m.getGoodsType());
            abstractDao.update(old);
            m.setId(old.getId());
        } else {
            m.setId(abstractDao.insert(m));
        }
        return m;
    }

    /**
     * Keyed on book id, product id and user. A stored row is refreshed from m, and m in turn
     * receives the stored id and download id, so the returned object keeps the link to a download
     * already recorded for the book.
     */
    @Override
    public DBEBook saveEBook(DBEBook m, long userId) {
        AbstractDao abstractDao = DaoFactory.getInstance().getEBookDao();
        List<DBEBook> results = abstractDao.queryBuilder()
                .where(DBEBookDao.Properties.BookId.eq(m.getBookId()),
                        DBEBookDao.Properties.ProductId.eq(m.getProductId()),
                        DBEBookDao.Properties.UserId.eq(Long.valueOf(userId))).list();
        if (results.size() > 0) {
            DBEBook old = results.get(0);
            old.setIsTry(m.getIsTry());
            old.setSort(m.getSort());
            old.setSchId(m.getSchId());
            old.setBookName(m.getBookName());
            old.setProductId(m.getProductId());
            old.setProductName(m.getProductName());
            old.setBookConverUrl(m.getBookConverUrl());
            old.setBookPublishTime(m.getBookPublishTime());
            old.setBookResourceUrl(m.getBookResourceUrl());
            old.setStartTime(m.getStartTime());
            old.setEndTime(m.getEndTime());
            abstractDao.update(old);
            m.setId(old.getId());
            m.setDownloadId(old.getDownloadId());
        } else {
            m.setId(abstractDao.insert(m));
        }
        return m;
    }

    /**
     * Upserts each book, changing the items in place, and returns the same list, or null for null.
     */
    @Override
    public List<DBEBook> saveEBooks(List<DBEBook> list, long userId) {
        if (list == null) {
            return null;
        }
        for (DBEBook book : list) {
            saveEBook(book, userId);
        }
        return list;
    }

    /**
     * Returns the first detail task with this task id, rebuilt from its JSON. Returns null when no
     * row exists or when its JSON parses to null.
     */
    @Override
    public PrivateSchoolTask queryPrivateSchoolTask(int taskId) {
        List<DBDetailTask> tasks = DaoFactory.getInstance().getDetailTaskDao().queryBuilder()
                .where(DBDetailTaskDao.Properties.DTaskId.eq(Integer.valueOf(taskId))).list();
        if (tasks != null && tasks.size() > 0) {
            return toPrivateSchoolTask(tasks.get(0));
        }
        return null;
    }

    /**
     * Same lookup as queryPrivateSchoolTask, but the task is built from the row's columns alone
     * without parsing JSON. Only id, classes, times, status and the row link are filled.
     */
    @Override
    public PrivateSchoolTask loadPrivateSchoolTask(int taskId) {
        List<DBDetailTask> tasks = DaoFactory.getInstance().getDetailTaskDao().queryBuilder()
                .where(DBDetailTaskDao.Properties.DTaskId.eq(Integer.valueOf(taskId))).list();
        if (tasks != null && tasks.size() > 0) {
            return toPrivateSchoolTaskBasic(tasks.get(0));
        }
        return null;
    }

    /**
     * Clears the download link of every detail task that points at downloadId and updates each
     * row; the tasks themselves stay stored.
     */
    @Override
    public void deleteByUserId(long downloadId) {
        List<DBDetailTask> tasks = DaoFactory.getInstance().getDetailTaskDao().queryBuilder()
                .where(DBDetailTaskDao.Properties.FkDownloadId.eq(Long.valueOf(downloadId))).list();
        for (DBDetailTask task : tasks) {
            task.setFkDownloadId(null);
            updateDetailTask(task);
        }
    }

    /**
     * Writes the row back by primary key, so the task must already be stored.
     */
    private void updateDetailTask(DBDetailTask task) {
        DaoFactory.getInstance().getDetailTaskDao().update(task);
    }

    /**
     * Upserts a detail task keyed on the task id, then its knowledge items. Column values for
     * caId, classes, category, phase, times and status are set on both branches. The whole bean is
     * serialised into the task JSON that toPrivateSchoolTask later parses, and the bean gets a
     * link to the row it was saved as.
     */
    @Override
    public DBDetailTask convertPrivateSchoolTask(PrivateSchoolTask bean, int caId, String classes) {
        AbstractDao abstractDao = DaoFactory.getInstance().getDetailTaskDao();
        List<DBDetailTask> results =
                abstractDao.queryBuilder().where(DBDetailTaskDao.Properties.DTaskId.eq(Integer.valueOf(bean.id))).list();
        DBDetailTask dbDetailTask;
        if (results != null && results.size() > 0) {
            dbDetailTask = results.get(0);
        } else {
            dbDetailTask = new DBDetailTask();
            // A new row gets its task id before insertOrReplace, which then inserts it. A found
            // row keeps its primary key, so insertOrReplace overwrites it in place.
            dbDetailTask.setDTaskId(Long.valueOf(bean.id));
        }
        dbDetailTask.setDCaid(caId);
        dbDetailTask.setDClasses(classes);
        dbDetailTask.setDCategoryId(bean.categoryId);
        dbDetailTask.setDStartTime(bean.startTime);
        dbDetailTask.setDEndTime(bean.endTime);
        dbDetailTask.setDPhaseId(bean.phaseId);
        dbDetailTask.setDTaskJson(gson.toJson(bean));
        dbDetailTask.setDFinishState(bean.status);
        abstractDao.insertOrReplace(dbDetailTask);

        List<PrivateSchoolTask.KnowledgeDto> knowledgeDtos = bean.mKnowledgeDtos;
        if (knowledgeDtos != null && knowledgeDtos.size() > 0) {
            // Every knowledge item of one task carries the same task id, so each item takes the
            // task's stored rows in turn (a new fetch updates them, keeping their download ids)
            // and a row of its own when there are no more.
            List<DBWeiKe> stored = DaoFactory.getInstance().getWeiKeDao().queryBuilder()
                    .where(DBWeiKeDao.Properties.FkDTaskId.eq(bean.id)).orderAsc(DBWeiKeDao.Properties.Id).list();
            for (PrivateSchoolTask.KnowledgeDto kd : knowledgeDtos) {
                DBWeiKe dbWeiKe = stored.isEmpty() ? new DBWeiKe() : stored.remove(0);
                dbWeiKe.setFkDTaskId(bean.id);
                dbWeiKe.setWkJson(gson.toJson(kd));
                dbWeiKe.setWkFinishState(kd.result);
                // insertOrReplace updates a reused row by its id and inserts a fresh one. Stored
                // rows beyond the number of incoming items are left as they are.
                DaoFactory.getInstance().getWeiKeDao().insertOrReplace(dbWeiKe);
            }
        }
        bean.dbDetailTask = dbDetailTask;
        return dbDetailTask;
    }

    /**
     * Upserts a checkpoint task as a detail task keyed on task id. Phase and unit come from the
     * arguments, and the second category goes into the caId column. A PrivateSchoolTask carrying
     * the checkpoint's fields and course package data is then stored as the task JSON, so
     * toPrivateSchoolTask reads checkpoint tasks the same way as private school tasks.
     */
    @Override
    public DBDetailTask convertCheckPointTask(CheckPointTypeTaskDetail detail, int phaseId,
                                                    int unitId) {
        AbstractDao abstractDao = DaoFactory.getInstance().getDetailTaskDao();
        List<DBDetailTask> results = abstractDao.queryBuilder()
                .where(DBDetailTaskDao.Properties.DTaskId.eq(Integer.valueOf(detail.task_id))).list();
        DBDetailTask dbDetailTask;
        if (results != null && results.size() > 0) {
            dbDetailTask = results.get(0);
        } else {
            dbDetailTask = new DBDetailTask();
            dbDetailTask.setDTaskId(Long.valueOf(detail.task_id));
        }

        dbDetailTask.setDClasses(detail.classes);
        dbDetailTask.setDStartTime(detail.start_time);
        dbDetailTask.setDEndTime(detail.end_time);
        dbDetailTask.setDFinishState(detail.status);
        dbDetailTask.setDPhaseId(phaseId);
        dbDetailTask.setDUnitId(unitId);
        dbDetailTask.setDCaid(detail.second_category);
        dbDetailTask.setDCategoryId(detail.category_id);

        PrivateSchoolTask m = new PrivateSchoolTask();
        m.phaseId = phaseId;
        m.secondCategory = detail.second_category;
        m.categoryId = detail.category_id;
        m.classes = detail.classes;
        m.status = detail.status;
        m.startTime = detail.start_time;
        m.endTime = detail.end_time;
        m.title = detail.title;
        m.type = detail.type;
        PrivateSchoolTask.TaskDetail taskDetail = new PrivateSchoolTask.TaskDetail();
        taskDetail.id = detail.task_id;
        // detail.course is dereferenced without a check, so it must be non-null.
        CheckPointTypeLessonDetail courseDetail = detail.course;
        taskDetail.pak_url = courseDetail.pak_url;
        taskDetail.classesId = courseDetail.classes_id;
        taskDetail.lessonId = courseDetail.lesson_id;
        taskDetail.type = detail.type;
        m.mTaskDetail = taskDetail;
        dbDetailTask.setDTaskJson(gson.toJson(m));
        abstractDao.insertOrReplace(dbDetailTask);
        return dbDetailTask;
    }

    /**
     * Parses the full task from JSON, then overwrites category, id, classes, times and status with
     * the row's columns, so column updates win over values held in the JSON. A null JSON column
     * gives a null task.
     */
    private PrivateSchoolTask toPrivateSchoolTask(DBDetailTask dbDetailTask) {
        PrivateSchoolTask t = gson.fromJson(dbDetailTask.getDTaskJson(),
                PrivateSchoolTask.class);
        if (t == null) {
            return null;
        }
        t.categoryId = dbDetailTask.getSafeDCategoryId();
        t.id = (dbDetailTask.getDTaskId().intValue());
        t.classes = dbDetailTask.getDClasses();
        t.startTime = (dbDetailTask.getDStartTime());
        t.endTime = dbDetailTask.getDEndTime();
        t.status = dbDetailTask.getDFinishState();
        t.dbDetailTask = dbDetailTask;
        return t;
    }

    /**
     * Builds a task from columns only. Category, title, type and every field that lives only in
     * the JSON stay at the new object's defaults.
     */
    private PrivateSchoolTask toPrivateSchoolTaskBasic(DBDetailTask dbDetailTask) {
        PrivateSchoolTask task = new PrivateSchoolTask();
        task.id = (dbDetailTask.getDTaskId().intValue());
        task.classes = dbDetailTask.getDClasses();
        task.startTime = (dbDetailTask.getDStartTime());
        task.endTime = dbDetailTask.getDEndTime();
        task.status = dbDetailTask.getDFinishState();
        task.dbDetailTask = dbDetailTask;
        return task;
    }

    /**
     * Reads every detail task of the phase, sorts them by task id ascending and converts each one
     * with toPrivateSchoolTask. The list can therefore hold null for rows whose JSON is null.
     */
    @Override
    public List<PrivateSchoolTask> queryPrivateSchoolTasks(int caId, String classes, int phaseId) {
        List<DBDetailTask> allTasks =
                DaoFactory.getInstance().getDetailTaskDao().queryBuilder().where(
                        DBDetailTaskDao.Properties.DPhaseId.eq(Integer.valueOf(phaseId))).list();

        Collections.sort(allTasks, new Comparator<DBDetailTask>() {
            @Override
            public int compare(DBDetailTask lhs, DBDetailTask rhs) {
                // The long difference is cast to int for its sign; for example, task ids 7 and 12
                // give -5, which places 7 first.
                return (int) (lhs.getDTaskId() - rhs.getDTaskId());
            }
        });

        List<PrivateSchoolTask> privateSchoolTasks = new ArrayList<>();
        for (int i = 0; i < allTasks.size(); i++) {
            privateSchoolTasks.add(toPrivateSchoolTask(allTasks.get(i)));
        }
        return privateSchoolTasks;
    }

    /**
     * Same as queryPrivateSchoolTasks, but selects the tasks linked to one download id, which is
     * the link that deleteByUserId clears.
     */
    @Override
    public List<PrivateSchoolTask> queryPrivateSchoolTasksByUser(long downloadId) {
        List<DBDetailTask> allTasks =
                DaoFactory.getInstance().getDetailTaskDao().queryBuilder().where(
                        DBDetailTaskDao.Properties.FkDownloadId.eq(Long.valueOf(downloadId))).list();

        Collections.sort(allTasks, new Comparator<DBDetailTask>() {
            @Override
            public int compare(DBDetailTask lhs, DBDetailTask rhs) {
                return (int) (lhs.getDTaskId() - rhs.getDTaskId());
            }
        });

        List<PrivateSchoolTask> privateSchoolTasks = new ArrayList<>();
        for (int i = 0; i < allTasks.size(); i++) {
            privateSchoolTasks.add(toPrivateSchoolTask(allTasks.get(i)));
        }
        return privateSchoolTasks;
    }

    /**
     * Selects tasks of one caId and classes whose end time lies between the range start and end
     * that Utils computes for the range type. SQL BETWEEN includes both ends.
     */
    @Override
    public List<DBDetailTask> queryDetailTasksByType(int caId, String classes, String dateRangeType) {
        return DaoFactory.getInstance().getDetailTaskDao().queryBuilder().where(
                DBDetailTaskDao.Properties.DCaid.eq(Integer.valueOf(caId)),
                DBDetailTaskDao.Properties.DClasses.eq(classes),
                DBDetailTaskDao.Properties.DEndTime.between(Long.valueOf(Utils.getRangeStartTime(dateRangeType)),
                        Long.valueOf(Utils.getRangeEndTime(dateRangeType)))).list();
    }

    /**
     * Same as queryDetailTasksByType, with the range computed from a month offset instead.
     */
    @Override
    public List<DBDetailTask> queryDetailTasks(int caId, String classes, int monthOffset) {
        return DaoFactory.getInstance().getDetailTaskDao().queryBuilder().where(
                DBDetailTaskDao.Properties.DCaid.eq(Integer.valueOf(caId)),
                DBDetailTaskDao.Properties.DClasses.eq(classes),
                DBDetailTaskDao.Properties.DEndTime.between(Long.valueOf(Utils.getRangeStartTime(monthOffset)),
                        Long.valueOf(Utils.getRangeEndTime(monthOffset)))).list();
    }

    /**
     * Converts and stores each task in order. The list must be non-null, and the result lines up
     * index by index with the input.
     */
    @Override
    public List<DBDetailTask> convertPrivateSchoolTasks(List<PrivateSchoolTask> tasks, int caId,
                                                        String classes) {
        List<DBDetailTask> dbTasks = new ArrayList<>(tasks.size());
        for (int i = 0; i < tasks.size(); i++) {
            PrivateSchoolTask task = tasks.get(i);
            dbTasks.add(convertPrivateSchoolTask(task, caId, classes));
        }
        return dbTasks;
    }

    /**
     * Stores each phase through convertPhase and returns the rows in input order; the list must be
     * non-null.
     */
    @Override
    public List<DBTaskPhase> convertPhases(List<Phase> phases, int caId, String classes) {
        List<DBTaskPhase> dbTaskPhases = new ArrayList<>(phases.size());
        for (int i = 0; i < phases.size(); i++) {
            Phase phase = phases.get(i);
            dbTaskPhases.add(convertPhase(phase, caId, classes));
        }
        return dbTaskPhases;
    }

    /**
     * Upserts one phase keyed on caId, classes and category id; the tutor phases are stored as
     * JSON and parsed back in queryPhases.
     */
    @Override
    public DBTaskPhase convertPhase(Phase phase, int caId, String classes) {
        AbstractDao abstractDao = DaoFactory.getInstance().getTaskPhaseDao();
        List<DBTaskPhase> results = abstractDao.queryBuilder()
                .where(DBTaskPhaseDao.Properties.TpCaid.eq(Integer.valueOf(caId)),
                        DBTaskPhaseDao.Properties.TpClasses.eq(classes),
                        DBTaskPhaseDao.Properties.TpCategoryId.eq(Integer.valueOf(phase.categoryId))).list();
        DBTaskPhase taskPhase;
        if (results != null && results.size() > 0) {
            taskPhase = results.get(0);
        } else {
            taskPhase = new DBTaskPhase();

        }
        taskPhase.setTpCaid(caId);
        taskPhase.setTpClasses(classes);
        taskPhase.setTpCategoryId(phase.categoryId);
        taskPhase.setTpCategoryName(phase.categoryName);
        taskPhase.setTpJson(gson.toJson(phase.mTutorPhases));
        taskPhase.setTpTotalCount(phase.allCount);
        taskPhase.setTpCompleteCount(phase.completeCount);
        // A found row keeps its key, so insertOrReplace overwrites it; a new row is inserted with
        // a fresh key.
        abstractDao.insertOrReplace(taskPhase);
        return taskPhase;
    }

    /**
     * Deletes, in one transaction, the stored phase rows of the caId and classes pair; detail task
     * rows are not touched.
     */
    @Override
    public void deleteTasks(int caId, String classes) {
        AbstractDao abstractDao = DaoFactory.getInstance().getTaskPhaseDao();
        abstractDao.deleteInTx(abstractDao.queryBuilder()
                .where(DBTaskPhaseDao.Properties.TpCaid.eq(Integer.valueOf(caId)),
                        DBTaskPhaseDao.Properties.TpClasses.eq(classes)).list());
    }

    /**
     * Reads the phase rows of caId and classes, sorts them by phase id ascending and turns each
     * back into a Phase with its counts and tutor phases.
     */
    @Override
    public List<Phase> queryPhases(int caId, String classes) {
        List<DBTaskPhase> allPhases =
                DaoFactory.getInstance().getTaskPhaseDao().queryBuilder().where(
                        DBTaskPhaseDao.Properties.TpCaid.eq(Integer.valueOf(caId)),
                        DBTaskPhaseDao.Properties.TpClasses.eq(classes)).list();

        Collections.sort(allPhases, new Comparator<DBTaskPhase>() {
            @Override
            public int compare(DBTaskPhase lhs, DBTaskPhase rhs) {
                return (int) (lhs.getTpPhaseId() - rhs.getTpPhaseId());
            }
        });

        List<Phase> phases = new ArrayList<Phase>();
        for (int i = 0; i < allPhases.size(); i++) {
            DBTaskPhase taskPhase = allPhases.get(i);
            Phase phase = new Phase();
            phase.categoryId = (taskPhase.getTpCategoryId());
            phase.categoryName = (taskPhase.getTpCategoryName());
            phase.allCount = (taskPhase.getTpTotalCount());
            phase.completeCount = (taskPhase.getTpCompleteCount());
            // Gson needs the TypeToken to keep the element type of the generic list. A raw List
            // class would parse the elements as maps rather than TutorPhase objects.
            phase.mTutorPhases = (List) gson.fromJson(taskPhase.getTpJson(), new TypeToken<ArrayList<Phase.TutorPhase>>() {
            }.getType());
            phases.add(phase);
        }
        return phases;
    }

    /**
     * Keyed on the task id alone, so the first stored row for the task is the one refreshed. That
     * row takes the new finish state and JSON, keeps its download link unless m brings a positive
     * one, and is returned in place of m. Otherwise m is inserted and returned with its new id.
     */
    @Override
    public DBWeiKe saveWeiKe(DBWeiKe m) {
        AbstractDao abstractDao = DaoFactory.getInstance().getWeiKeDao();
        List<DBWeiKe> results = abstractDao.queryBuilder()
                .where(DBWeiKeDao.Properties.FkDTaskId.eq(m.getFkDTaskId())).list();
        if (results.size() > 0) {
            DBWeiKe old = results.get(0);
            old.setWkFinishState(m.getWkFinishState());
            old.setWkJson(m.getWkJson());
            if (m.getSafeFkDonwloadId() > 0) {
                old.setFkDownloadId(m.getFkDownloadId());
            }
            abstractDao.update(old);
            return old;
        } else {
            m.setId(abstractDao.insert(m));
        }
        return m;
    }

    /**
     * Writes percent into the lesson's homework progress; nothing happens when the lesson is not
     * stored for that user.
     */
    @Override
    public void updateLessonState(long lessonId, long userId, int percent) {
        DBLesson dbLesson = queryLesson(lessonId, userId);
        if (dbLesson != null) {
            dbLesson.setHomeworkProgress(percent);
            DaoFactory.getInstance().getLessonDao().insertOrReplace(dbLesson);
        }
    }

    /**
     * Returns the homework progress stored on the lesson, which is the value updateLessonState
     * writes, or 0 when the lesson is not stored.
     */
    @Override
    public int countLearnRecords(long lessonId, long userId) {
        List<DBLesson> results = DaoFactory.getInstance().getLessonDao().queryBuilder()
                .where(DBLessonDao.Properties.Lesson_id.eq(lessonId),
                        DBLessonDao.Properties.UserId.eq(Long.valueOf(userId))).list();
        int learnTime = 0;
        if (results != null && results.size() > 0) {
            learnTime = results.get(0).getHomeworkProgress();
        }
        return learnTime;
    }

    /**
     * Inserts one teacher message per feedback detail in a single transaction. Nothing is matched
     * against stored messages, so saving the same details twice stores them twice. The list must
     * be non-null.
     */
    @Override
    public void saveFeedbackDetails(List<TutorStudentFeedback.FeedbackDetail> feedbackDetails) {
        AbstractDao abstractDao = DaoFactory.getInstance().getTeacherMessageDao();
        DBTeacherMessage[] teacherMessages = new DBTeacherMessage[feedbackDetails.size()];
        for (int i = 0; i < feedbackDetails.size(); i++) {
            teacherMessages[i] = new DBTeacherMessage();
            teacherMessages[i].setUid(feedbackDetails.get(i).uid);
            teacherMessages[i].setMessage(feedbackDetails.get(i).remark);
            teacherMessages[i].setCreateDate(feedbackDetails.get(i).createDate);
            teacherMessages[i].setUpdateDate(feedbackDetails.get(i).updateDate);
            teacherMessages[i].setFeedbackDate(feedbackDetails.get(i).feedbackDate);
        }
        abstractDao.insertInTx(teacherMessages);
    }

    /**
     * The query runs only when the Observable is subscribed, on the subscribing thread. It emits
     * one list of all stored messages, each marked as not new, then completes. Any exception from
     * the query goes to onError instead of being thrown.
     */
    @Override
    public Observable<List<TutorStudentFeedback.FeedbackDetail>> loadFeedbackDetails() {
        return Observable.create(new Observable.OnSubscribe<List<TutorStudentFeedback.FeedbackDetail>>() {
            @Override
            public void call(Subscriber<? super List<TutorStudentFeedback.FeedbackDetail>> subscriber) {
                try {
                    List<DBTeacherMessage> dbTeacherMessages = DaoFactory.getInstance().getTeacherMessageDao().loadAll();
                    List<TutorStudentFeedback.FeedbackDetail> feedbackDetails = new ArrayList<>(dbTeacherMessages.size());
                    for (int i = 0; i < dbTeacherMessages.size(); i++) {
                        DBTeacherMessage teacherMessage = dbTeacherMessages.get(i);
                        TutorStudentFeedback.FeedbackDetail m = new TutorStudentFeedback.FeedbackDetail();
                        m.uid = (teacherMessage.getUid());
                        m.remark = teacherMessage.getMessage();
                        m.createDate = teacherMessage.getCreateDate();
                        m.updateDate = teacherMessage.getUpdateDate();
                        m.feedbackDate = teacherMessage.getFeedbackDate();
                        m.isNew = false;
                        feedbackDetails.add(m);
                    }
                    subscriber.onNext(feedbackDetails);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Keyed on material id and user. A stored row takes the new URL, format, size and upload
     * status. Its download, lesson and group links change only when m brings positive values, so a
     * partial record cannot clear them.
     */
    @Override
    public DBMaterialDetailInfo saveMaterialDetailInfo(DBMaterialDetailInfo m, long userId) {
        AbstractDao abstractDao = DaoFactory.getInstance().getMaterialDetailInfoDao();
        List<DBMaterialDetailInfo> results = abstractDao.queryBuilder()
                .where(DBMaterialDetailInfoDao.Properties.MaterialID.eq(m.getMaterialID()),
                        DBMaterialDetailInfoDao.Properties.UserID.eq(Long.valueOf(userId))).list();
        if (results != null && results.size() > 0) {
            DBMaterialDetailInfo old = results.get(0);
            old.setMaterialDownloadUrl(m.getMaterialDownloadUrl());
            old.setMaterialFileFormat(m.getMaterialFileFormat());
            old.setMaterialSizeByte(m.getMaterialSizeByte());
            old.setMaterialUploadStatus(m.getMaterialUploadStatus());
            if (m.getSafeDownloadID() > 0) {
                old.setDownloadID(m.getSafeDownloadID());
            }
            if (m.getSafeDBLessonID() > 0) {
                old.setDbLessonID(m.getSafeDBLessonID());
            }
            if (m.getSafeMaterialGroupID() > 0) {
                old.setMaterialGroupID(m.getSafeMaterialGroupID());
            }
            abstractDao.update(old);
            m.setId(old.getId());
            // For example, a stored download id of 9 with an incoming 0 leaves 9 in the row, and
            // m's download id also becomes 9.
            m.setDownloadID(old.getSafeDownloadID());
        } else {
            m.setId(abstractDao.insert(m));
        }
        return m;
    }

    /**
     * Same key and upsert as saveMaterialDetailInfo, but only the four file fields are refreshed.
     * Stored links are never touched, and m still receives the stored download id.
     */
    private DBMaterialDetailInfo saveMaterialDetailInfoBasic(DBMaterialDetailInfo m, long userId) {
        AbstractDao abstractDao = DaoFactory.getInstance().getMaterialDetailInfoDao();
        List<DBMaterialDetailInfo> results = abstractDao.queryBuilder()
                .where(DBMaterialDetailInfoDao.Properties.MaterialID.eq(m.getMaterialID()),
                        DBMaterialDetailInfoDao.Properties.UserID.eq(Long.valueOf(userId))).list();
        if (results != null && results.size() > 0) {
            DBMaterialDetailInfo old = results.get(0);
            old.setMaterialDownloadUrl(m.getMaterialDownloadUrl());
            old.setMaterialFileFormat(m.getMaterialFileFormat());
            old.setMaterialSizeByte(m.getMaterialSizeByte());
            old.setMaterialUploadStatus(m.getMaterialUploadStatus());
            abstractDao.update(old);
            m.setId(old.getId());
            m.setDownloadID(old.getSafeDownloadID());
        } else {
            m.setId(abstractDao.insert(m));
        }
        return m;
    }

    /**
     * Null or empty input returns null rather than an empty list; otherwise each item is upserted
     * and the same list is returned.
     */
    @Override
    public List<DBMaterialDetailInfo> saveMaterialDetailInfos(List<DBMaterialDetailInfo> infos, long userId) {
        if (infos == null || infos.size() <= 0) {
            return null;
        }
        for (DBMaterialDetailInfo info : infos) {
            saveMaterialDetailInfo(info, userId);
        }
        return infos;
    }

    /**
     * Null or empty input returns null; otherwise each state is merged through
     * saveSynVideoLearnState and the input list is returned.
     */
    @Override
    public List<DBSynVideoLearnState> saveSynVideoLearnStates(List<DBSynVideoLearnState> list, long userId) {
        if (list == null || list.size() <= 0) {
            return null;
        }
        for (DBSynVideoLearnState bean : list) {
            saveSynVideoLearnState(bean, userId);
        }
        return list;
    }

    /**
     * Merges one video learn state keyed on lesson, product and goods ids, with no user in the
     * key. The stored row keeps the larger total learn time, gains a lesson length only while it
     * has none, and its learn state never falls. The merged time and state are written back into
     * bean, so the caller sees what is stored.
     */
    @Override
    public DBSynVideoLearnState saveSynVideoLearnState(DBSynVideoLearnState bean, long userId) {
        AbstractDao abstractDao = DaoFactory.getInstance().getSynVideoLearnStateDao();
        List<DBSynVideoLearnState> results = abstractDao.queryBuilder()
                .where(DBSynVideoLearnStateDao.Properties.LessonId.eq(bean.getLessonId()),
                        DBSynVideoLearnStateDao.Properties.ProductId.eq(bean.getProductId()),
                        DBSynVideoLearnStateDao.Properties.GoodsId.eq(bean.getGoodsId())).list();
        if (results.size() > 0) {
            DBSynVideoLearnState old = results.get(0);
            // For example, stored 300 with an incoming 120 keeps 300 in the row and sets bean's
            // time to 300; an incoming 500 raises the row to 500.
            if (bean.getTotalLearnTime() > old.getTotalLearnTime()) {
                old.setTotalLearnTime(bean.getTotalLearnTime());
            } else {
                bean.setTotalLearnTime(old.getTotalLearnTime());
            }

            if (old.getLessonLength() <= 0 && bean.getSafeLessonLength() > 0) {
                old.setLessonLength(bean.getSafeLessonLength());
            }

            // Equal states also pass this test, which just rewrites the same value.
            if (old.getSafeLessonLearnState() <= bean.getSafeLessonLearnState()) {
                old.setLessonLearnState(bean.getSafeLessonLearnState());
            }
            bean.setLessonLearnState(old.getSafeLessonLearnState());
            abstractDao.update(old);
        } else {
            // Only this branch gives bean a row id; on the update branch its id stays as passed.
            bean.setId(abstractDao.insert(bean));
        }
        return bean;
    }

    /**
     * Picks the query key from m's source. Source 2 matches all of the user's records of that
     * source, 5 adds the paper id, 4 adds lesson and task ids, and 1 adds the lesson id when it is
     * positive. Any other source, or 1 without a lesson, falls back to user and source. For
     * example, source 1 with lesson 0 returns every source-1 record of the user.
     */
    @Override
    public List<DBQuestionRecord> loadQuestionRecords(DBQuestionRecord m) {
        List<DBQuestionRecord> results;
        if (m.getSource() == 2) {
            results = DaoFactory.getInstance().getQuestionRecordDao().queryBuilder()
                    .where(DBQuestionRecordDao.Properties.UserId.eq(Long.valueOf(m.getSafeUserId())),
                            DBQuestionRecordDao.Properties.Source.eq(Integer.valueOf(m.getSafeSource()))).list();
        } else if (m.getSource() == 5) {
            results = DaoFactory.getInstance().getQuestionRecordDao().queryBuilder()
                    .where(DBQuestionRecordDao.Properties.UserId.eq(Long.valueOf(m.getSafeUserId())),
                            DBQuestionRecordDao.Properties.Source.eq(Integer.valueOf(m.getSafeSource())),
                            DBQuestionRecordDao.Properties.PaperId.eq(Integer.valueOf(m.getSafePaperId()))).list();
        } else if (m.getSource() == 4) {
            results = DaoFactory.getInstance().getQuestionRecordDao().queryBuilder()
                    .where(DBQuestionRecordDao.Properties.UserId.eq(Long.valueOf(m.getSafeUserId())),
                            DBQuestionRecordDao.Properties.Source.eq(Integer.valueOf(m.getSafeSource())),
                            DBQuestionRecordDao.Properties.LessonId.eq(m.getLessonId()),
                            DBQuestionRecordDao.Properties.TaskId.eq(m.getTaskId())).list();
        } else if (m.getSource() == 1 && m.getSafeLessonId() > 0) {
            results = DaoFactory.getInstance().getQuestionRecordDao().queryBuilder()
                    .where(DBQuestionRecordDao.Properties.UserId.eq(Long.valueOf(m.getSafeUserId())),
                            DBQuestionRecordDao.Properties.Source.eq(Integer.valueOf(m.getSafeSource())),
                            DBQuestionRecordDao.Properties.LessonId.eq(Integer.valueOf(m.getSafeLessonId()))).list();
        } else {
            results = DaoFactory.getInstance().getQuestionRecordDao().queryBuilder()
                    .where(DBQuestionRecordDao.Properties.UserId.eq(Long.valueOf(m.getSafeUserId())),
                            DBQuestionRecordDao.Properties.Source.eq(Integer.valueOf(m.getSafeSource()))).list();
        }
        return results;
    }

    /**
     * Looks up the first stored record for m and returns it, or null; it writes nothing. Sources 5
     * and 2 are keyed on the paper id, source 1 with a positive lesson on the lesson id, and every
     * other source, including 4, on user and source alone.
     */
    @Override
    public DBQuestionRecord saveQuestionRecord(DBQuestionRecord m) {

        List<DBQuestionRecord> results;
        if (m.getSource() == 5 || m.getSource() == 2) {
            results = DaoFactory.getInstance().getQuestionRecordDao().queryBuilder()
                    .where(DBQuestionRecordDao.Properties.UserId.eq(Long.valueOf(m.getSafeUserId())),
                            DBQuestionRecordDao.Properties.Source.eq(Integer.valueOf(m.getSafeSource())),
                            DBQuestionRecordDao.Properties.PaperId.eq(Integer.valueOf(m.getSafePaperId()))).list();
        } else if (m.getSource() == 1 && m.getSafeLessonId() > 0) {
            results = DaoFactory.getInstance().getQuestionRecordDao().queryBuilder()
                    .where(DBQuestionRecordDao.Properties.UserId.eq(Long.valueOf(m.getSafeUserId())),
                            DBQuestionRecordDao.Properties.Source.eq(Integer.valueOf(m.getSafeSource())),
                            DBQuestionRecordDao.Properties.LessonId.eq(Integer.valueOf(m.getSafeLessonId()))).list();
        } else {
            results = DaoFactory.getInstance().getQuestionRecordDao().queryBuilder()
                    .where(DBQuestionRecordDao.Properties.UserId.eq(Long.valueOf(m.getSafeUserId())),
                            DBQuestionRecordDao.Properties.Source.eq(Integer.valueOf(m.getSafeSource()))).list();
        }
        if (results != null && !results.isEmpty()) {
            return results.get(0);
        }
        return null;
    }

    /**
     * Finds records with the same source-based key as loadQuestionRecords, except that source 2
     * also needs the paper id. Only the first match is deleted, and m receives the deleted row's
     * id. With no match nothing changes.
     */
    @Override
    public void deleteQuestionRecord(DBQuestionRecord m) {
        List<DBQuestionRecord> results;
        if (m.getSource() == 5 || m.getSource() == 2) {
            results =
                    DaoFactory.getInstance().getQuestionRecordDao().queryBuilder()
                            .where(DBQuestionRecordDao.Properties.UserId.eq(Long.valueOf(m.getSafeUserId())),
                                    DBQuestionRecordDao.Properties.Source.eq(Integer.valueOf(m.getSafeSource())),
                                    DBQuestionRecordDao.Properties.PaperId.eq(m.getPaperId())).list();
        } else if (m.getSource() == 4) {
            results =
                    DaoFactory.getInstance().getQuestionRecordDao().queryBuilder()
                            .where(DBQuestionRecordDao.Properties.UserId.eq(Long.valueOf(m.getSafeUserId())),
                                    DBQuestionRecordDao.Properties.Source.eq(Integer.valueOf(m.getSafeSource())),
                                    DBQuestionRecordDao.Properties.LessonId.eq(m.getLessonId()),
                                    DBQuestionRecordDao.Properties.TaskId.eq(m.getTaskId())).list();
        } else if (m.getSource() == 1 && m.getSafeLessonId() > 0) {
            results =
                    DaoFactory.getInstance().getQuestionRecordDao().queryBuilder()
                            .where(DBQuestionRecordDao.Properties.UserId.eq(Long.valueOf(m.getSafeUserId())),
                                    DBQuestionRecordDao.Properties.Source.eq(Integer.valueOf(m.getSafeSource())),
                                    DBQuestionRecordDao.Properties.LessonId.eq(m.getLessonId())).list();
        } else {
            results =
                    DaoFactory.getInstance().getQuestionRecordDao().queryBuilder()
                            .where(DBQuestionRecordDao.Properties.UserId.eq(Long.valueOf(m.getSafeUserId())),
                                    DBQuestionRecordDao.Properties.Source.eq(Integer.valueOf(m.getSafeSource()))).list();
        }
        if (results != null && !results.isEmpty()) {
            m.setId(results.get(0).getId());
            DaoFactory.getInstance().getQuestionRecordDao().deleteInTx(results.get(0));
        }
    }

    /**
     * Uses the loadQuestionRecords key. When a match exists, m gets that row's id so the following
     * insertOrReplace overwrites it. With no match, m is stored under the id it already has, or
     * under a new one if that id is null. The call always ends in a write.
     */
    @Override
    public void removeQuestionRecord(DBQuestionRecord m) {
        List<DBQuestionRecord> results;
        if (m.getSource() == 2) {
            results =
                    DaoFactory.getInstance().getQuestionRecordDao().queryBuilder()
                            .where(DBQuestionRecordDao.Properties.UserId.eq(Long.valueOf(m.getSafeUserId())),
                                    DBQuestionRecordDao.Properties.Source.eq(Integer.valueOf(m.getSafeSource())))
                            .list();
        } else if (m.getSource() == 5) {
            results =
                    DaoFactory.getInstance().getQuestionRecordDao().queryBuilder()
                            .where(DBQuestionRecordDao.Properties.UserId.eq(Long.valueOf(m.getSafeUserId())),
                                    DBQuestionRecordDao.Properties.Source.eq(Integer.valueOf(m.getSafeSource())),
                                    DBQuestionRecordDao.Properties.PaperId.eq(m.getPaperId())).list();
        } else if (m.getSource() == 4) {
            results =
                    DaoFactory.getInstance().getQuestionRecordDao().queryBuilder()
                            .where(DBQuestionRecordDao.Properties.UserId.eq(Long.valueOf(m.getSafeUserId())),
                                    DBQuestionRecordDao.Properties.Source.eq(Integer.valueOf(m.getSafeSource())),
                                    DBQuestionRecordDao.Properties.LessonId.eq(m.getLessonId()),
                                    DBQuestionRecordDao.Properties.TaskId.eq(m.getTaskId())).list();
        } else if (m.getSource() == 1 && m.getSafeLessonId() > 0) {
            results =
                    DaoFactory.getInstance().getQuestionRecordDao().queryBuilder()
                            .where(DBQuestionRecordDao.Properties.UserId.eq(Long.valueOf(m.getSafeUserId())),
                                    DBQuestionRecordDao.Properties.Source.eq(Integer.valueOf(m.getSafeSource())),
                                    DBQuestionRecordDao.Properties.LessonId.eq(m.getLessonId())).list();
        } else {
            results =
                    DaoFactory.getInstance().getQuestionRecordDao().queryBuilder()
                            .where(DBQuestionRecordDao.Properties.UserId.eq(Long.valueOf(m.getSafeUserId())),
                                    DBQuestionRecordDao.Properties.Source.eq(Integer.valueOf(m.getSafeSource()))).list();
        }
        if (results != null && !results.isEmpty()) {
            m.setId(results.get(0).getId());
        }
        DaoFactory.getInstance().getQuestionRecordDao().insertOrReplace(m);
    }

    /**
     * Upserts the last play position keyed on user, lesson and knowledge id. A stored row is
     * updated in place, and m is inserted only when none exists.
     */
    @Override
    public void saveProVideoPlayRecord(DBCSProVideoPlayRecord m) {
        AbstractDao abstractDao = DaoFactory.getInstance().getCSProVideoPlayRecordDao();
        List<DBCSProVideoPlayRecord> results = abstractDao.queryBuilder()
                .where(DBCSProVideoPlayRecordDao.Properties.UserId.eq(m.getUserId()),
                        DBCSProVideoPlayRecordDao.Properties.LessonId.eq(m.getLessonId()),
                        DBCSProVideoPlayRecordDao.Properties.KnowledgeId.eq(m.getKnowledgeId())).list();
        if (results != null && !results.isEmpty()) {
            DBCSProVideoPlayRecord dbcsProVideoPlayRecord = results.get(0);
            dbcsProVideoPlayRecord.setCourseId(m.getCourseId());
            dbcsProVideoPlayRecord.setKnowledgeId(m.getKnowledgeId());
            dbcsProVideoPlayRecord.setLastPlayPosition(m.getLastPlayPosition());
            dbcsProVideoPlayRecord.setLessonId(m.getLessonId());
            dbcsProVideoPlayRecord.setWeikeId(m.getWeikeId());
            abstractDao.update(dbcsProVideoPlayRecord);
        } else {
            abstractDao.insert(m);
        }
    }

    /**
     * Returns the stored play record for the user, lesson and knowledge item, or null when none
     * exists.
     */
    @Override
    public DBCSProVideoPlayRecord queryProVideoPlayRecord(long userId, int lessonId, long knowledgeId) {
        List<DBCSProVideoPlayRecord> results = DaoFactory.getInstance().getCSProVideoPlayRecordDao().queryBuilder()
                .where(DBCSProVideoPlayRecordDao.Properties.UserId.eq(userId),
                        DBCSProVideoPlayRecordDao.Properties.LessonId.eq(lessonId),
                        DBCSProVideoPlayRecordDao.Properties.KnowledgeId.eq(knowledgeId)).list();
        if (results != null && !results.isEmpty()) {
            return results.get(0);
        }
        return null;
    }

    /**
     * A safe id of 0 marks the log as new, and it is inserted at once. With an id, a stored row
     * takes the lesson, user, JSON, start time and source fields and is returned. An id with no
     * stored row is inserted as given.
     */
    @Override
    public DBUploadVideoLog saveUploadVideoLog(DBUploadVideoLog m) {
        AbstractDao abstractDao = DaoFactory.getInstance().getUploadVideoLogDao();
        if (m.getSafeId() == 0) {
            m.setId(abstractDao.insert(m));
            return m;
        }
        List<DBUploadVideoLog> list = abstractDao.queryBuilder()
                .where(DBUploadVideoLogDao.Properties.Id.eq(Long.valueOf(m.getSafeId()))).list();
        if (list.size() > 0) {
            DBUploadVideoLog dbUploadLog = list.get(0);
            dbUploadLog.setUpLessonId(m.getUpLessonId());
            dbUploadLog.setUpUserId(m.getUpUserId());
            dbUploadLog.setUpLoadJson(m.getUpLoadJson());
            dbUploadLog.setUpStartTime(m.getUpStartTime());
            dbUploadLog.setSourceId(m.getSourceId());
            dbUploadLog.setSourceType(m.getSourceType());
            abstractDao.update(dbUploadLog);
            return dbUploadLog;
        }
        m.setId(abstractDao.insert(m));
        return m;
    }

    /**
     * Returns the first of the user's logs for the source whose start time is at or after
     * uploadStartTime, in query order, or null.
     */
    @Override
    public DBUploadVideoLog queryUploadVideoLog(long userId, long sourceId, int sourceType, long uploadStartTime) {
        List<DBUploadVideoLog> results = DaoFactory.getInstance().getUploadVideoLogDao().queryBuilder()
                .where(DBUploadVideoLogDao.Properties.UpStartTime.ge(
                        Long.valueOf(uploadStartTime)),
                        DBUploadVideoLogDao.Properties.SourceId.eq(sourceId),
                        DBUploadVideoLogDao.Properties.SourceType.eq(Integer.valueOf(sourceType)),
                        DBUploadVideoLogDao.Properties.UpUserId.eq(Long.valueOf(userId)))
                .list();
        if (results.size() > 0) {
            return results.get(0);
        }
        return null;
    }

    /**
     * Same upsert shape as saveUploadVideoLog. A stored row takes the goods, product, teacher,
     * video position, watch type, resource, action and both speed fields.
     */
    @Override
    public DBUploadStudyPathLog saveUploadStudyPathLog(DBUploadStudyPathLog m) {
        AbstractDao abstractDao = DaoFactory.getInstance().getUploadStudyPathLogDao();
        if (m.getSafeId() == 0) {
            m.setId(abstractDao.insert(m));
            return m;
        }
        List<DBUploadStudyPathLog> list = abstractDao.queryBuilder()
                .where(DBUploadStudyPathLogDao.Properties.Id.eq(Long.valueOf(m.getSafeId()))).list();
        if (list.size() > 0) {
            DBUploadStudyPathLog log = list.get(0);
            log.setGoodsId(m.getGoodsId());
            log.setProductId(m.getProductId());
            log.setTeacherId(m.getTeacherId());
            log.setVideoPosition(m.getVideoPosition());
            log.setWatchType(m.getWatchType());
            log.setResourceType(m.getResourceType());
            log.setResourceId(m.getResourceId());
            log.setActionType(m.getActionType());
            log.setOldSpeed(m.getOldSpeed());
            log.setNewSpeed(m.getNewSpeed());
            abstractDao.update(log);
            return log;
        }
        m.setId(abstractDao.insert(m));
        return m;
    }

    /**
     * Returns the study path log with this primary key, or null.
     */
    @Override
    public DBUploadStudyPathLog queryUploadStudyPathLog(long cacheId) {
        List<DBUploadStudyPathLog> results = DaoFactory.getInstance().getUploadStudyPathLogDao()
                .queryBuilder()
                .where(DBUploadStudyPathLogDao.Properties.Id.eq(cacheId)).list();
        if (results.size() > 0) {
            return results.get(0);
        }
        return null;
    }

    /**
     * Deletes the study path log with this key; keys of 0 or below are skipped.
     */
    @Override
    public void deleteRecord(long cacheId) {
        AbstractDao abstractDao = DaoFactory.getInstance().getUploadStudyPathLogDao();
        if (cacheId > 0) {
            abstractDao.deleteByKey(cacheId);
        }
    }

    /**
     * Deletes a user goods row by primary key; keys of 0 or below are ignored.
     */
    @Override
    public void deleteUserGoods(long userGoodsId) {
        AbstractDao abstractDao = DaoFactory.getInstance().getUserGoodsDao();
        if (userGoodsId > 0) {
            abstractDao.deleteByKey(userGoodsId);
        }
    }

    /**
     * Returns all of the user's upload video logs whose source type is 2.
     */
    @Override
    public List<DBUploadVideoLog> queryUploadVideoLogs(long userId) {
        return DaoFactory.getInstance().getUploadVideoLogDao().queryBuilder().where(
                DBUploadVideoLogDao.Properties.SourceType.eq(Integer.valueOf(2)),
                DBUploadVideoLogDao.Properties.UpUserId.eq(userId)
        ).list();
    }

    /**
     * Deletes the given logs in one transaction; null or empty input does nothing.
     */
    @Override
    public void deleteUploadVideoLogs(List<DBUploadVideoLog> testLogs) {
        AbstractDao abstractDao = DaoFactory.getInstance().getUploadVideoLogDao();
        if (testLogs != null && testLogs.size() > 0) {
            abstractDao.deleteInTx(testLogs);
        }
    }

    /**
     * Same as saveUploadVideoLog, except that the source id and source type of a stored row are
     * left as they are.
     */
    @Override
    public DBUploadVideoLog updateUploadVideoLog(DBUploadVideoLog m) {
        AbstractDao abstractDao = DaoFactory.getInstance().getUploadVideoLogDao();
        if (m.getSafeId() == 0) {
            m.setId(abstractDao.insert(m));
            return m;
        }
        List<DBUploadVideoLog> list = abstractDao.queryBuilder()
                .where(DBUploadVideoLogDao.Properties.Id.eq(Long.valueOf(m.getSafeId()))).list();
        if (list.size() > 0) {
            DBUploadVideoLog dbUploadLog = list.get(0);
            dbUploadLog.setUpLessonId(m.getUpLessonId());
            dbUploadLog.setUpUserId(m.getUpUserId());
            dbUploadLog.setUpLoadJson(m.getUpLoadJson());
            dbUploadLog.setUpStartTime(m.getUpStartTime());
            abstractDao.update(dbUploadLog);
            return dbUploadLog;
        }
        m.setId(abstractDao.insert(m));
        return m;
    }

    /**
     * Returns the upload video log with this id, or null.
     */
    @Override
    public DBUploadVideoLog queryLatestUploadVideoLog(long logId) {
        List<DBUploadVideoLog> list = DaoFactory.getInstance().getUploadVideoLogDao().queryBuilder()
                .where(DBUploadVideoLogDao.Properties.Id.eq(logId)).list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Like queryUploadVideoLog, but matched on the lesson id instead of source id and type.
     */
    @Override
    public DBUploadVideoLog queryUploadVideoLogByType(long userId, int lessonId, long uploadStartTime) {
        List<DBUploadVideoLog> results = DaoFactory.getInstance().getUploadVideoLogDao().queryBuilder()
                .where(DBUploadVideoLogDao.Properties.UpStartTime.ge(
                        Long.valueOf(uploadStartTime)),
                        DBUploadVideoLogDao.Properties.UpLessonId.eq(Integer.valueOf(lessonId)),
                        DBUploadVideoLogDao.Properties.UpUserId.eq(Long.valueOf(userId)))
                .list();
        if (results.size() > 0) {
            return results.get(0);
        }
        return null;
    }

    /**
     * Upserts each part keyed on part id and returns the input list; null gives null.
     */
    @Override
    public List<DBCSWeiKePart> saveCSWeiKeParts(List<DBCSWeiKePart> list) {
        if (list == null) {
            return null;
        }
        for (DBCSWeiKePart p : list) {
            saveCSWeiKePart(p);
        }
        return list;
    }

    /**
     * Upserts each chapter keyed on chapter id and returns the input list; null gives null.
     */
    @Override
    public List<DBCSWeiKeChapter> saveCSWeiKeChapters(List<DBCSWeiKeChapter> list) {
        if (list == null) {
            return null;
        }
        for (DBCSWeiKeChapter c : list) {
            saveCSWeiKeChapter(c);
        }
        return list;
    }

    /**
     * Returns the tasks tied to one download, sorted by task id ascending; for example, ids 12, 3
     * and 7 come back as 3, 7, 12.
     */
    @Override
    public List<DBCSWeiKeTask> queryWeiKeTasks(long downloadId) {
        List<DBCSWeiKeTask> results = DaoFactory.getInstance().getCSWeiKeTaskDao().queryBuilder()
                .where(DBCSWeiKeTaskDao.Properties.DownloadId.eq(downloadId)).list();
        Collections.sort(results, new Comparator<DBCSWeiKeTask>() {
            @Override
            public int compare(DBCSWeiKeTask lhs, DBCSWeiKeTask rhs) {
                return lhs.getTaskId().intValue() - rhs.getTaskId().intValue();
            }
        });
        return results;
    }

    /**
     * Upserts each task with its part and chapter. The weike, phase and category ids come from the
     * stored chapter, so those fields are set only when the chapter is already saved.
     */
    @Override
    public List<DBCSWeiKeTask> convertPartTasks(List<CSWeiKePartTaskListBean.CSWeiKePartTaskBean> beans, int partId,
                                                int chapterId, long userId) {
        List<DBCSWeiKeTask> dbTasks = new ArrayList<>();
        for (CSWeiKePartTaskListBean.CSWeiKePartTaskBean bean : beans) {
            dbTasks.add(saveWeiKeTaskWithPosition(bean, partId, chapterId, userId));
        }
        return dbTasks;
    }

    /**
     * Upserts downloaded tasks with placement ids taken straight from the arguments, so no stored
     * chapter is needed.
     */
    @Override
    public List<DBCSWeiKeTask> convertChapterPartsToWeiKeTasks(
            List<CSChapterKnowledgeListDownloadListBean.CSChapterPartDownloadBean> beans, int partId, int chapterId,
            int weiKeId, int phaseId, int categoryId, long userId) {
        List<DBCSWeiKeTask> dbTasks = new ArrayList<>();
        for (CSChapterKnowledgeListDownloadListBean.CSChapterPartDownloadBean bean : beans) {
            dbTasks.add(saveDownloadedWeiKeTask(bean, partId, chapterId, weiKeId, phaseId, categoryId, userId));
        }
        return dbTasks;
    }

    /**
     * Upserts tasks without placement ids; an already stored task ends up marked collected.
     */
    @Override
    public List<DBCSWeiKeTask> convertPartTasksForUser(List<CSWeiKePartTaskListBean.CSWeiKePartTaskBean> beans,
                                                       long userId) {
        List<DBCSWeiKeTask> dbTasks = new ArrayList<>();
        for (CSWeiKePartTaskListBean.CSWeiKePartTaskBean bean : beans) {
            dbTasks.add(saveWeiKeTask(bean, userId));
        }
        return dbTasks;
    }

    /**
     * Upserts each unit and returns the input list; null gives null.
     */
    @Override
    public List<DBCSPhaseUnit> saveCSPhaseUnits(List<DBCSPhaseUnit> list) {
        if (list == null) {
            return null;
        }
        for (DBCSPhaseUnit u : list) {
            saveCSPhaseUnit(u);
        }
        return list;
    }

    /**
     * Keyed on unit, phase and category ids. A stored row takes the times, sort, names, type, lock
     * and weike id. m gets a row id only when it is inserted.
     */
    @Override
    public DBCSPhaseUnit saveCSPhaseUnit(DBCSPhaseUnit m) {
        AbstractDao abstractDao = DaoFactory.getInstance().getCSPhaseUnitDao();
        List<DBCSPhaseUnit> results = abstractDao.queryBuilder()
                .where(DBCSPhaseUnitDao.Properties.UnitId.eq(m.getUnitId()),
                        DBCSPhaseUnitDao.Properties.PhaseId.eq(m.getPhaseId()),
                        DBCSPhaseUnitDao.Properties.CategoryId.eq(m.getCategoryId())).list();
        if (results.size() > 0) {
            DBCSPhaseUnit old = results.get(0);
            old.setStartTime(m.getStartTime());
            old.setEndTime(m.getEndTime());
            old.setSort(m.getSort());
            old.setUnitName(m.getUnitName());
            old.setUnitShortName(m.getUnitShortName());
            old.setUnitType(m.getUnitType());
            old.setLock(m.getLock());
            old.setWeikeId(m.getWeikeId());
            abstractDao.update(old);
        } else {
            m.setId(abstractDao.insert(m));
        }
        return m;
    }

    /**
     * Upserts each phase and returns the input list; null gives null.
     */
    @Override
    public List<DBCSCategoryPhase> saveCSCategoryPhases(List<DBCSCategoryPhase> phases) {
        if (phases == null) {
            return null;
        }
        for (DBCSCategoryPhase p : phases) {
            saveCSCategoryPhase(p);
        }
        return phases;
    }

    /**
     * Keyed on phase id alone. A stored row takes the name, description, times, counts, progress
     * and finished flag, and m gets an id only when it is inserted.
     */
    @Override
    public DBCSCategoryPhase saveCSCategoryPhase(DBCSCategoryPhase m) {
        AbstractDao abstractDao = DaoFactory.getInstance().getCSCategoryPhaseDao();
        List<DBCSCategoryPhase> results = abstractDao.queryBuilder()
                .where(DBCSCategoryPhaseDao.Properties.PhaseId.eq(m.getPhaseId())).list();
        if (results.size() > 0) {
            DBCSCategoryPhase old = results.get(0);
            old.setPhaseName(m.getPhaseName());
            old.setPhaseDescription(m.getPhaseDescription());
            old.setStartTime(m.getStartTime());
            old.setEndTime(m.getEndTime());
            old.setCount(m.getCount());
            old.setComplete(m.getComplete());
            old.setUncomplete(m.getUncomplete());
            old.setProgress(m.getProgress());
            old.setIsFinished(m.getIsFinished());
            abstractDao.update(old);
        } else {
            m.setId(abstractDao.insert(m));
        }
        return m;
    }

    /**
     * Keyed on chapter id; refreshes title, counts and finished flag. The chapter's weike, phase
     * and category ids, which saveWeiKeTaskWithPosition reads, are not refreshed here.
     */
    @Override
    public DBCSWeiKeChapter saveCSWeiKeChapter(DBCSWeiKeChapter m) {
        AbstractDao abstractDao = DaoFactory.getInstance().getCSWeiKeChapterDao();
        List<DBCSWeiKeChapter> results = abstractDao.queryBuilder()
                .where(DBCSWeiKeChapterDao.Properties.ChapterId.eq(m.getChapterId())).list();
        if (results.size() > 0) {
            DBCSWeiKeChapter old = results.get(0);
            old.setTitle(m.getTitle());
            old.setCount(m.getCount());
            old.setComplete(m.getComplete());
            old.setIsFinished(m.getIsFinished());
            abstractDao.update(old);
        } else {
            m.setId(abstractDao.insert(m));
        }
        return m;
    }

    /**
     * Keyed on part id. A stored row also moves to the incoming chapter and takes the paper
     * fields, order and weike id.
     */
    @Override
    public DBCSWeiKePart saveCSWeiKePart(DBCSWeiKePart m) {
        AbstractDao abstractDao = DaoFactory.getInstance().getCSWeiKePartDao();
        List<DBCSWeiKePart> results = abstractDao.queryBuilder()
                .where(DBCSWeiKePartDao.Properties.PartId.eq(m.getPartId())).list();
        if (results.size() > 0) {
            DBCSWeiKePart old = results.get(0);
            old.setChapterId(m.getChapterId());
            old.setTitle(m.getTitle());
            old.setCount(m.getCount());
            old.setComplete(m.getComplete());
            old.setPaperNum(m.getPaperNum());
            old.setPaperStatus(m.getPaperStatus());
            old.setIsFinished(m.getIsFinished());
            old.setOrder(m.getOrder());
            old.setWeikeId(m.getWeikeId());
            abstractDao.update(old);
        } else {
            m.setId(abstractDao.insert(m));
        }
        return m;
    }

    /**
     * Keyed on task id and knowledge id. Title, lesson, status, collection, part and chapter ids
     * are set on both branches, while the knowledge open status is set only on insert. When the
     * chapter is stored, its weike, phase and category ids are copied onto the task; otherwise
     * they stay as they were, or unset on a new task.
     */
    private DBCSWeiKeTask saveWeiKeTaskWithPosition(CSWeiKePartTaskListBean.CSWeiKePartTaskBean bean, int parId,
                                                    int chapterId, long userId) {
        AbstractDao abstractDao = DaoFactory.getInstance().getCSWeiKeTaskDao();
        AbstractDao chapterDao = DaoFactory.getInstance().getCSWeiKeChapterDao();
        List<DBCSWeiKeTask> results = abstractDao.queryBuilder()
                .where(DBCSWeiKeTaskDao.Properties.TaskId.eq(Integer.valueOf(bean.taskId)),
                        DBCSWeiKeTaskDao.Properties.KnowledgeId.eq(Integer.valueOf(bean.knowledgeId))).list();
        List<DBCSWeiKeChapter> chapterResults = chapterDao.queryBuilder().where(
                DBCSWeiKeChapterDao.Properties.ChapterId.eq(Integer.valueOf(chapterId))).list();
        DBCSWeiKeTask m;
        if (results != null && results.size() > 0) {
            m = results.get(0);
            // A task may come without its knowledge object; the knowledge fields then keep their
            // stored values.
            if (bean.knowledge != null) {
                m.setKnowledgeTitle(bean.knowledge.title);
                m.setKnowledgeHighFrequency(bean.knowledge.highFrequency);
            }
            m.setLessonId(bean.lessonId);
            m.setTaskTitle(bean.title);
            m.setCollection(bean.collection);
            m.setTaskStatus(bean.status);
            m.setPartId(parId);
            m.setChapterId(chapterId);
            if (chapterResults != null && chapterResults.size() > 0) {
                DBCSWeiKeChapter chapter = chapterResults.get(0);
                m.setWeikeId(chapter.getWeikeId());
                m.setPhaseId(chapter.getPhaseId());
                m.setCategoryId(chapter.getCategoryId());
            }
            abstractDao.update(m);
        } else {
            m = new DBCSWeiKeTask();
            m.setTaskId(bean.taskId);
            m.setKnowledgeId(bean.knowledgeId);
            if (bean.knowledge != null) {
                m.setKnowledgeTitle(bean.knowledge.title);
                m.setKnowledgeHighFrequency(bean.knowledge.highFrequency);
                m.setKnowledgeOpenStatus(bean.knowledge.openStatus);
            }
            m.setLessonId(bean.lessonId);
            m.setTaskTitle(bean.title);
            m.setCollection(bean.collection);
            m.setTaskStatus(bean.status);
            m.setPartId(parId);
            m.setChapterId(chapterId);
            if (chapterResults != null && chapterResults.size() > 0) {
                DBCSWeiKeChapter chapter = chapterResults.get(0);
                m.setWeikeId(chapter.getWeikeId());
                m.setPhaseId(chapter.getPhaseId());
                m.setCategoryId(chapter.getCategoryId());
            }
            m.setId(abstractDao.insert(m));
        }
        return m;
    }

    /**
     * Same key as saveWeiKeTaskWithPosition, but no placement ids are written. An update forces
     * the collection flag to 1 while an insert takes the bean's value, so re-saving a known task
     * always leaves it collected.
     */
    private DBCSWeiKeTask saveWeiKeTask(CSWeiKePartTaskListBean.CSWeiKePartTaskBean bean, long userId) {
        AbstractDao abstractDao = DaoFactory.getInstance().getCSWeiKeTaskDao();
        DaoFactory.getInstance().getCSWeiKeChapterDao();
        List<DBCSWeiKeTask> results = abstractDao.queryBuilder()
                .where(DBCSWeiKeTaskDao.Properties.TaskId.eq(Integer.valueOf(bean.taskId)),
                        DBCSWeiKeTaskDao.Properties.KnowledgeId.eq(Integer.valueOf(bean.knowledgeId))).list();
        DBCSWeiKeTask m;
        if (results != null && results.size() > 0) {
            m = results.get(0);
            if (bean.knowledge != null) {
                m.setKnowledgeTitle(bean.knowledge.title);
                m.setKnowledgeHighFrequency(bean.knowledge.highFrequency);
            }
            m.setLessonId(bean.lessonId);
            m.setTaskTitle(bean.title);
            m.setCollection(1);
            m.setTaskStatus(bean.status);
            abstractDao.update(m);
        } else {
            m = new DBCSWeiKeTask();
            m.setTaskId(bean.taskId);
            m.setKnowledgeId(bean.knowledgeId);
            if (bean.knowledge != null) {
                m.setKnowledgeTitle(bean.knowledge.title);
                m.setKnowledgeHighFrequency(bean.knowledge.highFrequency);
                m.setKnowledgeOpenStatus(bean.knowledge.openStatus);
            }
            m.setLessonId(bean.lessonId);
            m.setTaskTitle(bean.title);
            m.setCollection(bean.collection);
            m.setTaskStatus(bean.status);
            m.setId(abstractDao.insert(m));
        }
        return m;
    }

    /**
     * Keyed on task id and knowledge id. Writes the knowledge title, lesson, title and status, and
     * sets part, chapter, weike, phase and category ids from the arguments on both branches.
     * Collection and the high-frequency and open-status flags are not written.
     */
    private DBCSWeiKeTask saveDownloadedWeiKeTask(CSChapterKnowledgeListDownloadListBean.CSChapterPartDownloadBean bean,
                                                  int partId, int chapterId, int weiKeId, int phaseId, int categoryId,
                                                  long userId) {
        AbstractDao abstractDao = DaoFactory.getInstance().getCSWeiKeTaskDao();
        List<DBCSWeiKeTask> results = abstractDao.queryBuilder()
                .where(DBCSWeiKeTaskDao.Properties.TaskId.eq(Integer.valueOf(bean.taskId)),
                        DBCSWeiKeTaskDao.Properties.KnowledgeId.eq(Integer.valueOf(bean.knowledgeId))).list();
        DBCSWeiKeTask m;
        if (results != null && results.size() > 0) {
            m = results.get(0);
            if (bean.knowledge != null) {
                m.setKnowledgeTitle(bean.knowledge.title);
            }
            m.setLessonId(bean.lessonId);
            m.setTaskTitle(bean.title);
            m.setTaskStatus(bean.status);

            m.setPartId(partId);
            m.setChapterId(chapterId);
            m.setWeikeId(weiKeId);
            m.setPhaseId(phaseId);
            m.setCategoryId(categoryId);
            abstractDao.update(m);
        } else {
            m = new DBCSWeiKeTask();
            m.setTaskId(bean.taskId);
            m.setKnowledgeId(bean.knowledgeId);
            if (bean.knowledge != null) {
                m.setKnowledgeTitle(bean.knowledge.title);
            }
            m.setLessonId(bean.lessonId);
            m.setTaskTitle(bean.title);
            m.setTaskStatus(bean.status);

            m.setPartId(partId);
            m.setChapterId(chapterId);
            m.setWeikeId(weiKeId);
            m.setPhaseId(phaseId);
            m.setCategoryId(categoryId);

            m.setId(abstractDao.insert(m));
        }
        return m;
    }

    /**
     * Loads the homework row by primary key and replaces its answer JSON with the serialised
     * answer; an unknown id does nothing.
     */
    @Override
    public void saveHomeworkAnswer(long dbId, HomeworkAnswer userAnswer) {
        DBHomework db = DaoFactory.getInstance().getHomeworkDao().load(dbId);
        if (db != null) {
            db.setAnswerJson(gson.toJson(userAnswer));
            DaoFactory.getInstance().getHomeworkDao().insertOrReplace(db);
        }
    }

    /**
     * For each topic, finds the stored row by user and topic id, narrowed by lesson when lessonId
     * is positive. A found row fills the topic with its row id, stored answer detail and user
     * answer; a missing one is inserted along with its options. A homework with no topics returns
     * at once.
     */
    @Override
    public void saveHomework(Homework homework, long userId, long lessonId) {
        long startTime = System.currentTimeMillis();
        List<Homework.Topic> topics = homework.topicList;
        if (topics == null || topics.size() == 0) {
            return;
        }
        for (Homework.Topic topic : topics) {
            List<DBHomework> results;
            if (lessonId > 0) {
                results = DaoFactory.getInstance().getHomeworkDao().queryBuilder()
                        .where(DBHomeworkDao.Properties.UserId.eq(userId),
                                DBHomeworkDao.Properties.Tid.eq(Long.valueOf(topic.id)),
                                DBHomeworkDao.Properties.LessonId.eq(Long.valueOf(lessonId))).list();
            } else {
                results =
                        DaoFactory.getInstance().getHomeworkDao().queryBuilder()
                                .where(DBHomeworkDao.Properties.UserId.eq(userId),
                                        DBHomeworkDao.Properties.Tid.eq(Long.valueOf(topic.id))).list();
            }
            DBHomework dbHomework;
            if (results != null && !results.isEmpty()) {
                dbHomework = results.get(0);
                topic.dbId = (dbHomework.getId());
                topic.answerDetail = gson.fromJson(dbHomework.getAnswerDetailJson(),
                        AnswerDetail.class);
                topic.userAnswer = gson.fromJson(dbHomework.getAnswerJson(),
                        HomeworkAnswer.class);
                // When only the answer detail was stored, the user answer is derived from it so
                // the topic still carries one.
                if (topic.userAnswer == null && topic.answerDetail != null) {
                    topic.userAnswer = topic.answerDetail.transformUserAnswer();
                }
            } else {
                dbHomework = toDBHomework(topic, userId, lessonId);
                // insertOrReplace returns the row id, which becomes the topic's dbId for later
                // saveHomeworkAnswer and saveAnswerDetail calls.
                topic.dbId = DaoFactory.getInstance().getHomeworkDao().insertOrReplace(dbHomework);
                // Options are written only for topics inserted now; a stored topic's options are
                // left as they are.
                if (topic.optionList != null && topic.optionList.size() > 0) {
                    DBHomeworkOption[] options = new DBHomeworkOption[topic.optionList.size()];
                    for (int i = 0; i < topic.optionList.size(); i++) {
                        Homework.Option option = topic.optionList.get(i);
                        DBHomeworkOption dbHomeworkOption = toDBHomeworkOption(option);
                        options[i] = dbHomeworkOption;
                    }
                    DaoFactory.getInstance().getHomeworkOptionDao().insertOrReplaceInTx(options);
                }
            }
        }
        // Logs the elapsed milliseconds of the whole loop under the IDBApi tag.
        Log.i(TAG, "Take Time: " + (System.currentTimeMillis() - startTime));
    }

    /**
     * Replaces the answer detail JSON of the homework row with this key; nothing happens when no
     * row has it.
     */
    @Override
    public void saveAnswerDetail(long dbId, AnswerDetail answerDetail) {
        DBHomework dbHomework = DaoFactory.getInstance().getHomeworkDao().load(dbId);
        if (dbHomework != null) {
            dbHomework.setAnswerDetailJson(gson.toJson(answerDetail));
            DaoFactory.getInstance().getHomeworkDao().insertOrReplace(dbHomework);
        }
    }

    /**
     * Maps a topic onto the entity constructor in column order. A dbId of 0 or less passes a null
     * key, so insertOrReplace assigns a new one. The third value is passed as null, and the HTML
     * element lists, user answer and answer detail go in as JSON.
     */
    @NonNull
    private DBHomework toDBHomework(@NonNull Homework.Topic topic, long userId, long lessonId) {
        return new DBHomework(
                topic.dbId > 0 ? Long.valueOf(topic.dbId) : null,
                Long.valueOf(userId),
                null,
                Long.valueOf(lessonId),
                Long.valueOf(topic.qId),
                Long.valueOf(topic.id),
                topic.seq,
                Integer.valueOf(topic.qtype),
                topic.content,
                gson.toJson(topic.contentHtmlElements),
                topic.answerOption,
                topic.analysisText,
                gson.toJson(topic.analysisHtmlElements),
                gson.toJson(topic.userAnswer),
                gson.toJson(topic.answerDetail)
        );
    }

    /**
     * Builds an option row keyed on the option's own id, so replacing by that id overwrites an
     * earlier copy. The last constructor value is passed as null.
     */
    @NonNull
    private DBHomeworkOption toDBHomeworkOption(@NonNull Homework.Option option) {
        return new DBHomeworkOption(
                Long.valueOf(option.id),
                option.tid,
                option.seq,
                option.content,
                null
        );
    }

    /**
     * Returns every upload video log stored for the user, in query order.
     */
    @Override
    public List<DBUploadVideoLog> queryUnuploadedVideoLogs(long userId) {
        return DaoFactory.getInstance().getUploadVideoLogDao().queryBuilder()
                .where(DBUploadVideoLogDao.Properties.UpUserId.eq(Long.valueOf(userId))).list();
    }
}
