/*
 * Response wrapper carrying a list of CSProSelfTabsBean as its data payload on top of BaseRes; an
 * unset list reads as null, not as an empty list.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProSelfTabsBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProSelfTabsRes extends BaseRes {

    private List<CSProSelfTabsBean> data;

    public List<CSProSelfTabsBean> getData() {
        return data;
    }

    public void setData(List<CSProSelfTabsBean> data) {
        this.data = data;
    }
}
