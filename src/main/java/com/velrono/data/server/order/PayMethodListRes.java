package com.velrono.data.server.order;

import com.velrono.data.server.order.entity.PayMethodInfo;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * Available pay methods in the order the JSON gives; null when absent.
 */
public class PayMethodListRes extends BaseRes {
    private List<PayMethodInfo> data;

    public List<PayMethodInfo> getData() {
        return data;
    }

    public void setData(List<PayMethodInfo> data) {
        this.data = data;
    }
}
