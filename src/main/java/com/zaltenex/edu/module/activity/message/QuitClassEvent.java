/*
 * A payload-free BaseEvent subclass whose type alone is the signal.
 */
package com.zaltenex.edu.module.activity.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class QuitClassEvent extends BaseEvent {
    public QuitClassEvent() {
    }
}
