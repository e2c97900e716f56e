/*
 * Event that holds a list of Notice objects by reference. getNotices returns the list unchanged.
 */
package com.zaltenex.edu.module.notice.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.liveclass.Notice;

import java.util.List;

public class OnNotifyNoticesChangedEvent extends BaseEvent {
    List<Notice> notices;

    public OnNotifyNoticesChangedEvent(List<Notice> notices) {
        this.notices = notices;
    }

    public List<Notice> getNotices() {
        return notices;
    }
}
