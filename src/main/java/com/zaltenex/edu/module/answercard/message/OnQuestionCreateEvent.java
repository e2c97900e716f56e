/*
 * Event announcing a newly created question, with its id and its QuestionType, both fixed once
 * built.
 */
package com.zaltenex.edu.module.answercard.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.interactive.QuestionType;

public class OnQuestionCreateEvent extends BaseEvent {
    private long questionId;
    /**
     * The type lets subscribers treat the new question according to its kind.
     */
    private QuestionType questionType;

    public OnQuestionCreateEvent(long questionId, QuestionType questionType) {
        this.questionId = questionId;
        this.questionType = questionType;
    }

    public long getQuestionId() {
        return questionId;
    }

    public QuestionType getQuestionType() {
        return questionType;
    }
}
