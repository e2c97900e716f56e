/*
 * Extends BaseRes with a single HBFQMoneyDesc payload, read through getData and written through
 * setData, and null until set.
 */
package com.velrono.data.server.order;

import com.velrono.data.server.order.entity.HBFQMoneyDesc;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * Description:花呗分期订单：花呗总费用，
 */

public class HBFQMoneyDescRes extends BaseRes {
    private HBFQMoneyDesc data;

    public HBFQMoneyDesc getData() {
        return data;
    }

    public void setData(HBFQMoneyDesc data) {
        this.data = data;
    }
}
