/*
 * Runs the purchased-service request lazily. Nothing is sent until subscription, and each
 * subscription sends a new request. The request URL comes from sign, and the parameter table
 * starts from getHeaders and adds the token, order id and order type as strings. The table is
 * posted through the shared httpClient, and the parsed UserBuyServiceInfoRes is emitted once,
 * followed by completion. Any exception thrown while building or posting goes to onError, so
 * subscribers see either one value and completion or a single error.
 */
package com.velrono.data.server.study;

import androidx.annotation.NonNull;

import com.velrono.data.DataConstant;
import com.velrono.data.server.AbsBaseApi;
import com.velrono.data.server.study.response.UserBuyServiceInfoRes;
import com.zaltenex.android.hqdns.IHqHttp;

import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;

public class StudyApiImpl extends AbsBaseApi implements IStudyApi {

    public StudyApiImpl(IHqHttp httpClient, String appId, String appVersion) {
        super(httpClient, appId, appVersion);
    }

    @Override
    public String sign(@NonNull String path) {
        // Plain concatenation with no query or signature added, so whether a slash sits between
        // base and path depends on the path passed in.
        return DataConstant.kjApiBaseUrl + path;
    }

    @Override
    public Observable<UserBuyServiceInfoRes> getUserBuyServiceInfo(final String zaltenexToken, final long orderId, final int buyOrderType) {
        return Observable.create(new Observable.OnSubscribe<UserBuyServiceInfoRes>() {

            @Override
            public void call(Subscriber<? super UserBuyServiceInfoRes> subscriber) {
                try {
                    String url = sign("/mobile/v2/user/user_buy_service_info");
                    Hashtable<String, String> params = getHeaders();
                    params.put("zaltenex_token", zaltenexToken);
                    params.put("orderId", String.valueOf(orderId));
                    params.put("buyOrderType", String.valueOf(buyOrderType));
                    UserBuyServiceInfoRes getBuyServiceInfoRes = (UserBuyServiceInfoRes) httpClient.post(url, params, UserBuyServiceInfoRes.class);
                    // Observable.create does no thread switching itself, so the post and these
                    // callbacks run on whichever thread subscribes unless the caller adds
                    // schedulers.
                    subscriber.onNext(getBuyServiceInfoRes);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
