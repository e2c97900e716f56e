/*
 * Kinds of message content keyed by their wire integer; the message parser treats IMAGE specially
 * and reads every other kind as text.
 */
package com.zaltenex.im.content;

import java.util.HashMap;
import java.util.Map;

public enum ContentType {
    DEFAULT(0),
    TEXT(1),
    IMAGE(2);

    private final int value;
    private static final Map<Integer, ContentType> map = new HashMap<Integer,ContentType>();

    static {
        for (ContentType type : ContentType.values()) {
            map.put(type.value, type);
        }
    }

    ContentType(int value) {
        this.value = value;
    }

    public static ContentType from(int i) {
        // Unknown integers give null, which the parser also handles as text.
        return map.get(i);
    }

    public int value() {
        return value;
    }
}
