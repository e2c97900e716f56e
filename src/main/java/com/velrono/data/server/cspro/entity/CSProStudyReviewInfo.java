/*
 * Carries one study review report for a user and product: knowledge-point counts by state, an
 * average mastery rate, homework count and accuracy, study length, a date string, a tip text, and
 * four lists of CSProReportKnowledge entries grouped by state. Every member is a plain getter or
 * setter, so the counts and the lists are filled separately, and nothing here derives one from the
 * other or checks that they agree.
 */
package com.velrono.data.server.cspro.entity;

import java.util.List;

public class CSProStudyReviewInfo {

    /**
     * Nothing computes this total, and it is not checked against the sum of the mastered,
     * not-mastered, improving and not-studied counts below.
     */
    private int totalKnowledgeCount;
    private int productId;
    private int uid;
    private int homeworkCount;
    private int notMasteredKnowledgeCount;
    /**
     * The date is kept as raw text and never parsed here, so its format is whatever the setter was
     * given.
     */
    private String date;
    private int masteryKnowledgeCount;
    private int notStudyKnowledgeCount;
    /**
     * This rate and homeworkAccuracy are int, so any fractional value must be rounded or truncated
     * before it reaches the setter; the scale is not fixed by this class.
     */
    private int avgKnowledgeMasteryRate;
    private int improvingKnowledgeCount;
    private int goodsId;
    private int categoryId;
    private int homeworkAccuracy;
    /**
     * Stored as int, with no unit fixed by this class.
     */
    private int studyLength;
    private String tips;
    /**
     * These four lists stay null until set, and their getters return the stored reference, so
     * callers must handle null and will see each other's edits.
     */
    private List<CSProReportKnowledge> improvingList;
    private List<CSProReportKnowledge> notMasteryList;
    private List<CSProReportKnowledge> masteryList;
    private List<CSProReportKnowledge> notStudyList;

    public int getTotalKnowledgeCount() {
        return totalKnowledgeCount;
    }

    public void setTotalKnowledgeCount(int totalKnowledgeCount) {
        this.totalKnowledgeCount = totalKnowledgeCount;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getHomeworkCount() {
        return homeworkCount;
    }

    public void setHomeworkCount(int homeworkCount) {
        this.homeworkCount = homeworkCount;
    }

    /**
     * This accessor spells the state "Mastered", while the matching list accessor is
     * getNotMasteryList.
     */
    public int getNotMasteredKnowledgeCount() {
        return notMasteredKnowledgeCount;
    }

    public void setNotMasteredKnowledgeCount(int notMasteredKnowledgeCount) {
        this.notMasteredKnowledgeCount = notMasteredKnowledgeCount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getMasteryKnowledgeCount() {
        return masteryKnowledgeCount;
    }

    public void setMasteryKnowledgeCount(int masteryKnowledgeCount) {
        this.masteryKnowledgeCount = masteryKnowledgeCount;
    }

    public int getNotStudyKnowledgeCount() {
        return notStudyKnowledgeCount;
    }

    public void setNotStudyKnowledgeCount(int notStudyKnowledgeCount) {
        this.notStudyKnowledgeCount = notStudyKnowledgeCount;
    }

    public int getAvgKnowledgeMasteryRate() {
        return avgKnowledgeMasteryRate;
    }

    public void setAvgKnowledgeMasteryRate(int avgKnowledgeMasteryRate) {
        this.avgKnowledgeMasteryRate = avgKnowledgeMasteryRate;
    }

    public int getImprovingKnowledgeCount() {
        return improvingKnowledgeCount;
    }

    public void setImprovingKnowledgeCount(int improvingKnowledgeCount) {
        this.improvingKnowledgeCount = improvingKnowledgeCount;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getHomeworkAccuracy() {
        return homeworkAccuracy;
    }

    public void setHomeworkAccuracy(int homeworkAccuracy) {
        this.homeworkAccuracy = homeworkAccuracy;
    }

    public int getStudyLength() {
        return studyLength;
    }

    public void setStudyLength(int studyLength) {
        this.studyLength = studyLength;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<CSProReportKnowledge> getImprovingList() {
        return improvingList;
    }

    public void setImprovingList(List<CSProReportKnowledge> improvingList) {
        this.improvingList = improvingList;
    }

    public List<CSProReportKnowledge> getNotMasteryList() {
        return notMasteryList;
    }

    public void setNotMasteryList(List<CSProReportKnowledge> notMasteryList) {
        this.notMasteryList = notMasteryList;
    }

    public List<CSProReportKnowledge> getMasteryList() {
        return masteryList;
    }

    public void setMasteryList(List<CSProReportKnowledge> masteryList) {
        this.masteryList = masteryList;
    }

    public List<CSProReportKnowledge> getNotStudyList() {
        return notStudyList;
    }

    public void setNotStudyList(List<CSProReportKnowledge> notStudyList) {
        this.notStudyList = notStudyList;
    }
}
