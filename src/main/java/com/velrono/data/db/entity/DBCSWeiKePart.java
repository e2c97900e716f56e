package com.velrono.data.db.entity;

/**
 * Cached part of a weike chapter: ids, title, counts and paper state. All fields are boxed and nullable.
 */
public class DBCSWeiKePart {

    /**
     * Null until the row is inserted. The DAO then writes the generated row id back here.
     */
    private Long id;
    private Integer partId;
    private Integer chapterId;
    private Integer weikeId;
    private String title;
    private Integer count;
    private Integer complete;
    private Integer paperNum;
    private Integer paperStatus;
    private Integer isFinished;
    /**
     * Stored in the quoted ORDER column, since ORDER is an SQL keyword.
     */
    private Integer order;

    public DBCSWeiKePart() {
    }

    /**
     * Parameters follow the table's column order, and DAO readEntity passes cursor values in this
     * order. Most are Integer, so swapped arguments still compile.
     */
    public DBCSWeiKePart(Long id, Integer partId, Integer chapterId, Integer weikeId, String title, Integer count, Integer complete, Integer paperNum, Integer paperStatus, Integer isFinished, Integer order) {
        this.id = id;
        this.partId = partId;
        this.chapterId = chapterId;
        this.weikeId = weikeId;
        this.title = title;
        this.count = count;
        this.complete = complete;
        this.paperNum = paperNum;
        this.paperStatus = paperStatus;
        this.isFinished = isFinished;
        this.order = order;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPartId() {
        return this.partId;
    }

    public void setPartId(Integer partId) {
        this.partId = partId;
    }

    public Integer getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public Integer getWeikeId() {
        return this.weikeId;
    }

    public void setWeikeId(Integer weikeId) {
        this.weikeId = weikeId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getCount() {
        return this.count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getComplete() {
        return this.complete;
    }

    public void setComplete(Integer complete) {
        this.complete = complete;
    }

    public Integer getPaperNum() {
        return this.paperNum;
    }

    public void setPaperNum(Integer paperNum) {
        this.paperNum = paperNum;
    }

    public Integer getPaperStatus() {
        return this.paperStatus;
    }

    public void setPaperStatus(Integer paperStatus) {
        this.paperStatus = paperStatus;
    }

    public Integer getIsFinished() {
        return this.isFinished;
    }

    public void setIsFinished(Integer isFinished) {
        this.isFinished = isFinished;
    }

    public Integer getOrder() {
        return this.order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}
