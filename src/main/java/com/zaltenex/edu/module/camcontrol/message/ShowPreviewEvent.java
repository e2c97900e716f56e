/*
 * Event with no data, posted when the user accepts the camera dialog.
 */
package com.zaltenex.edu.module.camcontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ShowPreviewEvent extends BaseEvent {
    public ShowPreviewEvent() {
    }
}
