/*
 * Models the detail of a live-type checkpoint task: a type code, the course and live room it links
 * to, a video id, and an optional answer-paper record. Each nested holder implements Serializable,
 * which Java serialization requires before the outer instance can be written out with everything
 * it references.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;

public class CheckPointTypeLiveDetail implements Serializable {
    /**
     * type : 1
     * course : {"id":4335461,"name":"2019年 普通高等学校招生全国统一考试（新课标 II 卷） 政治下"}
     * live : {"id":112666923,"name":"新课标II卷政治下"}
     * video_id : 5320555
     */

    public int type;
    public CheckPointTypeLiveCourseDetail course;
    public CheckPointTypeEnterLiveDetail live;
    public int video_id;
    public CheckPointTypeLivePaperChildDetail paper;


    public static class CheckPointTypeLiveCourseDetail implements Serializable {
        /**
         * id : 4335461
         * name : 2019年 普通高等学校招生全国统一考试（新课标 II 卷） 政治下
         */

        public int id;
        public String name;
    }

    public static class CheckPointTypeEnterLiveDetail implements Serializable {
        /**
         * id : 112666923
         * name : 新课标II卷政治下
         */

        public int id;
        public String name;
        /**
         * sid, topid and lastLessonId are longs, the same three fields CourseFrgRecentTask keeps
         * for live entries.
         */
        public long sid;
        public long topid;
        public long lastLessonId;
    }
    public static class CheckPointTypeLivePaperChildDetail implements Serializable {
        /**
         * paper_id : 25513
         * last_answer_time : 1534897068
         * name : aaaaaaaaab18-03-24sssss
         */
        public int paper_id;
        public long last_answer_time;
        public String name;
        public float score;
    }

}
