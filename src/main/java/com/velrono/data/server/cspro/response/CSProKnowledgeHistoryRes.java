/*
 * Response wrapper whose data is a list of CSProHistoryBean entries, held as given and null until
 * parsing or setData assigns it.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProHistoryBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProKnowledgeHistoryRes extends BaseRes {

    private List<CSProHistoryBean> data;

    public List<CSProHistoryBean> getData() {
        return data;
    }

    public void setData(List<CSProHistoryBean> data) {
        this.data = data;
    }

}
