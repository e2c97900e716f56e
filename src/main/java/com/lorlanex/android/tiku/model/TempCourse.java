/*
 * Field holder for a course name, its ids and categories, plus one nested TempClass.
 */
package com.lorlanex.android.tiku.model;

public class TempCourse {
    public String name;
    public int cls_id;
    public int category_id;
    public int first_category;
    public int second_category;
    public TempClass cur_classes;
}
