/*
 * Holds one user's learning record for a single lesson, with goods, category, course and lesson
 * ids, download info and learning state. Every field is a boxed type, so null means "not set". The
 * getSafe* accessors turn those nulls into defaults: 0, or LEARN_STATE_NOT_LEARN for the learning
 * state. getLearnState builds on getSafeLessonLearnState to give a display label.
 */
package com.velrono.data.db.entity;

import java.io.Serializable;

/**
 * 保存用户具体到节课程学习信息入库
 */
public class DBLessonRelation implements Serializable {

    /**
     * Kept fixed so previously serialized instances still deserialize after fields change
     * compatibly.
     */
    private static final long serialVersionUID = 1L;

    //用户学习课程状态
    public static final int LEARN_STATE_LEARNING = 0;//学习中
    public static final int LEARN_STATE_FINISH = 1;//已完成
    /**
     * Used as the default when lessonLearnState is null.
     */
    public static final int LEARN_STATE_NOT_LEARN = -1;

    private Long id;

    private Integer goodsId;

    private Integer categoryId;

    private Integer courseId;//课程id

    private Integer lessonId;//课时id

    private Integer lessonCanDownload;//课时是否可以下载

    /**
     * Has no safe accessor, so callers must handle null themselves.
     */
    private Integer lessonWatchStatus;

    private Long lessonDownloadId;//课程任务下载id

    private Integer lessonLearnState;//课程完成状态

    private Long userId;

    private String lessonTitle;

    /**
     * Sets only the id and leaves every other field null.
     */
    public DBLessonRelation(Long id) {
        this.id = id;
    }

    public Integer getCategoryId() {
        return this.categoryId;
    }

    public Integer getCourseId() {
        return this.courseId;
    }

    public Integer getGoodsId() {
        return this.goodsId;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Goes through getSafeLessonLearnState, so a null state becomes -1 and falls to the default
     * label. Any value other than 0 or 1 also gets the default label.
     */
    public String getLearnState() {
        switch (getSafeLessonLearnState()) {
            case LEARN_STATE_FINISH:
                return "已完成";
            case LEARN_STATE_LEARNING:
                return "学习中";
            default:
                return "未完成";
        }
    }

    public Integer getLessonCanDownload() {
        return this.lessonCanDownload;
    }

    public Long getLessonDownloadId() {
        return this.lessonDownloadId;
    }

    public Integer getLessonId() {
        return this.lessonId;
    }

    public Integer getLessonLearnState() {
        return this.lessonLearnState;
    }

    public String getLessonTitle() {
        return this.lessonTitle;
    }

    public Integer getLessonWatchStatus() {
        return this.lessonWatchStatus;
    }

    /**
     * Returns 0 when the flag was never set.
     */
    public int getSafeLessonCanDownload() {
        return lessonCanDownload == null ? 0 : lessonCanDownload;
    }

    /**
     * Returns 0L when no download id is stored.
     */
    public long getSafeLessonDownloadId() {
        return lessonDownloadId == null ? 0 : lessonDownloadId;
    }

    /**
     * For example, a record made with the no-arg constructor returns -1 here, not 0, so it is not
     * treated as in progress.
     */
    public int getSafeLessonLearnState() {
        return lessonLearnState == null ? LEARN_STATE_NOT_LEARN : lessonLearnState;
    }

    /**
     * Returns 0 for a null lessonId.
     */
    public int getSafeLesson_id() {
        return lessonId == null ? 0 : lessonId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLessonCanDownload(Integer lessonCanDownload) {
        this.lessonCanDownload = lessonCanDownload;
    }

    public void setLessonDownloadId(Long lessonDownloadId) {
        this.lessonDownloadId = lessonDownloadId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonLearnState(Integer lessonLearnState) {
        this.lessonLearnState = lessonLearnState;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public void setLessonWatchStatus(Integer lessonWatchStatus) {
        this.lessonWatchStatus = lessonWatchStatus;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Argument order follows the field declaration order; every value is stored as given, nulls
     * included.
     */
    public DBLessonRelation(Long id, Integer goodsId, Integer categoryId, Integer courseId, Integer lessonId, Integer lessonCanDownload, Integer lessonWatchStatus, Long lessonDownloadId, Integer lessonLearnState, Long userId, String lessonTitle) {
        this.id = id;
        this.goodsId = goodsId;
        this.categoryId = categoryId;
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.lessonCanDownload = lessonCanDownload;
        this.lessonWatchStatus = lessonWatchStatus;
        this.lessonDownloadId = lessonDownloadId;
        this.lessonLearnState = lessonLearnState;
        this.userId = userId;
        this.lessonTitle = lessonTitle;
    }

    /**
     * Leaves every field null, so each getSafe* accessor returns its default.
     */
    public DBLessonRelation() {
    }
}
