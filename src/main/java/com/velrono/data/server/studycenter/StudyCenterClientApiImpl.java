/*
 * Implements the study-center client calls without Retrofit: each method returns an Observable
 * that, only when subscribed, builds the full URL with sign, fills the Hashtable from getHeaders
 * with request values through putParam, and posts it synchronously through the injected IHqHttp
 * client. The parsed response is emitted once and the stream completes; any exception while
 * building or posting reaches the subscriber through onError. Nothing is sent before subscription,
 * and every new subscription repeats the POST.
 */
package com.velrono.data.server.studycenter;

import androidx.annotation.NonNull;

import com.velrono.data.DataConstant;
import com.velrono.data.server.AbsBaseApi;
import com.velrono.data.server.response.SaveVideoLogRes;
import com.velrono.data.server.response.TabScheduleMP3DetailListRes;
import com.velrono.data.server.study.response.TrainingCampRec;
import com.zaltenex.android.hqdns.IHqHttp;

import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;

public class StudyCenterClientApiImpl extends AbsBaseApi implements IStudyCenterClientApi {

    public StudyCenterClientApiImpl(IHqHttp httpClient, String appVersion, String appId) {
        super(httpClient, appVersion, appId);
    }

    /**
     * Prefixes the client API host onto a path beginning with "/", so
     * "/web/goods/getScheduleDetail" becomes that host followed by the path unchanged.
     */
    @Override
    public String sign(@NonNull String path) {
        return DataConstant.CLIENT_API_HOST + path;
    }

    @Override
    public Observable<SaveVideoLogRes> saveVideoLog(final String zaltenex_token, final int lessonId, final long len, final int type, final int tutor_type,
                                                    final long position, final long start_time, final int video_src, final int opt_type, final int gid, final long start_position,
                                                    final String classes, final String product_id, final String productType, final long duration) throws Exception {
        // Although the signature declares throws Exception, creating the Observable throws
        // nothing; failures surface only as onError after subscription.
        return Observable.create(new Observable.OnSubscribe<SaveVideoLogRes>() {
            @Override
            public void call(Subscriber<? super SaveVideoLogRes> subscriber) {
                try {
                    String url = sign("/mobile/v2/videolog/save");
                    // The parameters are added to this same Hashtable, so it carries both whatever
                    // getHeaders supplies and every request value.
                    Hashtable<String, String> headers = getHeaders();
                    putParam(headers, "zaltenex_token", zaltenex_token);
                    putParam(headers, "lid", lessonId);
                    putParam(headers, "len", len);
                    putParam(headers, "type", type);
                    putParam(headers, "tutor_type", tutor_type);
                    putParam(headers, "position", position);
                    putParam(headers, "start_time", start_time);
                    putParam(headers, "video_src", video_src);
                    putParam(headers, "opt_type", opt_type);
                    putParam(headers, "gid", gid);
                    putParam(headers, "start_position", start_position);
                    putParam(headers, "classes", classes);
                    putParam(headers, "product_id", product_id);
                    putParam(headers, "productType", productType);
                    putParam(headers, "duration", duration);
                    // Runs on the subscribing thread and blocks until the response is parsed, so
                    // callers pick the thread through their Rx scheduler.
                    SaveVideoLogRes res = httpClient.post(url, headers, SaveVideoLogRes.class);
                    // onCompleted follows exactly one onNext; a failure before this point skips
                    // both and calls onError instead.
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<TabScheduleMP3DetailListRes> getScheduleDetail(final int categoryId, final int type, final String token) {
        return Observable.create(new Observable.OnSubscribe<TabScheduleMP3DetailListRes>() {
            @Override
            public void call(Subscriber<? super TabScheduleMP3DetailListRes> subscriber) {
                try {
                    // Same pattern as saveVideoLog, but the token goes under the key "token" and
                    // the category under "cid".
                    String url = sign("/web/goods/getScheduleDetail");
                    Hashtable<String, String> headers = getHeaders();
                    putParam(headers, "token", token);
                    putParam(headers, "cid", categoryId);
                    putParam(headers, "type", type);

                    TabScheduleMP3DetailListRes recInfo = httpClient.post(url, headers, TabScheduleMP3DetailListRes.class);
                    subscriber.onNext(recInfo);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<TrainingCampRec> getTrainingCamp(final int goodsId, final String token) {
        // Same lazy pattern. The token travels under the key "token", not "zaltenex_token".
        return Observable.create(new Observable.OnSubscribe<TrainingCampRec>() {
            @Override
            public void call(Subscriber<? super TrainingCampRec> subscriber) {
                try {
                    // This is the only call here whose parameter keys use snake case goods_id
                    // alongside token.
                    String url = sign("/wxapp/v1/train/plan");
                    Hashtable<String, String> headers = getHeaders();
                    putParam(headers, "token", token);
                    putParam(headers, "goods_id", goodsId);

                    TrainingCampRec recInfo = httpClient.post(url, headers, TrainingCampRec.class);
                    subscriber.onNext(recInfo);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    // null values are left out of the request parameters
    private void putParam(Hashtable<String, String> headers, String key, Object value) {
        // Only the String arguments can be null here; primitives are boxed and always present.
        // Without this skip, String.valueOf on a null classes value would send the text "null".
        if (value == null) {
            return;
        }
        headers.put(key, String.valueOf(value));
    }
}
