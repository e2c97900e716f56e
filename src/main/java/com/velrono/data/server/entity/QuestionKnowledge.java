/*
 * Plain holder for one knowledge point: its level in a four-level tree, the parent_ids string,
 * audit fields, category ids and an exam frequency code.
 */
package com.velrono.data.server.entity;

public class QuestionKnowledge {
    public int id;
    public String name;
    public int klevel; // 1：一级 2：二级 3：三级 4：四级
    public String parent_ids;
    public long create_by;
    public long create_date;
    public long update_by;
    public long update_date;
    public String remark;
    public String del_flag;
    public int state;
    public int sch_id;
    public int category_id;
    public int first_category;
    public int second_category;
    public int frequency; // 考试频率：0，未考过；1，一般；2，低频；3，中频；4，高频
    public boolean is_new_record;
}
