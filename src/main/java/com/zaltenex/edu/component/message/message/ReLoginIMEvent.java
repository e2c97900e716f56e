/*
 * Marker event with no fields; its class alone signals the request.
 */
package com.zaltenex.edu.component.message.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ReLoginIMEvent extends BaseEvent {
}
