/*
 * Holds the question set for one review: a review id, the list of question ids and several int
 * flags about the learner's state, each exposed by a plain getter and setter with no logic or
 * checks.
 */
package com.velrono.data.server.cspro.entity;

import java.util.List;

public class CSProReviewQuestionInfo {
    private int isAllMaster; // 是否做题全对 1：全对 其他：不全对
    /**
     * An int flag, not a boolean; it reads 0 until set.
     */
    private int isBaseStage;
    private int isFirstStudy; // 是否第一次学习 1：第一次 2：不是第一次
    /**
     * An int flag like the others; no value range is checked.
     */
    private int isSkipped;
    /**
     * Null until set; setQuestionIds keeps the caller's list reference.
     */
    private List<Long> questionIds; // 题目ID
    private int reviewId; // 回顾ID

    public int getIsAllMaster() {
        return isAllMaster;
    }

    public int getIsBaseStage() {
        return isBaseStage;
    }

    public int getIsFirstStudy() {
        return isFirstStudy;
    }

    public int getIsSkipped() {
        return isSkipped;
    }

    public List<Long> getQuestionIds() {
        return questionIds;
    }

    public int getReviewId() {
        return reviewId;
    }

    public void setIsAllMaster(int isAllMaster) {
        this.isAllMaster = isAllMaster;
    }

    public void setIsBaseStage(int isBaseStage) {
        this.isBaseStage = isBaseStage;
    }

    public void setIsFirstStudy(int isFirstStudy) {
        this.isFirstStudy = isFirstStudy;
    }

    public void setIsSkipped(int isSkipped) {
        this.isSkipped = isSkipped;
    }

    public void setQuestionIds(List<Long> questionIds) {
        this.questionIds = questionIds;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }
}
