/*
 * Event carrying the AppSlot the whiteboard moved to. For the main slot
 * WhiteboardControlPresenterL shows the thumbnail and restores the tool; for any other slot it
 * hides and clears them.
 */
package com.zaltenex.edu.module.whiteboardcontrol.message;

import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.base.event.BaseEvent;

public class OnWhiteboardAppSlotChangedEvent extends BaseEvent {
    private AppSlot appSlot;
    public OnWhiteboardAppSlotChangedEvent(AppSlot appSlot) {
        this.appSlot = appSlot;
    }

    public AppSlot getAppSlot() {
        return appSlot;
    }
}
