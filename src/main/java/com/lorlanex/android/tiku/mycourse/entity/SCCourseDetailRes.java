/*
 * Response wrapper whose data payload is a single SCCourseLiveBean, alongside the BaseRes fields.
 */
package com.lorlanex.android.tiku.mycourse.entity;

import com.lorlanex.android.platform.server.BaseRes;

public class SCCourseDetailRes extends BaseRes {
    private SCCourseLiveBean data;

    public SCCourseLiveBean getData() {
        return data;
    }

    public void setData(SCCourseLiveBean data) {
        this.data = data;
    }
}
