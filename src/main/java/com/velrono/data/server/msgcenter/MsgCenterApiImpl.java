package com.velrono.data.server.msgcenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrono.data.server.AbsBaseApi;
import com.zaltenex.android.hqdns.IHqHttp;
import com.lorlanex.android.platform.utils.ArrayUtils;

import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;

/**
 * 获取消息列表和公告
 */
public class MsgCenterApiImpl extends AbsBaseApi implements IMsgCenterApi {

    /**
     * Platform tag sent with every request.
     */
    private static final String PLATFORM = "and";

    /** The message service; the app may point it elsewhere before the first request. */
    public static String baseUrl = "http://api.example/v1/umsgcenter";

    public MsgCenterApiImpl(IHqHttp httpClient, String appId, String appVersion) {
        super(httpClient, appId, appVersion);
    }

    /**
     * Builds the full endpoint URL by prefixing the service base to a path beginning with "/".
     */
    @Override
    public String sign(@NonNull String req) {
        return baseUrl + req;
    }

    @Override
    public Observable<MessageListRes> getPopMessages(final long uid, final String token) {
        // Each subscription makes a new POST. Exceptions become onError, not thrown.
        return Observable.create(new Observable.OnSubscribe<MessageListRes>() {
            @Override
            public void call(Subscriber<? super MessageListRes> cancelSubscriber) {
                try {
                    String api = sign("/queryPopMsgList");
                    Hashtable<String, String> params = getHeaders();
                    // uid and token are optional here. They are omitted rather than sent empty,
                    // unlike the other calls.
                    if (uid > 0) {
                        params.put("uid", String.valueOf(uid));
                    }
                    if (!TextUtils.isEmpty(token)) {
                        params.put("token", token);
                    }
                    MessageListRes messageListRes = httpClient.post(api, params, MessageListRes.class);
                    cancelSubscriber.onNext(messageListRes);
                    cancelSubscriber.onCompleted();
                } catch (Exception e) {
                    cancelSubscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Hashtable<String, String> getHeaders() {
        // A fresh table per call, so each request gets its own params and a current _t timestamp.
        Hashtable<String, String> headers = new Hashtable<>();
        headers.put("_os", "1");
        headers.put("platform", PLATFORM);
        headers.put("appid", appId);
        headers.put("_t", String.valueOf(System.currentTimeMillis()));
        return headers;
    }

    @Override
    public Observable<UnReadMsgRes> checkUnreadMessages(final long uid, final String token, final int... messageTypes) {
        return Observable.create(new Observable.OnSubscribe<UnReadMsgRes>() {
            @Override
            public void call(Subscriber<? super UnReadMsgRes> cancelSubscriber) {
                try {
                    String api = sign("/checkUserNewMsg");
                    Hashtable<String, String> params = getHeaders();
                    // A Hashtable rejects null values, so a null token throws here and reaches the
                    // subscriber as onError.
                    params.put("uid", String.valueOf(uid));
                    params.put("token", token);
                    // Example: types 1 and 3 give "1,3".
                    params.put("mtypelist", ArrayUtils.join(",", messageTypes));
                    UnReadMsgRes messageRes = httpClient.post(api, params, UnReadMsgRes.class);
                    cancelSubscriber.onNext(messageRes);
                    cancelSubscriber.onCompleted();
                } catch (Exception e) {
                    cancelSubscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<MessageListRes> getUserMessages(final long uid, final String token, final int messageType,
                                                      final long lastMsgId, final int pageSize) {
        return Observable.create(new Observable.OnSubscribe<MessageListRes>() {
            @Override
            public void call(Subscriber<? super MessageListRes> cancelSubscriber) {
                try {
                    String api = sign("/queryUserMsgList");
                    Hashtable<String, String> params = getHeaders();
                    params.put("uid", String.valueOf(uid));
                    params.put("token", token);
                    params.put("msgtype", String.valueOf(messageType));
                    // Paging cursor: only positive ids are sent.
                    if (lastMsgId > 0) {
                        params.put("lmsgid", String.valueOf(lastMsgId));
                    }
                    if (pageSize > 0) {
                        params.put("rows", String.valueOf(pageSize));
                    }
                    MessageListRes messageListRes = httpClient.post(api, params, MessageListRes.class);
                    cancelSubscriber.onNext(messageListRes);
                    cancelSubscriber.onCompleted();
                } catch (Exception e) {
                    cancelSubscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<MessageListRes> getMessageBody(final long msgId, final long uid, final String token) {
        return Observable.create(new Observable.OnSubscribe<MessageListRes>() {
            @Override
            public void call(Subscriber<? super MessageListRes> subscriber) {
                try {
                    // Reuses the blocking call so both paths send identical params.
                    subscriber.onNext(fetchMessageBody(msgId, uid, token));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public MessageListRes fetchMessageBody(long msgId, long uid, String token) throws Exception {
        String api = sign("/queryMsgBody");
        Hashtable<String, String> params = getHeaders();
        params.put("uid", String.valueOf(uid));
        params.put("token", token);
        params.put("msgid", String.valueOf(msgId));
        return httpClient.post(api, params, MessageListRes.class);
    }

    @Override
    public Observable<MessageGongGaoRes> getBulletin(final long uid, final String token, final int productGroup) {
        return Observable.create(new Observable.OnSubscribe<MessageGongGaoRes>() {
            @Override
            public void call(Subscriber<? super MessageGongGaoRes> cancelSubscriber) {
                try {
                    String api = sign("/userBulletin");
                    Hashtable<String, String> params = getHeaders();
                    params.put("uid", String.valueOf(uid));
                    params.put("token", token);
                    // productGroup is always sent, even when 0.
                    params.put("gid", String.valueOf(productGroup));
                    MessageGongGaoRes messageRes = httpClient.post(api, params, MessageGongGaoRes.class);
                    cancelSubscriber.onNext(messageRes);
                    cancelSubscriber.onCompleted();
                } catch (Exception e) {
                    cancelSubscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> markMessagesRead(final long uid, final String token, final String messageIdList) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> cancelSubscriber) {
                try {
                    String api = sign("/updateUserMsgRead");
                    Hashtable<String, String> params = getHeaders();
                    params.put("uid", String.valueOf(uid));
                    params.put("token", token);
                    // A null list throws here, because Hashtable rejects null values.
                    params.put("msgidlist", messageIdList);
                    BaseResponse response = httpClient.post(api, params, BaseResponse.class);
                    cancelSubscriber.onNext(response);
                    cancelSubscriber.onCompleted();
                } catch (Exception e) {
                    cancelSubscriber.onError(e);
                }
            }
        });
    }
}
