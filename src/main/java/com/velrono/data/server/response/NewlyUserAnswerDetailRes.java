/*
 * Maps the user-answer response as a list of DataBean entries, one per answered question. Each
 * entry holds overall result fields and an answer_detail list of AnswerDetailBean parts. Every
 * field is private and bound to its snake_case JSON key by @SerializedName, so renaming a Java
 * field keeps the mapping, while editing an annotation changes which key fills it. All accessors
 * pass values straight through, with no checks or copies.
 */
package com.velrono.data.server.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 *    用户答题（按单题则拿数据 --- 提交答案，按题库则返回用户答题情况）
 */

public class NewlyUserAnswerDetailRes extends BaseRes {

    /**
     * data : [{"is_right":0,"state":1,"score":0,"answer_detail":[{"answer":[],"sum_id":1,"score":0,"id":191734,"question_id":357263,"answer_str":"","topic_id":591519,"is_right":0}],"user_homework_id":179155,"id":206379,"question_id":357263,"tuid":1125946,"uid":2565006}]
     * status : {"code":0,"msg":"success"}
     */

    @SerializedName("data")
    private List<DataBean> data;

    /**
     * Returns the list exactly as Gson produced it: null when the response has no data key, and
     * empty for an empty array.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One answered question. is_right and state are integer codes, score is a double, and the id
     * fields are long except tuid, which is declared int here and in AnswerDetailBean.
     */
    public static class DataBean {
        /**
         * is_right : 0
         * state : 1
         * score : 0
         * answer_detail : [{"answer":[],"sum_id":1,"score":0,"id":191734,"question_id":357263,"answer_str":"","topic_id":591519,"is_right":0}]
         * user_homework_id : 179155
         * id : 206379
         * question_id : 357263
         * tuid : 1125946
         * uid : 2565006
         */
        @SerializedName("is_right")
        private int isRight;
        @SerializedName("state")
        private int state;
        /**
         * A double, so both a whole score such as 0 and a fractional one parse without loss.
         */
        @SerializedName("score")
        private double score;
        @SerializedName("user_homework_id")
        private long userHomeworkId;
        @SerializedName("id")
        private long id;
        @SerializedName("question_id")
        private long questionId;
        @SerializedName("tuid")
        private int tuid;
        @SerializedName("uid")
        private long uid;
        /**
         * Per-part answers for this question. In the sample, the single detail entry shares
         * question_id 357263 with its parent.
         */
        @SerializedName("answer_detail")
        private List<AnswerDetailBean> answerDetail;

        /**
         * Returns the raw integer code from is_right; the sample uses 0.
         */
        public int getIsRight() {
            return isRight;
        }

        public void setIsRight(int isRight) {
            this.isRight = isRight;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Returns the score as parsed, 0.0 when the key is absent, since primitive fields keep
         * their default.
         */
        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public long getUserHomeworkId() {
            return userHomeworkId;
        }

        public void setUserHomeworkId(long userHomeworkId) {
            this.userHomeworkId = userHomeworkId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public int getTuid() {
            return tuid;
        }

        public void setTuid(int tuid) {
            this.tuid = tuid;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it are visible through this
         * bean.
         */
        public List<AnswerDetailBean> getAnswerDetail() {
            return answerDetail;
        }

        public void setAnswerDetail(List<AnswerDetailBean> answerDetail) {
            this.answerDetail = answerDetail;
        }

        /**
         * One part of an answer, tied to its parent through question_id and to a topic through
         * topic_id. It also declares user_homework_id, uid and tuid, which the sample detail entry
         * lacks; absent keys leave these primitives at 0.
         */
        public static class AnswerDetailBean {
            /**
             * answer : []
             * sum_id : 1
             * score : 0
             * id : 191734
             * question_id : 357263
             * answer_str :
             * topic_id : 591519
             * is_right : 0
             */
            @SerializedName("sum_id")
            private long sumId;
            /**
             * Score for this part alone, parsed as a double like the parent's score.
             */
            @SerializedName("score")
            private double score;
            @SerializedName("id")
            private long id;
            @SerializedName("question_id")
            private long questionId;
            /**
             * answer_str holds the answer as one string and may be empty, as in the sample. answer
             * below holds it as a list of strings instead.
             */
            @SerializedName("answer_str")
            private String answerStr;
            @SerializedName("topic_id")
            private long topicId;
            /**
             * Uses the same integer code as DataBean's is_right, but for this part only.
             */
            @SerializedName("is_right")
            private int isRight;
            /**
             * An empty JSON array, as in the sample, gives an empty list rather than null.
             */
            @SerializedName("answer")
            private List<String> answer;
            @SerializedName("user_homework_id")
            private long userHomeworkId;
            @SerializedName("uid")
            private long uid;
            @SerializedName("tuid")
            private int tuid;

            public long getSumId() {
                return sumId;
            }

            public void setSumId(long sumId) {
                this.sumId = sumId;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getQuestionId() {
                return questionId;
            }

            public void setQuestionId(long questionId) {
                this.questionId = questionId;
            }

            public String getAnswerStr() {
                return answerStr;
            }

            public void setAnswerStr(String answerStr) {
                this.answerStr = answerStr;
            }

            public long getTopicId() {
                return topicId;
            }

            public void setTopicId(long topicId) {
                this.topicId = topicId;
            }

            public int getIsRight() {
                return isRight;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }

            /**
             * Returns the stored list itself, with no defensive copy.
             */
            public List<String> getAnswer() {
                return answer;
            }

            public void setAnswer(List<String> answer) {
                this.answer = answer;
            }

            public long getUserHomeworkId() {
                return userHomeworkId;
            }

            public void setUserHomeworkId(long userHomeworkId) {
                this.userHomeworkId = userHomeworkId;
            }

            public long getUid() {
                return uid;
            }

            public void setUid(long uid) {
                this.uid = uid;
            }

            public int getTuid() {
                return tuid;
            }

            public void setTuid(int tuid) {
                this.tuid = tuid;
            }
        }
    }


}
