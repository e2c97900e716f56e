/*
 * Event carrying a screen orientation after a change. As in the request event, its field has
 * package access alongside the getter.
 */
package com.zaltenex.edu.component.viewstate.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.ghost.model.ScreenOrientation;

public class OnScreenOrientationChangedEvent extends BaseEvent {

    ScreenOrientation orientation;

    public OnScreenOrientationChangedEvent(ScreenOrientation orientation) {
        this.orientation = orientation;
    }

    public ScreenOrientation getOrientation() {
        return orientation;
    }
}
