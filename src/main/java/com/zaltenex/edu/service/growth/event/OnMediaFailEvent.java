package com.zaltenex.edu.service.growth.event;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 音视频失败：type 区分失败种类，code 为 SDK 错误码，message 为提示文案
 */
public class OnMediaFailEvent extends BaseEvent {
    public int type;
    public int code;
    public String message;

    /**
     * Built with either a message or a code. The other field keeps its default, 0 or null.
     */
    public OnMediaFailEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public OnMediaFailEvent(int type, int code) {
        this.type = type;
        this.code = code;
    }
}
