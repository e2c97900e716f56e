/*
 * A notice that SlideView posts after it moves the side panel in or out. SlideControlPresenter
 * reads the visible flag to decide whether to show its reopen control. SlideView's posts pass
 * animate as false.
 */
package com.zaltenex.edu.module.slide.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnSlideVisibilityChangedEvent extends BaseEvent {
    private boolean visible;
    private boolean animate;

    public OnSlideVisibilityChangedEvent(boolean visible, boolean animate) {
        this.visible = visible;
        this.animate = animate;
    }

    public boolean getAnimate() {
        return animate;
    }

    public boolean getVisible() {
        return visible;
    }
}
