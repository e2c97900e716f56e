/*
 * Records whether one question is collected for one user, keyed by the qId_uId string, and carries
 * qId and uId separately. Nothing here keeps the key in step with those two.
 */
package com.lorlanex.android.tiku.storage.bean;

public class QuestionCollect {
    private String qId_uId;
    private Long qId;
    private Long uId;
    private Boolean collected;
    public QuestionCollect(String qId_uId, Long qId, Long uId,
            Boolean collected) {
        this.qId_uId = qId_uId;
        this.qId = qId;
        this.uId = uId;
        this.collected = collected;
    }
    public QuestionCollect() {
    }
    /**
     * Sets only the key; collected stays null, so unboxing getCollected in a condition throws
     * NullPointerException.
     */
    public QuestionCollect(String qId_uId) {
        this.qId_uId = qId_uId;
    }
    public Boolean getCollected() {
        return this.collected;
    }
    public Long getQId() {
        return this.qId;
    }
    public String getQId_uId() {
        return this.qId_uId;
    }
    public Long getUId() {
        return this.uId;
    }
    public void setCollected(Boolean collected) {
        this.collected = collected;
    }
    public void setQId(Long qId) {
        this.qId = qId;
    }
    public void setQId_uId(String qId_uId) {
        this.qId_uId = qId_uId;
    }
    public void setUId(Long uId) {
        this.uId = uId;
    }
}
