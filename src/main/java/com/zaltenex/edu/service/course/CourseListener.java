/*
 * Callbacks for observers of course data, each method receiving one field's new value.
 */
package com.zaltenex.edu.service.course;

public interface CourseListener {
    void onStateChanged(int state);
    void onLiveIdChanged(String liveId);
    void onActiveChanged(boolean active);
    void onTotalCountChanged(int totalCount);
    void onCourseNameChanged(String newName);
    void onOnlineCountChanged(int onlineCount);
}
