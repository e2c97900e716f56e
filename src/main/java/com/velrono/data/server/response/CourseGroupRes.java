/*
 * Serializable response holding a list of course groups behind a private field with a getter and
 * setter.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.CourseGroup;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

public class CourseGroupRes extends BaseRes implements Serializable {
    /**
     * Private, so callers reach it only through getData and setData.
     */
    private List<CourseGroup> data;

    public List<CourseGroup> getData() {
        return data;
    }

    public void setData(List<CourseGroup> data) {
        this.data = data;
    }
}
