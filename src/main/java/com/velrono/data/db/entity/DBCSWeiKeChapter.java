/*
 * Plain holder for one chapter entry: a nullable Long id; chapter, weikeId, phase and category
 * ids; a title; and three Integer values, count, complete and isFinished. Every field is boxed or
 * a String, so each can be null, and nothing is validated or derived; the getters and setters pass
 * references straight through. The three constructors create an empty instance, one with only the
 * id, or one with all nine values.
 */
package com.velrono.data.db.entity;

public class DBCSWeiKeChapter {
    private Long id;
    // chapter Id
    private Integer chapterId;
    // weiKe Id
    private Integer weikeId;
    // phase Id
    private Integer phaseId;
    // category id
    private Integer categoryId;

    private String title;

    /**
     * Stored as given; nothing here relates count to complete, so keeping them consistent is up to
     * the callers.
     */
    private Integer count;

    private Integer complete;

    /**
     * An Integer, not a boolean, so it can hold null or any number; nothing here restricts it to 0
     * and 1.
     */
    private Integer isFinished;

    public DBCSWeiKeChapter() {
    }

    public Integer getCategoryId() {
        return this.categoryId;
    }

    public Integer getChapterId() {
        return this.chapterId;
    }

    public Integer getComplete() {
        return this.complete;
    }

    public Integer getCount() {
        return this.count;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getIsFinished() {
        return this.isFinished;
    }

    public Integer getPhaseId() {
        return this.phaseId;
    }

    public String getTitle() {
        return this.title;
    }

    public Integer getWeikeId() {
        return this.weikeId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public void setComplete(Integer complete) {
        this.complete = complete;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsFinished(Integer isFinished) {
        this.isFinished = isFinished;
    }

    public void setPhaseId(Integer phaseId) {
        this.phaseId = phaseId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeikeId(Integer weikeId) {
        this.weikeId = weikeId;
    }

    public DBCSWeiKeChapter(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow field declaration order, with title sixth; because several parameters are
     * Integer, a swapped pair still compiles.
     */
    public DBCSWeiKeChapter(Long id, Integer chapterId, Integer weikeId,
                            Integer phaseId, Integer categoryId, String title, Integer count,
                            Integer complete, Integer isFinished) {
        this.id = id;
        this.chapterId = chapterId;
        this.weikeId = weikeId;
        this.phaseId = phaseId;
        this.categoryId = categoryId;
        this.title = title;
        this.count = count;
        this.complete = complete;
        this.isFinished = isFinished;
    }


}
