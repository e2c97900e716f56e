/*
 * Opens GoodsLiveDetailActivity for live-section pages on either of two hosts, parsing the source
 * id from the final path segment. If that segment is absent, is not numeric or is zero or less,
 * false is returned.
 */
package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.zaltenex.newclass.mall.liveinfo.GoodsLiveDetailActivity;
import com.yy.android.educommon.log.YLog;

public class LiveClassInterceptor implements WebInterceptor {

    @Override
    public boolean shouldIntercept(Context context, WebView webView, String url) {
        if (url.contains("m.school.example/zhibo/mobile/section") || url.contains("www.school.example/zhibo/section")) {
            Uri uri = Uri.parse(url);
            String lastSegment = uri.getLastPathSegment();
            if (lastSegment == null) {
                return false;
            }
            try {
                // For example, .../zhibo/mobile/section/77 yields 77; a non-numeric segment
                // throws, is logged and leaves the URL unclaimed.
                int sourceId = Integer.parseInt(lastSegment);
                if (sourceId > 0) {
                    GoodsLiveDetailActivity.start(context, sourceId);
                    return true;
                }
            } catch (Exception e) {
                YLog.error(this, "LiveClassInterceptor: " , e);
            }
        }
        return false;
    }

}
