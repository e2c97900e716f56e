/*
 * Generic holder for one push event: the user id, event type, message id and a typed payload, with
 * plain getters and setters and a toString for logging.
 */
package com.lorlanex.android.tiku.push;

public class PushData<T> {

    /**
     * Constant values for event types; setEvType accepts any int.
     */
    public static final int PUSH_TYPE_COMMON = 0;
    public static final int PUSH_TYPE_ANNOUNCE = 1;

    private long uid;

    private int evType;

    private long msgId;

    private T data;

    public T getData() {
        return data;
    }

    public int getEvType() {
        return evType;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getUid() {
        return uid;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setEvType(int evType) {
        this.evType = evType;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // data is rendered through its own toString, so a null payload prints as null.
        return "PushData{" +
                "uid=" + uid +
                ", evType=" + evType +
                ", msgId=" + msgId +
                ", data=" + data +
                '}';
    }
}
