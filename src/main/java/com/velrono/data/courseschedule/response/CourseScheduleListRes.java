package com.velrono.data.courseschedule.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import java.util.List;

/**
 * Course schedules of a goods.
 */
public class CourseScheduleListRes extends BaseRes {
    private List<CourseScheduleInfo> data;

    public List<CourseScheduleInfo> getData() {
        // Null until set, so callers check it before iterating the schedules.
        return data;
    }

    public void setData(List<CourseScheduleInfo> data) {
        this.data = data;
    }
}
