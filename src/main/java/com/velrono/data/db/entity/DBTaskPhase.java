/*
 * Holds one task phase row that DBTaskPhaseDao persists, reading and writing every field through
 * the getters, the setters and the eight-argument constructor. tpPhaseId is the primary key.
 * tpClasses, tpCategoryName and tpJson are stored as text columns and the other fields as
 * integers; all of them may be null.
 */
package com.velrono.data.db.entity;

/**
 * 阶段任务
 */
public class DBTaskPhase {
    /**
     * Primary key; if it is null on insert, the DAO stores here the id that SQLite assigns.
     */
    private Long tpPhaseId;

    private Integer tpCaid;

    private String tpClasses;

    private Integer tpCategoryId;

    private String tpCategoryName;

    /**
     * Stored unparsed as a TEXT column; nothing here reads or checks its content.
     */
    private String tpJson;

    private Integer tpTotalCount;

    /**
     * Kept apart from tpCompleteCount; nothing here checks how the two compare.
     */
    private Integer tpCompleteCount;

    public DBTaskPhase() {
    }

    public Integer getTpCaid() {
        return tpCaid;
    }

    public Integer getTpCategoryId() {
        return tpCategoryId;
    }

    public String getTpCategoryName() {
        return tpCategoryName;
    }

    public String getTpClasses() {
        return tpClasses;
    }

    public Integer getTpCompleteCount() {
        return tpCompleteCount;
    }

    public String getTpJson() {
        return tpJson;
    }

    public Long getTpPhaseId() {
        return tpPhaseId;
    }

    public Integer getTpTotalCount() {
        return tpTotalCount;
    }

    public void setTpCaid(Integer tpCaid) {
        this.tpCaid = tpCaid;
    }

    public void setTpCategoryId(Integer tpCategoryId) {
        this.tpCategoryId = tpCategoryId;
    }

    public void setTpCategoryName(String tpCategoryName) {
        this.tpCategoryName = tpCategoryName;
    }

    public void setTpClasses(String tpClasses) {
        this.tpClasses = tpClasses;
    }

    public void setTpCompleteCount(Integer tpCompleteCount) {
        this.tpCompleteCount = tpCompleteCount;
    }

    public void setTpJson(String tpJson) {
        this.tpJson = tpJson;
    }

    public void setTpPhaseId(Long tpPhaseId) {
        this.tpPhaseId = tpPhaseId;
    }

    public void setTpTotalCount(Integer tpTotalCount) {
        this.tpTotalCount = tpTotalCount;
    }

    public DBTaskPhase(Long tpPhaseId) {
        this.tpPhaseId = tpPhaseId;
    }

    /**
     * The argument order matches the table's column order, which DBTaskPhaseDao.readEntity relies
     * on.
     */
    public DBTaskPhase(Long tpPhaseId, Integer tpCaid, String tpClasses, Integer tpCategoryId, String tpCategoryName, String tpJson, Integer tpTotalCount, Integer tpCompleteCount) {
        this.tpPhaseId = tpPhaseId;
        this.tpCaid = tpCaid;
        this.tpClasses = tpClasses;
        this.tpCategoryId = tpCategoryId;
        this.tpCategoryName = tpCategoryName;
        this.tpJson = tpJson;
        this.tpTotalCount = tpTotalCount;
        this.tpCompleteCount = tpCompleteCount;
    }
}
