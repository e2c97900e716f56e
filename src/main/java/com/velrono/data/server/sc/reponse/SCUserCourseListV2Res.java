/*
 * Wraps one SCUserCourseListBean under "data" rather than a list; the value is null when that key
 * is missing.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCUserCourseListBean;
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
