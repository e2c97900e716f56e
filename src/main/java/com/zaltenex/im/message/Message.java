/*
 * Data model for one chat message, filled field by field through setters, mostly by the message
 * parser. Sender details are not copied: the platform, nickname, role and uid getters and
 * setPlatform all go straight to the held User, so changing that User changes what the message
 * reports. The payload is a Content subclass, and getContentText yields text only when that
 * payload is a TextContent.
 */
package com.zaltenex.im.message;

import com.zaltenex.im.content.Content;
import com.zaltenex.im.content.ContentType;
import com.zaltenex.im.content.TextContent;
import com.zaltenex.im.user.RoleType;
import com.zaltenex.im.user.User;

//消息
public class Message {
    private long id;            //消息ID
    private long reqSeq;        //消息客户端序列号
    private long sendTime;      //发送时间
    private User sender;        //发送者
    private MessageStatus status;
    private boolean reCalled;   //是否已经撤回
    private MessageType type;   //发送消息类型
    private long toUid;         //接收者群id或个人id
    private Content content;    //消息内容
    private CharSequence remark; //备注

    /**
     * Neither the constructor nor the message parser sets the token, so it stays null until
     * setToken is called.
     */
    private String token;

    /**
     * Defaults are SEND_FAIL, P2P, not recalled, zeros for the ids, time and receiver, a fresh
     * default User and no content.
     */
    public Message() {
        this.id = 0;
        this.reqSeq = 0;
        this.sendTime = 0;
        this.status = MessageStatus.SEND_FAIL;
        this.reCalled = false;
        this.type = MessageType.P2P;
        this.toUid = 0;
        this.sender = new User();
        this.content = null;
        this.remark = null;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setReqSeq(long reqSeq) {
        this.reqSeq = reqSeq;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public long getReqSeq() {
        return reqSeq;
    }

    public long getSendTime() {
        return sendTime;
    }

    public User getSender() {
        return sender;
    }

    /**
     * These sender-backed getters need a non-null sender because each one dereferences it; after
     * setSender(null) they throw.
     */
    public int getPlatform() {
        return sender.getPlatform();
    }

    public CharSequence getNickname() {
        return sender.getNickname();
    }

    public RoleType getRoleType() {
        return sender.getRoleType();
    }

    public long getUid() {
        return sender.getUid();
    }

    public MessageStatus getStatus() {
        return status;
    }

    public long getToUid() {
        return toUid;
    }

    public CharSequence getContentText() {
        // A null content also fails the instanceof check, so a message with no content, or with an
        // image, returns the empty string.
        if (this.content instanceof TextContent) {
            return ((TextContent)this.content).getText();
        } else {
            return "";
        }
    }

    public MessageType getType() {
        return type;
    }

    public boolean isReCalled() {
        return reCalled;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    public ContentType getContentType() {
        // Unlike getContentText, this dereferences content directly, so setContent must have been
        // called first.
        return content.getType();
    }

    public CharSequence getRemark() {
        return remark;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public void setReCalled(boolean reCalled) {
        this.reCalled = reCalled;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public void setPlatform(int platform) {
        // Writes into the held User object, so anything else holding that same User sees the new
        // platform.
        this.sender.setPlatform(platform);
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setRemark(CharSequence remark) {
        this.remark = remark;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
