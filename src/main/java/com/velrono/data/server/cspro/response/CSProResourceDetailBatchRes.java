/*
 * Batch counterpart of the single resource-detail response: it holds a list of
 * CSProResourceDetailBean as its data payload on top of BaseRes, and the list is null until
 * assigned.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProResourceDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProResourceDetailBatchRes extends BaseRes {
    private List<CSProResourceDetailBean> data;

    public List<CSProResourceDetailBean> getData() {
        return data;
    }

    public void setData(List<CSProResourceDetailBean> data) {
        this.data = data;
    }
}
