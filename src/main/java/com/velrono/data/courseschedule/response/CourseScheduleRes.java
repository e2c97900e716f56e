package com.velrono.data.courseschedule.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.courseschedule.entity.CourseScheduleInfo;

/**
 * One course schedule, with its lessons and stages when asked for.
 */
public class CourseScheduleRes extends BaseRes {
    private CourseScheduleInfo data;

    public CourseScheduleInfo getData() {
        // Returns the stored schedule, or null when none was set.
        return data;
    }

    public void setData(CourseScheduleInfo data) {
        this.data = data;
    }
}
