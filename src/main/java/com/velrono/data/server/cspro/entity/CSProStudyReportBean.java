/*
 * Carries a learner's study report for one category and product. It holds user identity, per-kind
 * totals and finished counts, a three-way split of knowledge points by mastery, study-time totals
 * as strings, and per-day study-time lists for the week and the month. Every member is a plain
 * field with a getter and setter and nothing is derived, so any sums or ratios are left to the
 * code that reads it. It implements Serializable, and so does CSProStudyLengthBean, the element
 * type of both lists, which Java serialization of those lists requires.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProStudyReportBean implements Serializable {
    private long uid;//用户Id
    private String userName;//用户名
    private long category;//一级分类Id
    private String categoryName;//一级分类名称
    private String secondCategoryName;
    /**
     * Held as long here, while CSProSelfTskItemBean stores goodsId as int.
     */
    private long goodsId;//商品id
    private long productId;//产品Id
    /**
     * Each total pairs with a finish count below except knowledge points. Their progress is
     * carried only by the three mastery counts.
     */
    private int totalTaskCount;//学习计划
    private int totalFileCount; //资料
    private int totalKnowledgeCount;//知识点
    private int totalHomeworkCount;//课后作业
    private int totalPaperCount;//试卷
    private int totalVideoCount;//视频
    private int totalLiveCount;//直播

    /*完成情况*/
    private int finishTaskCount;
    /**
     * No check ties these to the totals above; a finish count larger than its total is stored as
     * given.
     */
    private int finishPaperCount;
    private int finishFileCount;//资料
    private int finishHomeworkCount;
    private int finishVideoCount;
    private int finishLiveCount;

    /*掌握情况*/
    private int notMasteredKnowledgeCount;//未掌握的知识点
    /**
     * These three are independent ints; nothing here makes them add up to totalKnowledgeCount.
     */
    private int improvingKnowledgeCount;//提升中的知识点
    private int masteryKnowledgeCount;//已掌握的知识点

    /**
     * The three study-time totals are kept as the strings that were set, with no parsing in any
     * getter, so their unit and format are whatever the producer supplied.
     */
    private String weekTotalStudyLength;//单周学习时长
    private String monthTotalStudyLength;//单月学习时长
    private String totalStudyLength;//总共学习时长

    /**
     * Each element is one day, and CSProStudyLengthBean formats its date for the chart and marker
     * labels. Either list is null until it is set.
     */
    private List<CSProStudyLengthBean> weekStudyLengthList;//学习时长
    private List<CSProStudyLengthBean> monthStudyLengthList;//学习时长


    private String avatar;//用户头像
    private int isExcludedCategory;//学习报告中用户头像是否展示0：展示，1：不展示

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getCategory() {
        return category;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getTotalTaskCount() {
        return totalTaskCount;
    }

    public void setTotalTaskCount(int totalTaskCount) {
        this.totalTaskCount = totalTaskCount;
    }

    public int getTotalFileCount() {
        return totalFileCount;
    }

    public void setTotalFileCount(int totalFileCount) {
        this.totalFileCount = totalFileCount;
    }

    public int getTotalKnowledgeCount() {
        return totalKnowledgeCount;
    }

    public void setTotalKnowledgeCount(int totalKnowledgeCount) {
        this.totalKnowledgeCount = totalKnowledgeCount;
    }

    public int getTotalHomeworkCount() {
        return totalHomeworkCount;
    }

    public void setTotalHomeworkCount(int totalHomeworkCount) {
        this.totalHomeworkCount = totalHomeworkCount;
    }

    public int getTotalPaperCount() {
        return totalPaperCount;
    }

    public void setTotalPaperCount(int totalPaperCount) {
        this.totalPaperCount = totalPaperCount;
    }

    public int getTotalVideoCount() {
        return totalVideoCount;
    }

    public void setTotalVideoCount(int totalVideoCount) {
        this.totalVideoCount = totalVideoCount;
    }

    public int getTotalLiveCount() {
        return totalLiveCount;
    }

    public void setTotalLiveCount(int totalLiveCount) {
        this.totalLiveCount = totalLiveCount;
    }

    public int getFinishTaskCount() {
        return finishTaskCount;
    }

    public void setFinishTaskCount(int finishTaskCount) {
        this.finishTaskCount = finishTaskCount;
    }

    public int getFinishPaperCount() {
        return finishPaperCount;
    }

    public void setFinishPaperCount(int finishPaperCount) {
        this.finishPaperCount = finishPaperCount;
    }

    public int getFinishFileCount() {
        return finishFileCount;
    }

    public void setFinishFileCount(int finishFileCount) {
        this.finishFileCount = finishFileCount;
    }

    public int getFinishHomeworkCount() {
        return finishHomeworkCount;
    }

    public void setFinishHomeworkCount(int finishHomeworkCount) {
        this.finishHomeworkCount = finishHomeworkCount;
    }

    public int getFinishVideoCount() {
        return finishVideoCount;
    }

    public void setFinishVideoCount(int finishVideoCount) {
        this.finishVideoCount = finishVideoCount;
    }

    public int getFinishLiveCount() {
        return finishLiveCount;
    }

    public void setFinishLiveCount(int finishLiveCount) {
        this.finishLiveCount = finishLiveCount;
    }

    public int getNotMasteredKnowledgeCount() {
        return notMasteredKnowledgeCount;
    }

    public void setNotMasteredKnowledgeCount(int notMasteredKnowledgeCount) {
        this.notMasteredKnowledgeCount = notMasteredKnowledgeCount;
    }

    public int getImprovingKnowledgeCount() {
        return improvingKnowledgeCount;
    }

    public void setImprovingKnowledgeCount(int improvingKnowledgeCount) {
        this.improvingKnowledgeCount = improvingKnowledgeCount;
    }

    public int getMasteryKnowledgeCount() {
        return masteryKnowledgeCount;
    }

    public void setMasteryKnowledgeCount(int masteryKnowledgeCount) {
        this.masteryKnowledgeCount = masteryKnowledgeCount;
    }

    /**
     * Reads weekTotalStudyLength even though the accessor name drops Total. getWeekStudyLength
     * returns the single-week total, and getWeekStudyLengthList returns the per-day entries.
     */
    public String getWeekStudyLength() {
        return weekTotalStudyLength;
    }

    public void setWeekStudyLength(String weekTotalStudyLength) {
        this.weekTotalStudyLength = weekTotalStudyLength;
    }

    /**
     * Follows the same naming as the week pair: this returns monthTotalStudyLength, not the
     * per-day list.
     */
    public String getMonthStudyLength() {
        return monthTotalStudyLength;
    }

    public void setMonthStudyLength(String monthTotalStudyLength) {
        this.monthTotalStudyLength = monthTotalStudyLength;
    }

    public List<CSProStudyLengthBean> getWeekStudyLengthList() {
        return weekStudyLengthList;
    }

    public void setWeekStudyLengthList(List<CSProStudyLengthBean> weekStudyLengthList) {
        this.weekStudyLengthList = weekStudyLengthList;
    }

    public List<CSProStudyLengthBean> getMonthStudyLengthList() {
        return monthStudyLengthList;
    }

    public void setMonthStudyLengthList(List<CSProStudyLengthBean> monthStudyLengthList) {
        this.monthStudyLengthList = monthStudyLengthList;
    }

    public String getTotalStudyLength() {
        return totalStudyLength;
    }

    public void setTotalStudyLength(String totalStudyLength) {
        this.totalStudyLength = totalStudyLength;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the raw flag without interpreting it; whether the avatar is shown is left to the
     * caller.
     */
    public int getIsExcludedCategory() {
        return isExcludedCategory;
    }

    public void setIsExcludedCategory(int isExcludedCategory) {
        this.isExcludedCategory = isExcludedCategory;
    }
}
