/*
 * Holds one suggested user to follow, filled from JSON by Gson. The follow state is kept as an int
 * flag and read back as a boolean. The class implements Serializable, so a whole instance can go
 * through Java serialization.
 */
package com.velrono.data.server.discover.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 推荐关注用户实体
 */
public class DiscoverAttentionUserBean implements Serializable {

    private String faceUrl;
    private long uid;
    /**
     * Gson fills this field from the JSON key "isAttention". A value of 1 reads as followed, and
     * any other value, including the default 0, reads as not followed.
     */
    @SerializedName("isAttention")
    private int isAttendUser;
    private String nickName;
    private String instruction;
    private String fansNum;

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

    /**
     * 是否关注该用户
     */
    public boolean isAttendUser() {
        return isAttendUser == 1;
    }

    /**
     * Stores the raw int, so a caller must pass exactly 1 for isAttendUser to return true.
     */
    public void setAttendUser(int attendUser) {
        isAttendUser = attendUser;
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

    public void setUid(long uid) {
        this.uid = uid;
    }
}
