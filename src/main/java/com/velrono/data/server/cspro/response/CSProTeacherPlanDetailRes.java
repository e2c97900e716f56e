/*
 * Wraps one teacher plan detail bean from the response, or holds null when none was set.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProTeacherPlanDetailRes extends BaseRes {

    private CSProTeacherPlanDetailBean data;

    public CSProTeacherPlanDetailBean getData() {
        return data;
    }

    public void setData(CSProTeacherPlanDetailBean data) {
        this.data = data;
    }
}
