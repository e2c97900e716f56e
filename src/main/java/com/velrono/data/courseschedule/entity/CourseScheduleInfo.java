/*
 * Describes one course schedule (IDs, category, display and free-study flags, sort order) together
 * with its stage groups and stage details, and extends AdminApiBaseData. As in the goods entity,
 * only getAlias has logic. The lists and scalar fields are stored and returned exactly as set.
 */
package com.velrono.data.courseschedule.entity;

import android.text.TextUtils;

import com.velrono.data.courseschedule.AdminApiBaseData;

import java.util.List;

public class CourseScheduleInfo extends AdminApiBaseData {
    private String alias;
    private int categoryId;
    private String categoryName;
    private int displayState;
    private int freeStudyFlag;
    private String name;
    private int productId;
    private int scheduleId;
    /**
     * sortNum is kept as given, and this class applies no ordering based on it.
     */
    private int sortNum;
    /**
     * Both lists start as null and stay null until set, so callers must check before iterating.
     * The getters return the stored list reference itself, so changes made through it are visible
     * here.
     */
    private List<StageGroupInfo> stageGroups;
    private List<StageDetailInfo> stages;

    /**
     * Uses the same fallback as the goods entity: a non-empty alias wins, else name cut to 10
     * characters, else an empty string. A 12-character name such as "Spring Term1" yields "Spring
     * Ter".
     */
    public String getAlias() {
        if (TextUtils.isEmpty(alias)) {
            if (!TextUtils.isEmpty(name)) {
                return name.length() > 10 ? name.substring(0, 10) : name;
            } else {
                return "";
            }
        } else {
            return alias;
        }
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getDisplayState() {
        return displayState;
    }

    public int getFreeStudyFlag() {
        return freeStudyFlag;
    }

    public String getName() {
        return name;
    }

    public int getProductId() {
        return productId;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public int getSortNum() {
        return sortNum;
    }

    public List<StageGroupInfo> getStageGroups() {
        return stageGroups;
    }

    public List<StageDetailInfo> getStages() {
        return stages;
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

    public void setFreeStudyFlag(int freeStudyFlag) {
        this.freeStudyFlag = freeStudyFlag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStageGroups(List<StageGroupInfo> stageGroups) {
        this.stageGroups = stageGroups;
    }

    public void setStages(List<StageDetailInfo> stages) {
        this.stages = stages;
    }
}
