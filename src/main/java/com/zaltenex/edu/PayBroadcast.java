/*
 * Sends payment outcomes as in-process local broadcasts. Each pay channel has its own action, and
 * the Result enum rides along as a Serializable extra under EXTRA_PAY_RESULT.
 */
package com.zaltenex.edu;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class PayBroadcast {
    public static final String ACTION_WXPAY_RESULT = "zaltenex.intent.action.WXPAY_RESULT";
    public static final String ACTION_ALIPAY_RESULT = "zaltenex.intent.action.ALIPAY_RESULT";
    public static final String ACTION_PAY_SUCCESS = "zaltenex.intent.action.PAY_SUCCESS";

    public static final String EXTRA_PAY_RESULT = "KAY_PAY_RESULT";

    public enum Result {
        Waiting,
        Success,
        Cancel,
        Fail,
    }

    public static void sendAlipayResult(Context context, Result result) {
        Intent intent = new Intent(ACTION_ALIPAY_RESULT);
        intent.putExtra(EXTRA_PAY_RESULT, result);
        // Only receivers registered with LocalBroadcastManager in this process receive it; they
        // read the extra back as a Serializable and cast it to Result.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendWxPayResult(Context context, Result result) {
        Intent intent = new Intent(ACTION_WXPAY_RESULT);
        intent.putExtra(EXTRA_PAY_RESULT, result);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
