/*
 * Wraps the list of study resource beans. The list is returned as the same object held here, or
 * null when none was set.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProStudyResourceBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProStudyResourceRes extends BaseRes {

    private List<CSProStudyResourceBean> data;

    public List<CSProStudyResourceBean> getData() {
        return data;
    }

    public void setData(List<CSProStudyResourceBean> data) {
        this.data = data;
    }
}
