/*
 * Plain data holder for the course list of one box_id; each Course carries its course id, goods id
 * and class name, all kept as strings.
 */
package com.lorlanex.android.tiku.model;

import java.util.List;

public class CourseList {

    /**
     * box_id : 1
     * course : [{"course_id":3,"good_id":10,"class_name":"金锐2期"},{"course_id":4,"good_id":10,"class_name":"金锐3期"},{"course_id":5,"good_id":10,"class_name":"金锐4期"}]
     */

    public String box_id;
    public List<Course> course;

    public class Course {
        /**
         * course_id : 3
         * good_id : 10
         * class_name : 金锐2期
         */

        public String course_id;
        public String good_id;
        public String class_name;

    }
}
