package com.zaltenex.newclass.order.redirect;

import android.content.Context;
import android.net.Uri;

import com.zaltenex.newclass.order.list.OrderGroupListActivity;
import com.lorlanex.android.platform.redirect.SimpleRedirect;
import com.lorlanex.android.platform.utils.UriUtils;
import com.yy.android.educommon.log.YLog;

/**
 * 订单列表
 * URL : app://order/list?index=0|1|2
 * 默认值index==0, index大于2时也使用0
 */
public class OrderList extends SimpleRedirect {
    @Override
    public boolean redirect(Context context, String url) {
        boolean match = url.startsWith("app://order/list");
        if (match) {
            Uri uri = Uri.parse(url);
            int selectIndex = 0;
            try {
                selectIndex = UriUtils.getIntQueryParameter(uri,"index");
                // Values above 2 fall back to tab 0, so index=5 opens tab 0.
                selectIndex = selectIndex > 2 ? 0 : selectIndex;
            } catch (Exception e) {
                // If reading the parameter throws, selectIndex keeps its starting value of 0 and
                // the list still opens.
                YLog.error(this," OrderlList redirect ",e);
            }
            OrderGroupListActivity.startWithTab(context, selectIndex);
        }
        return match;
    }
}
