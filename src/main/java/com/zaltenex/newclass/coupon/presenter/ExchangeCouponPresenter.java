/*
 * Redeems a coupon code for the signed-in account and drives the contract view through its
 * loading, success and error states. The request runs on an IO thread, loading is shown on
 * subscription, and every view call is made on the main thread. The subscription joins the base
 * presenter's composite, so it is cancelled along with it.
 */
package com.zaltenex.newclass.coupon.presenter;

import com.velrono.data.DataApiFactory;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ExchangeCouponPresenter extends BaseMvpPresenter<ExchangeCouponCodeContract.IExchangeCouponCodeMvpView>
        implements ExchangeCouponCodeContract.IExchangeCouponCodePresenter<ExchangeCouponCodeContract.IExchangeCouponCodeMvpView> {

    @Override
    public void exchangeCoupon(String couponCode) {
        // The current account's session id is read on each call and sent with the code.
        String sessionId = ServiceFactory.getAccountService().getSessionId();
        Observable<BaseRes> observable = DataApiFactory.getInstance().getOtherjApi()
                .codeExchangeCoupon(sessionId, couponCode);
        getCompositeSubscription().add(observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                        // Loading is hidden here, after onNext, so both accepted and rejected
                        // codes end with the loader hidden.
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request gets a generic retry message, which differs from the
                        // server-rejection messages below.
                        getMvpView().hideLoading();
                        getMvpView().showMessage("兑换码错误，请重试");
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(BaseRes baseRes) {
                        if (baseRes.isSuccessful()) {
                            getMvpView().onExchangeSuccess();
                        } else {
                            // Status code 40045 is shown as the already-redeemed message. Every
                            // other unsuccessful status is reported as an invalid code.
                            if (baseRes.mStatus.code == 40045) {
                                getMvpView().showMessage("该兑换码已兑换");
                            } else {
                                getMvpView().showMessage("兑换码错误");
                            }
                        }
                    }
                }));
    }
}
