/*
 * Event asking for the microphone to open or close. MicControlView posts it with true when the
 * countdown confirms.
 */
package com.zaltenex.edu.module.miccontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class SetMicOpenEvent extends BaseEvent {

    private boolean open;

    public SetMicOpenEvent(boolean open) { this.open = open; }

    public boolean isOpen() {
        return open;
    }
}
