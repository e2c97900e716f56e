package com.zaltenex.edu.service.course;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The course service tells its listeners what changes in the course. */
public class CourseServiceTest {

    /** The class beginning marks the course active, and the listeners hear it. */
    @Test
    public void listenersHearTheCourseTurnActive() {
        CourseService course = new CourseService();
        final List<Boolean> heard = new ArrayList<>();
        course.addListener(new CourseListenerImpl() {
            @Override
            public void onActiveChanged(boolean active) {
                heard.add(active);
            }
        });
        course.setActive(true);
        assertEquals(1, heard.size());
        assertEquals(true, heard.get(0));
    }
}
