package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

/**
 * 我的课堂
 *
 */
public class Classroom extends BaseEntity {
    // 对应 type_child_desc 在原型上面其实不存在这个字段，接口内容名称叫做 type_child_desc
    public String name;
    public String category_name;
    public String second_category_name;
    /**
     * Holds no course data; the course information sits in category.
     */
    public Course course; // 对应接口名称是 type_child 课程信息不在直接存储在这里
    public ExamCategory category; // VIP直播班或者课程包课程信息存储在这里
    // 对应 child_class_id
    public int classId;
    // 对应 class_type
    public int classType;
    // 课程类型 type
    // TYPE_RECOED 录播课
    // TYPE_LIVE_HISTORY 直播
    public int roomType;

    //录播课
    public static final int TYPE_COURSE = 0;
    //直播
    public static final int TYPE_SCHOOL_TASK = 1;
    //电子教材
    public static final int TYPE_EBOOK = 2;

    public boolean select;
}
