/*
 * Wraps the list of SCLiveCalendarBean entries found under "data"; a missing key leaves it null,
 * and an empty array leaves it empty.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCLiveCalendarBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class SCLiveCalendarRes extends BaseRes {

    private List<SCLiveCalendarBean> data;

    public List<SCLiveCalendarBean> getData() {
        return data;
    }

    public void setData(List<SCLiveCalendarBean> data) {
        this.data = data;
    }

}
