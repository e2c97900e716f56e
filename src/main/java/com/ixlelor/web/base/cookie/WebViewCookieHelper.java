package com.ixlelor.web.base.cookie;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.ixlelor.net.NetConfig;

/**
 * 把SDK的登录态写入WebView的Cookie，使支付页面与接口使用同一会话
 */
public class WebViewCookieHelper {

    private WebViewCookieHelper() {
    }

    public static void syncCookie(Context context, WebView webView) {
        String url = NetConfig.getBaseUrl();
        if (context == null || webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            cookieManager.setCookie(url, "uid=" + NetConfig.getUserId());
            cookieManager.setCookie(url, "session=" + NetConfig.getSession());
            cookieManager.setCookie(url, "token=" + NetConfig.getToken());
            cookieManager.flush();
        } catch (Throwable e) {
            // WebView未安装或初始化失败时不影响页面加载
        }
    }
}
