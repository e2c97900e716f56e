/*
 * Event carrying a single visibility flag, fixed at construction and read through getVisible.
 */
package com.zaltenex.edu.component.teacherinfo.event;

public class TeacherInfoVisibleChangedEvent {

    private boolean visible;

    public TeacherInfoVisibleChangedEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }
}
