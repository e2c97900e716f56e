package com.zaltenex.newclass.order.base;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.core.PayCallback;
import com.ixlelor.core.PayRequest;
import com.ixlelor.core.PayResult;
import com.jdpay.sdk.JdPayAuthor;
import com.lorlanex.android.platform.pay.WXPay;
import com.lorlanex.android.platform.pay.WXPayReq;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.tiku.common.message.PayMessage;
import com.yy.android.educommon.log.YLog;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.OrderConfig;

import org.json.JSONObject;

import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * Base of the pay screens: starts a payment through WeChat Pay, Alipay, JD Pay or the instalment
 * (ixlelor) SDK and turns each channel's answer into onPaySuccess, onPayCancel or onPayFailed.
 * A payment counts as made only when its channel reports success.
 */
public abstract class BasePayActivity extends OrderBaseActivity {

    /**
     * WAITING means the result is still being confirmed; it neither succeeds nor fails the
     * payment.
     */
    private enum PayState {
        SUCCESS, CANCEL, WAITING, FAIL
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WeChat answers in its own entry activity, which posts the outcome on the event bus.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no WeChat result is delivered to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(PayMessage message) {
        // Other message types are ignored.
        if (message.type == PayMessage.Type.WX_PAY_SUCCESS) {
            dispatchResult(PayState.SUCCESS, null, null);
        } else if (message.type == PayMessage.Type.WX_PAY_FAIL) {
            dispatchResult(PayState.FAIL, null, "微信支付失败");
        }
    }

    /**
     * 微信支付
     */
    protected void payWithWeChat(WXPayReq req) {
        // An empty appid in the request falls back to the app id from OrderConfig.
        String appId = TextUtils.isEmpty(req.appid) ? OrderConfig.getConfig().getWxAppId() : req.appid;
        WXPay wxPay = new WXPay(this, appId);
        // Without a supported WeChat only a toast shows, and no pay result follows.
        if (!wxPay.isSupportWXPay()) {
            ToastUtil.showDefaultMessage(this, "请先安装最新版本的微信");
            return;
        }
        wxPay.pay(req);
    }

    /**
     * 支付宝支付（含花呗分期、月月付）: the SDK call blocks, so it runs on a worker thread and the
     * answer comes back on the main thread.
     */
    protected void doAlipay(final String orderInfo) {
        // A plain thread keeps running after the screen closes; its result still passes the
        // isFinishing check in dispatchResult.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(BasePayActivity.this);
                final Map<String, String> result = payTask.payV2(orderInfo, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onAlipayResult(result);
                    }
                });
            }
        }).start();
    }

    private void onAlipayResult(Map<String, String> result) {
        String resultStatus = result != null ? result.get("resultStatus") : null;
        // 9000 is success, 6001 cancel and 8000 waiting; any other status, or a null map, counts
        // as failure.
        if (TextUtils.equals(resultStatus, "9000")) {
            dispatchResult(PayState.SUCCESS, readAlipayTradeNo(result.get("result")), null);
        } else if (TextUtils.equals(resultStatus, "6001")) {
            dispatchResult(PayState.CANCEL, null, null);
        } else if (TextUtils.equals(resultStatus, "8000")) {
            dispatchResult(PayState.WAITING, null, null);
        } else {
            dispatchResult(PayState.FAIL, null, result != null ? result.get("memo") : null);
        }
    }

    /**
     * Returns null for empty input, a missing object or key, or unparsable text, so a success
     * never fails while reading its trade number.
     */
    private static String readAlipayTradeNo(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            JSONObject response = new JSONObject(result).optJSONObject("alipay_trade_app_pay_response");
            return response != null ? response.optString("trade_no", null) : null;
        } catch (Exception e) {
            YLog.error(BasePayActivity.class, "read alipay trade no failed", e);
            return null;
        }
    }

    /**
     * 京东支付
     */
    protected void payWithJdPay(String orderId, String signData, String merchantId) {
        OrderConfig.ModuleConfig config = OrderConfig.getConfig();
        JdPayAuthor.pay(this, orderId, merchantId, config.getChannelId(), signData, config.getExtraParams(),
                new JdPayAuthor.ResultListener() {
                    @Override
                    public void onResult(String payStatus, String errorCode) {
                        if (TextUtils.equals(payStatus, JdPayAuthor.RESULT_SUCCESS)) {
                            // JD pay success reports the order id passed in as the trade number.
                            dispatchResult(PayState.SUCCESS, orderId, null);
                        } else if (TextUtils.equals(payStatus, JdPayAuthor.RESULT_CANCEL)) {
                            dispatchResult(PayState.CANCEL, null, null);
                        } else {
                            dispatchResult(PayState.FAIL, null, errorCode);
                        }
                    }
                });
    }

    /**
     * 分期乐支付: attach is the order data the server returned for the instalment SDK.
     */
    protected void doFqlPay(JSONObject attach) {
        // Only the pay result matters here; opening the SDK needs no action.
        FqlPaySDK.doFqlPay(new PayRequest().setAttach(attach), new PayCallback() {
            @Override
            public void onOpenSuccess() {
            }

            @Override
            public void onPayResult(PayResult payResult) {
                if (payResult.getCode() == PayResult.SUCCESS) {
                    // Instalment success carries no trade number, so onPaySuccess gets null, as it
                    // does for WeChat.
                    dispatchResult(PayState.SUCCESS, null, null);
                } else if (payResult.getCode() == PayResult.CANCEL) {
                    dispatchResult(PayState.CANCEL, null, null);
                } else {
                    dispatchResult(PayState.FAIL, null, payResult.getInfo());
                }
            }
        });
    }

    private void dispatchResult(PayState result, String tradeNo, String message) {
        // Once the screen is finishing every result is dropped: no toast and no success event.
        if (isFinishing()) {
            return;
        }
        if (result == PayState.SUCCESS) {
            onPaySuccess(tradeNo);
        } else if (result == PayState.CANCEL) {
            onPayCancel();
        } else if (result == PayState.WAITING) {
            // Waiting only shows a toast; neither the success nor the failure hook runs.
            ToastUtil.showDefaultMessage(this, "支付结果确认中");
        } else {
            onPayFailed(message);
        }
    }

    /**
     * The channel reported the payment as made: tells the rest of the app.
     */
    protected void onPaySuccess(String tradeNo) {
        YLog.info(this, "onPaySuccess: " + tradeNo);
        // A subclass that overrides this must call super, or the success event is never posted.
        EventBus.getDefault().post(LogicMessage.create(LogicType.ON_PAY_SUCCESS).put("tradeNo", tradeNo));
    }

    protected void onPayCancel() {
        ToastUtil.showDefaultMessage(this, "支付已取消");
    }

    protected void onPayFailed(String message) {
        // A null or empty message falls back to the generic text.
        ToastUtil.showDefaultMessage(this, TextUtils.isEmpty(message) ? "支付失败" : message);
    }
}
