/*
 * Carries a class's timetable: object, course and class ids, an unlock flag, and a list of lesson
 * entries, each with an id, a title and start and end times.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

/**
 * 直播班time
 */

public class OnLiveClassDetail implements Serializable {

    public int obj_type;
    public int course_id;
    public int cls_id;
    public List<LiveClassBean> timetalbes;
    public int is_course_unlock;
    public int obj_id;

    public static class LiveClassBean {

        public int id;
        public String title;
        public long start_time;
        public long end_time;
        public long lastLessonId;
    }
}
