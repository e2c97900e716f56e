/*
 * Pairs a course id, kept as a string rather than an int, with a permission flag that is set at
 * construction.
 */
package com.lorlanex.android.tiku.model;

public class TempPermissionOfCourseId {
    public TempPermissionOfCourseId(String course_id, boolean isPermission) {
        this.course_id = course_id;
        this.isPermission = isPermission;
    }

    public String course_id;
    public boolean isPermission;
}
