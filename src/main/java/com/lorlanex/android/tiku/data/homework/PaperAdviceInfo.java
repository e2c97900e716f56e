/*
 * Holds the course advice attached to a paper report: the advice text, linked recommended courses,
 * trial courses, score-rate thresholds and the ids of the exercise and paper. Every getter returns
 * its field as stored and every setter overwrites it without checks. Lists and strings may
 * therefore be null, and nothing keeps related fields consistent with each other.
 */
package com.lorlanex.android.tiku.data.homework;

import com.velrono.data.server.entity.GoodsGroupListBean;

import java.util.List;

/**
 * 试卷报告课程推荐信息
 */
public class PaperAdviceInfo {

    /**
     * 试卷报告计划备注
     */
    private String advice;
    /**
     * 推荐的课程信息
     */
    private List<AdviceCourseLinkListBean> adviceCourseLinkList;

    /**
     * Single id kept beside the multi-id string goodsGroupIds; the class does not keep the two in
     * agreement.
     */
    private int goodsGroupId;// 试卷报告试听课关联的第一个 goodsGroupId
    private int exerciseId;// 练习id
    private int paperId;// 试卷id
    /**
     * Nothing here ensures hightScore stays above lowScore; both are stored as the response gave
     * them.
     */
    private int hightScore;// 高分率阈值
    private int lowScore;// 低分率阈值
    private int id;
    private int relationType;// 关联类型
    /**
     * 试听课信息
     */
    private List<GoodsGroupListBean> trialCourseList;

    private String goodsGroupName; // 关联 GoodsGroupId 的名称
    private String goodsGroupIds;// 多个 GoodsId 以逗号分隔 “xx,xx”
    private String goodsGroupNames; // 多个 GoodsGroup 的名称

    public String getAdvice() {
        return advice;
    }

    public List<AdviceCourseLinkListBean> getAdviceCourseLinkList() {
        return adviceCourseLinkList;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public int getGoodsGroupId() {
        return goodsGroupId;
    }

    /**
     * Returns the comma-joined string as stored; this class never splits it, so callers must split
     * it on commas and handle null themselves.
     */
    public String getGoodsGroupIds() {
        return goodsGroupIds;
    }

    public String getGoodsGroupName() {
        return goodsGroupName;
    }

    public String getGoodsGroupNames() {
        return goodsGroupNames;
    }

    public int getHightScore() {
        return hightScore;
    }

    public int getId() {
        return id;
    }

    public int getLowScore() {
        return lowScore;
    }

    public int getPaperId() {
        return paperId;
    }

    public int getRelationType() {
        return relationType;
    }

    /**
     * Returns the held list itself, not a copy, and null when the response had none.
     */
    public List<GoodsGroupListBean> getTrialCourseList() {
        return trialCourseList;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setAdviceCourseLinkList(List<AdviceCourseLinkListBean> adviceCourseLinkList) {
        this.adviceCourseLinkList = adviceCourseLinkList;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setGoodsGroupId(int goodsGroupId) {
        this.goodsGroupId = goodsGroupId;
    }

    public void setGoodsGroupIds(String goodsGroupIds) {
        this.goodsGroupIds = goodsGroupIds;
    }

    public void setGoodsGroupName(String goodsGroupName) {
        this.goodsGroupName = goodsGroupName;
    }

    public void setGoodsGroupNames(String goodsGroupNames) {
        this.goodsGroupNames = goodsGroupNames;
    }

    public void setHightScore(int hightScore) {
        this.hightScore = hightScore;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLowScore(int lowScore) {
        this.lowScore = lowScore;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public void setTrialCourseList(List<GoodsGroupListBean> trialCourseList) {
        this.trialCourseList = trialCourseList;
    }
}
