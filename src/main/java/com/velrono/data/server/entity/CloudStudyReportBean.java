/*
 * Study report for one category and user, with a list of CloudCategoryReportBean rows.
 * SerializedName maps snake_case keys onto camelCase fields; categoryName has no annotation, so
 * Gson can only fill it from a key of that exact name.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CloudStudyReportBean {
    public static class CloudCategoryReportBean {
        public int id;
        public String name; // 这个拿去当 class_name 使用
        /**
         * studyLength is text, so callers must parse the seconds count themselves.
         */
        @SerializedName("study_length")
        public String studyLength; //学习时长 秒 如："1000"
        @SerializedName("finish_question_count")
        public int finishQuestionCount;//试题做题完成量 ="1"
        @SerializedName("finish_paper_count")
        public int finishPaperCount;// 试卷完成量 ="1"
    }
    @SerializedName("second_category")
    public int secondCategory;
    @SerializedName("category_id")
    public int categoryId;
    public String categoryName; // 新超新增，没有categoryName， 是拼出来的
    public long uid;
    public String classes;

    // 无SID查看所有class销学习报告数据
    public List<CloudCategoryReportBean> reports;

}
