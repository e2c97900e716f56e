/*
 * Carries no data, so subscribers react to the event's type alone.
 */
package com.zaltenex.edu.module.camcontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 前后摄像头切换事件
 */
public class SwitchCameraEvent extends BaseEvent {
    public SwitchCameraEvent() {
    }
}
