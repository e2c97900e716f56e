/*
 * Holds one row of the DBCOURSE_SCHEDULE table as a plain mutable object, with no logic of its
 * own. DBCourseScheduleDao fills it through the eleven-argument constructor and the setters, and
 * reads it back through the getters. The two child lists, stageGroupList and stageList, have no
 * column in that table and the DAO never touches them, so they stay null unless a caller sets
 * them. An object built with the no-argument constructor has a null id, which the DAO treats as
 * "not yet inserted".
 */
package com.velrono.data.db.entity;

import java.util.List;

public class DBCourseSchedule {
    /**
     * Boxed so that it can be null. With a null id, the DAO's hasKey returns false and bindValues
     * leaves position 1 unbound, so SQLite assigns the next AUTOINCREMENT value;
     * updateKeyAfterInsert then writes that value back here.
     */
    private Long id;

    private int goodsId;

    private int scheduleId;

    private String scheduleName;

    private int displayState;

    private String alias;

    private int sortNum;

    private int categoryId;

    private String categoryName;

    private long userId;

    private int productId;

    /**
     * Not persisted by DBCourseScheduleDao, so it is null on any loaded object until
     * setStageGroupList is called.
     */
    private List<DBCourseScheduleStageGroup> stageGroupList;

    /**
     * Also not persisted. It holds DBCourseScheduleStage objects attached by the caller and is
     * null after a load.
     */
    private List<DBCourseScheduleStage> stageList;

    /**
     * Parameter order is the column order 0 to 10 that readEntity passes in. Several neighbouring
     * parameters are int, so swapping two of them still compiles but puts values in the wrong
     * fields.
     */
    public DBCourseSchedule(Long id, int goodsId, int scheduleId,
            String scheduleName, int displayState, String alias, int sortNum,
            int categoryId, String categoryName, long userId, int productId) {
        this.id = id;
        this.goodsId = goodsId;
        this.scheduleId = scheduleId;
        this.scheduleName = scheduleName;
        this.displayState = displayState;
        this.alias = alias;
        this.sortNum = sortNum;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.userId = userId;
        this.productId = productId;
    }

    /**
     * Leaves the id and all strings null and all numbers 0.
     */
    public DBCourseSchedule() {
    }

    public String getAlias() {
        return this.alias;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public int getDisplayState() {
        return this.displayState;
    }

    public int getGoodsId() {
        return this.goodsId;
    }

    public Long getId() {
        return this.id;
    }

    public int getProductId() {
        return this.productId;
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

    /**
     * Returns the stored reference itself, so changes the caller makes to the list are visible
     * through this object.
     */
    public List<DBCourseScheduleStageGroup> getStageGroupList() {
        return stageGroupList;
    }

    public List<DBCourseScheduleStage> getStageList() {
        return stageList;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDisplayState(int displayState) {
        this.displayState = displayState;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setProductId(int productId) {
        this.productId = productId;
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

    public void setStageGroupList(List<DBCourseScheduleStageGroup> stageGroupList) {
        this.stageGroupList = stageGroupList;
    }

    public void setStageList(List<DBCourseScheduleStage> stageList) {
        this.stageList = stageList;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
