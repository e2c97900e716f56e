package com.velrono.data.db.entity;

/**
 * Answer record of a paper or homework, kept as JSON with the last position and practice time.
 */
public class DBQuestionRecord {

    private Long id;
    private Long userId;
    private Integer courseId;
    private Integer lessonId;
    private Integer paperId;
    private Integer taskId;
    private Integer paragraphId;
    private String recordJson;
    private Integer lastPosition;
    private Integer practiceTime;
    private Integer source;

    public DBQuestionRecord() {
    }

    public DBQuestionRecord(Long id, Long userId, Integer courseId, Integer lessonId, Integer paperId, Integer taskId, Integer paragraphId, String recordJson, Integer lastPosition, Integer practiceTime, Integer source) {
        this.id = id;
        this.userId = userId;
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.paperId = paperId;
        this.taskId = taskId;
        this.paragraphId = paragraphId;
        this.recordJson = recordJson;
        this.lastPosition = lastPosition;
        this.practiceTime = practiceTime;
        this.source = source;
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

    public Integer getCourseId() {
        return this.courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public Integer getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public Integer getPaperId() {
        return this.paperId;
    }

    public void setPaperId(Integer paperId) {
        this.paperId = paperId;
    }

    public Integer getTaskId() {
        return this.taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getParagraphId() {
        return this.paragraphId;
    }

    public void setParagraphId(Integer paragraphId) {
        this.paragraphId = paragraphId;
    }

    public String getRecordJson() {
        return this.recordJson;
    }

    public void setRecordJson(String recordJson) {
        this.recordJson = recordJson;
    }

    public Integer getLastPosition() {
        return this.lastPosition;
    }

    public void setLastPosition(Integer lastPosition) {
        this.lastPosition = lastPosition;
    }

    public Integer getPracticeTime() {
        return this.practiceTime;
    }

    public void setPracticeTime(Integer practiceTime) {
        this.practiceTime = practiceTime;
    }

    public Integer getSource() {
        return this.source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    /**
     * This maps a null userId to 0, so callers cannot tell a missing value from an actual 0.
     */
    public long getSafeUserId() {
        return this.userId != null ? this.userId.longValue() : 0;
    }

    /**
     * This returns 0 when lessonId is null, which is the same as a stored 0.
     */
    public int getSafeLessonId() {
        return this.lessonId != null ? this.lessonId.intValue() : 0;
    }

    /**
     * This returns 0 when paperId is null, which is indistinguishable from a stored 0.
     */
    public int getSafePaperId() {
        return this.paperId != null ? this.paperId.intValue() : 0;
    }

    /**
     * This returns 0 when source is null. Only userId, lessonId, paperId and source have these
     * null-to-zero accessors. The other fields may still return null.
     */
    public int getSafeSource() {
        return this.source != null ? this.source.intValue() : 0;
    }
}
