/*
 * Mutable record of one playback session: the lesson, course and ids that were watched, the
 * playback position, when it was watched and whether it was live or recorded. Callers fill it
 * through setters and read it back through getters. isValid, overriding the BaseEntity hook,
 * accepts a record only when it has three positive ids, and toString dumps every field.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class PlayRecord extends BaseEntity {
    /**
     * Values for watchType: 0 marks a recorded session and 1 a live one.
     */
    public static final int PLAYRECORD_RECORDED = 0;
    public static final int PLAYRECORD_LIVE = 1;

    private int cid;
    private String courseName;
    private int eid;
    private int lid;
    private String name;// 课程名
    private long position; // 时间位置
    private String subjectName;
    private String userId;
    private long watchTime; // 观看时间
    /**
     * Expected to hold PLAYRECORD_RECORDED or PLAYRECORD_LIVE, though setWatchType accepts any
     * int.
     */
    private int watchType; // 是否直播
    /**
     * goodsId and liveProductId take no part in isValid, so they may stay 0 on a valid record.
     */
    private int goodsId;
    private int liveProductId;


    public int getCid() {
        return cid;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getEid() {
        return eid;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getLid() {
        return lid;
    }

    public int getLiveProductId() {
        return liveProductId;
    }

    public String getName() {
        return name;
    }

    public long getPosition() {
        return position;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getUserId() {
        return userId;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public int getWatchType() {
        return watchType;
    }

    /**
     * Valid only when lid, cid and eid are all above zero. A freshly built record has every int at
     * 0, so it stays invalid until all three are set; for example, lid=5, cid=2, eid=0 still
     * returns false.
     */
    @Override
    public boolean isValid() {
        return lid > 0 && cid > 0 && eid > 0;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public void setLiveProductId(int liveProductId) {
        this.liveProductId = liveProductId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }

    public void setWatchType(int watchType) {
        this.watchType = watchType;
    }

    @Override
    public String toString() {
        return "PlayRecord{" +
                "lid=" + lid +
                ", cid=" + cid +
                ", eid=" + eid +
                ", userId='" + userId + '\'' +
                ", position=" + position +
                ", name='" + name + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", courseName='" + courseName + '\'' +
                ", watchTime=" + watchTime +
                ", watchType=" + watchType +
                ",goodsId=" + goodsId +
                ",liveProductId=" + liveProductId +
                '}';
    }
}
