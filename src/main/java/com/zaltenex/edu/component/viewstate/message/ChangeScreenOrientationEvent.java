/*
 * Request event carrying the wanted screen orientation. Its field has package access, so
 * same-package code can read it without the getter.
 */
package com.zaltenex.edu.component.viewstate.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.ghost.model.ScreenOrientation;

/**
 * 屏幕方向更改请求事件
 */

 
public class ChangeScreenOrientationEvent extends BaseEvent {
    ScreenOrientation orientation;

    public ChangeScreenOrientationEvent(ScreenOrientation orientation) {
        this.orientation = orientation;
    }

    public ScreenOrientation getOrientation() {
        return orientation;
    }
}
