/*
 * Mutable user record filled by the message and user parsers. The short constructors chain to the
 * five-argument one, so every User starts unmuted with level 0, and the no-argument form gives uid
 * 0, empty nickname, STUDENT, platform 0 and OFFLINE.
 */
package com.zaltenex.im.user;

//用户类
public class User {
    private long uid;
    private String nickname;
    private RoleType roleType;
    /**
     * No constructor sets level, so it stays 0 until setLevel is called.
     */
    private int level;
    private int platform;
    private UserState state;
    private boolean muted;      //禁言

    public User() {
        this(0L, "", RoleType.STUDENT, 0, UserState.OFFLINE);
    }

    public User(long uid, String nickname, RoleType roleType) {
        this(uid, nickname, roleType, 0, UserState.OFFLINE);
    }

    /**
     * Stores the given values as they are, nulls included; level is not a parameter.
     */
    public User(long uid, String nickname, RoleType roleType, int platform, UserState state) {
        this.uid = uid;
        this.nickname = nickname;
        this.roleType = roleType;
        this.platform = platform;
        this.state = state;
        this.muted = false;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickname() {
        return nickname;
    }

    public int getLevel() {
        return level;
    }

    public RoleType getRoleType() {
        return roleType;
    }

    /**
     * Accepts null, which the message parser passes when the role code has no constant.
     */
    public void setRoleType(RoleType roleType) {
        this.roleType = roleType;
    }

    public int getPlatform() {
        return platform;
    }

    /**
     * Platform and level are separate fields. The message parser fills platform from the wire.
     */
    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public UserState getState() {
        return state;
    }

    public void setState(UserState state) {
        this.state = state;
    }

    public long getUid() {
        return uid;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }
}
