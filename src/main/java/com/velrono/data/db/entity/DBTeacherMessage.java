/*
 * Holds one teacher message: a nullable Long id, a uid, the message text and three Long date
 * fields. Values are set through the setters or the constructors, and every field may be null.
 */
package com.velrono.data.db.entity;

/**
 * 老师留言
 */
public class DBTeacherMessage {
    /**
     * The one-argument constructor sets only this field and leaves the rest null.
     */
    private Long id;

    private Long uid;

    private String message;

    private Long createDate;

    private Long updateDate;

    private Long feedbackDate;

    public DBTeacherMessage() {
    }

    public Long getCreateDate() {
        return createDate;
    }

    public Long getFeedbackDate() {
        return feedbackDate;
    }

    public Long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public Long getUid() {
        return uid;
    }

    public Long getUpdateDate() {
        return updateDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setFeedbackDate(Long feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setUpdateDate(Long updateDate) {
        this.updateDate = updateDate;
    }

    public DBTeacherMessage(Long id) {
        this.id = id;
    }

    /**
     * Takes all six fields in the order they are declared.
     */
    public DBTeacherMessage(Long id, Long uid, String message, Long createDate, Long updateDate, Long feedbackDate) {
        this.id = id;
        this.uid = uid;
        this.message = message;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.feedbackDate = feedbackDate;
    }
}
