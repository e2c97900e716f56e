/*
 * Response that holds a list of BuyOrderDeliveryNo100 entries. getData and setData pass the list
 * reference through unchanged, so data is null until it is set.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.entity.BuyOrderDeliveryNo100;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class LogisticsDetailRes extends BaseRes {
    private List<BuyOrderDeliveryNo100> data;

    public List<BuyOrderDeliveryNo100> getData() {
        return data;
    }

    public void setData(List<BuyOrderDeliveryNo100> data) {
        this.data = data;
    }
}
