/*
 * Carries a show-or-hide flag, which ControlBarPresenter passes to the view's setVisible to
 * animate the bar's height.
 */
package com.zaltenex.edu.module.controlbar.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class SetControlBarVisibleEvent extends BaseEvent {
    private boolean visible;

    public SetControlBarVisibleEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
