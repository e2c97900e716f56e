/*
 * Listens on the app-local broadcast bus for payment outcomes and re-posts successes as an
 * OnPayResultEvent carrying PayResult.Success on the default EventBus. Both register and
 * unregister act on one shared static receiver, so an unregister removes the instance an earlier
 * register added. Only success is forwarded: failed, cancelled or unknown results post nothing.
 */
package com.zaltenex.edu.component.iap.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zaltenex.edu.PayBroadcast;
import com.zaltenex.edu.component.iap.model.PayResult;
import com.zaltenex.edu.module.goods.message.OnPayResultEvent;

import de.greenrobot.event.EventBus;

/**
 * 支付结果监听
 */
public class PayResultBroadcastHandler {

    /**
     * One shared instance lets unregister remove exactly the receiver that register added.
     */
    private static MyBroadcastReceiver receiver = new MyBroadcastReceiver();
    /**
     * 注册广播监听
     */
    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("zaltenex.intent.action.WXPAY_RESULT");
        filter.addAction("zaltenex.intent.action.ALIPAY_RESULT");
        filter.addAction("zaltenex.intent.action.PAY_SUCCESS");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    /**
     * 反注册广播监听
     */
    public static void unregister(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * 广播消息接收监听器
     */
    private static class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //接收到广播消息后,进行相关的逻辑操作
            String action = intent.getAction();
            // A switch on a null String throws NullPointerException, so intents without an action
            // are dropped first.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "zaltenex.intent.action.WXPAY_RESULT":
                case "zaltenex.intent.action.ALIPAY_RESULT": {
                    // If the extra is missing, result is null and fails the Success check, so no
                    // event is posted.
                    PayBroadcast.Result result = (PayBroadcast.Result) intent.getSerializableExtra("KAY_PAY_RESULT");
                    if (result == PayBroadcast.Result.Success) {
                        EventBus.getDefault().post(new OnPayResultEvent(PayResult.Success));
                    }
                    break;
                }

                // This action carries no result extra; receiving it alone counts as success.
                case "zaltenex.intent.action.PAY_SUCCESS": {
                    EventBus.getDefault().post(new OnPayResultEvent(PayResult.Success));
                    break;
                }

            }
        }
    }
}
