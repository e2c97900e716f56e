/*
 * Holds one task record as nullable boxed fields: several ids, a classes string, start and end
 * times, a JSON string, a finish state, fkDownloadId and a unit id. The plain getters and setters
 * pass values through unchanged. The getSafe accessors turn a null into 0 for callers that need a
 * primitive.
 */
package com.velrono.data.db.entity;

public class DBDetailTask {

    /**
     * NOSTART has the same value, 0, that getSafeDFinishState returns for a null finish state, so
     * that method cannot tell the two apart.
     */
    public static final int STUDY_PROCESS_NOSTART = 0;
    public static final int STUDY_PROCESS_STUDYING = 1;
    public static final int STUDY_PROCESS_COMPLETE = 2;

    private Long dTaskId;
    private String dClasses;
    private Integer dCaid;
    private Integer dCategoryId;
    private Integer dPhaseId;
    private Long dStartTime;
    private Long dEndTime;
    private String dTaskJson;
    private Integer dFinishState;
    private Long fkDownloadId;
    private Integer dUnitId;

    public Integer getDCaid() {
        return this.dCaid;
    }

    public Integer getDCategoryId() {
        return this.dCategoryId;
    }

    public String getDClasses() {
        return this.dClasses;
    }

    public Long getDEndTime() {
        return this.dEndTime;
    }

    public Integer getDFinishState() {
        return this.dFinishState;
    }

    public Integer getDPhaseId() {
        return this.dPhaseId;
    }

    public Long getDStartTime() {
        return this.dStartTime;
    }

    public Long getDTaskId() {
        return this.dTaskId;
    }

    public String getDTaskJson() {
        return this.dTaskJson;
    }

    public Integer getDUnitId() {
        return this.dUnitId;
    }

    public Long getFkDownloadId() {
        return this.fkDownloadId;
    }

    /**
     * Unboxing a null Integer would throw, so a null dCaid returns 0. The other getSafe methods
     * below follow the same rule; a null fkDownloadId, for example, yields 0L.
     */
    public int getSafeDCaid() {
        return this.dCaid == null ? 0 : this.dCaid;
    }

    public int getSafeDCategoryId() {
        return this.dCategoryId == null ? 0 : this.dCategoryId;
    }

    public int getSafeDFinishState() {
        return this.dFinishState == null ? 0 : this.dFinishState;
    }

    public int getSafeDPhaseId() {
        return this.dPhaseId == null ? 0 : this.dPhaseId;
    }

    public long getSafeFkDownloadId() {
        return this.fkDownloadId == null ? 0 : this.fkDownloadId;
    }

    public void setDCaid(Integer dCaid) {
        this.dCaid = dCaid;
    }

    public void setDCategoryId(Integer dCategoryId) {
        this.dCategoryId = dCategoryId;
    }

    public void setDClasses(String dClasses) {
        this.dClasses = dClasses;
    }

    public void setDEndTime(Long dEndTime) {
        this.dEndTime = dEndTime;
    }

    public void setDFinishState(Integer dFinishState) {
        this.dFinishState = dFinishState;
    }

    public void setDPhaseId(Integer dPhaseId) {
        this.dPhaseId = dPhaseId;
    }

    public void setDStartTime(Long dStartTime) {
        this.dStartTime = dStartTime;
    }

    public void setDTaskId(Long dTaskId) {
        this.dTaskId = dTaskId;
    }

    public void setDTaskJson(String dTaskJson) {
        this.dTaskJson = dTaskJson;
    }

    public void setDUnitId(Integer dUnitId) {
        this.dUnitId = dUnitId;
    }

    public void setFkDownloadId(Long fkDownloadId) {
        this.fkDownloadId = fkDownloadId;
    }

    /**
     * Every field is left null.
     */
    public DBDetailTask() {
    }

    /**
     * Arguments are assigned in the order the fields are declared, and any of them may be null.
     */
    public DBDetailTask(Long dTaskId, String dClasses, Integer dCaid, Integer dCategoryId, Integer dPhaseId, Long dStartTime, Long dEndTime, String dTaskJson, Integer dFinishState, Long fkDownloadId, Integer dUnitId) {
        this.dTaskId = dTaskId;
        this.dClasses = dClasses;
        this.dCaid = dCaid;
        this.dCategoryId = dCategoryId;
        this.dPhaseId = dPhaseId;
        this.dStartTime = dStartTime;
        this.dEndTime = dEndTime;
        this.dTaskJson = dTaskJson;
        this.dFinishState = dFinishState;
        this.fkDownloadId = fkDownloadId;
        this.dUnitId = dUnitId;
    }

    /**
     * Sets only dTaskId, so all other fields stay null and the getSafe accessors return 0 for
     * them.
     */
    public DBDetailTask(Long dTaskId) {
        this.dTaskId = dTaskId;
    }
}
