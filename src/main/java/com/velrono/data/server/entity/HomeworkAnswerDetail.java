/*
 * Groups the result of a homework attempt: summary, timing, per-question answer details, chapter
 * knowledge and mastery changes. Without SerializedName, JSON keys must match the field names.
 */
package com.velrono.data.server.entity;

import com.velrono.data.server.cspro.entity.CSProAnswerSummary;
import com.velrono.data.server.cspro.entity.CSProChapterKnowledge;
import com.velrono.data.server.cspro.entity.CSProMasteryChangeInfo;

import java.util.List;

/**
 * 作业作答详情
 */
public class HomeworkAnswerDetail {

    public CSProAnswerSummary answerSummary;
    public HomeworkAnswerInfo homeworkAnswerInfo;
    public boolean autoRemoveState;
    public List<CSProChapterKnowledge> chapters;
    public List<CSProMasteryChangeInfo> masteryChangeInfos;

    public List<UserAnswerDetail> homeworkAnswerDetail;

    public static class HomeworkAnswerInfo {

        /**
         * end_time matches its key directly; usetime stays 0 if it is absent.
         */
        public long end_time;
        public int usetime;
    }
}
