/*
 * Server response carrying one WechatSaleBean, plus two public flags and a looser success check
 * for subscription.
 */
package com.velrono.data.server.wechatsale.response;

import com.velrono.data.server.wechatsale.entity.WechatSaleBean;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.server.entity.Status;

public class WechatSaleRes extends BaseRes {

    public boolean isPublic;

    public boolean isRealHadAddTeacher;

    private WechatSaleBean data;

    public WechatSaleBean getData() {
        return data;
    }

    /**
     * Counts as subscribed when the base success check passes or when the inherited mStatus
     * carries code 1.
     */
    public boolean isSubScribeSuccessful() {
        Status status = mStatus;
        return isSuccessful() || (status != null && status.code == 1);
    }

    public void setData(WechatSaleBean data) {
        this.data = data;
    }
}
