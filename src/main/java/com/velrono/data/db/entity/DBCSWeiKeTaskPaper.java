package com.velrono.data.db.entity;

/**
 * Cached paper of a weike part, read back by CSWeiKePartTaskListBean.
 */
public class DBCSWeiKeTaskPaper {

    /**
     * Null until insert, when the DAO sets the generated row id.
     */
    private Long id;
    private Integer paperId;
    private String title;
    private Long lastAnswerTime;
    /**
     * Kept in a REAL column and read back as the same float.
     */
    private Float score;

    public DBCSWeiKeTaskPaper() {
    }

    public DBCSWeiKeTaskPaper(Long id, Integer paperId, String title, Long lastAnswerTime, Float score) {
        this.id = id;
        this.paperId = paperId;
        this.title = title;
        this.lastAnswerTime = lastAnswerTime;
        this.score = score;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPaperId() {
        return this.paperId;
    }

    public void setPaperId(Integer paperId) {
        this.paperId = paperId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getLastAnswerTime() {
        return this.lastAnswerTime;
    }

    public void setLastAnswerTime(Long lastAnswerTime) {
        this.lastAnswerTime = lastAnswerTime;
    }

    public Float getScore() {
        return this.score;
    }

    public void setScore(Float score) {
        this.score = score;
    }
}
