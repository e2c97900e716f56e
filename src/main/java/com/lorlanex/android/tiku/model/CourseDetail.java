package com.lorlanex.android.tiku.model;

import com.lorlanex.android.tiku.model.wrapper.LessonCategory;

public class CourseDetail {

    public int id; //课程 id
    public String name; //课程名称
    public String description; //课程描述
    public LessonCategory lessons; //课程列表
    /**
     * Nonzero is taken to mean the user has access.
     */
    public int right; //是否有权限

}
