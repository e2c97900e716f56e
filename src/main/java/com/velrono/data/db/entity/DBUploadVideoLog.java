package com.velrono.data.db.entity;

/**
 * Video watch log of a user waiting to be uploaded, kept as JSON.
 */
public class DBUploadVideoLog {

    /**
     * Null until insert, when the DAO writes the generated row id back.
     */
    private Long id;
    private Integer upLessonId;
    private Long upUserId;
    private Long upStartTime;
    private String upLoadJson;
    /**
     * Unlike the boxed fields, sourceType and sourceId are primitives, so they are 0 rather than
     * null when never set.
     */
    private int sourceType;
    private long sourceId;

    public DBUploadVideoLog() {
    }

    public DBUploadVideoLog(Long id, Integer upLessonId, Long upUserId, Long upStartTime, String upLoadJson, int sourceType, long sourceId) {
        this.id = id;
        this.upLessonId = upLessonId;
        this.upUserId = upUserId;
        this.upStartTime = upStartTime;
        this.upLoadJson = upLoadJson;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getUpLessonId() {
        return this.upLessonId;
    }

    public void setUpLessonId(Integer upLessonId) {
        this.upLessonId = upLessonId;
    }

    public Long getUpUserId() {
        return this.upUserId;
    }

    public void setUpUserId(Long upUserId) {
        this.upUserId = upUserId;
    }

    public Long getUpStartTime() {
        return this.upStartTime;
    }

    public void setUpStartTime(Long upStartTime) {
        this.upStartTime = upStartTime;
    }

    public String getUpLoadJson() {
        return this.upLoadJson;
    }

    public void setUpLoadJson(String upLoadJson) {
        this.upLoadJson = upLoadJson;
    }

    public int getSourceType() {
        return this.sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public long getSourceId() {
        return this.sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Gives 0 for an entity not yet inserted; AUTOINCREMENT row ids start at 1, so 0 never names a
     * stored row.
     */
    public long getSafeId() {
        return this.id != null ? this.id.longValue() : 0;
    }
}
