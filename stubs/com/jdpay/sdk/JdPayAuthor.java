// Stand-in for JD Pay's Android SDK (a vendor SDK that no registry serves), written from the
// project's one caller (BasePayActivity). It is a billing service and is not rebuilt: it opens no
// cashier and answers every payment as not paid (cancelled). Only a test's own call to
// setResultForTest may make it answer otherwise.
package com.jdpay.sdk;

import android.app.Activity;

import java.util.Map;

public final class JdPayAuthor {

    public static final String RESULT_SUCCESS = "JDP_PAY_SUCCESS";
    public static final String RESULT_CANCEL = "JDP_PAY_CANCEL";
    public static final String RESULT_FAIL = "JDP_PAY_FAIL";

    /**
     * Receives the outcome of one payment, on the caller's thread.
     */
    public interface ResultListener {
        void onResult(String payStatus, String errorCode);
    }

    private static String testResult;

    private JdPayAuthor() {
    }

    /**
     * For tests only: the status that the next payments answer with; null restores "not paid".
     */
    public static void setResultForTest(String payStatus) {
        testResult = payStatus;
    }

    /**
     * Starts a JD payment of the given order. Here nothing is paid: the listener hears "cancelled"
     * unless a test set another answer.
     */
    public static void pay(Activity activity, String orderId, String merchantId, String appId,
                           String signData, Map<String, String> extraInfo, ResultListener listener) {
        if (listener == null) {
            return;
        }
        String status = testResult != null ? testResult : RESULT_CANCEL;
        listener.onResult(status, RESULT_SUCCESS.equals(status) ? null : "not paid");
    }
}
