/*
 * Holds one home-page entry's settings as public fields, with int constants 1 to 6 naming the
 * kinds of entry.
 */
package com.lorlanex.android.tiku.data.entity;

public class HomeConfiguration {

    //首页配置接口
    public static final int ON_EVERY_DAY_EXERCISE = 1; //每日一练
    public static final int ON_CHAPTER_EXERCISE = 2; //章节练习
    public static final int ON_QUETION_AND_MOCK = 3; //精讲考点入口
    public static final int ON_BRUSH_QUESTION = 4;//刷题打卡
    public static final int ON_WAN_REN_MOCK_EXAM = 5; //万人模考
    public static final int ON_WRONG_QUESTION = 6; //错题自测


    /**
     * The fields are public and mutable with no accessors, times are longs and answer_num is kept
     * as text.
     */
    public String bg_url;
    public String answer_num;
    public int id;
    public long update_time;
    public long second_category;
    public long create_time;
    public int status;//状态：0待定、1显示、2屏蔽
}
