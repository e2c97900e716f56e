package com.lorlanex.android.tiku.common.message;

/**
 * 日间/夜间主题切换
 */
public class ThemeMessage extends BaseMessage {

    public enum Type {
        CHANGETHEME
    }

    /**
     * Set once in the constructor; it is null if null is passed.
     */
    public final Type type;

    public ThemeMessage(Type type) {
        this.type = type;
    }
}
