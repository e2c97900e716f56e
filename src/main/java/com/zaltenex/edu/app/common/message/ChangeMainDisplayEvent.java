/*
 * Event that names the AppType to put in the main display.
 */
package com.zaltenex.edu.app.common.message;

import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.base.event.BaseEvent;

public class ChangeMainDisplayEvent extends BaseEvent {
    private AppType appType;

    public ChangeMainDisplayEvent(AppType appType) {
        this.appType = appType;
    }

    public AppType getAppType() {
        return appType;
    }
}
