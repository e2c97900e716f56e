/*
 * Response wrapper extending BaseRes whose data field holds a list of SCCategoryGroupInfoBean
 * entries, null until set.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCCategoryGroupInfoBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class SCCategoryGroupInfoRes extends BaseRes {

    public List<SCCategoryGroupInfoBean> getData() {
        return data;
    }

    public void setData(List<SCCategoryGroupInfoBean> data) {
        this.data = data;
    }

    private List<SCCategoryGroupInfoBean> data;

}
