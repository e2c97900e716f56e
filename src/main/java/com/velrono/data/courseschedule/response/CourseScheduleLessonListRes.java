package com.velrono.data.courseschedule.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.courseschedule.entity.ScheduleLesson;
import java.util.List;

/**
 * Lessons of a stage of a course schedule.
 */
public class CourseScheduleLessonListRes extends BaseRes {
    private List<ScheduleLesson> data;

    public List<ScheduleLesson> getData() {
        // Returns the stored list itself, not a copy; null when never set.
        return data;
    }

    public void setData(List<ScheduleLesson> data) {
        this.data = data;
    }
}
