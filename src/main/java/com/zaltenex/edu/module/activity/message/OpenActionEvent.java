/*
 * An event carrying an action string and an int type. TYPE_ZERO to TYPE_TWO are the values defined
 * for type, but the constructor accepts any int.
 */
package com.zaltenex.edu.module.activity.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OpenActionEvent extends BaseEvent {
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    /**
     * 标志符
     */
    public String action;
    /**
     * 打开动作的类型
     */
    public int type;

    public OpenActionEvent(String action, int type) {
        this.action = action;
        this.type = type;
    }
}
