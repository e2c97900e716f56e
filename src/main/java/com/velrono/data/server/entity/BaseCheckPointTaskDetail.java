package com.velrono.data.server.entity;

import java.io.Serializable;

public class BaseCheckPointTaskDetail implements Serializable{

    public int task_id;
    public int category_id;
    public int second_category;
    public String title;        // 名称
    public String short_title;  //短标题
    public String remark;       // 提示信息
    public String classes;      // 班级名称
    public long start_time;       // 开始时间
    public long end_time;         // 截至时间
    /**
     * Difficulty and score are floats. number is a text "correct/total" pair, not a count.
     */
    public float star;          // 难度
    public float score;         // 得分
    public int type;            //任务的类型
    public int group_id;
    public String number;       // 答对题数/总题数
    /**
     * Objective-question status: 0 means not done, 1 means done.
     */
    public int status;             // 客观题状态 0 未完成 1 已完成


}
