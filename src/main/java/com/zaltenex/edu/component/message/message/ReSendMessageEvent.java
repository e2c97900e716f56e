/*
 * Holds the message type, room id and local id that identify a message to resend; MessageComponent
 * hands all three to resendMessage.
 */
package com.zaltenex.edu.component.message.message;

import com.zaltenex.im.message.MessageType;

public class ReSendMessageEvent {
    private MessageType messageType;
    private long roomId;
    private long localId;

    public ReSendMessageEvent(MessageType messageType, long roomId, long localId) {
        this.localId = localId;
        this.messageType = messageType;
        this.roomId = roomId;
    }

    public long getLocalId() {
        return localId;
    }

    public long getRoomId() {
        return roomId;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    /**
     * Copies all three fields; a null event throws NullPointerException.
     */
    public ReSendMessageEvent(ReSendMessageEvent event) {
        this.messageType = event.messageType;
        this.roomId = event.roomId;
        this.localId = event.localId;
    }
}
