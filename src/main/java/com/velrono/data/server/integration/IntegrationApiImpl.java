/*
 * Implements the credit API by wrapping each blocking httpClient.post in Observable.create. The
 * request therefore runs on whichever thread subscribes, once per subscription. Each call builds
 * its URL with sign, then adds its own entries through putIfNotNull to the parameter table that
 * getHeaders returns. A success emits the parsed response with onNext and then onCompleted; an
 * exception from building the URL or from the post goes to onError instead. Several methods share
 * a path and differ only in the class the response is parsed into.
 */
package com.velrono.data.server.integration;

import androidx.annotation.NonNull;

import com.velrono.data.DataConstant;
import com.velrono.data.server.AbsBaseApi;
import com.velrono.data.server.integration.response.CreditRatioRes;
import com.velrono.data.server.integration.response.ExchangeCouponRes;
import com.velrono.data.server.integration.response.IntegrationCategoryListRes;
import com.velrono.data.server.integration.response.IntegrationCoastListRes;
import com.velrono.data.server.integration.response.IntegrationCourseDetailBeanRes;
import com.velrono.data.server.integration.response.IntegrationGoodsDetailRes;
import com.velrono.data.server.integration.response.IntegrationGoodsListRes;
import com.velrono.data.server.integration.response.IntegrationGoodsMultiSpecRes;
import com.velrono.data.server.integration.response.IntegrationTaskListRes;
import com.velrono.data.server.integration.response.IntegrationUserCreditRes;
import com.zaltenex.android.hqdns.IHqHttp;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;

/**
 * The httpClient field and getHeaders used throughout come from AbsBaseApi, not from this class.
 */
public class IntegrationApiImpl extends AbsBaseApi implements IntegrationApi {

    /**
     * The client, version and device id are only forwarded to AbsBaseApi; nothing is stored here.
     */
    public IntegrationApiImpl(IHqHttp httpClient, String version, String dId) {
        super(httpClient, version, dId);
    }

    @Override
    public String sign(@NonNull String apiName) {
        // Despite its name, sign computes no signature. It is plain string concatenation of the
        // base URL and apiName, with no separator or encoding added, so apiName must carry its own
        // leading "/".
        return DataConstant.kjApiBaseUrl + apiName;
    }

