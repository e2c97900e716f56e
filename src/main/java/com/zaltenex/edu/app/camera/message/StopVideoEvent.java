/*
 * Event carrying one stopped flag, fixed by its only constructor argument.
 */
package com.zaltenex.edu.app.camera.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class StopVideoEvent extends BaseEvent {
    // video stopped
    public boolean stopped;

    public StopVideoEvent(boolean stopped) {
        this.stopped = stopped;
    }
}
