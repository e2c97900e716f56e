/*
 * Holds a part's task list and its paper, filled by Gson from JSON keys such as task_list, or
 * rebuilt from local database rows through the two convert methods. Each convert method fills the
 * bean it is called on and returns it, so a call can be chained onto a new instance. A task
 * carries a nested knowledge bean. When a task is converted from the database, that knowledge bean
 * is assembled from the same task row's knowledge columns rather than from a separate record.
 * Every type implements Serializable, so a list can be serialized together with its nested beans.
 */
package com.velrono.data.server.entity;

import com.velrono.data.db.entity.DBCSWeiKeTask;
import com.velrono.data.db.entity.DBCSWeiKeTaskPaper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CSWeiKePartTaskListBean implements Serializable {

    @SerializedName("task_list")
    public List<CSWeiKePartTaskBean> taskList;

    public CSWeiKePartPaperBean paper;

    public static class CSWeiKePartPaperBean implements Serializable {

        @SerializedName("paper_id")
        public int paperId;

        public String title;

        @SerializedName("last_answer_time")
        public long lastAnswerTime;

        public float score;

        public CSWeiKePartPaperBean convertByDBWeiKeTaskPaper(DBCSWeiKeTaskPaper taskPaper) {
            this.paperId = taskPaper.getPaperId();
            this.title = taskPaper.getTitle();
            this.lastAnswerTime = taskPaper.getLastAnswerTime();
            // intValue drops the fraction before the value is stored in the float, so a paper
            // score of 87.5 becomes 87.0.
            this.score = taskPaper.getScore().intValue();
            return this;
        }
    }

    public static class CSWeiKePartTaskBean implements Serializable {

        @SerializedName("task_id")
        public int taskId;

        @SerializedName("knowledge_id")
        public int knowledgeId;

        @SerializedName("lesson_id")
        public int lessonId;

        public String title;

        public CSWeiKePartKnowledgeBean knowledge;

        public int status;

        public int collection;


        /**
         * These three fields are not set by convertByDBWeiKeTask, so after conversion they hold
         * false, 0 and 0.
         */
        public boolean isSelected;
        public long mDownloadId;
        public int mDownloadStatus;

        public static final int ADD_COLLECTION_KNOWLEDGE = 1;  // 添加收藏
        public static final int CANCEL_COLLECTION_KNOWLEDGE = 2;  // 取消收藏

        public CSWeiKePartTaskBean convertByDBWeiKeTask(DBCSWeiKeTask dbCsWeiKeTask) {
            this.taskId = dbCsWeiKeTask.getTaskId();
            this.knowledgeId = dbCsWeiKeTask.getKnowledgeId();
            this.lessonId = dbCsWeiKeTask.getSafeLessonId();
            this.title = dbCsWeiKeTask.getTaskTitle();
            this.collection = dbCsWeiKeTask.getCollection();
            this.status = dbCsWeiKeTask.getTaskStatus();
            // A fresh knowledge bean is built on every conversion from the task row's knowledge
            // columns, and its openStatus is left at 0.
            this.knowledge = new CSWeiKePartKnowledgeBean();
            this.knowledge.knowledgeId = dbCsWeiKeTask.getKnowledgeId();
            this.knowledge.title = dbCsWeiKeTask.getKnowledgeTitle();
            this.knowledge.desc = dbCsWeiKeTask.getKnowledgeDesc();
            this.knowledge.highFrequency = dbCsWeiKeTask.getKnowledgeHighFrequency();
            return this;
        }
    }

    public static class CSWeiKePartKnowledgeBean implements Serializable {

        @SerializedName("knowledge_id")
        public int knowledgeId;

        public String title;

        public String desc;

        @SerializedName("high_frequency")
        public int highFrequency;

        /**
         * The JSON status key is stored here as openStatus.
         */
        @SerializedName("status")
        public int openStatus;
    }
}
