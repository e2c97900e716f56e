/*
 * Event carrying the count of apps in use.
 */
package com.zaltenex.edu.app.common.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnAppUsingEvent extends BaseEvent {
    private int usingCount;

    public OnAppUsingEvent(int usingCount) {
        this.usingCount = usingCount;
    }

    public int getUsingCount() {
        return usingCount;
    }
}
