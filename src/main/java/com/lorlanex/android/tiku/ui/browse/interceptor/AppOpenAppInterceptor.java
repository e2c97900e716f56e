package com.lorlanex.android.tiku.ui.browse.interceptor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 处理 app://openApp，拉起其他app
 */
public class AppOpenAppInterceptor implements WebInterceptor {

    @Override
    public boolean shouldIntercept(Context context, WebView webView, String url) {
        if (url.startsWith("app://openApp")) {
            Uri uri = Uri.parse(url);
            String link = uri.getQueryParameter("link");
            /**
             * link 交给外部打开
             */
            if (!TextUtils.isEmpty(link)) {
                Utils.openLink(context, link);
            }
            /**
             * url 在当前 WebView 内打开
             */
            String pageUrl = uri.getQueryParameter("url");
            if (!TextUtils.isEmpty(pageUrl)) {
                // Loads through the analytics SDK helper rather than calling webView.loadUrl
                // directly.
                SensorsDataAutoTrackHelper.loadUrl(webView, pageUrl);
            }
            // Returns true whether or not either parameter was present.
            return true;
        }
        return false;
    }
}
