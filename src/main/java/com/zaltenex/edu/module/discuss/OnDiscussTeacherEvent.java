/*
 * Event whose flag turns teacher-only filtering of the discussion list on or off, via the
 * presenter.
 */
package com.zaltenex.edu.module.discuss;

public class OnDiscussTeacherEvent {
    public boolean enabled;

    public OnDiscussTeacherEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
