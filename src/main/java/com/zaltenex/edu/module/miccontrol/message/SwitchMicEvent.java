/*
 * Event with no payload; its type alone is the message.
 */
package com.zaltenex.edu.module.miccontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class SwitchMicEvent extends BaseEvent {

    public SwitchMicEvent() {

    }
}
