/*
 * Holds one stage group of a class schedule: its local id, group id, group flag, name, owning
 * schedule id and schedule name, plus the list of DBCourseScheduleStage entries in the group. The
 * six scalar fields are the ones DBCourseScheduleStageGroupDao stores and reads back through the
 * six-argument constructor. stageList has no column there and stays null unless setStageList is
 * called.
 */
package com.velrono.data.db.entity;

import java.util.List;

/**
 * 班级课程信息阶段分组实体类
 */
public class DBCourseScheduleStageGroup {
    /**
     * This stays null until a row is inserted, when DBCourseScheduleStageGroupDao writes the
     * generated row id back through setId.
     */
    private Long id;
    /**
     * 阶段分组Id
     */
    private int stageGroupId;
    /**
     * 是否是分组
     */
    private int isGroup;
    /**
     * 阶段分组名称
     */
    private String name;
    /**
     * 班级课程Id
     */
    private int scheduleId;
    /**
     * 班级课程名称
     */
    private String scheduleName;
    /**
     * 阶段分组的阶段列表
     */
    private List<DBCourseScheduleStage> stageList;

    public Long getId() {
        return id;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public String getName() {
        return name;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public int getStageGroupId() {
        return stageGroupId;
    }

    public List<DBCourseScheduleStage> getStageList() {
        return stageList;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public void setStageGroupId(int stageGroupId) {
        this.stageGroupId = stageGroupId;
    }

    public void setStageList(List<DBCourseScheduleStage> stageList) {
        this.stageList = stageList;
    }

    /**
     * The parameter order matches the DAO's column order, and stageList is not a parameter.
     */
    public DBCourseScheduleStageGroup(Long id, int stageGroupId, int isGroup, String name, int scheduleId, String scheduleName) {
        this.id = id;
        this.stageGroupId = stageGroupId;
        this.isGroup = isGroup;
        this.name = name;
        this.scheduleId = scheduleId;
        this.scheduleName = scheduleName;
    }

    public DBCourseScheduleStageGroup() {
    }
}
