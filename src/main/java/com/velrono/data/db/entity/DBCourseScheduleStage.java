/*
 * Holds one stage of a course schedule as a plain mutable object, with no logic. Alongside its own
 * stage fields, each stage carries copies of its schedule's id and name and its stage group's id
 * and name. It also holds lesson counts, a free-study flag, a material URL, the owning user and an
 * unlock time. Every field except lessons is set through the sixteen-argument constructor or a
 * setter. Lists of these objects hang off DBCourseSchedule.stageList.
 */
package com.velrono.data.db.entity;

import java.util.List;

public class DBCourseScheduleStage {
    /**
     * Boxed, so it stays null until it is set, as with DBCourseSchedule's id.
     */
    private Long id;

    private int goodsId;

    private int scheduleId;

    private String scheduleName;

    private int stageGroupId;

    private String stageGroupName;

    /**
     * The field is spelled with a capital A, and the constructor parameter and setter parameter
     * share that spelling. That is why the assignments use this.Alias; only getAlias and setAlias
     * reach it from outside.
     */
    private String Alias;

    private int stageId;

    private String stageName;

    private int sortNum;

    /**
     * Independent of lessonNum: nothing here keeps it at or below the total, or ties it to
     * lessons.size().
     */
    private int learnedLessonNum;

    private int lessonNum;

    private int freeStudyFlag;

    private String materialBatchUrl;

    private long userId;

    private long unlockTime;

    /**
     * The only field the constructor leaves out, so it is null until setLessons is called.
     */
    private List<DBScheduleLesson> lessons;

    /**
     * Many neighbouring parameters share a type, such as sortNum, learnedLessonNum, lessonNum and
     * freeStudyFlag, which are all int. Swapping two of them at a call site compiles without
     * complaint and stores the values in the wrong fields.
     */
    public DBCourseScheduleStage(Long id, int goodsId, int scheduleId,
            String scheduleName, int stageGroupId, String stageGroupName,
            String Alias, int stageId, String stageName, int sortNum,
            int learnedLessonNum, int lessonNum, int freeStudyFlag,
            String materialBatchUrl, long userId, long unlockTime) {
        this.id = id;
        this.goodsId = goodsId;
        this.scheduleId = scheduleId;
        this.scheduleName = scheduleName;
        this.stageGroupId = stageGroupId;
        this.stageGroupName = stageGroupName;
        this.Alias = Alias;
        this.stageId = stageId;
        this.stageName = stageName;
        this.sortNum = sortNum;
        this.learnedLessonNum = learnedLessonNum;
        this.lessonNum = lessonNum;
        this.freeStudyFlag = freeStudyFlag;
        this.materialBatchUrl = materialBatchUrl;
        this.userId = userId;
        this.unlockTime = unlockTime;
    }

    /**
     * Leaves the id, all strings and lessons null, and all numbers 0.
     */
    public DBCourseScheduleStage() {
    }

    public String getAlias() {
        return this.Alias;
    }

    public int getFreeStudyFlag() {
        return this.freeStudyFlag;
    }

    public int getGoodsId() {
        return this.goodsId;
    }

    public Long getId() {
        return this.id;
    }

    public int getLearnedLessonNum() {
        return this.learnedLessonNum;
    }

    public int getLessonNum() {
        return this.lessonNum;
    }

    /**
     * Returns the stored reference rather than a copy, so the caller and this object share the
     * same list.
     */
    public List<DBScheduleLesson> getLessons() {
        return lessons;
    }

    public String getMaterialBatchUrl() {
        return this.materialBatchUrl;
    }

    public int getScheduleId() {
        return this.scheduleId;
    }

    public String getScheduleName() {
        return this.scheduleName;
    }

    public int getSortNum() {
        return this.sortNum;
    }

    public int getStageGroupId() {
        return this.stageGroupId;
    }

    public String getStageGroupName() {
        return this.stageGroupName;
    }

    public int getStageId() {
        return this.stageId;
    }

    public String getStageName() {
        return this.stageName;
    }

    public long getUnlockTime() {
        return this.unlockTime;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setAlias(String Alias) {
        this.Alias = Alias;
    }

    public void setFreeStudyFlag(int freeStudyFlag) {
        this.freeStudyFlag = freeStudyFlag;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLearnedLessonNum(int learnedLessonNum) {
        this.learnedLessonNum = learnedLessonNum;
    }

    public void setLessonNum(int lessonNum) {
        this.lessonNum = lessonNum;
    }

    public void setLessons(List<DBScheduleLesson> lessons) {
        this.lessons = lessons;
    }

    public void setMaterialBatchUrl(String materialBatchUrl) {
        this.materialBatchUrl = materialBatchUrl;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStageGroupId(int stageGroupId) {
        this.stageGroupId = stageGroupId;
    }

    public void setStageGroupName(String stageGroupName) {
        this.stageGroupName = stageGroupName;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setUnlockTime(long unlockTime) {
        this.unlockTime = unlockTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
