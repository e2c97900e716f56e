/*
 * Signs a user in through WeChat and then through the app's own login API, reporting the outcome
 * to an OnWeChatLoginListener. loginWithCode runs two WeChat HTTP calls on an IO thread. The token
 * reply fills openId and unionId, and the profile reply fills nickname and avatarUrl. It then
 * calls loginToServer on the main thread. loginToServer reads those instance fields, so it relies
 * on loginWithCode having filled them on the same helper. The server reply is routed to a success,
 * bind-required or failure callback.
 */
package com.lorlanex.android.account.util;

import android.content.Context;
import android.text.TextUtils;

import com.zaltenex.android.hqdns.OkHttpHelper;
import com.lorlanex.android.account.entity.ThirdLoginBindBean;
import com.lorlanex.android.account.repo.IUserApi;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.service.ServiceFactory;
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

/**
 * 微信登录帮助类
 */
public class WeChatLoginHelper {

    /**
     * When the server reply's rCode equals this value, the flow calls onBindRequired instead of
     * the success or failure callback.
     */
    public static final int CODE_NEED_BIND = 217;

    public static final int LOGIN_TYPE_WECHAT = 5;

    private Context context;
    private IUserApi userApi;
    private OnWeChatLoginListener loginListener;

    private String appId;
    private String appSecret;

    /**
     * openId and unionId are filled from the token reply. unionId is the identifier sent for the
     * wechat channel login, and both are copied into the bind info.
     */
    private String openId;
    private String unionId;
    /**
     * nickname and avatarUrl are set only when the profile reply parses. Otherwise they keep their
     * earlier values (null on a fresh instance) and go into the bind info as they are.
     */
    private String nickname;
    private String avatarUrl;

    /**
     * Every callback runs on the Android main thread, because both reactive chains observe there.
     */
    public interface OnWeChatLoginListener {
        void onLoginSuccess(UserResponseRes userResponseRes, String wechatUnionId);

        void onBindRequired(ThirdLoginBindBean thirdLoginBindBean);

        void onLoginFailure(UserResponseRes userResponseRes);
    }

    public WeChatLoginHelper(Context context, IUserApi userApi,
                             String wechatAppId, String wechatAppSecret,
                             OnWeChatLoginListener listener) {
        this.context = context;
        this.loginListener = listener;
        this.appId = wechatAppId;
        this.appSecret = wechatAppSecret;
        this.userApi = userApi;
    }

    /**
     * Returns at once. The code is inserted unencoded into the token request's query string.
     */
    public void loginWithCode(final String code) {
        final OkHttpClient client = OkHttpHelper.getSharedClient();

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                Request request = new Request.Builder()
                        .get()
                        .url("https://api.weixin.qq.com/sns/oauth2/access_token"
                                + "?appid=" + appId
                                + "&secret=" + appSecret
                                + "&code=" + code
                                + "&grant_type=authorization_code"
                        ).build();

                Response response;
                try {
                    response = client.newCall(request).execute();
                    // The blocking execute runs on the IO scheduler set further down. The whole
                    // body is emitted, whatever JSON WeChat returns.
                    subscriber.onNext(response.body().string());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    YLog.error(this, "get oauth2 error " + e);
                    subscriber.onError(e);
                }
            }
        }).flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        try {
                            if(!TextUtils.isEmpty(s)) {
                                JSONObject jsonObject = new JSONObject(s);
                                // getString throws when a key is missing, for example in a reply
                                // without access_token. The catch below then turns this into a
                                // null emission instead of onError.
                                String accessToken = jsonObject.getString("access_token");
                                String openId = jsonObject.getString("openid");
                                String unionId = jsonObject.getString("unionid");
                                // These are stored before the profile request, so loginToServer
                                // can use them even if the profile step fails afterwards.
                                WeChatLoginHelper.this.openId = openId;
                                WeChatLoginHelper.this.unionId = unionId;

                                Request request = new Request.Builder()
                                        .get()
                                        .url("https://api.weixin.qq.com/sns/userinfo"
                                                + "?access_token=" + accessToken
                                                + "&openid=" + openId
                                        ).build();

                                // This second request runs on the same IO thread, since flatMap
                                // executes where the source emits.
                                return Observable.just(client.newCall(request).execute().body().string());
                            }
                        } catch (Exception e) {
                            YLog.error(this, "get userinfo error " + e);
                            // A null reaches onNext, where the isEmpty check drops it. A failed
                            // token parse or profile step therefore ends with no listener
                            // callback.
                            return Observable.just(null);
                        }
                        return Observable.just(null);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "get token error " + e);
                        if (loginListener != null) {
                            loginListener.onLoginFailure(new UserResponseRes());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if(!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                nickname = jsonObject.getString("nickname");
                                avatarUrl = jsonObject.getString("headimgurl");
                            } catch (Exception e) {
                                YLog.error(this, "get user info empty" + e);
                            }
                            // This runs even when profile parsing failed, so login goes ahead with
                            // whatever nickname and avatar are stored. Passing true selects the
                            // wechat channel.
                            loginToServer(true);
                        }
                    }
                });
    }

    /**
     * @param isWeChat 是否调用微信登录渠道
     */
    public void loginToServer(boolean isWeChat) {
        int loginType;
        String channelId;
        String openId;
        // With true the call uses type 8, channel "wechat" and unionId as the identifier. With
        // false it uses type 9, the appId as the channel and the stored openId.
        if (isWeChat) {
            loginType = 8;
            channelId = "wechat";
            openId = unionId;
        } else {
            loginType = 9;
            channelId = appId;
            openId = this.openId;
        }
        // The server receives the device id together with the channel identifier.
        String deviceId = ServiceFactory.getAppService().getDeviceId(context);
        userApi.loginWithType(loginType, channelId, openId, deviceId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "login to server error " + e);
                        if (loginListener != null) {
                            // Transport or mapping errors have no server reply, so the listener
                            // gets a new, empty UserResponseRes.
                            loginListener.onLoginFailure(new UserResponseRes());
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                        // Cases are checked in order: success first, then rCode equal to
                        // CODE_NEED_BIND. Anything else passes the server response itself to
                        // onLoginFailure.
                        if (userResponseRes.isSuccessful()) {
                            if (loginListener != null) {
                                loginListener.onLoginSuccess(userResponseRes, unionId);
                            }
                        } else if (userResponseRes.rCode == CODE_NEED_BIND) {
                            ThirdLoginBindBean bindInfo
                                    = new ThirdLoginBindBean();
                            // The name is qualified to read the field. Inside this method the
                            // local openId holds the chosen identifier, which is unionId when
                            // isWeChat is true.
                            bindInfo.openId = WeChatLoginHelper.this.openId;
                            bindInfo.unionId = unionId;
                            bindInfo.weChatName = nickname;
                            bindInfo.weChatAvatarUrl = avatarUrl;
                            if (loginListener != null) {
                                loginListener.onBindRequired(bindInfo);
                            }
                        } else {
                            if (loginListener != null) {
                                loginListener.onLoginFailure(userResponseRes);
                            }
                        }
                    }
                });
    }
}
