/*
 * Same course data as its base class, reported under the child course item layout id instead.
 */
package com.lorlanex.android.tiku.mycourse.model;

import com.lorlanex.android.tiku.R;

public class StudyCenterChildCourseModel extends StudyCenterBaseCourseModel {
    @Override
    public int type() {
        return R.layout.sc_child_course_item;
    }
}
