package com.zaltenex.edu.module.goods.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.widget.webview.WebViewClientExt;
import com.zaltenex.ghost.widget.webview.WebViewExt;

import java.util.HashMap;
import java.util.Map;

public class GoodsWebView extends WebViewExt {
    private static final String TAG = "GoodsWebView";
    /**
     * Becomes true only after the first finished load has replayed the pending scripts, and
     * nothing in this class sets it back to false.
     */
    private boolean pageLoaded = false;
    /**
     * Each pending field holds only the latest script built before the page loaded, so a second
     * call before load replaces the first.
     */
    private String pendingCourseIds;
    private String pendingActivityIds;
    private String pendingMyActivityBtnState;

    private String pendingFlashSaleIds;

    private String pendingBuyCount;

    private Callback callback;

    /**
     * All methods are called from WebViewClient callbacks, and each call is skipped when no
     * callback has been set.
     */
    public interface Callback {
        void onCloseWindow();

        void onPageLoaded();

        void onAppUrl(String url);
    }

    public GoodsWebView(Context context) {
        super(context);
        initWebView();
    }

    public GoodsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public GoodsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    public void loadGoodsPage(UrlParamsModel paramsModel) {
        if (paramsModel == null) { // 参数错误
            CLog.logInfo(TAG, "set goods url params is null");
            return;
        }
        // HashMap gives no fixed iteration order, so the order of the query parameters can differ
        // from one build of the URL to another.
        Map<String, String> params = new HashMap<>();
        params.put("os", "1");
        params.put("appid", paramsModel.appId);
        params.put("term_version", paramsModel.appVer);
        params.put("zaltenex_token", paramsModel.appToken);
        params.put("wechat_appid", paramsModel.wechat_appid);
        // Appending an empty string turns each value into text, and a null string field becomes
        // the text "null".
        params.put("ori", paramsModel.orgId + "");
        params.put("teacher_id", paramsModel.teacher_id + "");
        params.put("hq_uid", paramsModel.hq_uid + "");
        params.put("lesson_id", paramsModel.lesson_id + "");
        params.put("room_id", paramsModel.room_id + "");
        // Only the two name fields are URI-encoded, and they are left out when empty; every other
        // value is appended as it is.
        if (!StringUtils.isEmpty(paramsModel.lesson_name)) {
            params.put("lesson_name", Uri.encode(paramsModel.lesson_name));
        }
        if (!StringUtils.isEmpty(paramsModel.room_name)) {
            params.put("room_name", Uri.encode(paramsModel.room_name));
        }
        StringBuilder sb = new StringBuilder();
        for (java.util.Map.Entry<String, String> entry : params.entrySet()) {
            // The first entry gets "?" and each later one gets "&", so the map {os=1, appid=a}
            // gives "?os=1&appid=a" in whatever order the map yields.
            if (sb.length() == 0) {
                sb.append("?");
            } else {
                sb.append("&");
            }
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
        }
        // The base page address goes in front of the query only after the loop has built it, so
        // the loop's empty-builder check still marks the first parameter.
        sb.insert(0, "http://mapp.courses.example/statics/m/js/AppLivePush/#/pages/coursePush/index");
        String url = sb.toString();
        // The query always holds at least eleven entries, so '?' is always present. Only the part
        // before it is logged, which keeps the token and ids out of the log.
        CLog.logInfo(TAG, "set goods url " + url.substring(0, url.indexOf('?')));
        loadPage(url);
    }

    /**
     * 设置活动参数
     *
     * @param activityIds
     */
    public void setTeams(long[] activityIds) {
        // The ids become a JavaScript array literal, e.g. {3, 5} gives
        // AppCallJs.PushActivityId([3,5]).
        String url = "AppCallJs.PushActivityId([" + joinIds(activityIds) + "])";
        CLog.logInfo(TAG, "setTeams url :" + url + "," + pageLoaded);
        if (!pageLoaded) {
            pendingActivityIds = url;
        } else {
            evaluateJs(url);
        }
    }

    public void setProducts(long[] courseIds) {
        // Same queue-or-run pattern as setTeams, replayed after the activity script when the page
        // finishes loading.
        String url = "AppCallJs.PushCourseId([" + joinIds(courseIds) + "])";
        CLog.logInfo(TAG, "PushCourseId url :" + url + "," + pageLoaded);
        if (!pageLoaded) {
            pendingCourseIds = url;
        } else {
            evaluateJs(url);
        }
    }

    public void setFlashSale(long[] ids) {
        // Replayed after the buy-count script on the first finished load.
        String url = "AppCallJs.PushFlashSaleId([" + joinIds(ids) + "])";
        CLog.logInfo(TAG, "PushFlashSaleId url :" + url + "," + pageLoaded);
        if (!pageLoaded) {
            pendingFlashSaleIds = url;
        } else {
            evaluateJs(url);
        }
    }

