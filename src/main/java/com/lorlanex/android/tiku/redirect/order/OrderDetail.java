package com.lorlanex.android.tiku.redirect.order;

import android.content.Context;
import android.net.Uri;

import com.zaltenex.newclass.order.activity.OrderDetailActivity;
import com.lorlanex.android.platform.redirect.SimpleRedirect;
import com.lorlanex.android.tiku.utils.URLUtils;

public class OrderDetail extends SimpleRedirect {

    @Override
    public boolean redirectWithParams(Context context, String url, String param1, String param2, String param3) {
        boolean match = url.startsWith("app://redirect/order");
        if (match) {
            Uri uri = Uri.parse(url);
            // Reading the id as a long keeps order ids above the int range intact, for example
            // id=3000000000.
            long orderId = URLUtils.getLongQueryParameter(uri, "id");
            OrderDetailActivity.openOrderDetail(context, orderId);
        }
        return match;
    }
}
