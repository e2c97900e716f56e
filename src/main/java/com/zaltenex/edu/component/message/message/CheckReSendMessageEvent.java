/*
 * Carries the same three fields as its parent, so subscribers can tell the two requests apart by
 * class.
 */
package com.zaltenex.edu.component.message.message;

import com.zaltenex.im.message.MessageType;

public class CheckReSendMessageEvent extends ReSendMessageEvent {
    public CheckReSendMessageEvent(MessageType type, long roomId, long localId) {
        super(type, roomId, localId);
    }
}
