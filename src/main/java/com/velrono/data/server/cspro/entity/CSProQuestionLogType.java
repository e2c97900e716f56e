package com.velrono.data.server.cspro.entity;

/**
 * @ClassName: CSProQuestionLogType
 * @Description:
 * <code>题目学习日志上报日志类型</code>
 */
public class CSProQuestionLogType {
    /**
     * Log type codes 1 to 6 for question study reports; they are plain ints, not an enum, so
     * values outside this range pass through unchecked.
     */
    public static final int REVIEW_QUESTION = 1;    //复习题
    public static final int HOMEWORK = 2;   //作业
    public static final int KNOWLEDGE_REVIEW = 3;   //知识点复习中的知识点
    public static final int PAPER = 4;  //试卷
    public static final int CONSOLIDATION = 5;  //课后作业
    public static final int TOPIC_SET = 6;  //题集
}
