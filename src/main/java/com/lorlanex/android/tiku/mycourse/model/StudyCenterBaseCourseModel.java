/*
 * List item wrapping one purchased-goods record from the local database, together with a course
 * event listener and an integer validity flag. type() returns the course item layout id, and
 * subclasses override it to show the same data under other layouts.
 */
package com.lorlanex.android.tiku.mycourse.model;

import com.velrono.data.db.entity.DBUserGoods;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.mycourse.viewholder.StudyCenterBaseCourseItemViewHolder;

public class StudyCenterBaseCourseModel implements Visitable {

    /**
     * 课程内容 ViewModel
     * 来自于 DB 中的 UserGoods
     */
    private DBUserGoods mGoods;

    /**
     * Public, and also reachable through a getter and setter, so callers may assign it either way.
     */
    public StudyCenterBaseCourseItemViewHolder.CourseEventListener mCourseEventListener;

    /**
     * Defaults to 0 until setValidType is called.
     */
    private int mValidType = 0;

    @Override
    public int type() {
        return R.layout.sc_course_item;
    }

    public StudyCenterBaseCourseItemViewHolder.CourseEventListener getCourseEventListener() {
        return mCourseEventListener;
    }

    public DBUserGoods getGoods() {
        return mGoods;
    }

    public int getValidType() {
        return mValidType;
    }

    public void setCourseEventListener(StudyCenterBaseCourseItemViewHolder.CourseEventListener courseEventListener) {
        mCourseEventListener = courseEventListener;
    }

    public void setGoods(DBUserGoods goods) {
        mGoods = goods;
    }

    public void setValidType(int validType) {
        mValidType = validType;
    }
}
