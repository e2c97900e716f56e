package com.zaltenex.newclass.order.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of an Alipay authorization (AuthTask.authV2): the status of the call ("9000" when it
 * went through) and, from its result text (key=value pairs joined by '&'), the result code ("200"
 * when authorization was granted) and the auth code to exchange on the server.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets true strips the quotes the SDK may put around each value
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // With no map, all four fields stay null.
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String key = entry.getKey();
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(key, "result")) {
                result = entry.getValue();
            }
        }
        // With no result text, resultCode and authCode stay null, even when resultStatus was set.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            // Pairs with no '=' or with an empty name are skipped. An empty value, as in
            // "auth_code=", is kept as "".
            if (index <= 0) {
                continue;
            }
            String name = pair.substring(0, index);
            String value = pair.substring(index + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            // If a name repeats, the last pair wins.
            if (TextUtils.equals(name, "result_code")) {
                resultCode = value;
            } else if (TextUtils.equals(name, "auth_code")) {
                authCode = value;
            }
        }
    }

    private static String removeBrackets(String value) {
        // The length check keeps a lone '"' from reaching substring(1, 0), which would throw.
        // Example: "\"abc\"" becomes "abc".
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
