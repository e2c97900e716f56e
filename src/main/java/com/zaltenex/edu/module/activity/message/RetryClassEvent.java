/*
 * An event carrying a retry type int. RetryType lists the values 1 and 2, but the constructor does
 * not restrict the value.
 */
package com.zaltenex.edu.module.activity.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 通知app重新播放课程的消息
 */
public class RetryClassEvent extends BaseEvent {
    public int retryType;

    public RetryClassEvent(int type) {
        retryType = type;
    }

    public interface RetryType {
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
    }
}
