/*
 * Holds one row of the DBCSWEI_KE_TASK table as plain boxed fields, so any column can be null.
 * DBCSWeiKeTaskDao builds instances through the full constructor when reading rows. It reads them
 * back through the getters when binding insert or update statements. The two getSafe methods let
 * callers use the download and lesson ids as primitives without null checks.
 */
package com.velrono.data.db.entity;

public class DBCSWeiKeTask {
    /**
     * Row key, null until the task has been inserted. After an insert the DAO's
     * updateKeyAfterInsert stores the new row id here, and hasKey reports whether it is set.
     */
    private Long id;
    private Integer taskId;
    private Integer knowledgeId;
    private String knowledgeTitle;
    private String knowledgeDesc;
    private Integer knowledgeHighFrequency;
    private Integer lessonId;
    private String taskTitle;
    private Integer collection;
    private Integer taskStatus;
    private Integer knowledgeOpenStatus;
    private Integer partId;
    private Integer chapterId;
    private Integer weikeId;
    private Integer phaseId;
    private Integer categoryId;
    /**
     * Stored as Long, like id, so the DAO binds and reads it with the long accessors rather than
     * the int ones used for the other numeric fields.
     */
    private Long downloadId;

    public Integer getCategoryId() {
        return this.categoryId;
    }

    public Integer getChapterId() {
        return this.chapterId;
    }

    public Integer getCollection() {
        return this.collection;
    }

    public Long getDownloadId() {
        return this.downloadId;
    }

    public Long getId() {
        return this.id;
    }

    public String getKnowledgeDesc() {
        return this.knowledgeDesc;
    }

    public Integer getKnowledgeHighFrequency() {
        return this.knowledgeHighFrequency;
    }

    public Integer getKnowledgeId() {
        return this.knowledgeId;
    }

    public Integer getKnowledgeOpenStatus() {
        return this.knowledgeOpenStatus;
    }

    public String getKnowledgeTitle() {
        return this.knowledgeTitle;
    }

    public Integer getLessonId() {
        return this.lessonId;
    }

    public Integer getPartId() {
        return this.partId;
    }

    public Integer getPhaseId() {
        return this.phaseId;
    }

    /**
     * Maps an unset download id to 0, so a null value and a stored 0 look the same to callers. For
     * example, null gives 0 and 42L gives 42.
     */
    public long getSafeDownloadId() {
        return this.downloadId != null ? this.downloadId.longValue() : 0;
    }

    /**
     * Same null-to-0 mapping as getSafeDownloadId, applied to the Integer lesson id, so callers
     * get a plain int.
     */
    public int getSafeLessonId() {
        return this.lessonId != null ? this.lessonId.intValue() : 0;
    }

    public Integer getTaskId() {
        return this.taskId;
    }

    public Integer getTaskStatus() {
        return this.taskStatus;
    }

    public String getTaskTitle() {
        return this.taskTitle;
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

    public void setCollection(Integer collection) {
        this.collection = collection;
    }

    public void setDownloadId(Long downloadId) {
        this.downloadId = downloadId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKnowledgeDesc(String knowledgeDesc) {
        this.knowledgeDesc = knowledgeDesc;
    }

    public void setKnowledgeHighFrequency(Integer knowledgeHighFrequency) {
        this.knowledgeHighFrequency = knowledgeHighFrequency;
    }

    public void setKnowledgeId(Integer knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setKnowledgeOpenStatus(Integer knowledgeOpenStatus) {
        this.knowledgeOpenStatus = knowledgeOpenStatus;
    }

    public void setKnowledgeTitle(String knowledgeTitle) {
        this.knowledgeTitle = knowledgeTitle;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public void setPartId(Integer partId) {
        this.partId = partId;
    }

    public void setPhaseId(Integer phaseId) {
        this.phaseId = phaseId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setWeikeId(Integer weikeId) {
        this.weikeId = weikeId;
    }

    /**
     * Leaves every field null. The DAO's readEntity(cursor, task, offset) fills such an instance
     * column by column through the setters.
     */
    public DBCSWeiKeTask() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public DBCSWeiKeTask(Long id) {
        this.id = id;
    }

    /**
     * Parameter order follows the table's column order 0 to 16. The DAO's readEntity calls this
     * constructor positionally, so reordering same-typed parameters here without changing that
     * call would silently swap values such as partId and chapterId.
     */
    public DBCSWeiKeTask(Long id, Integer taskId, Integer knowledgeId, String knowledgeTitle, String knowledgeDesc, Integer knowledgeHighFrequency, Integer lessonId, String taskTitle, Integer collection, Integer taskStatus, Integer knowledgeOpenStatus, Integer partId, Integer chapterId, Integer weikeId, Integer phaseId, Integer categoryId, Long downloadId) {
        this.id = id;
        this.taskId = taskId;
        this.knowledgeId = knowledgeId;
        this.knowledgeTitle = knowledgeTitle;
        this.knowledgeDesc = knowledgeDesc;
        this.knowledgeHighFrequency = knowledgeHighFrequency;
        this.lessonId = lessonId;
        this.taskTitle = taskTitle;
        this.collection = collection;
        this.taskStatus = taskStatus;
        this.knowledgeOpenStatus = knowledgeOpenStatus;
        this.partId = partId;
        this.chapterId = chapterId;
        this.weikeId = weikeId;
        this.phaseId = phaseId;
        this.categoryId = categoryId;
        this.downloadId = downloadId;
    }
}
