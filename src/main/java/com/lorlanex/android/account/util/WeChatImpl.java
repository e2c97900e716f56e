/*
 * Drives WeChat login in two stages. login opens WeChat's authorization screen through the open
 * SDK. requestLogin then exchanges an authorization code for an access token over HTTP and fetches
 * the WeChat profile with that token. It reports the open ID, union ID, nickname and avatar URL
 * through onLoginSuccess. The on* methods are empty hooks that a subclass overrides, and the
 * instance fields carry IDs from the background stage to the main-thread subscriber, so one
 * instance should run one request at a time.
 */
package com.lorlanex.android.account.util;

import android.content.Context;
import android.text.TextUtils;

import com.zaltenex.android.hqdns.OkHttpHelper;
import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.account.entity.ThirdLoginBindBean;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yy.android.educommon.log.YLog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WeChatImpl {

    private IWXAPI api;
    private String openId;
    private String unionId;
    private String nickName;
    private String avatarUrl;

    public void login(Context context) {
        // The API object is created on each call with the configured app ID. When WeChat is not
        // installed, only a toast is shown and no request is sent.
        api = WXAPIFactory.createWXAPI(context, AccountConfig.getModuleConfig().getWeChatAppId(), false);
        if (api.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope asks for profile access, which the later userinfo call
            // needs.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_fth";
            api.sendReq(req);
        } else {
            ToastUtil.showDefaultMessage(context, "您尚未安装微信");
        }
    }

    /**
     * Results arrive only through the hooks, starting with onRequestStart. On success,
     * onLoginSuccess runs and then onRequestComplete. When the profile stage yields nothing,
     * onRequestError(null) runs and then onRequestComplete. When the token request itself throws,
     * only onRequestError(e) runs.
     */
    public void requestLogin(final String code, final Context context, final boolean bindMobile) {
        final OkHttpClient client = OkHttpHelper.getSharedClient();
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Runs on an io thread because of the first subscribeOn below; execute blocks that
                // thread.
                final String url = "https://api.weixin.qq.com/sns/oauth2/access_token" + "?" + "appid"
                        + "=" + AccountConfig.getModuleConfig().getWeChatAppId() + "&" + "secret" + "=" + AccountConfig.getModuleConfig().getWeChatAppSecret() + "&" + "code" + "=" + code + "&" + "grant_type" + "=" + "authorization_code";
                Request request = new Request.Builder()
                        .get().url(url).build();
                try {
                    Response response = client.newCall(request).execute();
                    // The body string is passed on whatever the HTTP status; a body without the
                    // expected fields fails in the next step.
                    final String responseStr = response.body().string();
                    subscriber.onNext(responseStr);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    YLog.error(this, "get oauth2 error " + e);
                    subscriber.onError(e);
                }
            }
        }).flatMap(new Func1<String, Observable<String>>() {

            @Override
            public Observable<String> call(String responseTokenBodyStr) {
                try {
                    if (!TextUtils.isEmpty(responseTokenBodyStr)) {
                        final JSONObject jsonObject = new JSONObject(responseTokenBodyStr);
                        // getString throws when a field is missing. For example, a response
                        // without unionid lands in the catch, emits null and ends in
                        // onRequestError(null).
                        final String accessToken = jsonObject.getString("access_token");
                        final String openId = jsonObject.getString("openid");
                        final String unionId = jsonObject.getString("unionid");
                        // Stored on the instance so the subscriber, which receives only the
                        // profile JSON, can still build the bean.
                        WeChatImpl.this.openId = openId;
                        WeChatImpl.this.unionId = unionId;

                        final String userInfoUrl = "https://api.weixin.qq.com/sns/userinfo" + "?" +
                                "access_token" + "=" + accessToken + "&" + "openid" + "=" + openId;

                        Request userInfoReq = new Request.Builder().get().url(userInfoUrl).build();
                        Response response = client.newCall(userInfoReq).execute();
                        final String infoStr = response.body().string();
                        return Observable.just(infoStr);

                    }
                } catch (Exception e) {
                    YLog.error(this, "get userinfo error " + e);
                    // Emitting null instead of an error sends every failure of this stage into the
                    // empty-result branch of onNext.
                    return Observable.just(null);
                }
                return Observable.just(null);
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The subscribeOn(mainThread) after doOnSubscribe applies to this
                        // callback, so it runs on the main thread before the io work starts.
                        onRequestStart();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String userInfoJson) {
                        // A null or empty profile string means an earlier step failed.
                        if (!TextUtils.isEmpty(userInfoJson)) {
                            try {
                                JSONObject userInfoJsonObj = new JSONObject(userInfoJson);
                                WeChatImpl.this.nickName = userInfoJsonObj.getString("nickname");
                                WeChatImpl.this.avatarUrl = userInfoJsonObj.getString("headimgurl");
                            } catch (Exception e) {
                                // Only logged: the bean is still built, using whatever nickName
                                // and avatarUrl this instance last held.
                                YLog.error(this, "get user info empty" + e);
                            }

                            ThirdLoginBindBean bean = new ThirdLoginBindBean();
                            bean.openId = WeChatImpl.this.openId;
                            bean.unionId = WeChatImpl.this.unionId;
                            bean.weChatName = WeChatImpl.this.nickName;
                            bean.weChatAvatarUrl = WeChatImpl.this.avatarUrl;
                            onLoginSuccess(bean);
                        } else {
                            onRequestError(null);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError(e);
                        YLog.error(this, "get token error " + e);
                    }
                });
    }

    /**
     * Empty; runs on the main thread when the request starts and does nothing unless a subclass
     * overrides it.
     */
    public void onRequestStart() {

    }

    /**
     * Receives null when the failure came as an empty result rather than an exception.
     */
    public void onRequestError(Throwable e) {

    }

    public void onRequestComplete() {

    }

    public void onLoginSuccess(ThirdLoginBindBean bean) {

    }
}
