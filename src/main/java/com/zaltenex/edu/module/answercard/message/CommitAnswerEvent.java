package com.zaltenex.edu.module.answercard.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.interactive.QuestionType;

/**
 * 提交答案：题目、题型与学生的答案
 */
public class CommitAnswerEvent extends BaseEvent {
    private long questionId;
    private QuestionType questionType;
    private String answer;

    /**
     * The constructor checks nothing, so answer may be null or empty. questionId ties the answer
     * to its question.
     */
    public CommitAnswerEvent(long questionId, QuestionType questionType, String answer) {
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
