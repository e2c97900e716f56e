/*
 * Maps a user's study report for one goods item. Gson fills four nested reports (video, live,
 * paper and homework), each from its snake_case key. Percentages arrive as Strings, while counts
 * are ints.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

public class StudyReportBean {
    /**
     * Only the video report carries a total study length.
     */
    public static class VideoStudyReportBean {

        @SerializedName("finish_lesson_count")
        public int finishLessonCount;
        @SerializedName("finish_percent")
        public String finishPercent;
        @SerializedName("total_study_length")
        public String totalStudyLength;
        @SerializedName("lesson_count")
        public int lessonCount;


    }

    public static class LiveStudyReportBean {

        @SerializedName("finish_lesson_count")
        public int finishLessonCount;
        @SerializedName("finish_percent")
        public String finishPercent;
        @SerializedName("lesson_count")
        public int lessonCount;

    }

    public static class PaperStudyReportBean {

        @SerializedName("finish_percent")
        public String finishPercent;
        /**
         * The finish_paper_count key fills this field, so it holds a paper count, not a percent.
         */
        @SerializedName("finish_paper_count")
        public int finishPercentCount;
        @SerializedName("total_paper_count")
        public int totalPaperCount;

    }

    public static class HomeWorkStudyReportBean {

        @SerializedName("finish_percent")
        public String finishPercent;
        @SerializedName("finish_question_count")
        public int finishQuestionCount;
        @SerializedName("question_count")
        public int questionCount;
        @SerializedName("total_home_work_count")
        public int totalHomeWorkCount;
    }

    /**
     * Any nested report missing from the response stays null, so check each one before reading its
     * counts.
     */
    public long uid;
    @SerializedName("goods_id")
    public int goodsId;
    @SerializedName("video_study_report")
    public VideoStudyReportBean videoStudyReportBean;
    @SerializedName("live_study_report")
    public LiveStudyReportBean liveStudyReportBean;//直播
    @SerializedName("paper_study_report")
    public PaperStudyReportBean paperStudyReportBean;
    @SerializedName("home_work_study_report")
    public HomeWorkStudyReportBean homeworkStudyReportBean;
}
