/*
 * Load states of message content, each tied to the integer used on the wire, with a reverse lookup
 * from that integer.
 */
package com.zaltenex.im.content;

import java.util.HashMap;
import java.util.Map;

public enum ContentStatus {
    LOADING(0),
    LOAD_FAIL(1),
    LOAD_SUCCESS(2);

    public final int value;
    private static final Map<Integer, ContentStatus> map = new HashMap<Integer, ContentStatus>();

    static {
        for (ContentStatus status : ContentStatus.values()) {
            map.put(status.value, status);
        }
    }

    ContentStatus(int value) {
        this.value = value;
    }

    public static ContentStatus from(int i) {
        // Returns null for any integer with no constant, such as 3.
        return map.get(i);
    }

    public int value() {
        return value;
    }
}
