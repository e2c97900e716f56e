/*
 * Response type whose data field carries a single CouponDetail, alongside whatever fields BaseRes
 * adds.
 */
package com.velrono.data.server.coupon;

import com.velrono.data.server.coupon.entity.CouponDetail;
import com.lorlanex.android.platform.server.BaseRes;

public class CouponDetailRes extends BaseRes {

    private CouponDetail data;

    public CouponDetail getData() {
        return data;
    }

    public void setData(CouponDetail data) {
        this.data = data;
    }

}