    public void setMyActivityBtnState(boolean show) {
        // The boolean is written as the literal true or false inside the call.
        String url = "AppCallJs.setMyActivityBtnState(" + show + ")";
        CLog.logInfo(TAG, "setMyActivityBtnState url :" + url + "," + pageLoaded);
        if (!pageLoaded) {
            pendingMyActivityBtnState = url;
        } else {
            evaluateJs(url);
        }
    }

    private String joinIds(long[] ids) {
        String value = "";
        // An empty array makes end equal to -1, so the loop never runs and the result is "", which
        // gives an empty array literal "[]".
        int end = ids.length - 1;
        for (int i = 0; i < end + 1; i++) {
            if (i == end) {
                value += ids[i];
            } else {
                value += ids[i] + ",";
            }
        }
        return value;
    }

    /**
     * 更新购买按钮 数据 和人数.
     *
     * @param data
     * @param baseCount
     */
    public void updateBuyCount(boolean isBase, String data, int baseCount) {
        // The object text sits inside a single-quoted JavaScript string, so data is escaped for
        // that context. For example, isBase true, baseCount 20 and data "ab" give
        // AppCallJs.UpdateBuyCount('{need_show_base:1,base_count:20,data:ab}').
        String url = "AppCallJs.UpdateBuyCount('{"
                + "need_show_base:"
                + (isBase ? 1 : 0)
                + ",base_count:"
                + baseCount
                + ",data:"
                + escapeJsString(data)
                + "}')";
        CLog.logInfo(TAG, "updateNumber url" + url + "," + pageLoaded);
        if (!pageLoaded) {
            pendingBuyCount = url;
        } else {
            this.evaluateJs(url);
        }
    }

    private static String escapeJsString(String value) {
        // String.valueOf turns a null argument into the text "null" instead of throwing.
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\') {
                out.append("\\\\");
            } else if (c == '\'') {
                out.append("\\'");
            } else if (c == '"') {
                out.append("\\\"");
            } else if (c == '\n') {
                out.append("\\n");
            } else if (c == '\r') {
                out.append("\\r");
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>') {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    public void setFullScreenState(boolean isFullScreen) {
        // Unlike the other setters this one keeps no pending script, so a call before the page
        // loads is dropped.
        if (pageLoaded) {
            String url = "AppCallJs.FullScreenStateChange(" + (isFullScreen ? 1 : 0) + ")";
            this.evaluateJs(url);
        }
    }

    private void initWebView() {
        pageLoaded = false;
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Without DOM storage the page's localStorage and sessionStorage calls would not work.
        webSettings.setDomStorageEnabled(true); //启用 DOM storage
        
        setWebViewClient(new WebViewClientExt() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Checking for progress 100 skips finish events reported before the page is fully
                // loaded, and the pageLoaded check limits the replay to the first full load.
                if (view.getProgress() == 100 && !pageLoaded) {
                    if (callback != null) {
                        callback.onPageLoaded();
                    }
                    if (!StringUtils.isEmpty(pendingActivityIds)) {
                        evaluateJs(pendingActivityIds);
                    }
                    if (!StringUtils.isEmpty(pendingCourseIds)) {
                        evaluateJs(pendingCourseIds);
                    }
                    if (!StringUtils.isEmpty(pendingBuyCount)) {
                        evaluateJs(pendingBuyCount);
                    }
                    if (!StringUtils.isEmpty(pendingFlashSaleIds)) {
                        evaluateJs(pendingFlashSaleIds);
                    }
                    if (!StringUtils.isEmpty(pendingMyActivityBtnState)) {
                        evaluateJs(pendingMyActivityBtnState);
                    }
                    // The flag is set only after the replay, so calls made during the replay
                    // itself are still stored as pending rather than run at once.
                    pageLoaded = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true from these handlers stops the WebView from trying to navigate to
                // the custom-scheme URL.
                if (url.startsWith("hqclasssdk://closeWindow")) {
                    return handleCloseWindow(url);
                } else if (url.startsWith("app://")) {
                    return handleAppUrl(url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private boolean handleCloseWindow(String url) {
        if (callback != null) {
            callback.onCloseWindow();
        }
        return true;
    }

    private boolean handleAppUrl(String url) {
        if (callback != null) {
            callback.onAppUrl(url);
        }
        return true;
    }

    public void notifyPaySuccess() {
        // Runs at once with no pageLoaded check and no queueing.
        String url = "AppCallJs.paySuccess()";
        evaluateJs(url);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
