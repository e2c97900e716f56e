package com.lorlanex.android.tiku.model;

/**
 * 上周的答题报告
 */
public class AnswerReportDetail {
    public int answer_num; // 答题数
    public float accuracy; // 正确率，0~1
    public int max_answer_num; // 单日最多答题数
    public int ranking; // 排名
    public int total_head_count; // 参与排名的总人数
    /**
     * This is boxed, so unlike the other fields it can be null when unset.
     */
    public Float defeat; // 击败的比例，0~1
}
