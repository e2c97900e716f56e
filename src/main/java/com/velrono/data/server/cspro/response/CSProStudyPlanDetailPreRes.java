/*
 * Response wrapper carrying a list of CSProSelfTskItemBean as its data payload on top of BaseRes,
 * the same item type the study-log detail groups by date.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProSelfTskItemBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProStudyPlanDetailPreRes extends BaseRes {

    private List<CSProSelfTskItemBean> data;

    public List<CSProSelfTskItemBean> getData() {
        return data;
    }

    public void setData(List<CSProSelfTskItemBean> data) {
        this.data = data;
    }
}
