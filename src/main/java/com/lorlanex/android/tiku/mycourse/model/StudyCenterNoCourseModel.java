/*
 * List item for the no-course-data layout that carries only a view status. The status is fixed at
 * construction, since there is no setter.
 */
package com.lorlanex.android.tiku.mycourse.model;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.tiku.R;

public class StudyCenterNoCourseModel implements Visitable {

    private int viewStatus = 0;

    public StudyCenterNoCourseModel(int viewStatus){
        this.viewStatus = viewStatus;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    @Override
    public int type() {
        return R.layout.sc_home_item_no_course_data;
    }
}
