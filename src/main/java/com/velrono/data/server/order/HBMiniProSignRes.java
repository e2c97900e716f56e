/*
 * Extends BaseRes with a single HBMiniProSign payload, which stays null until setData stores one.
 */
package com.velrono.data.server.order;

import com.velrono.data.server.order.entity.HBMiniProSign;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * Description:花呗分期订单：获取签约信息
 */

public class HBMiniProSignRes extends BaseRes {
    private HBMiniProSign data;

    public HBMiniProSign getData() {
        return data;
    }

    public void setData(HBMiniProSign data) {
        this.data = data;
    }
}
