/*
 * Builds a RelativeLayout that inflates a layout holding a progress bar and a video container,
 * then adds a WebView at index 0 under them, configures its settings, chrome client, subclass web
 * client and download forwarding, and syncs cookies. The constructor runs init, which builds a
 * lifecycle listener that forwards resume and pause to jsController, hands it to the subclass, and
 * then calls initWebView. Subclasses supply the whitelist, extra settings, web client, refer map
 * and lifecycle hookup through abstract hooks. Page loads go through loadUrl and goBack, which
 * attach the JS bridge only for whitelisted URLs. Activity and permission results are routed by
 * request code to JsHandlers registered on jsController.
 */
package com.ixlelor.web.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ixlelor.base.Logger2;
import com.ixlelor.fql_pay.R;
import com.ixlelor.net.NetErrors;
import com.ixlelor.web.base.cookie.WebViewCookieHelper;
import com.ixlelor.web.events.FileChooserEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Map;

/**
 * webview基类
 */
public abstract class AbstractWebView extends RelativeLayout {

    /**
     * 加载类型 : 进度条, 动画
     */
    public enum LoadingType {
        /**
         * Chooses what reload shows: PROGRESS_BAR asks loadingHelper for a progress display and
         * reloads directly when there is no helper; ANIM asks the helper for an animation.
         */
        PROGRESS_BAR, ANIM,
    }

    public static final String CALL_H5_TYPE = "TYPE_CALL_H5";
    /**
     * Result code passed to showLoadingError whenever loadUrl or reload find no network
     * connection.
     */
    public static final int NETWORK_ERROR_CODE = 1007;
    protected static final String TAG = "AbstractWebView";

    /**
     * Created in initWebView and set to null by destroy; goBack, clearHistory, getOriginalUrl and
     * setWebChromeClient dereference it directly, so they need a live view.
     */
    protected WebView webView;
    private ViewGroup layoutRoot;
    private WebviewProgress progressBar;
    protected LoadingHelper loadingHelper;
    private LifeCycleListener lifeCycleListener;
    /**
     * Exposed to page script under BridgeComponent.JS_BRIDGE_NAME while a whitelisted URL is
     * current; nothing in this class assigns it except destroy, which clears it.
     */
    protected BridgeComponent jsBridge;
    /**
     * Target of the lifecycle forwarding and source of the handler table; handleActivityResult and
     * onRequestPermissionsResult require it to be set.
     */
    public JsController jsController;
    /**
     * Holds a full-screen custom view while onShowCustomView has hidden the WebView.
     */
    private FrameLayout videoContainer;

    //web事件回调
    protected WebViewListener clientListener;
    /**
     * Last non-null client given to setWebChromeClient; initWebView re-applies it, but
     * setupChromeClient runs afterwards and installs its own client on the WebView.
     */
    private WebChromeClient chromeClient;
    private LoadingType loadingType = LoadingType.PROGRESS_BAR;
    /**
     * Set by loadUrl for every non-script URL loaded while connected, and by updateJsBridge only
     * for whitelisted URLs, so after goBack to a URL that is not whitelisted it still holds the
     * earlier URL.
     */
    public String currentUrl = "";
    protected Context context;
    private static final long CACHE_EXPIRE_MS = 1000 * 60 * 60 * 24 * 30L; //30天
    private static final String DOMAIN = "payment.example";

    public AbstractWebView(Context context) {
        this(context, null);
    }

