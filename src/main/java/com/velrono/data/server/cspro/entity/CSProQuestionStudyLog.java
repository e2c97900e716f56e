/*
 * Question study record made of header ids plus a list of per-question answers, filled through
 * setters and read through getters. In the nested QuestionStudyLog, which holds one question's
 * answer, topicId is the only field with an explicit Gson name, topic_id; every other field maps
 * by its Java name. Nothing here checks the ids or the list, and logs stays null until setLogs is
 * called.
 */
package com.velrono.data.server.cspro.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @ClassName: CSProQuestionStudyLog
 * @Description:
 * <code>题目学习记录</code>
 */
public class CSProQuestionStudyLog {

    /**
     * answerId : 161481
     * categoryId : 30
     * logs : [{"qid":2064116,"answer":["B"]}]
     * productId : 274
     * resourceId : 564887
     * resourceType : 6
     * type : 1
     */

    private long answerId;
    private long categoryId;
    private long productId;
    private int resourceId;
    private int resourceType;
    /**
     * type is not checked against the CSProQuestionLogType codes 1 to 6; any int is kept.
     */
    private int type;
    /**
     * setLogs stores the caller's list by reference, so later changes to that list show through
     * getLogs.
     */
    private List<QuestionStudyLog> logs;

    public long getAnswerId() {
        return answerId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public List<QuestionStudyLog> getLogs() {
        return logs;
    }

    public long getProductId() {
        return productId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getType() {
        return type;
    }

    public void setAnswerId(long answerId) {
        this.answerId = answerId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setLogs(List<QuestionStudyLog> logs) {
        this.logs = logs;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class QuestionStudyLog {
        /**
         * qid : 2064116
         * answer : ["B"]
         */

        private long qid;
        /**
         * answer is a list of strings, stored by reference by setAnswer; the sample holds a single
         * entry, ["B"].
         */
        private List<String> answer;
        /**
         * Gson reads and writes this field under the JSON key topic_id rather than topicId.
         */
        @SerializedName("topic_id")
        private long topicId;
        /**
         * startTime and endTime are plain strings; no format or order between them is checked.
         */
        private String startTime;
        private String endTime;

        public List<String> getAnswer() {
            return answer;
        }

        public String getEndTime() {
            return endTime;
        }

        public long getQid() {
            return qid;
        }

        public String getStartTime() {
            return startTime;
        }

        public long getTopicId() {
            return topicId;
        }

        public void setAnswer(List<String> answer) {
            this.answer = answer;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setQid(long qid) {
            this.qid = qid;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTopicId(long topicId) {
            this.topicId = topicId;
        }
    }
}
