/*
 * A WebView that loads the coupon page with session and lesson parameters in its URL fragment
 * query, and talks to it in both directions. The page signals native code by navigating to
 * custom-scheme URLs for closing, claiming coupons and saving the selection. These are intercepted
 * and turned into Callback calls or stored state. The saved selection is sent back on the next
 * load, and setFullScreen calls into the page's JavaScript once loading has finished.
 */
package com.zaltenex.edu.module.coupon.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.widget.webview.WebViewClientExt;
import com.zaltenex.ghost.widget.webview.WebViewExt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponWebView extends WebViewExt {

    private static final String TAG = "CouponWebView";

    private Callback callback;

    // 用户已选择的优惠券id（逗号分隔）
    private String selectedIds = "";

    /**
     * Set only when the page reports 100% progress while a callback is present; it gates
     * setFullScreen.
     */
    private boolean pageFinished = false;

    public CouponWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView();
    }

    public CouponWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public CouponWebView(Context context) {
        super(context);
        initWebView();
    }

    private void initWebView() {
        pageFinished = false;

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        setWebViewClient(new WebViewClientExt() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Only a finish at 100% progress counts; pageFinished stays false when no callback
                // is set.
                if (view.getProgress() >= 100) {
                    if (callback != null) {
                        callback.onPageLoaded();
                        pageFinished = true;
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 需要拦截请求发送event给native
                if (url.startsWith("hqclasssdk://closeWindow")) {
                    return onCloseWindow(url);
                } else if (url.startsWith("hqclasssdk://getCoupon")) {
                    return onGetCoupon(url);
                } else if (url.startsWith("hqclasssdk://setData")) {
                    return onSelectedCoupons(url);
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
    }

    /**
     * 分析优惠券id
     */
    private List<Integer> parseIds(String ids) {
        // Example: "4,x, 9" gives [4], because x fails to parse and " 9" fails since parseInt does
        // not trim. Empty input or the literal null gives an empty immutable list.
        if (!TextUtils.isEmpty(ids) && !ids.equalsIgnoreCase("null")) {
            String[] couponIds = ids.split(",");
            List<Integer> couponIdList = new ArrayList<>(couponIds.length);
            for (int i = 0; i < couponIds.length; i++) {
                try {
                    int temp = Integer.parseInt(couponIds[i]);
                    couponIdList.add(temp);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            return couponIdList;
        }

        return Collections.emptyList();
    }

    private boolean onCloseWindow(String url) {
        if (callback != null) {
            callback.onClose();
        }

        return true;
    }

    private boolean onGetCoupon(String url) {
        CLog.logDebug(TAG, "get coupon " + url);

        try {
            Uri uri = Uri.parse(url);
            String activityIds = uri.getQueryParameter("activity_id");
            List<Integer> couponIds = parseIds(activityIds);

            // Nothing is reported if activity_id is missing or no id parses.
            if (callback != null && couponIds.size() > 0) {
                callback.onCouponGet(couponIds);
            }
        } catch (Exception e) {
            CLog.logError(TAG, "parse get coupon fail, url: " + url);
        }

        return true;
    }

    private boolean onSelectedCoupons(String url) {
        CLog.logDebug(TAG, "selected coupon id " + url);

        try {
            Uri uri = Uri.parse(url);
            String selectedIds = uri.getQueryParameter("isset_cids");
            // A missing, empty or null value clears the stored selection to an empty string, which
            // loadCouponUrl sends as isset_ids.
            this.selectedIds = TextUtils.isEmpty(selectedIds) || selectedIds.equalsIgnoreCase("null") ? "" : selectedIds;
        } catch (Exception e) {
            CLog.logError(TAG, "parse selected coupon id fail, url: " + url);
        }
        return true;
    }

    /**
     * Implemented by CouponView's dialog; every method is called from WebViewClient callbacks.
     */
    public interface Callback {
        void onCouponGet(List<Integer> couponIds);

        void onPageLoaded();

        void onClose();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setFullScreen(boolean fullScreen) {
        // Before the page has finished loading, the call is dropped rather than queued; the page
        // receives 1 for full screen and 0 otherwise.
        if (pageFinished) {
            String function = "AppCallJs.FullScreenStateChange(" + (fullScreen ? 1 : 0) + ")";
            evaluateJs(function);
        }
    }

    public void loadCouponUrl(UrlParamsModel urlParams, List<Integer> couponIds) {
        // A null or empty id list loads nothing and leaves the current page as it is.
        if (couponIds != null && couponIds.size() > 0) {
            // Example: ids [3, 8] become activity_id=3,8.
            String couponIdText = TextUtils.join(",", couponIds);
            Map<String, String> params = new HashMap<>();
            params.put("activity_id", couponIdText);
            params.put("zaltenex_token", urlParams.appToken);
            params.put("os", "1");
            params.put("appid", urlParams.appId);
            params.put("term_version", urlParams.appVer);
            params.put("ori", urlParams.orgId + "");
            params.put("teacher_id", urlParams.teacher_id + "");
            params.put("wechat_appid", urlParams.wechat_appid);
            params.put("isset_ids", selectedIds);
            params.put("hq_uid", urlParams.hq_uid + "");
            params.put("lesson_id", urlParams.lesson_id + "");
            params.put("room_id", urlParams.room_id + "");

            // Names are percent-encoded with Uri.encode and left out when empty; the other values
            // are appended as they are.
            if (!StringUtils.isEmpty(urlParams.lesson_name)) {
                String lessonName = Uri.encode(urlParams.lesson_name);
                params.put("lesson_name", lessonName);
            }

            if (!StringUtils.isEmpty(urlParams.room_name)) {
                String roomName = Uri.encode(urlParams.room_name);
                params.put("room_name", roomName);
            }

            StringBuilder builder = new StringBuilder();
            // HashMap iteration order decides the parameter order; the first entry gets ? and the
            // rest get &.
            for (Map.Entry<String, String> en : params.entrySet()) {
                if (builder.length() == 0) {
                    builder.append("?");
                } else {
                    builder.append("&");
                }
                builder.append(en.getKey());
                builder.append("=");
                builder.append(en.getValue());
            }

            String couponUrl = "https://coupon.example/statics/m/js/AppLivePush/#/pages/coupon/index" + builder;

            // The map is never empty here, so the builder begins with ? and indexOf finds it; only
            // the address before the query is logged, which keeps the token and ids out of the
            // log.
            CLog.logInfo(TAG, "set coupon url " + couponUrl.substring(0, couponUrl.indexOf('?')));
            loadPage(couponUrl);
        }
    }
}
