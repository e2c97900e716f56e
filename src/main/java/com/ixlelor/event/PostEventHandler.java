/*
 * Bridge action that dispatches a validated event to current listeners right away, without storing
 * it as sticky.
 */
package com.ixlelor.event;

import androidx.annotation.NonNull;

import com.ixlelor.web.base.JsController;

public class PostEventHandler extends BaseEventHandler {
    public PostEventHandler(@NonNull JsController bridge) {
        super(bridge, 80);
    }

    @Override
    void handleEvent(EventData event) {
        EventManager.getInstance().dispatch(event);
    }
}
