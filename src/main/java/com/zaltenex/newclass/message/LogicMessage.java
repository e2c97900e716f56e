/*
 * An event object that carries a LogicType and an optional key-value map filled by chaining put
 * calls.
 */
package com.zaltenex.newclass.message;

import java.util.HashMap;
import java.util.Map;

public class LogicMessage {
    public LogicType type;
    public Map<String, Object> data;

    public LogicMessage(LogicType type) {
        this.type = type;
    }

    /**
     * The map is created on the first put, and a null key is ignored. Returns this so that
     * create(type).put(...).put(...) can be chained.
     */
    public LogicMessage put(String key, Object value) {
        if (data == null) {
            data = new HashMap<>();
        }
        if (key != null) {
            data.put(key, value);
        }
        return this;
    }

    public Object get(String key) {
        // Returns null when put was never called, so callers get the same null as for a missing
        // key.
        if(data == null){
            return null;
        }
        return data.get(key);
    }

    public static LogicMessage create(LogicType type) {
        return new LogicMessage(type);
    }


}
