package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

import java.io.Serializable;

/**
 * 任务内容
 */
public class LastLearnUnitTask extends BaseEntity implements Serializable {

    /**
     * phase_id : 121
     * plan_id : 617
     * unit_id : 1175
     * task_id : 6324
     * status : 2
     * number : 01
     * short_title : 必做
     * title : 课程巩固
     * remark : 要求：
     * 1.限时50分钟完成基础学案习题，每章作业独立完成不要超过2天
     * 2.按照课程及例题讲解，强化知识点应用
     * 3.核对答案，找到薄弱环节，下次听课提出疑问
     */

    public int phase_id;
    public int plan_id;
    public int unit_id;
    public int task_id;
    /**
     * Any other value, including a missing field read as 0, matches neither case.
     */
    public int status;//1-开启 2-关闭
    public String number;
    public String short_title;
    public String title;
    /**
     * Can hold several lines of text, as in the sample above.
     */
    public String remark;



}
