/*
 * Response wrapper extending BaseRes that holds a private list of StrategyBean, read and replaced
 * through getData and setData.
 */
package com.velrono.data.server.mall.response;

import com.velrono.data.server.mall.bean.StrategyBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class StrategyRes extends BaseRes {

    private List<StrategyBean> data;

    public List<StrategyBean> getData() {
        return data;
    }

    public void setData(List<StrategyBean> data) {
        this.data = data;
    }

}
