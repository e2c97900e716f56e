/*
 * Course list response that extends no base class: status here is a plain int, and message and
 * moreUrl sit at the top level beside data. Gson fills the public fields directly, and any field
 * absent from the JSON keeps its default (null, 0 or false).
 */
package com.lorlanex.android.tiku.data.response;

import java.util.List;

public class FreeOnLiveCourseResponse {
    public String message;
    public String moreUrl;
    public int status;
    public List<CourseBean> data;

    /**
     * isBook is kept as a String while isSummit is a boolean; startTime and endTime are longs.
     */
    public static class CourseBean {
        public String image;
        public String description;
        public String topId;
        public String teacherName;
        public String sid;
        public String url;
        public String isBook;
        public String overview;
        public String categoryName;
        public long endTime;
        public String examName;
        public long startTime;
        public int exGoodId;
        public boolean isSummit;
        public int courseId;
        public int sectionId;
        public String sectionName;
    }
}
