/*
 * Message kinds keyed by wire integer, with gaps: codes 3 to 9 match no constant, so from returns
 * null for them, and the parser stores that null as the message type.
 */
package com.zaltenex.im.message;

import java.util.HashMap;
import java.util.Map;

//消息类型
public enum MessageType {
    UNKNOWN(0),
    P2P(1),
    GROUP(2),
    CUSTOMER_SERVICE(10),
    SYSTEM(11),
    ROOM(12);

    public final int value;
    private static final Map<Integer, MessageType> map = new HashMap<Integer,MessageType>();

    static {
        for (MessageType messageType : MessageType.values()) {
            map.put(messageType.value, messageType);
        }
    }

    MessageType(int value) {
        this.value = value;
    }

    public static MessageType from(int i) {
        return map.get(i);
    }

    public int value() {
        return value;
    }
}
