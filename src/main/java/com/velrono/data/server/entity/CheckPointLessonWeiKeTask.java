/*
 * Groups a lesson's homework tasks with two lists of WeiKe tasks, the lesson's own and related
 * ones, which share one bean type. All fields are filled by name during deserialization, and none
 * of the types has logic of its own.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class CheckPointLessonWeiKeTask implements Serializable {
    public List<CheckPointLessonTaskHomeWork> homeWork;
    public List<CheckPointLessonTaskWeiKe> weiCourse;
    public List<CheckPointLessonTaskWeiKe> relatedWeiCourse;

    public static class CheckPointLessonTaskHomeWork implements Serializable {
        public int task_id;
        public String title;
        public String url;
        public int lesson_id;
        public int course_id;
        public int group_id;
        public int qTotal;
        /**
         * question_ids holds the ids as Long values, while qTotal is a separate count; nothing
         * here keeps the two in step.
         */
        public List<Long> question_ids;
    }

    public static class CheckPointLessonTaskWeiKe implements Serializable {
        public int task_id;
        public String title;
        public String url;
        public int lesson_id;
        public int course_id;
        public int group_id;
        public int knowledge_id;
        public String classes;
    }
}
