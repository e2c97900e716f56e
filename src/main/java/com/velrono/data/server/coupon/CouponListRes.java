/*
 * Response type whose data field is a list of CouponDetail items, extending BaseRes; the list
 * stays null until it is set.
 */
package com.velrono.data.server.coupon;

import com.velrono.data.server.coupon.entity.CouponDetail;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CouponListRes extends BaseRes {

    private List<CouponDetail> data;

    public List<CouponDetail> getData() {
        return data;
    }

    public void setData(List<CouponDetail> data) {
        this.data = data;
    }

}
