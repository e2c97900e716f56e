/*
 * Visibility change for one AppType; unlike the sibling events, it does not extend BaseEvent.
 */
package com.zaltenex.edu.app.common.message;

import com.zaltenex.edu.app.AppType;

public class OnAppViewVisibilityChangedEvent {
    private AppType appType;
    private boolean visible;

    public OnAppViewVisibilityChangedEvent(AppType appType, boolean visible) {
        this.appType = appType;
        this.visible = visible;
    }

    public AppType getAppType() {
        return appType;
    }

    public boolean isVisible() {
        return visible;
    }
}
