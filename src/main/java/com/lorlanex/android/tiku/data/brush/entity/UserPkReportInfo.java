/*
 * Holds one PK match report with both sides' names, correct counts, durations, avatar links and
 * ids, plus the result and homework ids. Most getters return their field directly. The exception
 * is getFaceUrl, which prefers the current user's face from UserStore over the stored value.
 */
package com.lorlanex.android.tiku.data.brush.entity;

import android.text.TextUtils;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.UserStore;

/**
 * pk对战历史
 */
public class UserPkReportInfo {
    private long id;
    private String uName;
    /**
     * Result code, stored and returned unchanged; nothing here interprets it.
     */
    private int result;
    private int correctNum;
    private int duration;
    private long homeWorkId;
    private String faceUrl;
    private long userHomeWorkId;
    private int opCorrectNum;
    private String opUName;
    private int opDuration;
    private int opUid;
    private String opFaceUrl;
    private long uid;

    public int getCorrectNum() {
        return correctNum;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Writes the same uName field as setUName, and getName returns the same field as getUName.
     */
    public void setuName(String uName) {
        this.uName = uName;
    }

    /**
     * Returns the face of the user held by UserStore when there is one and that face is non-empty;
     * otherwise it falls back to the stored faceUrl. For example, a user whose face is empty gets
     * faceUrl, which may be null.
     */
    public String getFaceUrl() {
        User user = UserStore.getInstance().getUser();
        return user != null &&
                !TextUtils.isEmpty(user.getFace()) ?
                user.getFace() : faceUrl;
    }

    public long getHomeWorkId() {
        return homeWorkId;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return uName;
    }

    public int getOpCorrectNum() {
        return opCorrectNum;
    }

    public int getOpDuration() {
        return opDuration;
    }

    public String getOpFaceUrl() {
        return opFaceUrl;
    }

    public String getOpUName() {
        return opUName;
    }

    public int getOpUid() {
        return opUid;
    }

    public int getResult() {
        return result;
    }

    /**
     * @return uName : 登录用户名
     */
    public String getUName() {
        return uName;
    }

    public long getUid() {
        return uid;
    }

    public long getUserHomeWorkId() {
        return userHomeWorkId;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The stored value is only returned by getFaceUrl when UserStore has no user or that user's
     * face is empty.
     */
    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setHomeWorkId(long homeWorkId) {
        this.homeWorkId = homeWorkId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOpCorrectNum(int opCorrectNum) {
        this.opCorrectNum = opCorrectNum;
    }

    public void setOpDuration(int opDuration) {
        this.opDuration = opDuration;
    }

    public void setOpFaceUrl(String opFaceUrl) {
        this.opFaceUrl = opFaceUrl;
    }

    public void setOpUName(String opUName) {
        this.opUName = opUName;
    }

    public void setOpUid(int opUid) {
        this.opUid = opUid;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * @param uName : 登录用户名
     */
    public void setUName(String uName) {
        this.uName = uName;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserHomeWorkId(long userHomeWorkId) {
        this.userHomeWorkId = userHomeWorkId;
    }
}
