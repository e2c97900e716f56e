/*
 * Request to show or hide the thumbnail panel, with or without sliding. The presenter receives it
 * on the main thread and passes both flags to its view.
 */
package com.zaltenex.edu.module.whiteboardthumb.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class SetWhiteboardThumbVisibleEvent extends BaseEvent {
    private boolean visible;
    private boolean animated;

    public SetWhiteboardThumbVisibleEvent(boolean visible, boolean animated) {
        this.visible = visible;
        this.animated = animated;
    }

    public boolean isAnimated() {
        return this.animated;
    }

    public boolean isVisible() {
        return this.visible;
    }
}
