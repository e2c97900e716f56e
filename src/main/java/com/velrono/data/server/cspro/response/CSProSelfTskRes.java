/*
 * Response wrapper carrying a list of CSProSelfTskBean as its data payload on top of BaseRes; the
 * list is stored and returned exactly as given.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProSelfTskBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProSelfTskRes extends BaseRes {

    private List<CSProSelfTskBean> data;

    public List<CSProSelfTskBean> getData() {
        return data;
    }

    public void setData(List<CSProSelfTskBean> data) {
        this.data = data;
    }
}
