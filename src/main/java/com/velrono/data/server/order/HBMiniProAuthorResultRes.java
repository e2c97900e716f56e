/*
 * Extends BaseRes with one HBMiniProAuthorResult payload. getData returns whatever setData last
 * stored, or null if nothing was stored.
 */
package com.velrono.data.server.order;

import com.velrono.data.server.order.entity.HBMiniProAuthorResult;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * Description:花呗分期订单：获取微信小程序授权跳转url
 */

public class HBMiniProAuthorResultRes extends BaseRes {
    private HBMiniProAuthorResult data;

    public HBMiniProAuthorResult getData() {
        return data;
    }

    public void setData(HBMiniProAuthorResult data) {
        this.data = data;
    }
}
