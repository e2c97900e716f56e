/*
 * Holds the scored report for an entrance assessment paper: counts and right rate, study advice,
 * the ids of right, wrong and all questions, and a per-knowledge-point breakdown in
 * KnowledgeReportsBean. Gson fills it by @SerializedName where present and otherwise by field
 * name, so renaming an unannotated field changes the key it reads. The accessors are plain except
 * KnowledgeReportsBean.getQuestionItems, which builds its list on first use.
 * EntranceAssessmentPaperReportRes carries it, and EntranceAssessmentPaperReportModel pairs it
 * with advice info.
 */
package com.lorlanex.android.tiku.data.assessment.entity;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.tiku.model.view.ReportQuestionItem;

import java.util.ArrayList;
import java.util.List;

public class EntranceAssessmentPaperReport {

    @SerializedName("category_id")
    private int categoryId;
    /**
     * There is no annotation, so the JSON key is the field name goods_id itself.
     */
    private int goods_id;

    /**
     * This is read from the key knowledge_roports exactly as spelled, and it stays null if the
     * response lacks that key.
     */
    private List<KnowledgeReportsBean> knowledge_roports;

    private long paper_id;

    /**
     * This is an int field, so the server must send a whole number here for Gson to parse it.
     */
    @SerializedName("right_rate")
    private int rightRate;
    private int right_question_total;
    private String study_advice;
    private int total_times;

    private int uid;

    private long user_answer_id;

    /**
     * 总题目数
     */
    private int question_total;


    /**
     * 所有答对的试题id列表
     */
    @SerializedName("right_question_ids")
    private ArrayList<Long> rightQuestionIdList;

    /**
     * 所有答错的试题id列表
     */
    @SerializedName("wrong_question_ids")
    private ArrayList<Long> wrongQuestionIdList;

    /**
     * 所有的试题id列表
     */
    @SerializedName("all_question_ids")
    private ArrayList<Long> allQuestionIdList;


    /**
     * Returns the list Gson built, not a copy, so a caller that modifies it changes this report.
     */
    public ArrayList<Long> getAllQuestionIdList() {
        return allQuestionIdList;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getGoodsId() {
        return goods_id;
    }

    public List<KnowledgeReportsBean> getKnowledgeRoports() {
        return knowledge_roports;
    }

    public long getPaperId() {
        return paper_id;
    }

    public int getQuestionTotal() {
        return question_total;
    }

    public ArrayList<Long> getRightQuestionIdList() {
        return rightQuestionIdList;
    }

    public int getRightRate() {
        return rightRate;
    }

    public int getRight_question_total() {
        return right_question_total;
    }

    public String getStudyAdvice() {
        return study_advice;
    }

    public int getTotalTimes() {
        return total_times;
    }

    public int getUid() {
        return uid;
    }

    public long getUserAnswerId() {
        return user_answer_id;
    }

    public ArrayList<Long> getWrongQuestionIdList() {
        return wrongQuestionIdList;
    }

    public void setAllQuestionIdList(ArrayList<Long> allQuestionIdList) {
        this.allQuestionIdList = allQuestionIdList;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsId(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setKnowledgeRoports(List<KnowledgeReportsBean> knowledge_roports) {
        this.knowledge_roports = knowledge_roports;
    }

    public void setPaperId(long paper_id) {
        this.paper_id = paper_id;
    }

    public void setQuestionTotal(int question_total) {
        this.question_total = question_total;
    }

    public void setRightQuestionIdList(ArrayList<Long> rightQuestionIdList) {
        this.rightQuestionIdList = rightQuestionIdList;
    }

    public void setRightRate(int rightRate) {
        this.rightRate = rightRate;
    }

    public void setRight_question_total(int right_question_total) {
        this.right_question_total = right_question_total;
    }

    public void setStudyAdvice(String study_advice) {
        this.study_advice = study_advice;
    }

    public void setTotalTimes(int total_times) {
        this.total_times = total_times;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserAnswerId(long user_answer_id) {
        this.user_answer_id = user_answer_id;
    }

    public void setWrongQuestionIdList(ArrayList<Long> wrongQuestionIdList) {
        this.wrongQuestionIdList = wrongQuestionIdList;
    }


    /**
     * One knowledge point's result: chapter and child chapter names, right rate, the ids of its
     * questions, and its total and right counts.
     */
    public static class KnowledgeReportsBean {
        private String chapter_name;

        private String child_chapter_name;

        /**
         * Read from the key knowledge_right_rate.
         */
        @SerializedName("knowledge_right_rate")
        private int knowledgeRightRate;

        private String knowledge_name;

        /**
         * This has no mapped key, so it is null after parsing unless the payload carries
         * questionItems; getQuestionItems fills it from question_ids.
         */
        private ArrayList<ReportQuestionItem> questionItems;

        /**
         * 知识点所属试题的id列表
         */
        private List<Long> question_ids;

        /**
         * 此知识点试题的总数
         */
        private int question_total;

        /**
         * 此知识点答对的总数
         */
        private int right_question_total;

        public String getChapterName() {
            return chapter_name;
        }

        public String getChildChapterName() {
            return child_chapter_name;
        }

        public String getKnowledgeName() {
            return knowledge_name;
        }

        public int getKnowledgeRightRate() {
            return knowledgeRightRate;
        }

        public List<Long> getQuestionIds() {
            return question_ids;
        }

        /**
         * Builds the list on the first call that finds it null while question_ids is set. For
         * example, ids [11, 12] give two ReportQuestionItems with question ids 11 and 12, in that
         * order, and later calls return that same list. A null id list returns null, and an empty
         * one returns an empty list.
         */
        public ArrayList<ReportQuestionItem> getQuestionItems() {
            if (questionItems == null && question_ids != null) {
                questionItems = new ArrayList<>();
                for (Long qid : question_ids) {
                    ReportQuestionItem item = new ReportQuestionItem();
                    item.setQuestionId(qid);
                    questionItems.add(item);
                }
            }
            return questionItems;
        }

        public int getQuestionTotal() {
            return question_total;
        }

        public int getRightQuestionTotal() {
            return right_question_total;
        }

        public void setChapterName(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public void setChildChapterName(String child_chapter_name) {
            this.child_chapter_name = child_chapter_name;
        }

        public void setKnowledgeName(String knowledge_name) {
            this.knowledge_name = knowledge_name;
        }

        public void setKnowledgeRightRate(int knowledgeRightRate) {
            this.knowledgeRightRate = knowledgeRightRate;
        }

        /**
         * This does not clear questionItems, so a list that was already built keeps the old ids.
         */
        public void setQuestionIds(List<Long> question_ids) {
            this.question_ids = question_ids;
        }

        /**
         * Setting a list bypasses the lazy build, and setting null lets the next getQuestionItems
         * rebuild from question_ids.
         */
        public void setQuestionItems(ArrayList<ReportQuestionItem> questionItems) {
            this.questionItems = questionItems;
        }

        public void setQuestionTotal(int question_total) {
            this.question_total = question_total;
        }

        public void setRightQuestionTotal(int right_question_total) {
            this.right_question_total = right_question_total;
        }
    }
}
