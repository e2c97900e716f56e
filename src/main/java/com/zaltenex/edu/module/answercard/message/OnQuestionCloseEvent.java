/*
 * Event that carries the id of a question that has been closed, set once at construction.
 */
package com.zaltenex.edu.module.answercard.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnQuestionCloseEvent extends BaseEvent {
    private long questionId;

    public OnQuestionCloseEvent(long questionId) {
        this.questionId = questionId;
    }

    public long getQuestionId() {
        return questionId;
    }
}
