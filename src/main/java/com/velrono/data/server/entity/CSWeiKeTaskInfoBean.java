/*
 * Describes one task's detail as it arrives in JSON: the task with its knowledge point and lesson,
 * plus the chapter and part it belongs to. Field names follow the JSON keys except where
 * SerializedName renames them. The task bean is declared as an inner class, while the other nested
 * types are static.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CSWeiKeTaskInfoBean implements Serializable {

    public CSWeiKeTaskDetailBean task;

    public CSWeiKeTaskDetailChapter chapter;

    public CSWeiKeTaskDetailPart part;

    public class CSWeiKeTaskDetailBean implements Serializable {

        @SerializedName("task_id")
        public int taskId;

        @SerializedName("knowledge_id")
        public int knowledgeId;

        @SerializedName("lesson_id")
        public int lessonId;

        public String title;

        public CSWeiKeTaskDetailKnowledge knowledge;

        public CSWeiKeTaskDetailLesson lesson;

        public int collection;

        public int status;
    }

    public static class CSWeiKeTaskDetailLesson implements Serializable {

        @SerializedName("lesson_id")
        public int lessonId;

        @SerializedName("sd_video_url")
        public String sdVideoUrl;
        @SerializedName("md_video_url")
        public String mdVideoUrl;
        /**
         * The JSON video_url key lands in hdVideoUrl, beside the sd and md variants.
         */
        @SerializedName("video_url")
        public String hdVideoUrl;

        @SerializedName("pak_url")
        public String mPakUrl;
    }

    public static class CSWeiKeTaskDetailKnowledge implements Serializable {

        @SerializedName("knowledge_id")
        public int knowledgeId;

        public String title;

        public String desc;

        /**
         * There is no SerializedName here, so the JSON key is the field name h5_desc itself.
         */
        public String h5_desc;

        @SerializedName("high_frequency")
        public int highFrequency;

        /**
         * The JSON status key is stored as openStatus, as in CSWeiKePartKnowledgeBean.
         */
        @SerializedName("status")
        public int openStatus;
    }

    public static class CSWeiKeTaskDetailChapter implements Serializable {

        @SerializedName("chapter_id")
        public int chapterId;

        public String title;
    }

    public static class CSWeiKeTaskDetailPart implements Serializable {

        @SerializedName("part_id")
        public int partId;

        public String title;
    }
}
