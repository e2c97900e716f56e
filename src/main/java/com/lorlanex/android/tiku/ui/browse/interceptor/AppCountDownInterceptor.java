package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.lorlanex.android.tiku.utils.URLUtils;

/**
 * 接管APP内嵌h5的倒计时，以广播发出天数
 */
public class AppCountDownInterceptor implements WebInterceptor {
    /**
     * Same string as CountDownInterceptor's constant, so a receiver registered for this action
     * gets broadcasts from either class.
     */
    public static final String EXAM_COUNT_DOWN_ACTION = "exam_count_down_action";

    @Override
    public boolean shouldIntercept(Context context, WebView webView, String url) {
        if (url.startsWith("app://countdown")) {
            Uri uri = Uri.parse(url);
            int day = URLUtils.getIntQueryParameter(uri, "day");
            Intent intent = new Intent(EXAM_COUNT_DOWN_ACTION);
            intent.putExtra("day", day);
            context.sendBroadcast(intent);
            return true;
        }
        return false;
    }
}
