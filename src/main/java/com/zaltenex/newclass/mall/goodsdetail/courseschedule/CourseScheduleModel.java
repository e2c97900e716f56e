/*
 * Wraps one CourseScheduleInfo as a Visitable list item. type() asks the
 * GoodsDetailItemTypeFactory singleton for the course-schedule layout type and passes this model,
 * so the list picks the layout that renders the schedule.
 */
package com.zaltenex.newclass.mall.goodsdetail.courseschedule;

import com.velrono.data.courseschedule.entity.CourseScheduleInfo;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

/**
 * 课程表item数据对象模型
 */
public class CourseScheduleModel implements Visitable {

    private CourseScheduleInfo scheduleInfo;

    public CourseScheduleInfo getScheduleInfo() {
        return scheduleInfo;
    }

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().getCourseScheduleLayout(this);
    }

    public void setScheduleInfo(CourseScheduleInfo scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }
}
