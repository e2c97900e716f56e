/*
 * Shows a coupon or ad page in a WebView and routes the links tapped inside it. setCouponUrl
 * stores the coupon type and adds a missing scheme. loadPage then appends the user token, but only
 * for the listed hosts. The WebView client sends close-window links, APK downloads, group-chat
 * links and, for coupon type 1, every other link out of the view. Each of those paths fires the
 * Callback so the host can close the view; set the callback and token before loading.
 */
package com.zaltenex.edu.module.ad.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.Toast;

import com.zaltenex.edu.CLog;
import com.zaltenex.ghost.utils.IntentUtils;
import com.zaltenex.ghost.widget.webview.WebViewClientExt;
import com.zaltenex.ghost.widget.webview.WebViewExt;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;

/**
 * 自定义WebView，用于显示优惠券页面。
 */
public class AdWebView extends WebViewExt {
    private static final String TAG = "AdWebView";
    /** Hosts of the classroom's own pages, which get the user's token; ad links elsewhere don't. */
    private static final List<String> OWN_HOSTS = Arrays.asList("app.example", "coupon.example",
            "mapp.example", "mapp.courses.example", "mapp.classroom.example");

    private Callback callback;
    private String eduToken;

    /**
     * The link router reads this on every navigation; a value of 1 sends all unmatched links to
     * the external browser.
     */
    private int couponType;

    public interface Callback {
        void onClose();
    }

    public AdWebView(Context context) {
        super(context);
        initWebView();
    }

    public AdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public AdWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    /**
     * Returning true stops the WebView from loading the URL itself. Without a callback, nothing
     * closes.
     */
    private boolean handleCloseWindow(String url) {
        if (callback != null) {
            callback.onClose();
        }
        return true;
    }

    /**
     * The host is closed even when no browser could be opened; the user only sees the failure
     * toast.
     */
    private boolean handleApkUrl(String url) {
        // 浏览器打开
        boolean opened = IntentUtils.openBrowser(getContext(), url);
        if (!opened) {
            Toast.makeText(getContext(), "打开浏览器失败", Toast.LENGTH_SHORT).show();
        }
        if (callback != null) {
            callback.onClose();
        }
        return true;
    }

    /**
     * 打开QQ链接
     */
    private boolean openQq(String url) {
        // A failure to start an activity, such as no app handling the URI, is caught and shown as
        // a toast.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            getContext().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), "打开QQ失败", Toast.LENGTH_SHORT).show();
        }
        if (callback != null) {
            callback.onClose();
        }
        return true;
    }

    private boolean openInBrowser(String url) {
        boolean opened = IntentUtils.openBrowser(getContext(), url);
        if (!opened) {
            Toast.makeText(getContext(), "打开浏览器失败", Toast.LENGTH_SHORT).show();
        }
        if (callback != null) {
            callback.onClose();
        }
        return true;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setEduToken(String eduToken) {
        this.eduToken = eduToken;
    }

    private void initWebView() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClientExt() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Refuses any page with a certificate error instead of loading it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.startsWith("hqclasssdk://closeWindow")) {
                    return handleCloseWindow(url);
                } else if (url.startsWith("http") && url.endsWith(".apk")) {
                    return handleApkUrl(url);
                } else if (url.contains("jq.qq.com")) {
                    return openQq(url);
                } else if (couponType == 1) {
                    // 在浏览器中打开
                    return openInBrowser(url);
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
    }

    private String appendToken(String url) {
        String tokenPair = "token=" + eduToken;
        try {
            URI uri = new URI(url);
            // the token goes only to the own pages
            if (!OWN_HOSTS.contains(uri.getHost())) {
                return url;
            }
            String query = uri.getQuery();
            if (query != null) {
                query = query + "&" + tokenPair;
            } else {
                query = tokenPair;
            }
            URI newUri = new URI(uri.getScheme(), uri.getUserInfo(), uri.getHost(), uri.getPort(), uri.getPath(), query, uri.getFragment());
            url = newUri.toString();
        } catch (URISyntaxException e) {
            CLog.logError(TAG, "uri parse fail: " + url);
        }

        return url;
    }

    @Override
    public synchronized void loadPage(String url) {
        url = appendToken(url);
        super.loadPage(url);
    }

    public void setCouponUrl(String couponUrl, int couponType) {
        CLog.logInfo(TAG, "set coupon url " + couponUrl);
        // Stored before loading so the link router sees this page's type.
        this.couponType = couponType;

        if (!TextUtils.isEmpty(couponUrl)) {
            // 如果没有协议头，加上http协议头
            if (!couponUrl.startsWith("http://") && !couponUrl.startsWith("https://"))
                couponUrl = "http://" + couponUrl;
        }

        loadPage(couponUrl);
    }
}
