/*
 * An event with no payload that extends BaseEvent; its type alone is the signal.
 */
package com.zaltenex.edu.module.activity.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ConfirmQuitClassEvent extends BaseEvent {
    public ConfirmQuitClassEvent() {
    }
}
