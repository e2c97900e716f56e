/*
 * Models a chapter with its parts, each part carrying task counts and a linked test, using field
 * names that match the JSON keys directly.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

/**
 * FUNCTION: 每个子章节的bean
 */

public class CSWeiKeChapterBean implements Serializable {

    public int chapter_id; // 章节id
    public String title; // 章节标题
    public int count; // 任务数目
    public int complete; // 完成任务数目
    public int is_finished; // 是否完成
    public List<CSWeiKeChapterPartBean> part; // 子章数据

    public static class CSWeiKeChapterPartBean implements Serializable {
        public int order; // 排序
        public int part_id; // 子章ID
        public int is_finished; // 是否完成
        public String title; // 子章标题
        public CSWeiKeChapterPartInfoBean task; // 子章任务数据信息
        public CSWeiKeChapterPaperInfoBean paper; // 子章对应的测试

        /**
         * Builds a completed-over-total label from the part's task, so complete 3 and count 5 give
         * "3/5"; a null task throws NullPointerException.
         */
        public String getFinishCount() {
            return task.complete + "/" + task.count;
        }
    }

    public static class CSWeiKeChapterPartInfoBean implements Serializable {
        public int count; // 数目
        public int complete; // 完成数目
    }

    public static class CSWeiKeChapterPaperInfoBean implements Serializable {
        public int paper_num; // 测试ID
        public int status; // 是否完成
    }
}
