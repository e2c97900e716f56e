/*
 * Plain holder for one play record: a nullable Long key plus user, course, lesson, knowledge and
 * weike ids and the last play position, each boxed so any of them may be null.
 * DBCSProVideoPlayRecordDao builds it through the seven-argument constructor in that argument
 * order, or fills it through the setters, and writes it back through the getters.
 */
package com.velrono.data.db.entity;

public class DBCSProVideoPlayRecord {

    /**
     * id
     */
    private Long id;

    /**
     * user id
     */
    private Long userId;

    /**
     * course id
     */
    private Integer courseId;

    /**
     * lesson id
     */
    private Integer lessonId;

    /**
     * knowledge Id
     */
    private Long knowledgeId;

    /**
     * weike Id
     */
    private Integer weikeId;

    /**
     * 上次播放的位置
     */
    private Long lastPlayPosition;


    /**
     * Argument order matches the column order that the DAO's readEntity passes in; several
     * parameters share a type, so a swapped pair would compile and misplace values.
     */
    public DBCSProVideoPlayRecord(Long id, Long userId, Integer courseId,
                                  Integer lessonId, Long knowledgeId, Integer weikeId,
                                  Long lastPlayPosition) {
        this.id = id;
        this.userId = userId;
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.knowledgeId = knowledgeId;
        this.weikeId = weikeId;
        this.lastPlayPosition = lastPlayPosition;
    }

    /**
     * Empty constructor for callers that fill an instance field by field through the setters.
     */
    public DBCSProVideoPlayRecord() {
    }


    public Integer getCourseId() {
        return this.courseId;
    }


    public Long getId() {
        return this.id;
    }


    public Long getKnowledgeId() {
        return this.knowledgeId;
    }


    public Long getLastPlayPosition() {
        return this.lastPlayPosition;
    }


    public Integer getLessonId() {
        return this.lessonId;
    }


    public Long getUserId() {
        return this.userId;
    }


    public Integer getWeikeId() {
        return this.weikeId;
    }


    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public void setKnowledgeId(Long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }


    public void setLastPlayPosition(Long lastPlayPosition) {
        this.lastPlayPosition = lastPlayPosition;
    }


    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }


    public void setUserId(Long userId) {
        this.userId = userId;
    }


    public void setWeikeId(Integer weikeId) {
        this.weikeId = weikeId;
    }
}
