/*
 * Event telling whether the thumbnail panel ended up shown; the presenter posts it after the
 * view's slide animation ends.
 */
package com.zaltenex.edu.module.whiteboardthumb.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnWhiteboardThumbVisibleEvent extends BaseEvent {

    private boolean visible;

    public OnWhiteboardThumbVisibleEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return this.visible;
    }
}
