package com.velrono.data.db.entity;

/**
 * Last play position of a user in an interactive lesson video.
 */
public class DBInteractiveVideoPlayRecord {

    /**
     * Null until inserted, then holds the row id that the DAO assigns.
     */
    private Long id;
    private Long userId;
    /**
     * An Integer here, unlike the Long lessonId of DBHomework. The DAO binds it as a long and
     * reads it back with getInt.
     */
    private Integer lessonId;
    private Long lastPlayPosition;

    public DBInteractiveVideoPlayRecord() {
    }

    public DBInteractiveVideoPlayRecord(Long id, Long userId, Integer lessonId, Long lastPlayPosition) {
        this.id = id;
        this.userId = userId;
        this.lessonId = lessonId;
        this.lastPlayPosition = lastPlayPosition;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public Long getLastPlayPosition() {
        return this.lastPlayPosition;
    }

    public void setLastPlayPosition(Long lastPlayPosition) {
        this.lastPlayPosition = lastPlayPosition;
    }
}
