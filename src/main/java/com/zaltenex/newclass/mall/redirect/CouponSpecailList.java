package com.zaltenex.newclass.mall.redirect;

import android.content.Context;
import android.net.Uri;

import com.lorlanex.android.platform.redirect.SimpleRedirect;
import com.lorlanex.android.service.AppRouter;
import com.yy.android.educommon.log.YLog;

public class CouponSpecailList extends SimpleRedirect {

    private static final String SCHEME = "app";
    private static final String HOST = "category";
    private static final String PATH = "/coupon";

    @Override
    public boolean redirect(Context context, String url) {
        // Matching is a plain prefix test on the raw string, so any query string or extra path
        // after the prefix is also accepted.
        boolean redirected = url.startsWith(SCHEME + "://" + HOST + PATH);

        if (redirected) {
            Uri uri = Uri.parse(url);
            try {
                // A missing or non-numeric id makes Integer.valueOf throw. The exception is
                // logged, and the method still returns true, so the URL counts as handled.
                int id = Integer.valueOf(uri.getQueryParameter("id"));
                AppRouter.openCouponSpecialList(context,id);
            } catch (Exception e) {
                YLog.error(this," CouponSpecailList redirect ", e);
            }
        }

        return redirected;
    }

}
