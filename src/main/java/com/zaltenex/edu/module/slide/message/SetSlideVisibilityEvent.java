/*
 * A request to show or hide the side panel. SlidePresenter stores and persists the visible flag,
 * and applies it with the given animate flag only in landscape. SlideControlView posts it as
 * (true, true).
 */
package com.zaltenex.edu.module.slide.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class SetSlideVisibilityEvent extends BaseEvent {
    private boolean visible;
    private boolean animate;

    public SetSlideVisibilityEvent(boolean visible, boolean animate) {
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
