/*
 * Course list item that adds an expand-view click listener to the base course data. Its type()
 * returns the same layout id as the base class, so both types share one layout.
 */
package com.lorlanex.android.tiku.mycourse.model;

import android.view.View;

import com.lorlanex.android.tiku.R;

public class StudyCenterCourseModel extends StudyCenterBaseCourseModel {

    private View.OnClickListener mExpandViewClickListener;

    @Override
    public int type() {
        return R.layout.sc_course_item;
    }

    public View.OnClickListener getExpandViewClickListener() {
        return mExpandViewClickListener;
    }

    public void setExpandViewClickListener(View.OnClickListener expandViewClickListener) {
        mExpandViewClickListener = expandViewClickListener;
    }
}
