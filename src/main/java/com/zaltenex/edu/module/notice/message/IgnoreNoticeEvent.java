/*
 * Event that wraps one Notice. It is set at construction and returned by getNotice.
 */
package com.zaltenex.edu.module.notice.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.liveclass.Notice;

/**
 * Notice 事件
 */
public class IgnoreNoticeEvent extends BaseEvent {
    Notice notice;

    public IgnoreNoticeEvent(Notice notice) {
        this.notice = notice;
    }

    public Notice getNotice() {
        return notice;
    }
}
