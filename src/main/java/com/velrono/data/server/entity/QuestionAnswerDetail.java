/*
 * Holds one answer record for a question. The two @Expose fields are singled out only by a Gson
 * instance configured to require that annotation.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class QuestionAnswerDetail implements Serializable {
    public long id;
    public long question_id;
    public String answer_num;
    public long topic_id;
    public String last_answer;
    public int right_num;
    @Expose
    public String answerStr;
    @Expose
    public List<String> answers;
}
