/*
 * Web view screen whose link handling sends package downloads to the system browser and declines
 * tmast: links. Both loading hooks of BaseWebViewActivity lead into handleUrl, one without extra
 * request headers and one with them.
 */
package com.lorlanex.android.tiku.activity;

import android.webkit.WebView;

import com.lorlanex.android.tiku.common.base.BaseWebViewActivity;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public class AppRecommendActivity extends BaseWebViewActivity {


    /**
     * A URL ending in .apk is handed to the system browser and then still loaded in the WebView. A
     * tmast: URL returns false and nothing is loaded. A null or empty URL skips both checks and
     * goes straight to loading. Every path except tmast: returns true.
     */
    private boolean handleUrl(WebView webView, String url, HashMap<String, String> header) {
        boolean result = true;
        if (!StringUtils.isEmpty(url)) {
            if (url.endsWith(".apk")) {
                ActUtils.toSystemBrowerApp(this, url);
            } else if (url.startsWith("tmast:")) {
                return false;
            }
        }
        if (header == null) {
            SensorsDataAutoTrackHelper.loadUrl(webView, url);
        } else {
            SensorsDataAutoTrackHelper.loadUrl(webView, url, header);
        }
        return result;
    }
    @Override
    protected boolean handleUrlLoading(WebView webView, String url) {
        return handleUrl(webView, url,null);
    }

    @Override
    protected boolean handleUrlLoadingWithParams(WebView webView, String url, HashMap<String, String> header) {
        return handleUrl(webView, url,header);
    }
}
