/*
 * Implements the live-course calls as lazy RxJava 1 Observables. Each subscription builds the URL
 * through sign, adds the call's parameters to the map from getHeaders, and does a blocking POST
 * through the inherited httpClient, parsing the body into the given response class. A call emits
 * one response and then completes, or delivers an error if any step throws. The work runs on
 * whichever thread subscribes, so callers that must keep the main thread free need to subscribe on
 * a background scheduler.
 */
package com.velrono.data.server.liveinfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrono.data.DataConstant;
import com.velrono.data.server.AbsBaseApi;
import com.velrono.data.server.liveinfo.response.AllLiveListItemRes;
import com.velrono.data.server.liveinfo.response.CategoryLiveListItemRes;
import com.velrono.data.server.liveinfo.response.GoodsLiveDetailRes;
import com.velrono.data.server.liveinfo.response.GoodsLiveSubscribeRes;
import com.velrono.data.server.liveinfo.response.LiveCategoryListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.zaltenex.android.hqdns.IHqHttp;

import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;

public class LiveInfoApiImpl extends AbsBaseApi implements ILiveInfoApi {

    /**
     * httpClient and getHeaders, used by every call below, are inherited from AbsBaseApi; this
     * class adds only the URL building and the request parameters.
     */
    public LiveInfoApiImpl(IHqHttp httpService, String appId, String urlFormat) {
        super(httpService, appId, urlFormat);
    }

    /**
     * Builds the request URL by plain concatenation: kjApiBaseUrl, then "/live", then the path.
     * Every path here already starts with /live, so getLiveDetail resolves to the base URL
     * followed by /live/live/getLiveDetail.
     */
    @Override
    public String sign(@NonNull String url) {
        return DataConstant.kjApiBaseUrl
                + "/live"
                + url;
    }

    @Override
    public Observable<GoodsLiveDetailRes> getLiveDetail(int id, String zaltenexToken) {
        // Observable.create defers the request, so nothing is sent before subscription and
        // subscribing twice sends two requests.
        return Observable.create(new Observable.OnSubscribe<GoodsLiveDetailRes>() {
            @Override
            public void call(Subscriber<? super GoodsLiveDetailRes> subscriber) {
                // Any exception from URL building, header filling or the POST, including a network
                // or parse failure, is handed to onError instead of propagating to the
                // subscriber's thread.
                try {
                    String path = "/live/getLiveDetail";
                    String requestUrl = sign(path);
                    Hashtable<String, String> headers = getHeaders();
                    // Request parameters travel as entries in this map, not as a body. Hashtable
                    // rejects null values with a NullPointerException, so a null token fails the
                    // call through onError.
                    headers.put("id", String.valueOf(id));
                    headers.put("zaltenex_token", zaltenexToken);
                    GoodsLiveDetailRes res =
                            httpClient.post(requestUrl, headers, GoodsLiveDetailRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<LiveCategoryListRes> getLiveCategoryList(String intentId) {

        return Observable.create(new Observable.OnSubscribe<LiveCategoryListRes>() {
            @Override
            public void call(Subscriber<? super LiveCategoryListRes> subscriber) {
                try {
                    String path = "/live/getLiveCategoryList";
                    String requestUrl = sign(path);
                    Hashtable<String, String> headers = getHeaders();
                    // A null intentId throws here and reaches the subscriber as onError rather
                    // than being left out.
                    headers.put("intentId", intentId);
                    LiveCategoryListRes res =
                            httpClient.post(requestUrl, headers, LiveCategoryListRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<AllLiveListItemRes> getAllLiveList(String intentId, int from, int rows, int pageSize, String zaltenexToken) {
        return Observable.create(new Observable.OnSubscribe<AllLiveListItemRes>() {
            @Override
            public void call(Subscriber<? super AllLiveListItemRes> subscriber) {
                try {
                    String path = "/live/getAll";
                    String requestUrl = sign(path);
                    Hashtable<String, String> headers = getHeaders();
                    headers.put("intentId", intentId);
                    // The paging values are sent unchanged; zero or negative values are not
                    // filtered here, unlike pageSize in getBannerList.
                    headers.put("from", String.valueOf(from));
                    headers.put("rows", String.valueOf(rows));
                    headers.put("pageSize", String.valueOf(pageSize));
                    headers.put("zaltenex_token", zaltenexToken);
                    AllLiveListItemRes res =
                            httpClient.post(requestUrl, headers, AllLiveListItemRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<NewBannerRes> getBannerList(int secondCategoryId, int pageSize) {
        return Observable.create(new Observable.OnSubscribe<NewBannerRes>() {
            @Override
            public void call(Subscriber<? super NewBannerRes> subscriber) {
                try {
                    String path = "/live/getBannerList";
                    String requestUrl = sign(path);
                    Hashtable<String, String> headers = getHeaders();
                    headers.put("secondCategoryId", String.valueOf(secondCategoryId));
                    // Only a positive pageSize is sent, so 0 or a negative value leaves this entry
                    // out entirely.
                    if (pageSize > 0) {
                        headers.put("pageSize", String.valueOf(pageSize));
                    }
                    NewBannerRes res = httpClient.post(requestUrl, headers, NewBannerRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<CategoryLiveListItemRes> getCategoryLiveList(int secondCategoryId, int from, int rows, String zaltenexToken) {
        return Observable.create(new Observable.OnSubscribe<CategoryLiveListItemRes>() {
            @Override
            public void call(Subscriber<? super CategoryLiveListItemRes> subscriber) {
                try {
                    String path = "/live/getLive";
                    String requestUrl = sign(path);
                    Hashtable<String, String> headers = getHeaders();
                    headers.put("from", String.valueOf(from));
                    headers.put("rows", String.valueOf(rows));
                    // This key starts with a capital S; keys are sent exactly as written, so the
                    // spelling must match what the endpoint reads.
                    headers.put("SecondCategoryId", String.valueOf(secondCategoryId));
                    headers.put("zaltenex_token", zaltenexToken);
                    CategoryLiveListItemRes res =
                            httpClient.post(requestUrl, headers, CategoryLiveListItemRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<GoodsLiveSubscribeRes> subscribe(int id, String zaltenexToken, String belongPage, String seatNum) {
        return Observable.create(new Observable.OnSubscribe<GoodsLiveSubscribeRes>() {
            @Override
            public void call(Subscriber<? super GoodsLiveSubscribeRes> subscriber) {
                try {
                    String path = "/live/subscribe";
                    String requestUrl = sign(path);
                    Hashtable<String, String> headers = getHeaders();
                    headers.put("id", String.valueOf(id));
                    headers.put("zaltenex_token", zaltenexToken);
                    // TextUtils.isEmpty is true for both null and empty strings, so these optional
                    // values never reach the Hashtable as null, unlike the token above.
                    if (!TextUtils.isEmpty(belongPage)) {
                        headers.put("belongPage", belongPage);
                    }
                    if (!TextUtils.isEmpty(seatNum)) {
                        headers.put("seatNum", seatNum);
                    }
                    GoodsLiveSubscribeRes res =
                            httpClient.post(requestUrl, headers, GoodsLiveSubscribeRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
