package com.velrono.data.server.order;

import com.velrono.data.server.order.entity.PayFreeInterestInfo;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * Description:  支付页：获取支付手续费活动信息(接口需要)的返回数据
 */
public class PayDiscountActivityRes extends BaseRes {
    /**
     * One entry per fee-free activity; the list is null, not empty, when the response has no data.
     */
    private List<PayFreeInterestInfo> data;

    public List<PayFreeInterestInfo> getData() {
        return data;
    }

    public void setData(List<PayFreeInterestInfo> data) {
        this.data = data;
    }
}
