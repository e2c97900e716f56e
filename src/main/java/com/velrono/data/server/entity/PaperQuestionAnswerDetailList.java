/*
 * Carries a paper's answer report: overall answer info, a summary, per-question statistics and
 * user answers in string-keyed maps, feedback, knowledge points, weak points and a wrong-question
 * list. The nested types hold plain values only, and no method here links the maps to the lists.
 */
package com.velrono.data.server.entity;

import com.velrono.data.server.cspro.entity.CSProAnswerSummary;
import com.velrono.data.server.cspro.entity.CSProAssisitKetFeedback;
import com.velrono.data.server.cspro.entity.CSProChapterKnowledge;
import com.velrono.data.server.cspro.entity.CSProMasteryChangeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaperQuestionAnswerDetailList {

    public AnswerInfo answerInfo;
    public CSProAnswerSummary answerSummary;
    /**
     * Both maps use String keys, so a lookup must pass its key as text; a missing key returns
     * null.
     */
    public HashMap<String, UserQuestionAnswerStatistics> qstatic;
    public HashMap<String, PaperAnswerDetail> userAnswerDetailList;
    public CSProAssisitKetFeedback feedback;
    //知识点
    public List<CSProChapterKnowledge> chapters;
    //薄弱点
    public List<CSProMasteryChangeInfo> masteryChangeInfos;
    //错题报告
    public List<WrongQuestion> wrongQuestionList;

    /**
     * Pairs a question id with its knowledge name through plain getters and setters.
     */
    public static class WrongQuestion{
        private String knowledgeName;
        private long questionId;

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public void setKnowledgeName(String knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }
    }

    public static class AnswerInfo {

        public String submitTime;
        public int usetime;
        public int beat_rate;
        public String report_text;
        public int need_consolidation;
    }

    public static class PaperAnswerDetail {

        public boolean is_new_record;
        public int state;
        public String del_flag;
        public int is_right;
        public long paper_id;
        /**
         * Starts as an empty list when the object is built through its no-arg constructor, so it
         * is not null unless it is later set to null.
         */
        public ArrayList<AnswerDetail> answer_detail = new ArrayList<>();
        public long tuid;
        public long uid;
        public float score;
        public boolean is_do;
        public long user_answer_id;
        public long question_id;
        public long id;
    }

    public static class UserQuestionAnswerStatistics {
        public String wrong_answer_percent;
        public boolean is_new_record;
        public String del_flag;
        public int answer_amount;
        public String right_answer_percent;
    }
}
