/*
 * Holds one user's answer to one homework question together with its grading result, such as
 * score, comment and comment time, and Gson maps the snake_case JSON keys onto camelCase fields.
 * The ANSWER_* constants name the grading codes 0 to 3. transformUserAnswer copies the answering
 * part into a HomeworkAnswer.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * FUNCTION:用户做题详情
 */
public class AnswerDetail implements Serializable {

    public static final int ANSWER_WRONG = 0;
    public static final int ANSWER_NOT_ALL_RIGHT = 1; //客观题满分，但主观题有错的情况
    public static final int ANSWER_RIGHT = 2;
    public static final int ANSWER_NONE = 3; //没做

    //用户做题详情
    public long id;
    @SerializedName("sum_id")
    public long sumId;
    public long uid;
    @SerializedName("question_id")
    public long questionId; //问题id
    @SerializedName("user_answer_id")
    public long userAnswerId;
    @SerializedName("user_homework_id")
    public long userHomeworkId; //答案id
    @SerializedName("topic_id")
    public long topicId;
    public List<String> answer;
    //批阅后的数据
    @SerializedName("is_right")
    public int isRight;
    public double score;
    public long tuid;
    public String comment;
    @SerializedName("comment_time")
    public long commentTime;


    @Override
    public String toString() {
        // Leaves out userAnswerId and userHomeworkId; answer is a list, so it prints in list form
        // inside quotes, for example answer='[A, C]'.
        return "AnswerDetail{" +
                "id=" + id +
                ", sumId=" + sumId +
                ", uid=" + uid +
                ", questionId=" + questionId +
                ", topicId=" + topicId +
                ", answer='" + answer + '\'' +
                ", isRight=" + isRight +
                ", score=" + score +
                ", tuid=" + tuid +
                ", comment='" + comment + '\'' +
                ", commentTime=" + commentTime +

                '}';
    }

    /**
     * Copies only topicId, questionId and the answer list reference; score, isRight and the other
     * grading fields are not carried over, and both objects then share one list.
     */
    public HomeworkAnswer transformUserAnswer() {
        HomeworkAnswer userAnswer = new HomeworkAnswer();
        userAnswer.topicId = topicId;
        userAnswer.questionId = questionId;
        userAnswer.answer = answer;

        return userAnswer;
    }
}
