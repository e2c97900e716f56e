/*
 * Starts a payment through an optional SDK class found by reflection and reports the result on the
 * main thread. On first use, pay runs setup, which looks up the PayTask constructor and its pay
 * method and caches them in static fields. If that lookup failed, pay returns NoSdk at once.
 * Otherwise a PayThread makes the blocking call off the caller's thread. deliverResult then posts
 * to the main looper, turning the returned string into a success flag, status code and message for
 * the PayCallback.
 */
package com.zaltenex.ghost.thirdsdk.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zaltenex.edu.CLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class AlipaySdkHelper {

    private static final String TAG = "AlipaySdkHelper";
    /**
     * setupDone is set even when the lookup fails, so a missing class is searched for only once
     * and sdkAvailable stays false afterwards.
     */
    private static boolean sdkAvailable = false;
    private static boolean setupDone = false;
    private static Constructor<?> payConstructor;
    private static Method payMethod;

    // The Alipay SDK is optional, so it is looked up by reflection
    private static void setup() {
        if (setupDone) {
            return;
        }
        try {
            CLog.logInfo(TAG, "begin setup");
            Class<?> clz = Class.forName("com.alipay.sdk.app.PayTask");
            payConstructor = clz.getConstructor(Activity.class);
            payMethod = clz.getMethod("pay", String.class, boolean.class);
            sdkAvailable = true;
            CLog.logInfo(TAG, "end setup");
        } catch (Exception e) {
            CLog.logError(TAG, "setup fail: " + e.getMessage());
        }
        setupDone = true;
    }

    public static AlipayReqResult pay(
            Activity activity,
            String payInfo,
            PayCallback callback) {
        setup();
        if (!sdkAvailable) {
            return AlipayReqResult.NoSdk;
        }
        // OK only means the thread was started; the payment outcome arrives later through the
        // callback.
        new PayThread(payConstructor, payMethod, activity, payInfo, callback).start();
        return AlipayReqResult.OK;
    }

    private static class PayThread extends Thread {

        private Activity activity;
        private String orderInfo;
        private PayCallback callback;
        /**
         * Bound to the main looper, so the callback runs on the UI thread whichever thread created
         * PayThread.
         */
        private Handler handler = new Handler(Looper.getMainLooper());
        private Constructor<?> payConstructor;
        private Method payMethod;

        public PayThread(
                Constructor<?> constructor,
                Method method,
                Activity activity,
                String payInfo,
                PayCallback callback) {
            this.payConstructor = constructor;
            this.payMethod = method;
            this.activity = activity;
            this.orderInfo = payInfo;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Stays null if construction or invocation throws, and deliverResult then reports a
            // failure.
            String pRet = null;
            try {
                Object[] args = {activity};
                // Drop the activity reference before the blocking pay call
                activity = null;
                Object alipayBuilder = payConstructor.newInstance(args);
                pRet = (String) payMethod.invoke(alipayBuilder, orderInfo, true);
            } catch (Exception e) {
                CLog.logError(TAG, "pay fail: " + e.getMessage());
            }

            deliverResult(pRet);
        }

        private void deliverResult(final String pRet) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    boolean rst = false;
                    String retCode = "-999";
                    String retMsg = "未知错误";
                    // With a null or empty result the callback receives false, code -999 and the
                    // default message.
                    if (!TextUtils.isEmpty(pRet)) {
                        PayResultParser parser = new PayResultParser(pRet);
                        retCode = parser.getResultStatus();
                        CLog.logInfo("pay", "alipay result: " + retCode);
                        // Only status 9000 sets the success flag; 6001 and 8000 get their own
                        // messages, and any other code gets the generic failure message.
                        if (TextUtils.equals(retCode, "9000")) {
                            rst = true;
                            retMsg = "支付成功";
                        } else if (TextUtils.equals(retCode, "6001")) {
                            retMsg = "用户取消支付";
                        } else if (TextUtils.equals(retCode, "8000")) {
                            retMsg = "支付结果确认中";
                        } else {
                            retMsg = "支付失败";
                        }
                    }

                    if (callback != null) {
                        callback.onResult(rst, retCode, retMsg);
                    }
                }
            });
        }
    }
}
