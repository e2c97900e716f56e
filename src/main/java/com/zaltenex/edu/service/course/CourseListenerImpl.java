/*
 * Every course callback is implemented as an empty body, so subclasses can override just the
 * methods they need and inherit no-ops for the rest.
 */
package com.zaltenex.edu.service.course;

public class CourseListenerImpl implements CourseListener {
    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onLiveIdChanged(String liveId) {

    }

    @Override
    public void onActiveChanged(boolean active) {

    }

    @Override
    public void onTotalCountChanged(int totalCount) {

    }

    @Override
    public void onCourseNameChanged(String newName) {

    }

    @Override
    public void onOnlineCountChanged(int onlineCount) {

    }
}
