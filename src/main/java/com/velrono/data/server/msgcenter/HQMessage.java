/*
 * Maps one message-center message from JSON. The short server keys are renamed to readable fields
 * through SerializedName, and the class also tracks whether the message has been read. Constants
 * name the message types and the body formats that the type and bodyType fields hold.
 */
package com.velrono.data.server.msgcenter;

import com.google.gson.annotations.SerializedName;

public class HQMessage {

    @SerializedName("msgid")
    public long id;
    @SerializedName("msgtitle")
    public String title;
    // msgtype:  1-通知 2-优惠券 3-课程 4-互动
    @SerializedName("msgtype")
    public int type;
    @SerializedName("msgsummary")
    public String summary;
    @SerializedName("msgcover")
    public String cover;
    /**
     * Subtype code, with subTypeStr below as its text form.
     */
    @SerializedName("msgsubtype")
    public int subType;
    @SerializedName("msgsubtypestr")
    public String subTypeStr;
    /**
     * Whether the message has a body; the body text and its format come in bodyType and body.
     */
    @SerializedName("havebody")
    public boolean haveBody;
    // bodytype: 1-富文本 2-URL 3-应用
    @SerializedName("bodytype")
    public int bodyType;
    /**
     * Read according to bodyType: HTML text, a web address or an app link.
     */
    @SerializedName("msgbody")
    public String body;
    /**
     * readflag: 1已读，其他未读
     **/
    public int readflag;

    public long ctime;

    /**
     * Only the value 1 counts as read, so 0 or any other value counts as unread.
     */
    public boolean isReaded() {
        return readflag == 1;
    }

    /**
     * Changes only this object's field.
     */
    public void setReaded() {
        this.readflag = 1;
    }

    // 消息类型
    public static final int TYPE_NOTIFY = 1;      // 通知
    public static final int TYPE_COUPON = 2;      // 优惠券
    public static final int TYPE_COURSE = 3;      // 课程
    public static final int TYPE_INTERACT = 4;    // 互动

    // 消息内容类型
    public static final int BODY_TYPE_HTML = 1;
    public static final int BODY_TYPE_URL = 2;    // web url
    public static final int BODY_TYPE_APP = 3;    // app link
}
