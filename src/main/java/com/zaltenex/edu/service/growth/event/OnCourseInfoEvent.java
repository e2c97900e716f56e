/*
 * Event object carrying a Course instance, which can be read through a getter but never replaced.
 */
package com.zaltenex.edu.service.growth.event;

import com.zaltenex.interactive.Course;

public class OnCourseInfoEvent {
    private Course course;

    public OnCourseInfoEvent(Course course) {
        this.course = course;
    }

    public Course getCourse() {
        return course;
    }
}
