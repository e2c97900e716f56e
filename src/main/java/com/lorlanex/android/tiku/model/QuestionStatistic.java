/*
 * Plain record of answer statistics for one topic of a question, with no behavior.
 */
package com.lorlanex.android.tiku.model;

public class QuestionStatistic {
    public long topic_id;
    public long question_id;
    public String last_answer;
    public String answer_num;
    public int right_num;
}
