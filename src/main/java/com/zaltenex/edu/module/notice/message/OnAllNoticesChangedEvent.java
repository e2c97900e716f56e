/*
 * Event carrying a list of notices, held by reference. NoticePresenter passes this list straight
 * to the view's showNotices while a view is attached.
 */
package com.zaltenex.edu.module.notice.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.liveclass.Notice;

import java.util.List;

/**
 * Notice 事件
 */
public class OnAllNoticesChangedEvent extends BaseEvent {
    List<Notice> notices;

    public OnAllNoticesChangedEvent(List<Notice> notices) {
        this.notices = notices;
    }

    public List<Notice> getNotices() {
        return notices;
    }
}
