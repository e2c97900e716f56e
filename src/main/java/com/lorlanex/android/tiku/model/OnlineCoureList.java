/*
 * Models a three-level course catalogue. The top record has an id, a name and a list of
 * categories. Each category has its own id, name and list of courses, and each course carries
 * class, timing, object and category ids. Every level implements Serializable.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

/**
 * 在线课程的全部课程
 */

public class OnlineCoureList implements Serializable {

    public int id;
    public String name;
    public List<CategoryBean> list;

    public static class CategoryBean implements Serializable {

        public int id;
        public String name;
        public List<OnlineCourseBean> list;

        public static class OnlineCourseBean implements Serializable {

            public long sid;
            public int cls_id;
            public String cls_name;
            public long start_time;
            public long end_time;
            public int id;
            public String resource;
            public int obj_type;
            public int obj_id;
            public int course_id;
            public int category_id;
            public int topid;
            public int first_category;
            public int second_category;
        }
    }
}
