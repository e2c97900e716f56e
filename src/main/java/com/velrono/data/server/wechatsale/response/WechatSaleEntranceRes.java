/*
 * Server response whose data is a WechatSaleEntranceBean, to be checked with that bean's
 * isSuccessful.
 */
package com.velrono.data.server.wechatsale.response;

import com.velrono.data.server.wechatsale.entity.WechatSaleEntranceBean;
import com.lorlanex.android.platform.server.BaseRes;

public class WechatSaleEntranceRes extends BaseRes {
    private WechatSaleEntranceBean data;

    public WechatSaleEntranceBean getData() {
        return data;
    }

    public void setData(WechatSaleEntranceBean data) {
        this.data = data;
    }
}
