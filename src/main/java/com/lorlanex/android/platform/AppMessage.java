/*
 * Mutable message that pairs a string key with a value, with optional extra, tag and result slots
 * filled through setters that return this for chaining. Only key and value are set at
 * construction; the other three stay null until set.
 */
package com.lorlanex.android.platform;

public class AppMessage {
    private Object value;
    private Object extra;
    private String key;
    private Object tag;
    private Object result;

    public AppMessage(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public static AppMessage create(String key, Object value) {
        return new AppMessage(key, value);
    }

    public AppMessage setResult(Object result) {
        this.result = result;
        return this;
    }

    public Object getValue() {
        return value;
    }

    public Object getTag() {
        return tag;
    }

    public Object getExtra() {
        return extra;
    }

    public String getKey() {
        return key;
    }

    public Object getResult() {
        return result;
    }

    public AppMessage setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public AppMessage setExtra(Object extra) {
        this.extra = extra;
        return this;
    }
}