    public AbstractWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void initWebView() {
        // Added at child index 0 so the inflated progress bar and video container draw above it.
        webView = new WebView(getContext());
        ViewGroup.LayoutParams webParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(webView, 0, webParams);

        // Subclass hook that runs before any settings or clients; it runs again whenever reload
        // rebuilds a missing WebView.
        getJSMethodWhiteList();

        //WebView的通用设置
        configWebSettings();

        // On the first pass chromeClient is still null, so this returns at once; after a rebuild
        // it re-applies the stored client.
        setWebChromeClient(chromeClient);

        //隐藏webView长按功能
        webView.setLongClickable(false);

        webView.setBackgroundColor(0xfff3f3f3);

        setupChromeClient();

        // The subclass installs the WebViewClient here; destroy later clears it with
        // setWebViewClient(null).
        initWebViewClient();

        //处理下载的动作
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // onDownloadStart2 is empty here, so downloads are ignored unless a subclass
                // overrides it.
                onDownloadStart2(url, userAgent, contentDisposition, mimetype, contentLength);
            }
        });
        //同步Cookie
        syncCookies();
    }

    private void configWebSettings() {
        WebSettings setting = webView.getSettings();
        setting.setDomStorageEnabled(true);
        setting.setAppCacheEnabled(true);

        // 关闭保存密码
        setting.setSavePassword(false);

        // 不保存表单数据
        setting.setSaveFormData(false);

        setting.setDatabaseEnabled(true);

        setting.setSupportZoom(true);

        setting.setBuiltInZoomControls(true);

        // Wide viewport plus overview mode lays pages out at their declared viewport width and
        // zooms out to fit the screen.
        setting.setUseWideViewPort(true);

        setting.setLoadWithOverviewMode(true);

        // These file-URL switches exist only from API 16, so older versions skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // file协议存在漏洞，禁用掉
            setting.setAllowFileAccessFromFileURLs(false);
            // 跨域问题，禁用掉
            setting.setAllowUniversalAccessFromFileURLs(false);
        }

        // 开启js交互
        setting.setJavaScriptEnabled(true);

        // Runs right after JavaScript is enabled; it acts only on API 11 to 16.
        removeUnsafeJavascript(webView);

        // The app cache lives in the application's cache directory, taken from the application
        // context rather than the view's context.
        setting.setAppCachePath(webView.getContext().getApplicationContext().getCacheDir()
                .getAbsolutePath());

        // 是否开启debug
        // setWebContentsDebuggingEnabled这个函数只适用于Android4.4及以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (AppEnv.isDebug() || "daily".equals(AppEnv.getEnv()))) {
            // Remote debugging is process-wide; it is enabled only on API 19 and above and only
            // when AppEnv reports a debug build or the daily environment.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.setTransitionGroup(true);
            // Compatibility mode lets a secure page load some insecure subresources, following the
            // platform's rules for that mode.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Subclass settings run last, so they can override anything set above.
        initExtraSettings();
    }

    /**
     * Title and progress go to clientListener when one is set; file choosing and full-screen video
     * are handled here.
     */
    private void setupChromeClient() {

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (clientListener != null) {
                    clientListener.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                //设置进度条进度
                if (clientListener != null) {
                    clientListener.onProgressChanged(view, newProgress);
                }
            }

            //Android5.0以下时用到该方法
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // The oldest overload passes an empty accept type.
                openFileChooser(uploadMsg, "");
            }

            //Android5.0以下时用到该方法
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                // A new FileChooserEvent with request code 0 is built per request; the raw
                // callback type lets the single-Uri overloads share this path, with no
                // FileChooserParams.
                FileChooserEvent chooserEvent = new FileChooserEvent(jsController, 0);
                chooserEvent.showFileChooser(uploadMsg, acceptType, null);
            }

            //Android5.0以下时用到该方法
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // The capture hint is dropped.
                openFileChooser(uploadMsg, acceptType);
            }

            //Android5.0及以上要用到该方法
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                FileChooserEvent chooserEvent = new FileChooserEvent(jsController, 0);
                chooserEvent.showFileChooser(filePathCallback, "", fileChooserParams);
                // Returning true claims the request, so under the WebChromeClient contract
                // filePathCallback must be invoked later.
                return true;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // Swaps the WebView for the supplied view in videoContainer; onHideCustomView
                // reverses each step.
                webView.setVisibility(View.GONE);
                videoContainer.addView(view);
                videoContainer.setVisibility(View.VISIBLE);

                // Landscape is forced only when the context is an Activity; onHideCustomView
                // restores SCREEN_ORIENTATION_USER.
                if (context instanceof Activity) {
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                //隐藏标题栏
                if (context instanceof WebContainer) {
                    ((WebContainer) context).setTitleBarVisible(false);
                }

                //设置全屏
                setFullScreenFlag();
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Undoes onShowCustomView in turn: orientation, full-screen flags, title bar, then
                // visibility of the WebView and videoContainer.
                if (AbstractWebView.this.context instanceof Activity) {
                    ((Activity) AbstractWebView.this.context).setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_USER);
                }

                //退出全屏
                exitFullScreen();

                //显示标题栏
                if (context instanceof WebContainer) {
                    ((WebContainer) context).setTitleBarVisible(true);
                }
                webView.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Resume maps to jsController.onRestart and pause to onPause; both are skipped while
     * jsController is unset.
     */
    private void setupLifeCycleListener() {
        lifeCycleListener = new LifeCycleListener() {
            @Override
            public void onResume() {
                if (jsController != null) {
                    jsController.onRestart();
                }
            }

            @Override
            public void onPause() {
                if (jsController != null) {
                    jsController.onPause();
                }
            }
        };
    }

    /**
     * Sets only FLAG_FULLSCREEN; exitFullScreen clears it together with FLAG_LAYOUT_NO_LIMITS.
     */
    private void setFullScreenFlag() {

        if (!(context instanceof Activity)) {
            return;
        }

        Window window = ((Activity) context).getWindow();
        // 设置全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    /**
     * 获取子类声明的 js方法白名单
     */
    public abstract void getJSMethodWhiteList();

    /**
     * Called at the end of configWebSettings, after the settings above are applied.
     */
    public abstract void initExtraSettings();

    /**
     * Called from initWebView after the internal chrome client is installed.
     */
    public abstract void initWebViewClient();

    /**
     * Passed with the URL to SensorsDataAutoTrackHelper.loadUrl on each connected loadUrl call.
     */
    public abstract Map<String, String> getReferMap();

    /**
     * Receives the listener from setupLifeCycleListener during init, before the WebView exists.
     */
    public abstract void setOnActivityLifeCycle(LifeCycleListener lifeCycleListener);


    /**
     * 加载布局
     */
    protected void init() {
        // Runs from the constructor, so the abstract hooks it reaches run before any subclass
        // field initializer or constructor body; inflating with this as root attaches the layout
        // and returns this, so layoutRoot is this view.
        layoutRoot = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(R.layout.ixlelor_custom_webview_layout, this);
        progressBar = (WebviewProgress) layoutRoot.findViewById(
                R.id.mPbWebViewProgress);
        videoContainer = (FrameLayout) findViewById(R.id.videoContainer);

        setupLifeCycleListener();
        //添加新的生命周期
        this.setOnActivityLifeCycle(lifeCycleListener);
        this.initWebView();
    }

    public AbstractWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Layout editor previews skip init, leaving context and webView null.
        if (isInEditMode()) {
            return;
        }
        this.context = context;
        this.init();
    }

    /**
     * Empty default target of the download listener.
     */
    public void onDownloadStart2(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

    }

    /**
     * 更新 js桥
     */
    @SuppressLint("all")
    protected void updateJsBridge(String url) {
        // Any URL containing javascript: leaves the bridge untouched; loadUrl already skips script
        // URLs, but goBack passes history URLs through here.
        if (url.contains("javascript:")) {
            return;
        }

        // Attaching or removing the interface affects the next page load, which is why goBack and
        // loadUrl call this before navigating; moving from a whitelisted URL to one that is not
        // whitelisted drops the bridge.
        if (UrlWhitelist.isAllowed(url)) { //白名单的url
            this.currentUrl = url;
            webView.addJavascriptInterface(jsBridge, BridgeComponent.JS_BRIDGE_NAME);
        } else {
            webView.removeJavascriptInterface(BridgeComponent.JS_BRIDGE_NAME);
        }
    }

    /**
     * 隐藏加载框
     */
    public void hideLoading() {
        if (loadingHelper != null) {
            loadingHelper.hideLoading();
        }
    }

    /**
     * On API 11 to 16 the platform registers these script interfaces itself, so they are removed;
     * any failure is logged, not thrown.
     */
    private void removeUnsafeJavascript(WebView webView) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            }
        } catch (Throwable e) {
            Logger2.error("FqlPaySDK-WebView", "removeUnsafeJavascript", e);
        }
    }

    /**
     * Returns null before the WebView is created or after destroy clears it.
     */
    protected WebSettings getWebSetting() {
        if (webView != null) {
            return webView.getSettings();
        }
        return null;
    }

    /**
     * 通知宿主加载错误
     */
    private void notifyHostError(int errCode, String errMsg) {
        // Uses the view's own context; the error reaches the host only when that context is a
        // WebContainer.
        Context context = getContext();
        if (context instanceof WebContainer) {
            WebContainer host = (WebContainer) context;
            host.onError(errCode, errMsg);
        }
    }

    public void goBack() {
        // Takes the entry one step back, e.g. current index 2 gives index 1, and updates the
        // bridge for its original URL before navigating; at index 0 the bridge is left as it is.
        WebBackForwardList list = webView.copyBackForwardList();
        int index = list.getCurrentIndex() - 1;
        if (index >= 0 && list.getItemAtIndex(index) != null) {
            updateJsBridge(list.getItemAtIndex(index).getOriginalUrl());
        }
        webView.goBack();
    }

    public void clearHistory() {
        webView.clearHistory();
    }

    /**
     * Returns false instead of throwing once webView is null.
     */
    public final boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    @SuppressLint("NewApi")
    public void loadUrl(String url) {
        // Empty URLs and a destroyed view are ignored; offline, nothing loads and the error view
        // is shown.
        if (!TextUtils.isEmpty(url) && webView != null) {
            // Checks only the prefix javascript, without the colon.
            boolean isJs = url.startsWith("javascript");
            if (NetErrors.isConnected(getContext())) {
                //如果为js脚本链接,不需要更新js桥
                if (!isJs) {
                    updateJsBridge(url);
                    currentUrl = url;
                    syncCookies();
                    // A URL without an http or https scheme is still loaded, only reported;
                    // contains matches the text anywhere in the URL.
                    if (!url.contains("http://") && !url.contains("https://")) {
                        AppEnv.report(true, 90040002, "webview url don't have http head! url=" + url, 4);
                    }
                }

                // Script URLs also go through this call and run in the current page.
                SensorsDataAutoTrackHelper.loadUrl(webView, url, getReferMap());
                AppEnv.logCall(CALL_H5_TYPE, url);
            } else {
                showLoadingError("网络连到火星上去了", NETWORK_ERROR_CODE);
            }

            // Page tracking records every non-script URL, even offline when nothing was loaded.
            if (!isJs) {
                com.ixlelor.report.PageTracker.pushUrl(url);
            }
        }
    }

    /**
     * 重新加载页面
     */
    public void reload() {
        // Rebuilds the WebView if destroy cleared it.
        if (webView == null) {
            initWebView();
        }

        if (NetErrors.isConnected(getContext())) {
            // In progress-bar mode the helper hides the error view and drives the reload;
            // webView.reload runs only without a helper, and animation mode without a helper does
            // nothing.
            if (loadingType == LoadingType.PROGRESS_BAR) { //进度条模式
                if (loadingHelper != null) {
                    //隐藏错误页面
                    loadingHelper.setErrorVisibility(View.GONE);
                    loadingHelper.showProgress();
                } else {
                    webView.reload();
                }
            } else {
                //动画模式
                if (loadingHelper != null) {
                    loadingHelper.showAnimation();
                }
            }
        } else {
            // Offline, the host gets code 1 and the error view shows NETWORK_ERROR_CODE.
            notifyHostError(1, "网络加载失败");
            //网络异常
            showLoadingError("网络连到火星上去了", NETWORK_ERROR_CODE);
        }
    }

    public JsController getJsController() {
        return jsController;
    }

    public String getOriginalUrl() {
        return webView.getOriginalUrl();
    }

    public void syncCookies() {
        // Called from initWebView and before every non-script load, so cookies are pushed before
        // the request.
        WebViewCookieHelper.syncCookie(context, webView);
    }

    /**
     * 获取webView
     */
    public WebView getWebView() {
        return webView;
    }

    /**
     * Releases the controller, drops the bridge and helper, then tears down the WebView; failures
     * in teardown are reported through AppEnv, not thrown.
     */
    public void destroy() {

        if (jsController != null) {
            jsController.release();
        }

        if (jsBridge != null) {
            jsBridge = null;
        }

        layoutRoot = null;
        loadingHelper = null;

        if (webView != null) {
            try {
                // The WebView is detached before it is destroyed; the final removeAllViews also
                // drops the inflated progress bar and video container.
                removeView(webView);
                setWebChromeClient(null);
                try {
                    webView.setWebViewClient(null);
                } catch (Exception e) {
                    AppEnv.reportException(90040000, e, 4);
                }

                webView.setTag(null);
                webView.clearHistory();
                webView.removeAllViews();
                webView.clearView();
                webView.destroy();
                // From here on only reload recreates the WebView, through initWebView.
                webView = null;
                removeAllViews();
            } catch (Exception e) {
                AppEnv.reportException(90040000, e, 4);
            }
        }
    }


    /**
     * 退出全屏
     */
    public void exitFullScreen() {
        // Does nothing unless the context is an Activity; FLAG_FULLSCREEN is cleared by editing
        // the window attributes, then FLAG_LAYOUT_NO_LIMITS is cleared.
        if (!(context instanceof Activity)) {
            return;
        }

        final WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((Activity) context).getWindow().setAttributes(attrs);
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * The internal chrome client calls onReceivedTitle and onProgressChanged; this class never
     * calls the other two.
     */
    public interface WebViewListener {
        void onReceivedTitle(WebView view, String title);

        void onProgressChanged(WebView view, int newProgress);

        boolean shouldOverrideUrlLoading(WebView view, String url);

        void onPageFinished(WebView view, String url);
    }

    public void setClientListener(WebViewListener clientListener) {
        this.clientListener = clientListener;
    }

    /**
     * Forwards only to an existing helper, so a listener set before setLoadingHelper is lost.
     */
    public void setListener(WebListener listener) {
        LoadingHelper loadingHelper = this.loadingHelper;
        if (loadingHelper != null) {
            loadingHelper.setListener(listener);
        }
    }

    /**
     * The helper set here is used by reload, hideLoading and showLoadingError.
     */
    public void setLoadingHelper(LoadingHelper loadingHelper) {
        this.loadingHelper = loadingHelper;
        if (loadingHelper instanceof View) {
            new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
        }
    }

    /**
     * 加载失败
     */
    public void showLoadingError(String title, int resultCode) {
        if (loadingHelper != null) {
            loadingHelper.showError(title, resultCode);
        }
    }

    public void setLoadingType(LoadingType type) {
        this.loadingType = type;
    }

    /**
     * Shows the bar on its first update; nothing in this class hides it again.
     */
    public void setProgress(int progress) {
        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        progressBar.setWebProgress(progress);
    }

    /**
     * Null is ignored, leaving the stored and installed clients as they are; a non-null client is
     * stored so initWebView can re-apply it after a rebuild.
     */
    public void setWebChromeClient(WebChromeClient client) {
        if (client == null) {
            return;
        }
        this.chromeClient = client;
        webView.setWebChromeClient(client);
    }

    public void evaluateJs(final String js, ValueCallback<String> callback) {
        int sdk = android.os.Build.VERSION.SDK_INT;
        // Below API 19 the script runs as a javascript: URL and callback is never invoked; from 19
        // evaluateJavascript hands the result to callback. Both paths skip when webView is null.
        if (sdk < 19) {
            if (webView != null) {
                SensorsDataAutoTrackHelper.loadUrl(webView, "javascript:" + js);
            }
        } else {
            if (webView != null) {
                webView.evaluateJavascript(js, callback);
            }
        }
    }

    /**
     * A handler registered under requestCode gets the result and is then unregistered, except
     * FileChooserEvent handlers, which stay registered; false means no handler matched.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        SparseArray<JsHandler> handlers = jsController.getHandlers();
        if (handlers != null) {
            JsHandler handler = handlers.get(requestCode);
            if (handler != null) {
                handler.onActivityResult(requestCode, resultCode, data);
                //用完后移除以释放资源
                if (!(handler instanceof FileChooserEvent)) {
                    handlers.remove(requestCode);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same lookup and removal rule as handleActivityResult, applied to permission results.
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SparseArray<JsHandler> handlers = jsController.getHandlers();
        if (handlers != null) {
            JsHandler handler = handlers.get(requestCode);
            if (handler != null) {
                handler.onRequestPermissionsResult(requestCode, permissions, grantResults);
                //移除以释放资源
                if (!(handler instanceof FileChooserEvent)) {
                    handlers.remove(requestCode);
                }
                return true;
            }
        }
        return false;
    }
}
