/*
 * A payload-free event type that, unlike most events here, does not extend BaseEvent.
 */
package com.zaltenex.edu.module.activity.message;

public class ForceLoginEvent {
    public ForceLoginEvent() {
    }
}
