package com.lorlanex.android.tiku.common.message;

import java.util.HashMap;
import java.util.Map;

/**
 * 经 EventBus 发送的消息的基类：子类带一个类型，附加数据按 key 存取。
 */
public abstract class BaseMessage {

    /**
     * A missing key and a stored null value both come back from getExtra as null.
     */
    private final Map<String, Object> extras = new HashMap<>();

    /**
     * Returns this so several putExtra calls can be chained.
     */
    public BaseMessage putExtra(String key, Object value) {
        extras.put(key, value);
        return this;
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }
}
