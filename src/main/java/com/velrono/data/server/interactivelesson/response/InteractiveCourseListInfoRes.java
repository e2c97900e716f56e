/*
 * Response type whose only added state is the data field, an InteractiveCourseListInfo payload
 * held on top of BaseRes and exposed by a plain getter and setter.
 */
package com.velrono.data.server.interactivelesson.response;

import com.velrono.data.server.interactivelesson.entity.InteractiveCourseListInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class InteractiveCourseListInfoRes extends BaseRes {
    private InteractiveCourseListInfo data;

    public InteractiveCourseListInfo getData() {
        return data;
    }

    public void setData(InteractiveCourseListInfo data) {
        this.data = data;
    }
}
