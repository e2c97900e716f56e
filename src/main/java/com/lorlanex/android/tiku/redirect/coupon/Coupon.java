package com.lorlanex.android.tiku.redirect.coupon;

import android.content.Context;

import com.zaltenex.newclass.coupon.CouponTypeListActivity;
import com.lorlanex.android.platform.redirect.SimpleRedirect;

public class Coupon extends SimpleRedirect {

    @Override
    public boolean redirectWithParams(Context context, String url, String param1, String param2, String param3) {
        boolean match = url.startsWith("app://redirect/coupon");
        if (match) {
            CouponTypeListActivity.start(context);
        }
        return match;
    }
}
