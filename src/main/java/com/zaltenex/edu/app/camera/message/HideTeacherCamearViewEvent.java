/*
 * Carries no data, so posting it is the whole signal.
 */
package com.zaltenex.edu.app.camera.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class HideTeacherCamearViewEvent extends BaseEvent {
    public HideTeacherCamearViewEvent() {
    }
}
