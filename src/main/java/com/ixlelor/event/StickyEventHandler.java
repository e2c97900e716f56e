/*
 * Bridge action that stores a validated event as sticky and dispatches it, so a page that
 * registers later still receives it once.
 */
package com.ixlelor.event;

import androidx.annotation.NonNull;

import com.ixlelor.web.base.JsController;

public class StickyEventHandler extends BaseEventHandler {
    public StickyEventHandler(@NonNull JsController bridge) {
        super(bridge, 81);
    }

    @Override
    void handleEvent(EventData event) {
        EventManager.getInstance().postSticky(event);
    }
}
