/*
 * Plain data holder for one live lesson: categories, start and end times, teacher, handout file
 * id, status, class and lesson ids, and a string of playback file ids. It has only getters and
 * setters. Nothing checks that endTime follows startTime or that status holds any given value. The
 * sid field is declared after the accessors that use it, which Java permits because field position
 * in the class body does not affect methods.
 */
package com.velrono.data.server.cspro.entity;

public class CSProResourceLiveInfo {
    private int categoryId; // 前台类目
    private int firstCategory; // 本系统类目一级分类
    private int secondCategory; // 本系统类目二级分类
    /**
     * endTime and startTime are longs while most ids are ints; nothing compares the two times.
     */
    private long endTime; // 直播结束时间
    private int fileResourceId; // 讲义
    private long startTime; // 直播开始时间
    /**
     * topid is a long with its own getTopid and setTopid pair, separate from sid.
     */
    private long topid; // 直播课所属的子集合id
    private String ip; // 直播课ip信息
    private int status; //直播课状态
    private int teacherId; // 老师id
    private String title; // 直播课名称
    private String teacherName; // 老师名字
    private int liveClsId; // 课程id
    private int liveLessonId; // 直播课程节id
    private long lastLessonId; // 同课程上一次试听课课程id
    /**
     * playbackResIds is one string for a group of file ids; no method here splits or parses it.
     */
    private String playbackResIds; //回放文件id组


    public int getCategoryId() {
        return categoryId;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getFileResourceId() {
        return fileResourceId;
    }

    public int getFirstCategory() {
        return firstCategory;
    }

    public String getIp() {
        return ip;
    }

    public long getLastLessonId() {
        return lastLessonId;
    }

    public int getLiveClsId() {
        return liveClsId;
    }

    public int getLiveLessonId() {
        return liveLessonId;
    }

    public String getPlaybackResIds() {
        return playbackResIds;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    public long getSid() {
        return sid;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTitle() {
        return title;
    }

    public long getTopid() {
        return topid;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFileResourceId(int fileResourceId) {
        this.fileResourceId = fileResourceId;
    }

    public void setFirstCategory(int firstCategory) {
        this.firstCategory = firstCategory;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLastLessonId(long lastLessonId) {
        this.lastLessonId = lastLessonId;
    }

    public void setLiveClsId(int liveClsId) {
        this.liveClsId = liveClsId;
    }

    public void setLiveLessonId(int liveLessonId) {
        this.liveLessonId = liveLessonId;
    }

    public void setPlaybackResIds(String playbackResIds) {
        this.playbackResIds = playbackResIds;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopid(long topid) {
        this.topid = topid;
    }

    /**
     * Declared last but read by getSid and written by setSid above; it stays 0 until setSid is
     * called.
     */
    private long sid; // 直播课课次id
}
