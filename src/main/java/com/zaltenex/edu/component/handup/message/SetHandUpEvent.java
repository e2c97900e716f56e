/*
 * Requests an explicit hand raise (true) or cancel (false), unlike the toggle of
 * SwitchHandUpEvent.
 */
package com.zaltenex.edu.component.handup.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class SetHandUpEvent extends BaseEvent {

    private boolean handUp;

    public SetHandUpEvent(boolean handUp) {
        this.handUp = handUp;
    }

    public boolean isHandUp() {
        return handUp;
    }
}
