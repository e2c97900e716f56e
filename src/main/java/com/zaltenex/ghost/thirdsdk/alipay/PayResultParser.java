package com.zaltenex.ghost.thirdsdk.alipay;

import android.text.TextUtils;

/**
 * Reads the result string of the Alipay SDK, e.g. resultStatus={9000};memo={};result={...}.
 */
public class PayResultParser {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResultParser(String rawResult) {
        // Null or empty input leaves all three fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String item : rawResult.split(";")) {
            // resultStatus must be tested before result, because "resultStatus" also starts with
            // "result".
            if (item.startsWith("resultStatus")) {
                resultStatus = valueOf(item, "resultStatus");
            } else if (item.startsWith("result")) {
                result = valueOf(item, "result");
            } else if (item.startsWith("memo")) {
                memo = valueOf(item, "memo");
            }
        }
    }

    private static String valueOf(String item, String key) {
        String prefix = key + "={";
        int start = item.indexOf(prefix);
        // Uses the last brace, so braces inside the value survive: result={{"a":1}} gives {"a":1}.
        int end = item.lastIndexOf("}");
        // A part without "key={" or without a closing brace yields "", not null.
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return item.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
