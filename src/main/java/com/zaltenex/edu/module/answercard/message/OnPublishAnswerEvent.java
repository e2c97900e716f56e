package com.zaltenex.edu.module.answercard.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 公布某位学生的答案
 */
public class OnPublishAnswerEvent extends BaseEvent {
    private long questionId;
    private long userId;
    private String userName;
    private String answer;

    /**
     * Each event holds one student's answer, so many answers to a question arrive as many events
     * sharing questionId.
     */
    public OnPublishAnswerEvent(long questionId, long userId, String userName, String answer) {
        this.questionId = questionId;
        this.userId = userId;
        this.userName = userName;
        this.answer = answer;
    }

    public long getQuestionId() {
        return questionId;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAnswer() {
        return answer;
    }
}
