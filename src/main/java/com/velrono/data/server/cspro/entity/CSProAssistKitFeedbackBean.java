/*
 * Serializable record of one feedback entry: the chosen feedback method id and the knowledge point
 * id, stored as a String. They stay 0 and null until set.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;

/**
 * 反馈助学工具包的反馈内容
 */
public class CSProAssistKitFeedbackBean implements Serializable {

    private int feedbackMethod; // 方式id
    private String knowledgeId; // 知识点id

    public int getFeedbackMethod() {
        return feedbackMethod;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setFeedbackMethod(int feedbackMethod) {
        this.feedbackMethod = feedbackMethod;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }
}
