/*
 * Receives the WeChat SDK's payment result. onCreate builds an IWXAPI for the configured app id
 * and hands it the launching intent, which dispatches back to onReq or onResp on this activity.
 * onResp shows a toast for the result code and posts a PayMessage on the default EventBus only for
 * success or a common error. It then finishes the activity whatever the code was.
 */
package com.android.tiku.accountant.wxapi;

import android.app.Activity;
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

//微信支付回调
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.i("wx entryActivity onCreate ");
		IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        api.handleIntent(getIntent(), this);
	}

	//接收到微信发生的请求
    @Override
    public void onReq(BaseReq req) {
    	// Incoming requests are only logged; nothing else acts on them.
    	LogUtils.i("wx handler onReq: " + req.toString());
    }

    //接收结果
    @Override
    public void onResp(BaseResp resp) {
        LogUtils.i("wx handler onResp: str=" + resp.errStr + ", code=" +resp.errCode);
    	switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_COMM:
			// 错误
			ToastUtils.showLong(getApplicationContext(), "支付失败");
			PayMessage failMessage = new PayMessage(PayMessage.Type.WX_PAY_FAIL);
			EventBus.getDefault().post(failMessage);
			break;
		case BaseResp.ErrCode.ERR_OK:
			// 正确返回
			ToastUtils.showLong(getApplicationContext(), "支付成功");
			PayMessage mess = new PayMessage(PayMessage.Type.WX_PAY_SUCCESS);
			EventBus.getDefault().post(mess);
			break;
		// A cancel posts no PayMessage, so EventBus subscribers hear nothing when the user backs
		// out.
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			// 用户取消
			ToastUtils.showLong(getApplicationContext(), "取消支付");
			break;
		default:
			// 其他返回码
			ToastUtils.showLong(getApplicationContext(), "未知错误");
			break;
		}
        // Reached after every branch, so the activity closes once any result has been handled.
        finish();
    }
}
