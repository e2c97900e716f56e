/*
 * Event carrying an app position count, plus a public, mutable pending flag that starts false.
 */
package com.zaltenex.edu.app.common.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnAppPositionCountChangedEvent extends BaseEvent {
    private int count;
    public boolean pending = false;
    
    public OnAppPositionCountChangedEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
