/*
 * Exam time record under a category: category id, exam id, exam time as a long in yyyyMMddhhmm
 * form, and an object id. The fields are private and reached only through getters and setters.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

// 设置学习目标时，一级目录中考试信息回传的数据，手动设定目标中的AB考数据没有 objectId
public class ExamTime extends BaseEntity {

    private int categoryId;

    private int examId;

    /**
     * A long of date digits, not epoch millis; any conversion must parse its digits in
     * yyyyMMddhhmm order.
     */
    private long examTime; //考试时间--yyyyMMddhhmm

    private int objectId;

    public int getCategoryId() {
        return categoryId;
    }

    public int getExamId() {
        return examId;
    }

    public long getExamTime() {
        return examTime;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setExamTime(long examTime) {
        this.examTime = examTime;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }
}
