/*
 * Carries the new combined courseware download visibility that CoursewareComponent posts each time
 * that value flips.
 */
package com.zaltenex.edu.component.courseware.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 课件下载 Visibility 改变事件
 */
public class OnCoursewareDownloadVisibleChangedEvent extends BaseEvent {

    boolean visible;

    public OnCoursewareDownloadVisibleChangedEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
