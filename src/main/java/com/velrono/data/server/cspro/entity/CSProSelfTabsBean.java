/*
 * Holds one self-study tab, a display name and a selfTaskType code, along with constants for the
 * codes.
 */
package com.velrono.data.server.cspro.entity;

public class CSProSelfTabsBean {
    /**
     * 1000 lies outside the 1 to 7 range of the tab types below, so it never collides with them.
     */
    public static final int TYPE_FROM_REVIEW_LIST = 1000; // 来自复习列表

    public static final int TYPE_INTENSIVE_TEACHING = 1; // 集中授课
    public static final int TYPE_SPECIAL_COURSES = 2; // 专项集训
    public static final int TYPE_LIVE_LEARNING = 3; // 直播学习
    public static final int TYPE_SIMULATION_TEST = 4; // 模拟考试
    public static final int TYPE_SUMMARY_AND_REVIEW = 5; // 小结复习
    public static final int TYPE_PILOT_COURSE = 6; // 带学课程
    public static final int TYPE_MASTER_TRAINING = 7; // 速成训练
    /**
     * Stored without checking it against the constants; any int is kept.
     */
    private int selfTaskType;
    private String tabName;

    public int getSelfTaskType() {
        return selfTaskType;
    }

    public String getTabName() {
        return tabName;
    }

    public void setSelfTaskType(int selfTaskType) {
        this.selfTaskType = selfTaskType;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
