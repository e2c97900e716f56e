/*
 * Holds the report for a submitted mock exam as mapped from JSON: scores, rankings, accuracy,
 * timing, category labels, the ids of all and of wrongly answered questions, a tree of
 * per-question-type detail rows and a list of goods groups. Most members are plain accessors;
 * getCategoryAlias falls back to the category name, and isResit and isAllData turn integer flags
 * into booleans. The nested MockReportPaperDetail type contains a list of itself, so the detail
 * rows form a tree of any depth.
 */
package com.lorlanex.android.tiku.data.mockexam.bean;

import android.text.TextUtils;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MockReportBean {
    @SerializedName("accuracy")
    private String accuracy;
    @SerializedName("categoryAlias")
    private String categoryAlias;
    @SerializedName("categoryName")
    private String categoryName;
    /**
     * Starts with this fixed value so it stays set when the JSON omits classId; Gson builds the
     * object through the implicit no-argument constructor, which runs this initializer, and only
     * overwrites the field when the key is present.
     */
    @SerializedName("classId")
    private String classId = "3341";
    @SerializedName("classIdList")
    private List<String> classIdList;
    @SerializedName("dan")
    private String dan;
    @SerializedName("defeated")
    private String defeated;
    @SerializedName("duo")
    private String duo;
    @SerializedName("id")
    private long id;
    @SerializedName("mockName")
    private String mockName;
    @SerializedName("paperId")
    private String paperId;
    @SerializedName("ranking")
    private String ranking;
    @SerializedName("rankingForScore")
    private String rankingForScore;
    @SerializedName("rankingForTime")
    private String rankingForTime;
    @SerializedName("score")
    private String score;
    @SerializedName("submitTime")
    private long submitTime;
    @SerializedName("suggest")
    private String suggest;
    @SerializedName("topScore")
    private String topScore;
    /**
     * The JSON key is paperScore while the Java name is totalScore; the annotation, not the field
     * name, decides which value is read.
     */
    @SerializedName("paperScore")
    private String totalScore;
    @SerializedName("useTime")
    private long useTime;
    @SerializedName("secondCategory")
    private int secondCategory;
    /**
     * Fields from here down carry no SerializedName, so they bind to JSON keys spelled exactly
     * like their Java names, and renaming any of them changes the key they read.
     */
    private long userAnswerId;
    private int isResit;
    private int isAllData;
    private List<MockReportPaperDetail> myMockReportPaperDetailList;
    private String saying;
    /**
     * Package-private rather than private, and its getter is named getGoodsGroupListBean while the
     * setter is setGoodsGroupList.
     */
    List<GoodsGroupListBean> goodsGroupList;
    private ArrayList<Long> allQuestionIdList;
    private ArrayList<Long> wrongQuestionIdList;

    public String getAccuracy() {
        return accuracy;
    }

    /**
     * Returns the list itself, so changes a caller makes to it show up in this bean.
     */
    public ArrayList<Long> getAllQuestionIdList() {
        return allQuestionIdList;
    }

    /**
     * Returns categoryAlias when it holds text, otherwise categoryName; TextUtils.isEmpty treats
     * null and the empty string alike, so an alias of null or "" with name "Maths" yields "Maths",
     * and both absent yields null.
     */
    public String getCategoryAlias() {
        if (!TextUtils.isEmpty(categoryAlias)) {
            return categoryAlias;
        }
        return categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getClassId() {
        return classId;
    }

    public List<String> getClassIdList() {
        return classIdList;
    }

    public String getDan() {
        return dan;
    }

    public String getDefeated() {
        return defeated;
    }

    public String getDuo() {
        return duo;
    }

    public List<GoodsGroupListBean> getGoodsGroupListBean() {
        return goodsGroupList;
    }

    public long getId() {
        return id;
    }

    public String getMockName() {
        return mockName;
    }

    public List<MockReportPaperDetail> getMyMockReportPaperDetailList() {
        return myMockReportPaperDetailList;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getRanking() {
        return ranking;
    }

    public String getRankingForScore() {
        return rankingForScore;
    }

    public String getRankingForTime() {
        return rankingForTime;
    }

    public String getSaying() {
        return saying;
    }

    public String getScore() {
        return score;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getTopScore() {
        return topScore;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public long getUseTime() {
        return useTime;
    }

    public long getUserAnswerId() {
        return userAnswerId;
    }

    public ArrayList<Long> getWrongQuestionIdList() {
        return wrongQuestionIdList;
    }

    /**
     * Only the value 1 counts as true; 0, any other number, or an absent key that leaves the field
     * at 0 gives false.
     */
    public boolean isAllData() {
        return isAllData == 1;
    }

    /**
     * Same rule as isAllData: true only when the stored flag equals 1.
     */
    public boolean isResit() {
        return isResit == 1;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setAllQuestionIdList(ArrayList<Long> allQuestionIdList) {
        this.allQuestionIdList = allQuestionIdList;
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassIdList(List<String> classIdList) {
        this.classIdList = classIdList;
    }

    public void setDan(String dan) {
        this.dan = dan;
    }

    public void setDefeated(String defeated) {
        this.defeated = defeated;
    }

    public void setDuo(String duo) {
        this.duo = duo;
    }

    public void setGoodsGroupList(List<GoodsGroupListBean> goodsGroupList) {
        this.goodsGroupList = goodsGroupList;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMockName(String mockName) {
        this.mockName = mockName;
    }

    public void setMyMockReportPaperDetailList(List<MockReportPaperDetail> myMockReportPaperDetailList) {
        this.myMockReportPaperDetailList = myMockReportPaperDetailList;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setRankingForScore(String rankingForScore) {
        this.rankingForScore = rankingForScore;
    }

    public void setRankingForTime(String rankingForTime) {
        this.rankingForTime = rankingForTime;
    }

    public void setSaying(String saying) {
        this.saying = saying;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public void setTopScore(String topScore) {
        this.topScore = topScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public void setUserAnswerId(long userAnswerId) {
        this.userAnswerId = userAnswerId;
    }

    public void setWrongQuestionIdList(ArrayList<Long> wrongQuestionIdList) {
        this.wrongQuestionIdList = wrongQuestionIdList;
    }

    /**
     * One row of the per-question-type breakdown, with right and total counts for a question type
     * plus child rows of the same type, so a report's detail list can nest to any depth and code
     * reading it has to recurse or walk it level by level.
     */
    public static class MockReportPaperDetail {


        /**
         * rightNum, qType, totalNum and qTypeName have no annotation and bind to JSON keys spelled
         * exactly as their names, case included.
         */
        private long rightNum;
        /**
         * Child rows arrive under the key myMockReportPaperDetailVOList, which differs from the
         * field name; the top-level list in MockReportBean has no annotation and binds to
         * myMockReportPaperDetailList instead.
         */
        @SerializedName("myMockReportPaperDetailVOList")
        private List<MockReportPaperDetail> myMockReportPaperDetailList;
        private long qType;
        private long totalNum;
        private String qTypeName;

        public List<MockReportPaperDetail> getMyMockReportPaperDetailList() {
            return myMockReportPaperDetailList;
        }

        public long getQType() {
            return qType;
        }

        public String getQTypeName() {
            return qTypeName;
        }

        public long getRightNum() {
            return rightNum;
        }

        public long getTotalNum() {
            return totalNum;
        }

        public void setMyMockReportPaperDetailList(List<MockReportPaperDetail> myMockReportPaperDetailList) {
            this.myMockReportPaperDetailList = myMockReportPaperDetailList;
        }

        public void setQType(long qType) {
            this.qType = qType;
        }

        public void setQTypeName(String qTypeName) {
            this.qTypeName = qTypeName;
        }

        public void setRightNum(long rightNum) {
            this.rightNum = rightNum;
        }

        public void setTotalNum(long totalNum) {
            this.totalNum = totalNum;
        }
    }

}
