/*
 * Gives every caller the same default EventBus instance.
 */
package com.zaltenex.newclass.message;

import de.greenrobot.event.EventBus;

@Deprecated
public class EventBusProxy {
    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
