/*
 * Response wrapper around an SCUserCourseListBean; callers reach the goods through
 * getData().getDataList(), and getData is null until set.
 */
package com.lorlanex.android.tiku.mycourse.entity;

import com.lorlanex.android.platform.server.BaseRes;

public class SCUserCourseListV2Res extends BaseRes {
    private SCUserCourseListBean data;

    public SCUserCourseListBean getData() {
        return data;
    }

    public void setData(SCUserCourseListBean data) {
        this.data = data;
    }
}
