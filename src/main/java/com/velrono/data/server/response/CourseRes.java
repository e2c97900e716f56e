package com.velrono.data.server.response;

import com.velrono.data.server.entity.Course;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 课程列表
 */
public class CourseRes extends BaseRes{
    /**
     * Holds the course list, and is null if absent.
     */
    public List<Course> data;
}
