/*
 * Holds one row of a study report's progress section: a resource type code with a value and a
 * maximum. getNameByType turns the code into its Chinese label.
 */
package com.velrono.data.server.cspro.entity;

/***
 * 学习进度里的数据实体
 *
 */
public class CSProStduyReportStudyProgressBean {
    /**
     * 任务
     */
    public static final int RESOURCE_TYPE_TASK = 1;
    /**
     * 资料
     */
    public static final int RESOURCE_TYPE_MATERIAL = 3;
    /**
     * 视频
     */
    public static final int RESOURCE_TYPE_VIDEO = 2;
    /**
     * 课后作业
     */
    public static final int RESOURCE_TYPE_HOMEWORK = 4;
    /**
     * 试卷
     */
    public static final int RESOURCE_TYPE_PAPER = 5;
    /**
     * 录播
     */
    public static final int RESOURCE_TYPE_RECORD = 6;
    /**
     * 直播
     */
    public static final int RESOURCE_TYPE_LIVE = 7;

    /**
     * The codes compared here are the RESOURCE_TYPE constants above. They are local to this class
     * and differ from the resourceType codes of CSProSelfTskItemBean.
     */
    private int type;
    /**
     * value and maxValue are stored as given; nothing here checks that value stays within maxValue
     * or that maxValue is above zero.
     */
    private int value;
    private int maxValue;

    /**
     * Tests each known code in turn. Any other code, including the default 0, yields an empty
     * string: type 2 gives 视频 while type 9 gives "".
     */
    public String getNameByType() {
        if (type == RESOURCE_TYPE_TASK) {
            return "任务";
        } else if (type == RESOURCE_TYPE_VIDEO) {
            return "视频";
        } else if (type == RESOURCE_TYPE_MATERIAL) {
            return "资料";
        } else if (type == RESOURCE_TYPE_HOMEWORK) {
            return "课后作业";
        } else if (type == RESOURCE_TYPE_PAPER) {
            return "试卷";
        } else if (type == RESOURCE_TYPE_RECORD) {
            return "录播";
        } else if (type == RESOURCE_TYPE_LIVE) {
            return "直播";
        }
        return "";
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }
}
