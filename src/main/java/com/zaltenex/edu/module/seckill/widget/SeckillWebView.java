package com.zaltenex.edu.module.seckill.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.widget.webview.WebViewClientExt;
import com.zaltenex.ghost.widget.webview.WebViewExt;

import java.util.HashMap;
import java.util.Map;

public class SeckillWebView extends WebViewExt {

    private static final String TAG = "SeckillWebView";

    private Callback callback;
    /**
     * Assigned only in onPageFinished, when progress is at 100 and a callback is registered, and
     * never reset in this class; it switches loadSeckillPage from a full page load to a JavaScript
     * push.
     */
    private boolean pageLoaded = false;

    public SeckillWebView(Context context) {
        super(context);
        initWebView();
    }

    public SeckillWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public SeckillWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Each constructor calls this after super, so every instance gets JavaScript, DOM storage and
     * the URL-routing client whichever way it is inflated.
     */
    private void initWebView() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        setWebViewClient(new WebViewClientExt() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can arrive while progress is still below 100; only a finish at
                // full progress notifies the callback and flips the loaded flag.
                if (view.getProgress() >= 100) {
                    if (callback != null) {
                        callback.onPageLoaded();
                        pageLoaded = true;
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("hqclasssdk://closeWindow")) {
                    return onCloseWindow(url);
                } else if (url.startsWith("app://")) {
                    return onAppUrl(url);
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
    }

    private boolean onCloseWindow(String url) {
        if (callback != null) {
            callback.onClose();
        }

        return true;
    }

    private boolean onAppUrl(String url) {
        if (callback != null) {
            callback.onOpenAppUrl(url);
        }

        return true;
    }

    /**
     * A null or empty ids array does nothing, and only ids[0] is used; for {42, 7}, a first load
     * sends activity_id=42, and a later load calls PushFlashSaleId([42]).
     */
    public void loadSeckillPage(UrlParamsModel urlParamsModel, long[] ids) {
        if (ids == null || ids.length <= 0) {
            return;
        }
        Map<String, String> formItems = new HashMap<>();
        if (pageLoaded) {
            pushFlashSaleId(ids[0]);
            return;
        }
        // Numeric fields are concatenated with "" so that a long becomes its decimal text; only
        // lesson_name and room_name are percent-encoded, and they are added only when
        // StringUtils.isEmpty says they are not empty.
        formItems.put("activity_id", "" + ids[0]); // sale id
        formItems.put("zaltenex_token", urlParamsModel.appToken);
        formItems.put("os", "1");
        formItems.put("appid", urlParamsModel.appId);
        formItems.put("term_version", urlParamsModel.appVer);
        formItems.put("ori", "" + urlParamsModel.orgId);
        formItems.put("teacher_id", "" + urlParamsModel.teacher_id);
        formItems.put("wechat_appid", urlParamsModel.wechat_appid); // wx appid
        formItems.put("hq_uid", "" + urlParamsModel.hq_uid);
        formItems.put("lesson_id", "" + urlParamsModel.lesson_id);
        formItems.put("room_id", "" + urlParamsModel.room_id);
        if (!StringUtils.isEmpty(urlParamsModel.lesson_name))
            formItems.put("lesson_name", Uri.encode(urlParamsModel.lesson_name));
        if (!StringUtils.isEmpty(urlParamsModel.room_name)) {
            formItems.put("room_name", Uri.encode(urlParamsModel.room_name));
        }
        // The first entry is prefixed with "?" and the rest with "&", so {a=1, b=2} gives
        // "?a=1&b=2"; the order follows HashMap iteration, not the order of the put calls.
        StringBuilder stringBuilder = new StringBuilder();
        String prefix = "?";
        for (Map.Entry<String, String> entry : formItems.entrySet()) {
            if (stringBuilder.length() == 0) {
                stringBuilder.append(prefix);
            } else {
                stringBuilder.append("&");
            }
            stringBuilder.append(entry.getKey());
            stringBuilder.append("=");
            stringBuilder.append(entry.getValue());
        }
        // The query is appended after the '#', so it becomes part of the URL fragment and, under
        // URL rules, is not sent to the server in the HTTP request.
        String url = "https://app.example/statics/m/js/AppLivePush/#/pages/flashSale/index";
        url += stringBuilder;
        // the query carries the user token, so only the page address is logged
        CLog.logInfo(TAG, "setSeckill  " + url.substring(0, url.indexOf('?')));
        loadPage(url);
    }

    /**
     * Does nothing until the page is marked loaded; for id 42 it evaluates
     * "AppCallJs.PushFlashSaleId([42])", wrapping the id in a one-element array.
     */
    public void pushFlashSaleId(long id) {
        if (pageLoaded) {
            String param = "[" + id + "]";
            String url = "AppCallJs.PushFlashSaleId(" + param + ")";
            Log.i(TAG, url);
            evaluateJs(url);
        }
    }

    /**
     * onClose and onOpenAppUrl are invoked from shouldOverrideUrlLoading, and onPageLoaded is
     * invoked from onPageFinished at full progress.
     */
    public interface Callback {

        void onClose();

        void onOpenAppUrl(String url);

        void onPageLoaded();
    }
}
