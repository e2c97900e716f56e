/*
 * Carries one flag. MicControlPresenter shows the countdown dialog when the flag is true and hides
 * it when it is false.
 */
package com.zaltenex.edu.module.miccontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 麦克风权限变更
 */
public class OnMicPermissionChangedEvent extends BaseEvent {

    private boolean permitted;

    public OnMicPermissionChangedEvent(boolean permitted) {
        this.permitted = permitted;
    }

    public boolean isPermitted() {
        return permitted;
    }
}
