/*
 * A mutable bean describing a pinned message: the pinned message's id and content, who wrote it
 * (uid, nickname, role) and who pinned it (opUid, opNickname, opTime), plus the pin event type. It
 * has no explicit constructor, so every field starts as null or 0 until its setter runs.
 */
package com.zaltenex.liveclass.model;

/**
 * @desc: 置顶消息Bean
 */
public class TopMsgBean {

    /**
     * content : 消息内容
     * id : 被置顶消息id
     * nickname : 消息人昵称
     * opNickname : 操作人昵称
     * opTime : 操作时间
     * opUid : 操作人id
     * role : 消息人role
     * type : 置顶操作事件
     * uid : 消息人uid
     */

    private String content;
    /**
     * id belongs to the pinned message itself, while uid and opUid are user ids of the writer and
     * the operator.
     */
    private long id;
    private String nickname;
    private String opNickname;
    private long opTime;
    private long opUid;
    /**
     * role and type are plain ints with no constants defined alongside them, so their meaning is
     * set by whoever fills the bean.
     */
    private int role;
    private int type;
    private long uid;

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpNickname() {
        return opNickname;
    }

    public long getOpTime() {
        return opTime;
    }

    public long getOpUid() {
        return opUid;
    }

    public int getRole() {
        return role;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpNickname(String opNickname) {
        this.opNickname = opNickname;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public void setOpUid(long opUid) {
        this.opUid = opUid;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
