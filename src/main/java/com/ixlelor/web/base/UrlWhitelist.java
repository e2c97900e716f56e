package com.ixlelor.web.base;

import android.net.Uri;
import android.text.TextUtils;

import com.ixlelor.net.NetConfig;

/**
 * 允许使用JS桥的页面域名：SDK自己的域名与当前配置的服务地址
 */
public class UrlWhitelist {

    private static final String[] DOMAINS = {
            "pay-sdk.example",
            "payment.example",
            "payments.example",
            "shop.example",
            "mall.example"
    };

    private UrlWhitelist() {
    }

    public static boolean isAllowed(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        host = host.toLowerCase();
        for (String domain : DOMAINS) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        String serverHost = Uri.parse(String.valueOf(NetConfig.getBaseUrl())).getHost();
        return serverHost != null && host.equalsIgnoreCase(serverHost);
    }
}
