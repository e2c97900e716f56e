/*
 * Holds one follower of a followed user, filled from JSON by Gson. The mutual-follow state is
 * stored as an int under the JSON key "isAttention" and read as a boolean. A separate boolean,
 * isShowAttention, is kept alongside it.
 */
package com.velrono.data.server.discover.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 关注人的粉丝
 */
public class DiscoverFansBean {
    private long uid;
    private String faceUrl;
    private String nickName;
    private String instruction;
    /**
     * A value of 1 reads as mutual follow. Any other value, including the default 0, reads as not
     * mutual.
     */
    @SerializedName("isAttention")
    private int isAttendMutual;
    private String fansNum;
    /**
     * This field has no SerializedName, so Gson maps it from the key "isShowAttention" when that
     * key is present. Otherwise it stays false.
     */
    private boolean isShowAttention;

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getNickName() {
        return nickName;
    }

    public long getUid() {
        return uid;
    }

    public boolean isAttendMutual() {
        return isAttendMutual == 1;
    }

    public boolean isShowAttention() {
        return isShowAttention;
    }

    /**
     * Writes 1 or 0, so the value reads back unchanged through isAttendMutual.
     * DiscoverAttentionUserBean's setter takes a raw int instead.
     */
    public void setAttendMutual(boolean attendMutual) {
        if (attendMutual) {
            this.isAttendMutual = 1;
        } else {
            this.isAttendMutual = 0;
        }
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setShowAttention(boolean showAttention) {
        isShowAttention = showAttention;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
