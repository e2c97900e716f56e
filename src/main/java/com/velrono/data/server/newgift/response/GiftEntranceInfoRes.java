/*
 * Extends BaseRes with a single data field holding a GiftEntranceInfo, which is null until setData
 * is called.
 */
package com.velrono.data.server.newgift.response;

import com.velrono.data.server.newgift.entity.GiftEntranceInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class GiftEntranceInfoRes extends BaseRes {
    private GiftEntranceInfo data;

    public GiftEntranceInfo getData() {
        return data;
    }

    public void setData(GiftEntranceInfo data) {
        this.data = data;
    }
}
