/*
 * Describes one chapter part offered for download, with its part id, title and list of task
 * entries. Each task entry extends CSWeiKeDownloadBean, so it carries the cs-prefixed download
 * fields next to its knowledge, lesson and selection data, and its lesson bean holds the package
 * url.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CSChapterKnowledgeListDownloadListBean implements Serializable {

    @SerializedName("part_id")
    public int partId;

    public String title;

    public List<CSChapterPartDownloadBean> task_list;

    /**
     * CSWeiKeDownloadBean is not Serializable, so Java serialization skips the inherited cs fields
     * and they come back at default values after deserialization.
     */
    public static class CSChapterPartDownloadBean extends CSWeiKeDownloadBean implements Serializable {

        @SerializedName("knowledge_id")
        public int knowledgeId;

        @SerializedName("task_id")
        public int taskId;

        @SerializedName("lesson_id")
        public int lessonId;

        /**
         * 课件任务名
         */
        public String title;
        /**
         * 该课件状态
         */
        public int status;

        public CSChapterPartDownloadKnowledgeBean knowledge; //章节任务知识点

        public CSChapterPartDownloadLessonBean lesson;

        /**
         * 是否选中
         */
        public boolean isSelected;

        /**
         * A download id of its own, kept apart from the inherited csDownloadId.
         */
        public long downloadId;
    }

    public static class CSChapterPartDownloadKnowledgeBean implements Serializable {

        @SerializedName("knowledge_id")
        public int knowledgeId;

        public String title;
    }

    public static class CSChapterPartDownloadLessonBean implements Serializable {

        @SerializedName("pak_url")
        public String pakUrl;

        @SerializedName("lesson_id")
        public int lessonId;



    }
}
