/*
 * Wraps the list of study schedule beans. The list is handed out as held, and is null when none
 * was set.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProStudyScheduleBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProStudyScheduleRes extends BaseRes {

    private List<CSProStudyScheduleBean> data;

    public List<CSProStudyScheduleBean> getData() {
        return data;
    }

    public void setData(List<CSProStudyScheduleBean> data) {
        this.data = data;
    }
}
