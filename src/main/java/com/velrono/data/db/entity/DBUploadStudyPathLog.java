package com.velrono.data.db.entity;

/**
 * Study-path action (play, speed change) of a video waiting to be uploaded.
 */
public class DBUploadStudyPathLog {

    /**
     * Null until the row is inserted; the DAO writes the generated row id back here after insert.
     */
    private Long id;
    private Integer goodsId;
    private Integer productId;
    private Long teacherId;
    private Integer resourceType;
    private Long resourceId;
    private Long videoPosition;
    private Integer watchType;
    private Integer actionType;
    /**
     * Both speeds are stored in REAL columns and read back with getFloat, so they keep float
     * precision.
     */
    private Float oldSpeed;
    private Float newSpeed;

    public DBUploadStudyPathLog() {
    }

    /**
     * Parameter order follows the table's column order 0 to 10, which
     * DBUploadStudyPathLogDao.readEntity relies on when passing cursor values positionally.
     */
    public DBUploadStudyPathLog(Long id, Integer goodsId, Integer productId, Long teacherId, Integer resourceType, Long resourceId, Long videoPosition, Integer watchType, Integer actionType, Float oldSpeed, Float newSpeed) {
        this.id = id;
        this.goodsId = goodsId;
        this.productId = productId;
        this.teacherId = teacherId;
        this.resourceType = resourceType;
        this.resourceId = resourceId;
        this.videoPosition = videoPosition;
        this.watchType = watchType;
        this.actionType = actionType;
        this.oldSpeed = oldSpeed;
        this.newSpeed = newSpeed;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getGoodsId() {
        return this.goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getProductId() {
        return this.productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Long getTeacherId() {
        return this.teacherId;
    }

    public void setTeacherId(Long teacherId) {
        this.teacherId = teacherId;
    }

    public Integer getResourceType() {
        return this.resourceType;
    }

    public void setResourceType(Integer resourceType) {
        this.resourceType = resourceType;
    }

    public Long getResourceId() {
        return this.resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public Long getVideoPosition() {
        return this.videoPosition;
    }

    public void setVideoPosition(Long videoPosition) {
        this.videoPosition = videoPosition;
    }

    public Integer getWatchType() {
        return this.watchType;
    }

    public void setWatchType(Integer watchType) {
        this.watchType = watchType;
    }

    public Integer getActionType() {
        return this.actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public Float getOldSpeed() {
        return this.oldSpeed;
    }

    public void setOldSpeed(Float oldSpeed) {
        this.oldSpeed = oldSpeed;
    }

    public Float getNewSpeed() {
        return this.newSpeed;
    }

    public void setNewSpeed(Float newSpeed) {
        this.newSpeed = newSpeed;
    }

    /**
     * Returns 0 for an entity not yet inserted; SQLite AUTOINCREMENT row ids start at 1, so 0
     * never names a stored row.
     */
    public long getSafeId() {
        return this.id != null ? this.id.longValue() : 0;
    }
}
