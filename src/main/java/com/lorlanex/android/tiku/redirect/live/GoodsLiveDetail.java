package com.lorlanex.android.tiku.redirect.live;

import android.content.Context;
import android.net.Uri;

import com.zaltenex.newclass.mall.liveinfo.GoodsLiveDetailActivity;
import com.lorlanex.android.platform.redirect.SimpleRedirect;
import com.lorlanex.android.tiku.utils.URLUtils;

public class GoodsLiveDetail extends SimpleRedirect {

    @Override
    public boolean redirectWithParams(Context context, String url, String param1, String param2, String param3) {
        boolean match = url.startsWith("app://live/detail");
        if (match) {
            Uri uri = Uri.parse(url);
            // The id is read as an int, so ids beyond the int range cannot be passed through.
            int goodsId = URLUtils.getIntQueryParameter(uri, "id");
            GoodsLiveDetailActivity.start(context, goodsId);
        }
        return match;
    }
}