    @Override
    public Observable<CreditRatioRes> getCreditRatio() {
        // On failure the exception is passed to onError, so subscribers always get a terminal
        // event.
        return Observable.create(new Observable.OnSubscribe<CreditRatioRes>() {
            @Override
            public void call(Subscriber<? super CreditRatioRes> subscriber) {
                try {
                    String api_name = "/uc/credit/getCreditRatio";
                    String url = sign(api_name);
                    // Passes no parameter table, so unlike the calls below this request carries
                    // neither the token nor the common parameters from getHeaders.
                    CreditRatioRes res = httpClient.post(url, null, CreditRatioRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    //获取用户积分
    @Override
    public Observable<IntegrationUserCreditRes> getUserCredit(final String token, final boolean isUpdate) {
        return Observable.create(new Observable.OnSubscribe<IntegrationUserCreditRes>() {
            @Override
            public void call(Subscriber<? super IntegrationUserCreditRes> subscriber) {
                try {
                    String api_name = "/uc/credit/userCredit";
                    String url = sign(api_name);
                    // The common parameters from getHeaders form the base of the request
                    // parameters; the call-specific keys are added on top.
                    Hashtable<String, String> head = getHeaders();
                    putIfNotNull(head, "zaltenex_token", token);
                    // When isUpdate is true, "isUpdate" is sent as "1"; when it is false the key
                    // is omitted rather than sent as "0".
                    if (isUpdate) {
                        putIfNotNull(head, "isUpdate", 1);
                    }
                    // post blocks until the response is parsed into IntegrationUserCreditRes, so
                    // subscribing on the main thread would block it.
                    IntegrationUserCreditRes res = httpClient.post(url, head, IntegrationUserCreditRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }


    //获取兑换分类列表
    @Override
    public Observable<IntegrationCategoryListRes> getExchangeCategoryList() {
        // Like getCreditRatio, an exception here is passed to onError and ends the stream.
        return Observable.create(new Observable.OnSubscribe<IntegrationCategoryListRes>() {
            @Override
            public void call(Subscriber<? super IntegrationCategoryListRes> subscriber) {
                try {
                    String api_name = "/uc/credit/getExchangeGoodsCategoryList";
                    String url = sign(api_name);
                    IntegrationCategoryListRes res = httpClient.post(url, null, IntegrationCategoryListRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });

    }

    //获取兑换列表
    @Override
    public Observable<IntegrationGoodsListRes> getExchangeList(final String token, final int type, final int second_category) {
        return Observable.create(new Observable.OnSubscribe<IntegrationGoodsListRes>() {
            @Override
            public void call(Subscriber<? super IntegrationGoodsListRes> subscriber) {
                try {
                    String api_name = "/uc/credit/getExchangeList";
                    String url = sign(api_name);
                    Hashtable<String, String> head = getHeaders();
                    // type is a primitive, so putIfNotNull always adds it, even when it is 0.
                    putIfNotNull(head, "type", type);
                    putIfNotNull(head, "zaltenex_token", token);
                    // Only positive ids add secondCategory: 5 sends "5", while 0 or -1 leaves the
                    // key out.
                    if (second_category > 0) {
                        putIfNotNull(head, "secondCategory", second_category);
                    }
                    IntegrationGoodsListRes res = httpClient.post(url, head, IntegrationGoodsListRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });

    }

    //获取兑换商品详情
    @Override
    public Observable<IntegrationGoodsDetailRes> getGoodsDetail(final String token, final long id) {
        return Observable.create(new Observable.OnSubscribe<IntegrationGoodsDetailRes>() {
            @Override
            public void call(Subscriber<? super IntegrationGoodsDetailRes> subscriber) {
                try {
                    // The name is the same as getCourseDetail's
                    // "/uc/credit/getExchangeDetail".
                    String api_name = "/uc/credit/getExchangeDetail";
                    String url = sign(api_name);
                    Hashtable<String, String> head = getHeaders();
                    // The long id is boxed and turned into text, so 42L goes out as "42".
                    putIfNotNull(head, "id", id);
                    putIfNotNull(head, "zaltenex_token", token);
                    IntegrationGoodsDetailRes res = httpClient.post(url, head, IntegrationGoodsDetailRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });

    }

    //兑换商品
    @Override
    public Observable<BaseRes> exchange(final String token, final long id) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    // The same path as exchangeForCoupon; this method parses the reply only as
                    // BaseRes.
                    String api_name = "/uc/credit/exchange";
                    String url = sign(api_name);
                    Hashtable<String, String> head = getHeaders();
                    putIfNotNull(head, "id", id);
                    putIfNotNull(head, "zaltenex_token", token);
                    BaseRes res = httpClient.post(url, head, BaseRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });


    }

    //获取兑换课程详情
    @Override
    public Observable<IntegrationCourseDetailBeanRes> getCourseDetail(final String token, final long id) {
        return Observable.create(new Observable.OnSubscribe<IntegrationCourseDetailBeanRes>() {
            @Override
            public void call(Subscriber<? super IntegrationCourseDetailBeanRes> subscriber) {
                try {
                    // Uses the same path and keys as getGoodsDetail. The order of puts does not
                    // matter, because Hashtable keeps no insertion order.
                    String api_name = "/uc/credit/getExchangeDetail";
                    String url = sign(api_name);
                    Hashtable<String, String> head = getHeaders();
                    putIfNotNull(head, "zaltenex_token", token);
                    putIfNotNull(head, "id", id);
                    IntegrationCourseDetailBeanRes res = httpClient.post(url, head, IntegrationCourseDetailBeanRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });

    }

    //获取积分消费列表
    @Override
    public Observable<IntegrationCoastListRes> getUserCreditList(final String token, final int from, final int rows) {
        return Observable.create(new Observable.OnSubscribe<IntegrationCoastListRes>() {
            @Override
            public void call(Subscriber<? super IntegrationCoastListRes> subscriber) {
                try {
                    String api_name = "/uc/credit/getUserCreditList";
                    String url = sign(api_name);
                    Hashtable<String, String> head = getHeaders();
                    // from and rows are primitives, so both are always sent, including 0; paging
                    // values such as from=20, rows=10 go out as "20" and "10".
                    putIfNotNull(head, "from", from);
                    putIfNotNull(head, "rows", rows);
                    putIfNotNull(head, "zaltenex_token", token);
                    IntegrationCoastListRes res = httpClient.post(url, head, IntegrationCoastListRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });

    }

    /**
     * 获取组合商品
     */
    @Override
    public Observable<IntegrationGoodsMultiSpecRes> getGroupGoods(final long id) {
        return Observable.create(new Observable.OnSubscribe<IntegrationGoodsMultiSpecRes>() {
            @Override
            public void call(Subscriber<? super IntegrationGoodsMultiSpecRes> subscriber) {
                try {
                    String api_name = "/uc/credit/getGroupGoods";
                    String url = sign(api_name);
                    // No zaltenex_token is added, so this lookup depends only on the common
                    // parameters and the id.
                    Hashtable<String, String> head = getHeaders();
                    putIfNotNull(head, "id", id);
                    IntegrationGoodsMultiSpecRes res = httpClient.post(url, head, IntegrationGoodsMultiSpecRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 完成积分任务
     */
    @Override
    public Observable<BaseRes> finishCreditTask(final String token, final int id) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    String api_name = "/uc/credit/finishCreditTask";
                    String url = sign(api_name);
                    // 拼接公共参数
                    Hashtable<String, String> head = getHeaders();
                    // The int task id is boxed and sent as text, for example 3 becomes "3".
                    putIfNotNull(head, "id", id);
                    putIfNotNull(head, "zaltenex_token", token);

                    BaseRes response = httpClient.post(url, head, BaseRes.class);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }


    /**
     * 积分兑换优惠券
     */
    @Override
    public Observable<ExchangeCouponRes> exchangeForCoupon(final String token, final long id) {
        return Observable.create(new Observable.OnSubscribe<ExchangeCouponRes>() {
            @Override
            public void call(Subscriber<? super ExchangeCouponRes> subscriber) {
                try {
                    // The same path as exchange, but the reply is parsed as ExchangeCouponRes, so
                    // fields that BaseRes lacks remain available to the caller.
                    String api_name = "/uc/credit/exchange";
                    String url = sign(api_name);
                    Hashtable<String, String> head = getHeaders();
                    putIfNotNull(head, "id", id);
                    putIfNotNull(head, "zaltenex_token", token);
                    ExchangeCouponRes res = httpClient.post(url, head, ExchangeCouponRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });

    }

    /**
     * 获取积分任务列表
     */
    @Override
    public Observable<IntegrationTaskListRes> getCreditTaskList(final String token, final int type) {
        return Observable.create(new Observable.OnSubscribe<IntegrationTaskListRes>() {
            @Override
            public void call(Subscriber<? super IntegrationTaskListRes> subscriber) {
                try {
                    // The path is getCreditTask, while the method name says getCreditTaskList;
                    // type is always sent because it is a primitive.
                    String api_name = "/uc/credit/getCreditTask";
                    String url = sign(api_name);
                    Hashtable<String, String> head = getHeaders();
                    putIfNotNull(head, "type", type);
                    putIfNotNull(head, "zaltenex_token", token);
                    IntegrationTaskListRes res = httpClient.post(url, head, IntegrationTaskListRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Adds key to map as String.valueOf(value), so primitives boxed by the callers are always
     * added as text (1 becomes "1", 12L becomes "12"). Only a null value, such as a null token, is
     * skipped.
     */
    private void putIfNotNull(Hashtable<String, String> map, String key, Object value) {
        // The early return is required: Hashtable.put throws NullPointerException for a null
        // value, and without it a null token would reach onError instead of just omitting
        // zaltenex_token.
        if (value == null) {
            return;
        }
        map.put(key, String.valueOf(value));
    }
}
