/*
 * Response to a coupon exchange; data carries the id of the created coupon instance.
 */
package com.velrono.data.server.integration.response;

import com.lorlanex.android.platform.server.BaseRes;

public class ExchangeCouponRes extends BaseRes {

    public ExchangeResult data;

    public class ExchangeResult {

        public long couponInstId;

    }
}
