package com.zaltenex.edu.module.answercard.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.interactive.QuestionType;

/**
 * 老师公布正确答案
 */
public class OnRightAnswerEvent extends BaseEvent {
    private long questionId;
    private QuestionType questionType;
    private String answer;

    /**
     * This has the same shape as CommitAnswerEvent, but answer here is the teacher's correct one,
     * to compare against students'.
     */
    public OnRightAnswerEvent(long questionId, QuestionType questionType, String answer) {
        this.questionId = questionId;
        this.questionType = questionType;
        this.answer = answer;
    }

    public long getQuestionId() {
        return questionId;
    }

    public QuestionType getQuestionType() {
        return questionType;
    }

    public String getAnswer() {
        return answer;
    }
}
