/*
 * Wraps an HBMonthPayInfo as the data field of a BaseRes. The field is null until setData assigns
 * it.
 */
package com.velrono.data.server.order;

import com.velrono.data.server.order.entity.HBMonthPayInfo;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * Description:获取花呗权限接口返回
 */

public class HBMonthPayPermissionRes extends BaseRes {
    private HBMonthPayInfo data;

    public HBMonthPayInfo getData() {
        return data;
    }

    public void setData(HBMonthPayInfo data) {
        this.data = data;
    }
}
