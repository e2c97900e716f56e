/*
 * Send states of a message with their wire integers; the parser maps the status code through from,
 * and a new Message starts at SEND_FAIL.
 */
package com.zaltenex.im.message;

import java.util.HashMap;
import java.util.Map;

public enum MessageStatus {
    SENDING(0),
    SEND_FAIL(1),
    SEND_SUCCESS(2);

    public final int value;
    private static final Map<Integer, MessageStatus> map = new HashMap<Integer,MessageStatus>();

    static {
        for (MessageStatus status : MessageStatus.values()) {
            map.put(status.value, status);
        }
    }

    MessageStatus(int value) {
        this.value = value;
    }

    public static MessageStatus from(int i) {
        // Null for codes with no constant.
        return map.get(i);
    }

    public int value() {
        return value;
    }
}
