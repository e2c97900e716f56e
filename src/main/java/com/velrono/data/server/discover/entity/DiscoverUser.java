/*
 * Represents a mentioned user as an insertable element. Its id is the uid, and its pattern is "@"
 * followed by the nickname.
 */
package com.velrono.data.server.discover.entity;

/**
 * @描述 动态中@用户信息
 */
public class DiscoverUser extends DiscoverDynamicElement {
    private long uid;
    private String nickName;

    @Override
    public long getId() {
        return getUid();
    }

    @Override
    public String getInsertText() {
        // Adds the end sign, so the nickname "abc" inserts as "@abc ". The pattern itself stays
        // "@abc" with no trailing space, unlike a topic, whose pattern already includes it.
        return getPatternString() + getEndPatternSign();
    }

    public String getNickName() {
        return nickName;
    }

    @Override
    public String getBeginPatternSign() {
        return "@";
    }

    @Override
    public String getPatternString() {
        return getBeginPatternSign() + getNickName();
    }

    public long getUid() {
        return uid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
