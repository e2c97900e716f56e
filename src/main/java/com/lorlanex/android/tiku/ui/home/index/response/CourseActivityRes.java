/*
 * Response body whose data field holds a list of CourseActivity on top of the status fields from
 * BaseRes; data stays null until it is set.
 */
package com.lorlanex.android.tiku.ui.home.index.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.model.CourseActivity;

import java.util.List;

public class CourseActivityRes extends BaseRes {

    private List<CourseActivity> data;

    public List<CourseActivity> getData() {
        return data;
    }

    public void setData(List<CourseActivity> data) {
        this.data = data;
    }
}
