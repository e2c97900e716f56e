package com.lorlanex.android.tiku.model;

import java.util.List;

/**
 * 近几周的答题趋势
 */
public class AnswerTrendDetail {
    public int current_cal_week_num; // 当前是一年中的第几周
    public List<WeekAnswerInfo> weekAnswerList;

    public static class WeekAnswerInfo {
        /**
         * Counts within one year, so it starts over at each new year.
         */
        public int week_num; // 一年中的第几周
        public int answer_num; // 答题数
        public float accuracy; // 正确率，0~1
    }
}
