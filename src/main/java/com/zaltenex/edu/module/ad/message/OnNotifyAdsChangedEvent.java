package com.zaltenex.edu.module.ad.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.liveclass.Notice;

/**
 * A message that represents ads that have changed
 */
public class OnNotifyAdsChangedEvent extends BaseEvent {
    /**
     * A null notice means the ad should be hidden; AdView.showAd dismisses its dialog on null.
     */
    Notice notice;

    public OnNotifyAdsChangedEvent(Notice notice) {
        this.notice = notice;
    }

    public Notice getNotice() {
        return notice;
    }
}
