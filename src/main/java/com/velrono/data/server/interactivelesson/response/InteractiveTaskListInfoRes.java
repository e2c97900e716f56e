/*
 * Extends BaseRes with a single data field holding an InteractiveLessonTaskListInfo, which is read
 * and written through a plain getter and setter with no checks.
 */
package com.velrono.data.server.interactivelesson.response;

import com.velrono.data.server.interactivelesson.entity.InteractiveLessonTaskListInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class InteractiveTaskListInfoRes extends BaseRes {
    private InteractiveLessonTaskListInfo data;

    public InteractiveLessonTaskListInfo getData() {
        return data;
    }

    public void setData(InteractiveLessonTaskListInfo data) {
        this.data = data;
    }
}
