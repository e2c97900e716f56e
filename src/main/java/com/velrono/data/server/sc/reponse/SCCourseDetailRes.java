/*
 * Response wrapper extending BaseRes that carries a single SCCourseLiveBean as data rather than a
 * list.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCCourseLiveBean;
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
