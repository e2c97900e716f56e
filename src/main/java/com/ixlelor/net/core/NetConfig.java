/*
 * Holds the fixed endpoint URLs, indexed by the URL_ constants, and builds the User-Agent header
 * sent on every connection. getUserAgent() builds the string once and reuses it from
 * userAgentCache afterwards.
 */
package com.ixlelor.net.core;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import com.ixlelor.core.FqlPaySDK;

/**
 * <p>
 * 网络配置类
 * </p>
 *
 **/
@SuppressLint("Java  Def")
public class NetConfig {

    /**
     * These index values are positions in URLS and must stay in step with that array's order.
     */
    public static final int URL_OPENFM = 0;
    public static final int URL_ERROR_UPLOAD = 1;
    public static final int URL_CS_REPORT = 2;

    private static final String[] URLS = {
            "https://api.pay-sdk.example/",
            "https://upload.pay-sdk.example/errorMsg/errorUpload.json",
            "https://r.pay-sdk.example/cs?"
    };

    public static String getUrl(int index) {
        // An index outside 0 to 2 returns null instead of throwing.
        if (index < 0 || index >= URLS.length) {
            return null;
        }
        return URLS[index];
    }

    /**
     * 根据机型和手机系统 SDK版本 应用版本号等信息 拼装
     */
    public static String buildUserAgent() {
        return String.format(
                "FqlPaySDK/%s (Linux; Android %s; %s Build/%s)",
                FqlPaySDK.getSDKVersionName(),
                Build.VERSION.RELEASE,
                getDeviceName(), Build.ID
        );
    }

    private static String getDeviceName() {
        String m = Build.MODEL;
        String b = Build.BRAND;
        // If either value is empty the model is returned alone, so an empty model with a known
        // brand still gives an empty name.
        if (TextUtils.isEmpty(m) || TextUtils.isEmpty(b)) {
            return m;
        }
        // Avoids repeating the brand. For example, brand "Acme" with model "X1" gives "Acme X1",
        // while model "acme x1" already contains it and is kept as is.
        return m.toLowerCase().contains(b.toLowerCase()) ? m : (b + " " + m);
    }

    private static String userAgentCache;

    public static String getUserAgent() {
        // An empty cached string is treated as not built, so it is rebuilt on the next call.
        if (!TextUtils.isEmpty(userAgentCache)) {
            return userAgentCache;
        }
        return userAgentCache = buildUserAgent();
    }
}
