package com.lorlanex.android.tiku.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.tiku.common.message.PayMessage;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信支付结果的回调页面（各应用的 wxapi.WXPayEntryActivity 继承它）：提示结果并通过 PayMessage 通知
 */
public class BaseWXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Unlike the share entry, a request does not close this page.
        LogUtils.i("wx pay onReq: " + req);
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.i("wx pay onResp: str=" + resp.errStr + ", code=" + resp.errCode);
        // A cancel only shows a toast and posts nothing, so listeners hear only success or
        // failure.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The application context lets the toast outlive this activity, which finishes
                // right after.
                ToastUtils.showLong(getApplicationContext(), "支付成功");
                EventBus.getDefault().post(new PayMessage(PayMessage.Type.WX_PAY_SUCCESS));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.showLong(getApplicationContext(), "取消支付");
                break;
            default:
                ToastUtils.showLong(getApplicationContext(), "支付失败");
                EventBus.getDefault().post(new PayMessage(PayMessage.Type.WX_PAY_FAIL));
                break;
        }
        // Closes after every result.
        finish();
    }
}
