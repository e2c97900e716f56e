/*
 * Carries the Notice of an ad the user closed. AdView posts it from the dialog's close buttons and
 * from the web view's close callback.
 */
package com.zaltenex.edu.module.ad.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.liveclass.Notice;

/**
 * A message that represents an ignored ad
 */
public class IgnoreAdEvent extends BaseEvent {
    Notice notice;

    public IgnoreAdEvent(Notice notice) {
        this.notice = notice;
    }

    public Notice getNotice() {
        return notice;
    }
}
