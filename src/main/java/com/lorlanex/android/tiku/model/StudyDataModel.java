/*
 * Holds a course list and a live-class list behind plain setters and getters; the two
 * null-or-empty checks let callers treat an unset list and an empty one alike before reading
 * either list.
 */
package com.lorlanex.android.tiku.model;

import java.util.List;

public class StudyDataModel {
    private List<HQCourse> mCourses;
    private List<LiveClass> mLiveClasses;

    public List<HQCourse> getCourses() {
        return mCourses;
    }

    public List<LiveClass> getLiveClasses() {
        return mLiveClasses;
    }

    public boolean isCourseNullOrEmpty() {
        return mCourses == null || mCourses.isEmpty();
    }
    public boolean isLiveClassNullOrEmpty(){
        return mLiveClasses == null || mLiveClasses.isEmpty();
    }

    public void setCourses(List<HQCourse> courses) {
        mCourses = courses;
    }

    public void setLiveClasses(List<LiveClass> liveClasses) {
        mLiveClasses = liveClasses;
    }
}
