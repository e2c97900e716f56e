/*
 * Tracking events go out as GET requests: report hands the event name ht and optional parameters
 * to ThreadUtils2.execute, whose task builds the URL and calls StatReporter.sendGetRequest.
 * Parameters are first joined into one unencoded query string with client_id first, and that
 * string travels as the single qs value of the outer URL, where buildUrl percent-encodes it.
 * Errors inside the task go to ErrorReporter and are not thrown.
 */
package com.ixlelor.tracking;

import android.text.TextUtils;

import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.report.ErrorReporter;
import com.ixlelor.net.core.NetConfig;
import com.ixlelor.tools.ThreadUtils2;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 打点发送
 */
public class ReportSender {
    public static void report(String ht, LinkedHashMap<String, String> qs) {
        sendInBackground(ht, qs);
    }

    public static void report(String ht) {
        sendInBackground(ht, null);
    }

    /**
     * A null or empty event name is dropped before any work is queued.
     */
    private static void sendInBackground(final String ht, final LinkedHashMap<String, String> qs) {
        if (TextUtils.isEmpty(ht)) {
            return;
        }
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LinkedHashMap<String, String> rqs = new LinkedHashMap<String, String>();
                    rqs.put("cep", "Android");
                    rqs.put("ht", ht);
                    // client_id is inserted first; a caller key of the same name replaces its
                    // value but keeps the first position, since LinkedHashMap keeps insertion
                    // order on overwrite.
                    LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
                    params.put("client_id", FqlPaySDK.getClientId());
                    if (qs != null && qs.size() > 0) {
                        params.putAll(qs);
                    }
                    String paramsJsonStr;
                    // Example: {client_id=abc, k=v} becomes client_id=abc&k=v, which buildUrl
                    // later encodes as qs=client_id%3Dabc%26k%3Dv.
                    paramsJsonStr = ReportSender.buildQuery(params);
                    rqs.put("qs", paramsJsonStr);
                    String url = NetConfig.getUrl(2);
                    String finalUrl = ReportSender.buildUrl(url, rqs, "UTF-8");
                    StatReporter.sendGetRequest(finalUrl);
                } catch (Throwable e) {
                    ErrorReporter.report(90001600, e, 0);
                }

            }
        });
    }

    /**
     * Joins entries as key=value pairs with & in map order, skipping empty keys and writing null
     * values as empty; values are not encoded here, and the trailing & is removed.
     */
    private static String buildQuery(Map<String, String> params) {
        StringBuilder queryStrBuild = new StringBuilder();
        try {
            if (params != null && params.size() != 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    String value = entry.getValue();
                    if (value == null) {
                        value = "";
                    }
                    queryStrBuild.append(key).append("=").append(value).append("&");
                }
                queryStrBuild.deleteCharAt(queryStrBuild.length() - 1);
            }
        } catch (Throwable e) {
            ErrorReporter.report(90030003, e, 3);
        }
        return queryStrBuild.toString();
    }

    /**
     * Appends ? unless url already ends with one, then each non-empty key with its value
     * percent-encoded in charset (UTF-8 when empty), dropping the last &. Example: /stat with
     * {cep=Android, ht=a b} gives /stat?cep=Android&ht=a+b. A null url counts as empty, and
     * without params the url comes back unchanged.
     */
    public static String buildUrl(String url, Map<String, String> params, String charset) {
        if (url == null) {
            url = "";
        }
        StringBuilder formatUrl = new StringBuilder(url);
        try {
            if (params != null && params.size() > 0) {
                if (!url.endsWith("?")) {
                    formatUrl.append("?");
                }

                if (TextUtils.isEmpty(charset)) {
                    charset = "UTF-8";
                }

                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    String value = entry.getValue();
                    if (value == null) {
                        value = "";
                    }
                    formatUrl.append(key).append("=").append(URLEncoder.encode(value, charset)).append("&");
                }
                formatUrl.deleteCharAt(formatUrl.length() - 1);
            }
        } catch (Throwable e) {
            ErrorReporter.report(90030003, e, 3);
        }
        return formatUrl.toString();
    }
}
