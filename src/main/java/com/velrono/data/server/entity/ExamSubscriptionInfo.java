package com.velrono.data.server.entity;

import java.util.HashMap;

/**
 * Exam guide settings; status 1 means in use and 0 means stopped.
 */
public class ExamSubscriptionInfo {

    /**
     * '备考指南' 备案 字段管理
     */

    public String del_flag;
    public int create_by;
    public long create_date;
    public int update_by;
    public long update_date;

    public boolean is_new_record;

    public int id; //主键
    public int second_category; //二级科目分类ID
    public String second_category_name; //二级科目分类名称
    public String exam_areas; //报名地点
    /**
     * JSON object keys are strings, so Gson has to convert them to Integer; a key that is not
     * numeric fails to parse.
     */
    public HashMap<Integer, String> exam_k_area_map;
    public int exam_year; //考试年限
    public String exam_desc; //考试介绍
    public String ip; //现场回显 ip；
    public int status; //状态（0：停用，1：启用）
    public int weight; //权重 排序
    public String qrcode_url; //二维码 ，公众号图片，地址

}
