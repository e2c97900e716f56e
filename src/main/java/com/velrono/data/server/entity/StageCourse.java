/*
 * Models a stage course response: a main course and an optional live course entry. Both share the
 * ChildCourse shape, which nests the current class, its lesson table and product time info. Every
 * nested type is Serializable, so the whole tree can be serialized together.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class StageCourse implements Serializable {
    public ChildCourse course;

    //有些三级分类（如：正在热卖）接口中会返回直播课的信息，其他三级分类不会返回
    public ChildCourse s_course_video;

    public static class ChildCourse implements Serializable {
        public String name;
        public CourseDetail cur_classes;
        public int cls_id;
        public int pro_id;//直播课班级id
        public int is_try;
        public int is_buy;
        public StageCourseProInfo pro_info;
    }

    public static class CourseDetail implements Serializable {
        public String teacher_name;
        public String gzip_url;//课程信息
        /**
         * Elements must stay Serializable, since the list is written along with this object.
         */
        public List<StageCourseLesson> lessons;//课程表
    }

    public static class StageCourseProInfo implements Serializable {
        public long start_time;
        public long end_time;
        public int resource;
    }

    public static class StageCourseLesson implements Serializable {
        public int id;
        public String title;//课程名字
        public int is_try;//1：试学，0：不支持
        public int is_finished;//是否学完
        public int is_questions;//是否配有题库
        public long publish_date;//录播课程开始的时间
        public int status;//直播课程的状态
        public String status_name;//直播课程的状态，如：上课中
        public int is_unlock;//是否解锁
        public String hd_url;//高清
        public String sd_url;//标清
        public String md_url;//普通
        public String pak_url;//录播包
        public int sort;//排序摘要
        public int idx;//升序字段
    }
}
