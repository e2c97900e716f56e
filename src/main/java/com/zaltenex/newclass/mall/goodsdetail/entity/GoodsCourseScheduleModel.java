/*
 * Plain holder pairing a course schedule with group product lists and a count; it has no logic, so
 * callers set its fields directly.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity;

import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import com.velrono.data.server.entity.GoodsGroupProductList;

import java.util.List;

public class GoodsCourseScheduleModel {
    public List<GoodsGroupProductList> groupProducts;
    public CourseScheduleInfo courseSchedule;
    public int count;
}
