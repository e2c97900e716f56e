/*
 * Serializable study report for one user's lesson, course and goods item. It groups video, live,
 * paper and homework progress into four nested report objects, and each report stays null unless
 * filled. Every report keeps its completion percentage as a String beside integer counts.
 */
package com.velrono.data.server.sc.entity;

import java.io.Serializable;

public class SCStudyReportBean implements Serializable {

    public long lesson_id;
    public long uid;
    public long course_id;
    public long goods_id;

    // 查询视频数据的数据体
    public VideoStudyReport video_study_report;
    // 查询直播数据的数据体
    public LiveStudyReport live_study_report;
    // 查询试卷数据的数据体
    public PaperStudyReport paper_study_report;
    // 查询作业数据的数据体
    public HomeWorkStudyReport home_work_study_report;

    /**
     * Non-static inner classes, so each report instance is bound to an enclosing
     * SCStudyReportBean.
     */
    public class VideoStudyReport implements Serializable {

        public String finish_percent;
        public int finish_lesson_count;
        public int lesson_count;
        /**
         * Total study length is kept as text, like finish_percent, and is not summed from the
         * counts.
         */
        public String total_study_length;
    }

    public class LiveStudyReport implements Serializable {

        public String finish_percent;
        public int finish_lesson_count;
        public int lesson_count;
    }

    public class PaperStudyReport implements Serializable {

        public String finish_percent;
        public int finish_paper_count;
        public int total_paper_count;
    }

    public class HomeWorkStudyReport implements Serializable {

        public String finish_percent;
        public int finish_question_count;
        public int question_count;
        public int total_home_work_count;
    }
}
