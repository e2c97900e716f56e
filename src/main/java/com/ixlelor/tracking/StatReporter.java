/*
 * Fires single GET requests carrying a cookie built from user and device values; sendGetRequest
 * blocks its caller until the status arrives or a timeout hits, while reportAsync hands the same
 * call to ThreadUtils2.execute. Failures are only logged.
 */
package com.ixlelor.tracking;

import android.text.TextUtils;

import com.ixlelor.base.Logger2;
import com.ixlelor.base.UserInfoManager;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.net.HttpsHelper;
import com.ixlelor.net.core.NetConfig;
import com.ixlelor.tools.DeviceUtils2;
import com.ixlelor.tools.ThreadUtils2;

import java.net.HttpURLConnection;
import java.net.URL;

public class StatReporter {
    /**
     * Each call opens its own connection with 10-second connect and read timeouts. getResponseCode
     * sends the request and waits for the status; the body is never read. Any Throwable, a
     * malformed URL included, is logged and not rethrown.
     */
    public static void sendGetRequest(String url) {
        try {
            URL targetUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) targetUrl.openConnection();
            HttpsHelper.getInstance().apply(connection);
            connection.setDoOutput(false);
            connection.setDoInput(false);
            connection.setUseCaches(false);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Cookie", buildCookie());
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            connection.setRequestProperty("User-Agent", NetConfig.getUserAgent());
            connection.setRequestMethod("GET");
            connection.connect();
            connection.getResponseCode();
        } catch (Throwable e) {
            Logger2.error("FqlPaySDK-Network", "stat report", e);
        }
    }

    public static void reportAsync(final String url) {
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                sendGetRequest(url);
            }
        });
    }

    /**
     * Builds e.g. uid=U;mc=D;fs_tag=D; where U comes from UserInfoManager.getAppVersion and D is
     * the device id, used for both mc and fs_tag. Empty values are left out, so with neither the
     * header is an empty string.
     */
    private static String buildCookie() {
        StringBuilder builder = new StringBuilder();
        String uid = UserInfoManager.getInstance().getAppVersion();
        String mc = DeviceUtils2.getDeviceId(FqlPaySDK.getContext());
        if (!TextUtils.isEmpty(uid)) {
            builder.append("uid=");
            builder.append(uid);
            builder.append(";");
        }
        if (!TextUtils.isEmpty(mc)) {
            builder.append("mc=");
            builder.append(mc);
            builder.append(";");

            builder.append("fs_tag=");
            builder.append(mc);
            builder.append(";");
        }
        return builder.toString();
    }

}
