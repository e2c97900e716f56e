/*
 * An exam subscription entry: area, exam year, second category and exam ids, with display names.
 */
package com.velrono.data.server.entity;

public class SubscribeExamInfo {

    public int id;
    public int area;
    public String area_name;
    public int exam_year;
    public long second_category;
    public String second_category_name;
    public String exam_desc;
    public long exam_id;
}
