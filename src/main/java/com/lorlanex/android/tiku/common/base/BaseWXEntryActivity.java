package com.lorlanex.android.tiku.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信分享等请求的回调页面（各应用的 wxapi.WXEntryActivity 继承它）：分享成功时发 ON_SHARE_COURSE_WX_SUCCESS，
 * a WeChat sign-in's code goes to the login screen that asked for it (PhoneLoginActivity)
 */
public class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created for the app id on each launch.
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtils.i("wx onReq: " + req);
        // Requests from WeChat are only logged, and the page closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.i("wx onResp: type=" + resp.getType() + ", code=" + resp.errCode);
        // Only successes post a message: a share posts ON_SHARE_COURSE_WX_SUCCESS, a sign-in posts
        // its code under "account_wechat_auth_code". Cancels and errors post nothing.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            EventBus.getDefault().post(new CommonMessage(CommonMessage.Type.ON_SHARE_COURSE_WX_SUCCESS));
        } else if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(AppMessage.create("account_wechat_auth_code", ((SendAuth.Resp) resp).code));
        }
        // Always closes, since this page has no content of its own.
        finish();
    }
}
