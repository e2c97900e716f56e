/*
 * Event carrying a single visible flag, set by its constructor.
 */
package com.zaltenex.edu.app.camera.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ShowVideoEvent extends BaseEvent {
    public boolean visible;

    public ShowVideoEvent(boolean visible) {
        this.visible = visible;
    }
}
