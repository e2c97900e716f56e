/*
 * List item for a course section title, holding a title string and a listener for its course
 * option action, reported under the course title layout id.
 */
package com.lorlanex.android.tiku.mycourse.model;

import android.view.View;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.tiku.R;

public class StudyCenterCourseTitleModel implements Visitable {
    /**
     * Null until setTitle is called. The getter returns it unchanged.
     */
    private String title;
    private View.OnClickListener mCourseOptionClickListener;

    @Override
    public int type() {
        return R.layout.sc_home_list_item_course_title;
    }

    public View.OnClickListener getCourseOptionClickListener() {
        return mCourseOptionClickListener;
    }

    public String getTitle() {
        return title;
    }

    public void setCourseOptionClickListener(View.OnClickListener courseOptionClickListener) {
        mCourseOptionClickListener = courseOptionClickListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
