/*
 * Describes one stage of a course: its names, lesson counts, free-study flag, material link, the
 * ScheduleLesson list and an optional unlock time. All fields are plain get/set state, and
 * getSafeUnlockTime is the only derived value.
 */
package com.velrono.data.courseschedule.entity;

import java.util.List;

public class StageDetailInfo {
    private String alias;
    private int freeStudyFlag;
    private int groupLabelId;
    private int learnedLessonNum;
    private int lessonNum;
    /**
     * The getter returns this list and the setter stores the caller's list, both without copying;
     * the list may be null if it was never set.
     */
    private List<ScheduleLesson> lessons;
    private String materialBatchUrl;
    private String name;
    private int stageId;
    /**
     * Boxed Long, so an unset or missing value is null rather than 0; getUnlockTime returns that
     * null as is.
     */
    private Long unlockTime;

    public String getAlias() {
        return alias;
    }

    public int getFreeStudyFlag() {
        return freeStudyFlag;
    }

    public int getGroupLabelId() {
        return groupLabelId;
    }

    public int getLearnedLessonNum() {
        return learnedLessonNum;
    }

    public int getLessonNum() {
        return lessonNum;
    }

    public List<ScheduleLesson> getLessons() {
        return lessons;
    }

    public String getMaterialBatchUrl() {
        return materialBatchUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * Turns a missing unlock time into 0 so callers get a primitive long without risking a
     * NullPointerException from unboxing. Example: null gives 0, and 1500L gives 1500.
     */
    public long getSafeUnlockTime() {
        return unlockTime != null ? unlockTime : 0;
    }

    public int getStageId() {
        return stageId;
    }

    public Long getUnlockTime() {
        return unlockTime;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setFreeStudyFlag(int freeStudyFlag) {
        this.freeStudyFlag = freeStudyFlag;
    }

    public void setGroupLabelId(int groupLabelId) {
        this.groupLabelId = groupLabelId;
    }

    public void setLearnedLessonNum(int learnedLessonNum) {
        this.learnedLessonNum = learnedLessonNum;
    }

    public void setLessonNum(int lessonNum) {
        this.lessonNum = lessonNum;
    }

    public void setLessons(List<ScheduleLesson> lessons) {
        this.lessons = lessons;
    }

    public void setMaterialBatchUrl(String materialBatchUrl) {
        this.materialBatchUrl = materialBatchUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setUnlockTime(Long unlockTime) {
        this.unlockTime = unlockTime;
    }
}
