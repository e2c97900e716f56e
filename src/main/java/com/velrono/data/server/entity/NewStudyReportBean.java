/*
 * Carries a learner's study report for one goods id, split into four sub-reports for homework,
 * live lessons, papers and videos, each mapped from its snake-case JSON key. Every sub-report
 * pairs counts with a finish percentage kept as a string, which callers must parse or show as is.
 * A sub-report whose key is absent stays null.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

public class NewStudyReportBean {

    public long uid;
    @SerializedName("goods_id")
    public int goodsId;
    @SerializedName("home_work_study_report")
    public HomeWorkStudyReportBean homeworkStudyReportBean;

    @SerializedName("live_study_report")
    public LiveStudyReportBean liveStudyReportBean;
    @SerializedName("paper_study_report")
    public PaperStudyReportBean paperStudyReportBean;

    @SerializedName("video_study_report")
    public VideoStudyReportBean videoStudyReportBean;

    public static class HomeWorkStudyReportBean {
        //作业总量
        @SerializedName("total_home_work_count")
        public int totalHomeWorkCount;
        //完成作业量
        @SerializedName("finish_question_count")
        public int finishQuestionCount;
        //题目总量
        @SerializedName("question_count")
        public int questionCount;
        //完成百分比
        @SerializedName("finish_percent")
        public String finishPercent;
    }

    public static class LiveStudyReportBean {
        //课节总数
        @SerializedName("lesson_count")
        public int lessonCount;
        //已完成课节
        @SerializedName("finish_lesson_count")
        public int finishLessonCount;
        //已完成的百分比
        @SerializedName("finish_percent")
        public String finishPercent;
    }

    /**
     * finishPercentCount is mapped from finish_paper_count, so it holds the number of finished
     * papers, not a percentage.
     */
    public static class PaperStudyReportBean {
        //已完成试卷数量
        @SerializedName("finish_paper_count")
        public int finishPercentCount;
        //试卷总量
        @SerializedName("total_paper_count")
        public int totalPaperCount;
        //试卷完成百分比
        @SerializedName("finish_percent")
        public String finishPercent;
    }

    /**
     * Unlike the other sub-reports, this one adds totalStudyLength, which is also kept as an
     * unparsed string.
     */
    public static class VideoStudyReportBean {
        //课节总量
        @SerializedName("lesson_count")
        public int lessonCount;
        //已完成课节
        @SerializedName("finish_lesson_count")
        public int finishLessonCount;
        //课节完成百分比
        @SerializedName("finish_percent")
        public String finishPercent;
        //学习时长
        @SerializedName("total_study_length")
        public String totalStudyLength;
    }
}
