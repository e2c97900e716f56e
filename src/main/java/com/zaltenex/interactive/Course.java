/*
 * Parses a course description from a JSON string into public fields, returning null instead of a
 * partly filled Course when the text is not valid JSON or any key is missing or cannot be
 * converted.
 */
package com.zaltenex.interactive;

import org.json.JSONException;
import org.json.JSONObject;

public class Course {
    public long courseId;
    public long classId;
    public long lessonId;
    /**
     * Filled from the JSON key lessonIdx.
     */
    public int lessonIndex;
    public String courseName;
    public boolean appraised;
    public long startTime;
    public long serverTimeMillis;
    public long endTime;
    public long schoolId;
    public String type;

    /**
     * Every key is required: each get call throws JSONException on a missing or unconvertible key,
     * and the catch then discards the object built so far.
     */
    public static Course fromJson(String json) {
        Course course = new Course();
        try {
            JSONObject jsonObject = new JSONObject(json);
            course.courseId = jsonObject.getLong("courseId");
            course.classId = jsonObject.getLong("classId");
            course.lessonId = jsonObject.getLong("lessonId");
            course.lessonIndex = jsonObject.getInt("lessonIdx");
            course.courseName = jsonObject.getString("courseName");
            course.appraised = jsonObject.getBoolean("appraised");
            course.startTime = jsonObject.getLong("startTime");
            course.serverTimeMillis = jsonObject.getLong("serverTimeMillis");
            course.endTime = jsonObject.getLong("endTime");
            course.schoolId = jsonObject.getLong("schoolId");
            course.type = jsonObject.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return course;
    }
}
