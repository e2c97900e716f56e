/*
 * Holds a tutoring plan's category summary as Gson maps it from snake_case JSON: category id and
 * name, aggregate counts, and a list of phases. Each TutorPhase carries its plan id, time window
 * and class label, plus a nested TutorStudentTaskCount with complete and uncomplete task tallies.
 * All three types are Serializable, so the whole tree can be passed as one object.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 私教学程实体
 */
public class Phase implements Serializable {

    public static class TutorStudentTaskCount implements Serializable {
        public int id;
        public int count;

        @SerializedName("phase_id")
        public int phaseId;

        public int complete;
        public int uncomplete;

        public long uid;

        @SerializedName("plan_id")
        public int planId;

        public String classes;

        @SerializedName("create_date")
        public long createDate;

        @SerializedName("update_date")
        public long updateDate;

    }

    public static class TutorPhase implements Serializable {

        public int id;
        public String name;
        /**
         * Has no SerializedName, unlike the snake_case server keys around it, so Gson binds it
         * only to a key literally named isChecked.
         */
        public boolean isChecked;

        @SerializedName("plan_id")
        public int planId;

        @SerializedName("start_time")
        public long startTime;

        @SerializedName("end_time")
        public long endTime;

        public String classes;

        @SerializedName("tutor_student_task_count")
        public TutorStudentTaskCount mTutorStudentTaskCount;

        @SerializedName("create_date")
        public long createDate;

        @SerializedName("update_date")
        public long updateDate;
    }

    @SerializedName("tutor_phases")
    public List<TutorPhase> mTutorPhases;

    @SerializedName("category_id")
    public int categoryId;

    @SerializedName("category_name")
    public String categoryName;

    @SerializedName("all_count")
    public int allCount;

    @SerializedName("complete_count")
    public int completeCount;

    @SerializedName("question_count")
    public int questionCount;

    @SerializedName("video_count")
    public int videoCount;

}
