package com.velrono.data.courseschedule.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.courseschedule.entity.CourseScheduleInfo;

/**
 * Course schedule shown on a goods detail page, with its number of lessons.
 */
public class GoodsDetailCourseScheduleRes extends BaseRes {
    private DataBean data;

    public DataBean getData() {
        // Null when not set; check it before reading the schedule or its count.
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The schedule and how many lessons it has.
     */
    public static class DataBean {
        private CourseScheduleInfo courseSchedule;
        /**
         * An int, so it reads 0 when not set, the same as a schedule with no lessons.
         */
        private int courseScheduleNum;

        public CourseScheduleInfo getCourseSchedule() {
            return courseSchedule;
        }

        public void setCourseSchedule(CourseScheduleInfo courseSchedule) {
            this.courseSchedule = courseSchedule;
        }

        public int getCourseScheduleNum() {
            return courseScheduleNum;
        }

        public void setCourseScheduleNum(int courseScheduleNum) {
            this.courseScheduleNum = courseScheduleNum;
        }
    }
}
