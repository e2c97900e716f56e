package com.ixlelor.web.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.ixlelor.base.BaseActivity;
import com.ixlelor.report.PageTracker;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.web.base.AbstractWebView;
import com.ixlelor.web.base.AppEnv;
import com.ixlelor.web.base.LifeCycleListener;
import com.ixlelor.web.base.WebListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewSDKActivity extends BaseActivity implements WebListener {

    /**
     * 弹出SDK
     */
    public static final String POP_SCHEMA_URL = "http://m.mall.example/schema/pop/";

    /**
     * 登录链接
     */
    public static final String LOGIN_URL = "http://mall.m.example/login.html";

    /**
     * URL参数键
     */
    public static final String URL_PARAM_KEY = "url";

    /**
     * Created in onCreate and set to null in onDestroy; loadUrl and the result and permission
     * handlers check for null before using it.
     */
    public FQLSDKWebView webView;

    /**
     * Read from the url intent extra in initViews, an empty string when absent; it is loaded at
     * start and again in notifyLoadFinished.
     */
    protected String targetUrl;
    /**
     * 生命周期监听器
     */
    private LifeCycleListener lifeCycleListener;
    /**
     * 最近加载的URL
     */
    private String lastNavigatedUrl;

    /**
     * JS回调函数名
     */
    private String jsCallbackName;
    /**
     * 是否启用JS回调
     */
    private boolean jsCallbackEnabled = false;
    /**
     * 标志是否第一次onResume
     */
    private boolean firstResume = true;
    /**
     * 页面状态回调参数
     */
    private String resumeStateJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The web view must exist before initViews, which sets its listeners.
        webView = new FQLSDKWebView(this);
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(webView);

        // initViews fills targetUrl, which loadTargetUrl then uses, so this order is required.
        initViews();
        loadTargetUrl();

        // SDK未初始化时关闭页面
        if (FqlPaySDK.getContext() == null) {
            // The page is built and loading has begun even when the SDK has no context; the
            // activity is only closed afterwards.
            finishWithoutAnimation();
        }
    }

    /**
     * 初始化客户端监听器
     */
    private void setupClientListener() {
        webView.setClientListener(new AbstractWebView.WebViewListener() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Any navigation through the web view disables the JS back callback, so a callback
                // set by one page does not fire on the next.
                jsCallbackEnabled = false;
                lastNavigatedUrl = url;
                // Links in these two schemes open in an outside app via ACTION_VIEW, and returning
                // true keeps WebView from loading them. The intent starts from the view's message
                // queue, and any failure, such as no app handling the scheme, is reported instead
                // of thrown.
                if (!TextUtils.isEmpty(url) && (url.startsWith("shopapp://") || url.startsWith("weixin://"))) {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            } catch (Throwable e) {
                                AppEnv.reportException(90040000, e, 4);
                            }
                        }
                    });
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitleText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (webView != null) {
                    webView.setProgress(newProgress);
                }
            }
        });

    }

    @Override
    public void notifyLoadFinished() {
        // When loading completes, targetUrl is loaded again and a success record with url, retmsg
        // "success" and retcode "0" is kept for the page-status calls in onResume and onStop.
        loadUrl(targetUrl);
        JSONObject json = new JSONObject();
        try {
            json.put("url", targetUrl);
            json.put("retmsg", "success");
            json.put("retcode", "0");

        } catch (JSONException e) {
            AppEnv.reportException(90040000, e, 4);
        }
        // Until this runs, resumeStateJson is null, and string concatenation passes the page the
        // JavaScript literal null.
        resumeStateJson = json.toString();
    }

    /**
     * 加载指定URL页面
     *
     * @param url 要加载的地址
     */
    public void loadUrl(String url) {
        if (webView == null) {
            return;
        }
        //手动加载任意网页，不保存jsCallback
        if (!url.startsWith("javascript:")) {
            jsCallbackEnabled = false;
        }
        webView.loadUrl(url);
        lastNavigatedUrl = targetUrl;
    }

    protected void initViews() {
        setTitleText("...");
        // A missing extra gives an empty string, which loadTargetUrl then loads.
        targetUrl = getStringExtraWithDefault(URL_PARAM_KEY, "");
        setupClientListener();
        webView.setListener(this);
        webView.setLoadingType(AbstractWebView.LoadingType.PROGRESS_BAR);

        setOnReturnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // If the page registered a callback, the title-bar return button calls it and the
                // activity stays open; otherwise the activity finishes. Both paths report the
                // click to SensorsDataAutoTrackHelper.
                if (invokeJsCallback()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                WebViewSDKActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 执行JS回调
     */
    private boolean invokeJsCallback() {
        // Example: after setJsCallback(true, "onBack") the page runs javascript:onBack(); the flag
        // stays set, so each back press calls it again until a navigation clears it.
        if (jsCallbackEnabled && !TextUtils.isEmpty(jsCallbackName)) {
            webView.loadUrl("javascript:" + jsCallbackName + "()");
            return true;
        }

        return false;
    }

    /**
     * 加载目标URL
     */
    private void loadTargetUrl() {
        webView.reload();
        // 打开webview
        webView.loadUrl(targetUrl);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (webView != null) {
            // Results are forwarded to the web view only while it still exists.
            webView.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifeCycleListener != null) {
            lifeCycleListener.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (webView != null) {
            webView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // PageTracker records targetUrl on every resume, the first one included.
        PageTracker.pushUrl(targetUrl);
        if (lifeCycleListener != null) {
            lifeCycleListener.onResume();
        }

        // The first onResume follows onCreate and sends nothing. Later resumes notify the page,
        // and the window.FQL_JSBridge_Cb_PageStatus_OnResume&& guard keeps pages without that
        // function from raising a script error.
        if (!firstResume) {
            webView.loadUrl("javascript:window.FQL_JSBridge_Cb_PageStatus_OnResume&&FQL_JSBridge_Cb_PageStatus_OnResume(" + resumeStateJson + ");");
        }
        firstResume = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sent on every stop, with the same resumeStateJson as in onResume.
        webView.loadUrl("javascript:window.FQL_JSBridge_Cb_PageStatus_OnStop&&FQL_JSBridge_Cb_PageStatus_OnStop(" + resumeStateJson + ");");
    }


    public void setLifeCycleListener(LifeCycleListener lifeCycleListener) {
        // Called from FQLSDKWebView.setOnActivityLifeCycle; there is one slot, so a later call
        // replaces the earlier listener.
        this.lifeCycleListener = lifeCycleListener;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is tried in order: JS callback, then closing on the login page, then
            // web history, else the default handling.
            if (invokeJsCallback()) {
                //调用js成功，由页面处理返回
                return true;
            }

            if (!TextUtils.isEmpty(lastNavigatedUrl) && !TextUtils.isEmpty(LOGIN_URL)) {
                // The match runs both ways: a URL that extends LOGIN_URL, for example with a query
                // string added, counts, and so does any non-empty prefix of LOGIN_URL.
                if (lastNavigatedUrl.startsWith(LOGIN_URL) || LOGIN_URL.startsWith(lastNavigatedUrl)) {
                    //在登录页时直接关闭
                    finish();
                    return true;
                }
            }

            //手机返回时以后退为主，前进无意义
            if (webView != null && webView.canGoBack()) {
                // Only history back is used. exitFullScreen follows goBack so that full-screen
                // mode ends with the step back.
                webView.goBack();
                webView.exitFullScreen();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 弹窗SDK开启JS回调
     */
    public void setJsCallback(boolean callback, String functionName) {
        // Set by the pop-up SDK page; the next real navigation clears the flag but keeps the name.
        this.jsCallbackEnabled = callback;
        this.jsCallbackName = functionName;
    }

    /**
     * 根据key提取参数
     *
     * @param key 参数键
     * @return 如果获取到key将返回
     */
    @Override
    protected String getStringExtraWithDefault(String key, String defaultString) {
        // Returns the extra only when extras exist and the value is non-null; otherwise
        // defaultString, so initViews gets "" when url is absent.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString(key) != null) {
                return getIntent().getExtras().getString(key);
            }
        }
        return defaultString;
    }

}
