/*
 * Carries a video visibility flag that SlidePresenter caches and applies to its view's video
 * layout, including on each later view attachment.
 */
package com.zaltenex.edu.module.slide.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnSlideVideoVisibilityChangedEvent extends BaseEvent {
    private boolean videoVisible;

    public OnSlideVideoVisibilityChangedEvent(boolean visible) {
        this.videoVisible = visible;
    }

    public boolean getVideoVisible() {
        return videoVisible;
    }
}
