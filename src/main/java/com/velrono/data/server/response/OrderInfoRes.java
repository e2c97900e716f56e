/*
 * Wraps an order-info response and decides whether payment completed, combining the inherited
 * status with the order's own state.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.OrderInfo;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.platform.server.entity.Status;

public class OrderInfoRes extends BaseRes {
    public OrderInfo data;

    /**
     * Returns false if status, data or orderInfo is missing. Code 10003 short-circuits before data
     * is read. Otherwise isSuccessful must hold, and isOrderPaySuccessful gives the answer.
     */
    public boolean isPaySuccessful() {
        // status code 10003 counts as paid regardless of the order info
        Status mStatus = this.mStatus;
        if (mStatus != null && mStatus.code == 10003) return true;
        if (isSuccessful() && data != null) {
            OrderInfo.OrderInfoBean orderInfoBean = data.orderInfo;
            if (orderInfoBean != null) {
                return orderInfoBean.isOrderPaySuccessful();
            }
        }
        return false;
    }
}
