/*
 * Summary of a user's viewing: weekly and total time, plus the latest lesson and course watched,
 * with a toString that lists every field.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;


public class VideoLog extends BaseEntity {

    public long week_time;
    public long all_time;
    public int latest_lesson_id;
    public int latest_course_id;
    public String title;
    public long latest_lesson_start_time;

    @Override
    public String toString() {
        return "VideoLog{" +
                "week_time=" + week_time +
                ", all_time=" + all_time +
                ", latest_lesson_id=" + latest_lesson_id +
                ", latest_course_id=" + latest_course_id +
                ", title='" + title + '\'' +
                ", latest_lesson_start_time=" + latest_lesson_start_time +
                '}';
    }

    /**
     * Valid only when both latest_course_id and latest_lesson_id are positive, so a zero id from
     * an empty record fails the check.
     */
    @Override
    public boolean isValid() {
        return latest_course_id > 0 && latest_lesson_id > 0;
    }
}
