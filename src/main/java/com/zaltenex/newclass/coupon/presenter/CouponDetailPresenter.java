/*
 * Fetches one coupon's details from the server and reports the request's progress to a single
 * optional listener. The caller supplies the CompositeSubscription, so unsubscribing it cancels a
 * request still in flight. The listener field is read at each callback, so it may be replaced, or
 * left null, at any time. The request runs on an IO thread, and every listener call happens on the
 * Android main thread.
 */
package com.zaltenex.newclass.coupon.presenter;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.coupon.CouponDetailRes;
import com.velrono.data.server.coupon.entity.CouponDetail;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CouponDetailPresenter {

    /**
     * Order of calls for one load: onLoadStart first, then onDataLoaded or onLoadFailed, then
     * onLoadFinish. A failed request instead gives onLoadFinish followed by onError.
     */
    public interface OnGetDataEventListener {
        void onDataLoaded(CouponDetail goodsDetail);
        void onLoadFailed(String msg);
        void onError(Throwable t);
        void onLoadStart();
        void onLoadFinish();
    }

    private OnGetDataEventListener onGetDataEventListener;

    CompositeSubscription subscriptions;

    public CouponDetailPresenter(CompositeSubscription subscriptions) {
        this.subscriptions = subscriptions;
    }

    /**
     * A positive rCouponId selects the lookup by coupon id. Zero or a negative id falls back to
     * the sales-coupon lookup by nCouponCode, e.g. (0, 12345) queries by code 12345.
     */
    public void loadCouponDetail(String sessionId, long rCouponId, long nCouponCode) {
        Observable<CouponDetailRes> observable;
        if (rCouponId > 0) {
            observable = DataApiFactory.getInstance().getOtherjApi().getCouponDetail(sessionId, rCouponId);
        } else {
            observable = DataApiFactory.getInstance().getOtherjApi().getSalesCouponDetail(sessionId, nCouponCode);
        }
        // The subscribeOn(io) nearest the source puts the network call on an IO thread. The later
        // subscribeOn(mainThread) makes the doOnSubscribe action, and so onLoadStart, run on the
        // main thread.
        subscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (onGetDataEventListener != null) {
                            onGetDataEventListener.onLoadStart();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CouponDetailRes>() {
                    @Override
                    public void onCompleted() {
                        if (onGetDataEventListener != null) {
                            onGetDataEventListener.onLoadFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("getIntegrationGoodsDetail", e);
                        // onLoadFinish is sent before onError so the loading state also ends on
                        // failure, because onCompleted is not called after an error.
                        if (onGetDataEventListener != null) {
                            onGetDataEventListener.onLoadFinish();
                        }
                        if (onGetDataEventListener != null) {
                            onGetDataEventListener.onError(e);
                        }
                    }

                    @Override
                    public void onNext(CouponDetailRes res) {
                        // A response without data counts as a failure, and the server's status
                        // message is passed to onLoadFailed.
                        if (res != null && res.getData() != null) {
                            if (onGetDataEventListener != null) {
                                onGetDataEventListener.onDataLoaded(res.getData());
                            }
                        } else {
                            if (onGetDataEventListener != null) {
                                onGetDataEventListener.onLoadFailed(res.mStatus.msg);
                            }
                        }
                    }
                }));
    }

    public void setOnGetDataEventListener(OnGetDataEventListener onGetDataEventListener) {
        this.onGetDataEventListener = onGetDataEventListener;
    }
}
