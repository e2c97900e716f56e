/*
 * Describes one task in a private-school study plan as Gson reads it: identity, categories,
 * schedule, type and status, plus nested details, homework question lists and knowledge results.
 * getTaskType maps the numeric type onto a short Chinese label. equals treats two tasks as the
 * same whenever their ids match, whatever their other fields hold. The nested static classes are
 * plain holders filled from the task_detail, homework and knowlegde_dtos keys.
 */
package com.velrono.data.server.entity;

import com.velrono.data.db.entity.DBDetailTask;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class PrivateSchoolTask {
    public int id;

    public String title;

    @SerializedName("short_title")
    public String shortTitle;

    @SerializedName("first_category")
    public int firstCategory;

    @SerializedName("second_category")
    public int secondCategory;

    @SerializedName("category_id")
    public int categoryId;

    @SerializedName("group_id")
    public int groupId;

    /**
     * TaskType lists no allowed values and has source retention, so it checks nothing; the TYPE_
     * constants below are the values getTaskType recognises.
     */
    @TaskType
    public int type;

    @SerializedName("start_time")
    public long startTime;

    @SerializedName("end_time")
    public long endTime;

    public int hours; // 预计需要多长时间完成 单位分钟

    @SerializedName("category_name")
    public String categoryName; // 课程名称

    @SerializedName("task_detail")
    public TaskDetail mTaskDetail;

    // 记录综合测试和模块谈的题目ID
    @SerializedName("homework")
    public List<CSTaskHomeWork> mHomeWorkList;

    @SerializedName("knowlegde_dtos")
    public List<KnowledgeDto> mKnowledgeDtos;

    public int sort; // 排序字段

    @SerializedName("plan_id")
    public int planId;

    @SerializedName("phase_id")
    public int phaseId;

    public int status; // 学习表现,0 未学习,1 学习中,2 学习完毕，默认状态为0

    public String classes; // 所属班级

    /**
     * Has no SerializedName, so Gson binds it only if the JSON holds a key literally named
     * dbDetailTask.
     */
    public DBDetailTask dbDetailTask;

    @SerializedName("is_new_record")
    public boolean isNewRecord;

    @SerializedName("create_date")
    public long createDate;

    @SerializedName("update_date")
    public long updateData;

    @SerializedName("del_flag")
    public String delFlag;

    public String ip;

    public String remark;

    public static final int STATE_UNDO = 0;
    public static final int STATE_STUDYING = 1;
    public static final int STATE_FINISH = 2;


    /**
     * Type codes 1, 4 and 5 have no constant here, so getTaskType reports them as other.
     */
    public static final int TYPE_RECORD = 0; // 录播
    public static final int TYPE_PAPER = 2; // 试卷
    public static final int TYPE_QA = 3; // 答疑
    public static final int TYPE_LIVE = 6; // 直播
    public static final int TYPE_DOWNLOAD = 7; // 下载资料

    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskType {
    }

    /**
     * Picks the label with a switch over type. Any value without a TYPE_ constant, such as 1 or 4,
     * falls to the default and gets the label for other, so the result is never null.
     */
    public String getTaskType() {
        String typeStr;
        switch (type) {
            case TYPE_RECORD:
                typeStr = "录播";
                break;
            case TYPE_PAPER:
                typeStr = "试卷";
                break;
            case TYPE_QA:
                typeStr = "答疑";
                break;
            case TYPE_LIVE:
                typeStr = "直播";
                break;
            case TYPE_DOWNLOAD:
                typeStr = "资料";
                break;
            default:
                typeStr = "其他";
        }
        return typeStr;
    }

    public static class TaskDetail {
        public int id;

        @SerializedName("detail_id")
        public int detailId;

        public String content;

        @SerializedName("is_send")
        public String isSend;

        public int type;

        @SerializedName("lesson_id")
        public int lessonId;

        @SerializedName("course_id")
        public int courseId;

        public int patten; // 做题模式,0:零散打点;1:真实考试

        @SerializedName("classes_id")
        public int classesId;

        @SerializedName("pak_url")
        public String pak_url;
    }

    public static class CSTaskHomeWork {
        public String title;

        @SerializedName("course_id")
        public int courseId;

        @SerializedName("lesson_id")
        public int lessonId;

        @SerializedName("group_id")
        public int groupId;

        @SerializedName("task_id")
        public int taskId;

        @SerializedName("question_ids")
        public List<Long> questionIds;

        /**
         * Unlike its siblings, qTotal has no SerializedName, so it binds only to a key spelled
         * qTotal.
         */
        public int qTotal;
    }

    public static class KnowledgeDto {
        @SerializedName("lesson_id")
        public int lessonId;

        @SerializedName("knowledge_id")
        public int knowledgeId;

        @SerializedName("knowledge_name")
        public String knowledgeName;

        @SerializedName("passed_percentage")
        public int passedPercentAge; // 及格率百分比

        @SerializedName("restult")
        public int result; // 总分 - 做错题目的数量
    }

    @Override
    public boolean equals(Object object) {
        boolean isBool = false;
        // instanceof also rejects null, so equals(null) returns false. Only id is compared, so two
        // tasks with id 7 but different titles are equal.
        if (object instanceof PrivateSchoolTask) {
            PrivateSchoolTask tempTask = (PrivateSchoolTask) object;
            isBool = this.id == tempTask.id;
        }
        return isBool;
    }
}
