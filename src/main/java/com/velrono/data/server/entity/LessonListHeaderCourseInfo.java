/*
 * Carries a course's name, start and end times, category ids and resource code, with field names
 * matching the JSON keys.
 */
package com.velrono.data.server.entity;

public class LessonListHeaderCourseInfo {
    public String name;
    public long start_time;
    public long end_time;
    public int second_category;
    public int category_id;
    public int resource;
}
