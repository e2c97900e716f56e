/*
 * Carries one answer sent to the server under question_id and topic_id, with the chosen answers as
 * strings. The empty constructor serves Gson and the other builds answers in code.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * <p/>
 * 提供给服务端的答案
 */

public class HomeworkAnswer implements Serializable {

    public HomeworkAnswer() {
    }

    public HomeworkAnswer(long questionId, long topicId, List<String> answer) {
        this.questionId = questionId;
        this.topicId = topicId;
        this.answer = answer;
    }

    @SerializedName("question_id")
    public long questionId;
    @SerializedName("topic_id")
    public long topicId;
    public List<String> answer;
}
