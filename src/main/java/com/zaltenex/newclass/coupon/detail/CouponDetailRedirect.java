package com.zaltenex.newclass.coupon.detail;

import android.content.Context;
import android.net.Uri;

import com.zaltenex.newclass.coupon.ThirdCouponDetailActivity;
import com.lorlanex.android.platform.redirect.SimpleRedirect;
import com.lorlanex.android.platform.utils.UriUtils;

/**
 * 优惠券详情重定向
 */
public class CouponDetailRedirect extends SimpleRedirect {

    @Override
    public boolean redirect(Context context, final String redirect) {
        if (redirect.startsWith("app://coupon/detail")) {
            Uri uri = Uri.parse(redirect);
            long rCouponId = UriUtils.getLongQueryParameter(uri, "id");
            if (rCouponId > 0) {
                int third = UriUtils.getIntQueryParameter(uri, "third");
                // 支持第三方优惠券详情
                if (third == 1) {
                    ThirdCouponDetailActivity.start(context, rCouponId);
                } else {
                    CouponDetailActivity.start(context, rCouponId);
                }

            }
        }
        // The result is false on every path, whether or not a screen was started.
        return false;
    }
}
