package com.velrono.data.db.entity;

/**
 * Weike (knowledge video) of a detail task, stored as JSON with its finish state and download id.
 */
public class DBWeiKe {

    private Long id;
    private Integer fkDTaskId;
    private String wkJson;
    private Integer wkFinishState;
    private Long fkDownloadId;

    public DBWeiKe() {
    }

    /**
     * Parameter order matches columns 0 to 4, which DBWeiKeDao.readEntity passes positionally.
     */
    public DBWeiKe(Long id, Integer fkDTaskId, String wkJson, Integer wkFinishState, Long fkDownloadId) {
        this.id = id;
        this.fkDTaskId = fkDTaskId;
        this.wkJson = wkJson;
        this.wkFinishState = wkFinishState;
        this.fkDownloadId = fkDownloadId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getFkDTaskId() {
        return this.fkDTaskId;
    }

    public void setFkDTaskId(Integer fkDTaskId) {
        this.fkDTaskId = fkDTaskId;
    }

    public String getWkJson() {
        return this.wkJson;
    }

    public void setWkJson(String wkJson) {
        this.wkJson = wkJson;
    }

    public Integer getWkFinishState() {
        return this.wkFinishState;
    }

    public void setWkFinishState(Integer wkFinishState) {
        this.wkFinishState = wkFinishState;
    }

    public Long getFkDownloadId() {
        return this.fkDownloadId;
    }

    public void setFkDownloadId(Long fkDownloadId) {
        this.fkDownloadId = fkDownloadId;
    }

    /**
     * Maps a missing download link to 0, so callers cannot tell null from a stored 0.
     */
    public long getSafeFkDonwloadId() {
        return this.fkDownloadId != null ? this.fkDownloadId.longValue() : 0;
    }
}
