/*
 * Carries one study report as a Serializable value object with no logic. It holds a category, a
 * study length, four int rates, four lists of CSProReportKnowledge, resource counts, a suggestion
 * text and several ids. Each accessor reads or writes exactly one field, so the object is only as
 * complete as the setters that were called on it. Int fields read 0 until set, and list and String
 * fields read null.
 */
package com.velrono.data.server.cspro.entity;

import android.util.Pair;

import java.io.Serializable;
import java.util.List;

public class CSProTodayStudyReportBean implements Serializable {
    /**
     * Every id and counter is a plain int, so an unset value reads 0 and cannot be told apart from
     * a real zero.
     */
    private int category;
    private int studyLength;
    /**
     * The rates are whole ints, so any fraction is dropped before a value is stored here. Nothing
     * checks their range or whether they add up to any total.
     */
    private int notStudyRate;
    private int masteryRate;
    private int notMasteredRate;
    private int improvingRate;
    private int videoCount;
    private int paperCount;
    private int totalKnowledgeCount;
    private String suggestion;
    /**
     * The four lists are independent of the rate fields and of totalKnowledgeCount. Nothing ties a
     * list's size to those numbers, and each list stays null until its setter runs, so readers
     * must check for null before iterating.
     */
    private List<CSProReportKnowledge> notStudyList;
    private List<CSProReportKnowledge> masteryList;
    private List<CSProReportKnowledge> notMasteryList;
    private List<CSProReportKnowledge> improvingList;
    private int goodsId;
    private int uid;
    private int fileCount;
    private int homeworkQuestionCount;
    private int productId;

    /**
     * Each entry holds two Integer values whose meaning is not fixed in this class. The list is
     * null until setShowTypeList is called.
     */
    private List<Pair<Integer, Integer>> showTypeList;

    public int getCategory() {
        return category;
    }

    public int getFileCount() {
        return fileCount;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getHomeworkQuestionCount() {
        return homeworkQuestionCount;
    }

    /**
     * List getters return the stored reference itself, so a caller that edits the returned list
     * changes this bean's state.
     */
    public List<CSProReportKnowledge> getImprovingList() {
        return improvingList;
    }

    public int getImprovingRate() {
        return improvingRate;
    }

    public List<CSProReportKnowledge> getMasteryList() {
        return masteryList;
    }

    public int getMasteryRate() {
        return masteryRate;
    }

    public int getNotMasteredRate() {
        return notMasteredRate;
    }

    public List<CSProReportKnowledge> getNotMasteryList() {
        return notMasteryList;
    }

    public List<CSProReportKnowledge> getNotStudyList() {
        return notStudyList;
    }

    public int getNotStudyRate() {
        return notStudyRate;
    }

    public int getPaperCount() {
        return paperCount;
    }

    public int getProductId() {
        return productId;
    }

    public List<Pair<Integer, Integer>> getShowTypeList() {
        return showTypeList;
    }

    public int getStudyLength() {
        return studyLength;
    }

    /**
     * May be null when no suggestion was set, so callers that display it need a fallback.
     */
    public String getSuggestion() {
        return suggestion;
    }

    public int getTotalKnowledgeCount() {
        return totalKnowledgeCount;
    }

    public int getUid() {
        return uid;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setHomeworkQuestionCount(int homeworkQuestionCount) {
        this.homeworkQuestionCount = homeworkQuestionCount;
    }

    /**
     * List setters keep the caller's reference rather than a copy. Later edits to that list by the
     * caller show up in this bean too.
     */
    public void setImprovingList(List<CSProReportKnowledge> improvingList) {
        this.improvingList = improvingList;
    }

    public void setImprovingRate(int improvingRate) {
        this.improvingRate = improvingRate;
    }

    public void setMasteryList(List<CSProReportKnowledge> masteryList) {
        this.masteryList = masteryList;
    }

    public void setMasteryRate(int masteryRate) {
        this.masteryRate = masteryRate;
    }

    public void setNotMasteredRate(int notMasteredRate) {
        this.notMasteredRate = notMasteredRate;
    }

    public void setNotMasteryList(List<CSProReportKnowledge> notMasteryList) {
        this.notMasteryList = notMasteryList;
    }

    public void setNotStudyList(List<CSProReportKnowledge> notStudyList) {
        this.notStudyList = notStudyList;
    }

    public void setNotStudyRate(int notStudyRate) {
        this.notStudyRate = notStudyRate;
    }

    public void setPaperCount(int paperCount) {
        this.paperCount = paperCount;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setShowTypeList(List<Pair<Integer, Integer>> showTypeList) {
        this.showTypeList = showTypeList;
    }

    public void setStudyLength(int studyLength) {
        this.studyLength = studyLength;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setTotalKnowledgeCount(int totalKnowledgeCount) {
        this.totalKnowledgeCount = totalKnowledgeCount;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }
}
