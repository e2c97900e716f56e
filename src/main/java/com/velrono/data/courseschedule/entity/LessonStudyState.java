package com.velrono.data.courseschedule.entity;

/**
 * 课节学习状态: -1未学习, 0学习中, 1学习完毕
 */
public class LessonStudyState {
    /**
     * 学习状态：未学习
     */
    public static final int UN_STUDY = -1;
    /**
     * 学习状态：学习中
     */
    public static final int STUDYING = 0;
    /**
     * 学习状态：已学习
     */
    public static final int FINISH = 1;
}
