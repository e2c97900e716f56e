/*
 * Combines two requests for the given price into one PayModel and hands it to the view on the main
 * thread. The first request sends the account token and the second sends the caller's token. Each
 * request's failure is replaced by a new, empty response object, so the zip still emits a model.
 * The subscription is added to the presenter's CompositeSubscription, so it is cancelled along
 * with the others when that composite is unsubscribed.
 */
package com.zaltenex.newclass.order.presenter;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.order.HBFQMoneyDescRes;
import com.velrono.data.server.order.PayDiscountActivityRes;
import com.zaltenex.newclass.order.model.PayModel;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HBFQPresenter extends BaseMvpPresenter<HBFQPayContract.HBFQPayMvpView>
        implements HBFQPayContract.Presenter<HBFQPayContract.HBFQPayMvpView> {

    @Override
    public void loadInstallmentInfo(double price, String token) {
        // Because of the two onErrorResumeNext calls, showPayModel can receive a partly empty
        // model; for example, if the first request fails, the model holds a fresh
        // HBFQMoneyDescRes.
        getCompositeSubscription().add(Observable.zip(DataApiFactory.getInstance().getRetrofitKjApi()
                        .getHbfqMoneyDesc(ServiceFactory.getAccountService().getToken(), price, "zfb", "3, 6, 12")
                        .onErrorResumeNext(throwable -> Observable.just(new HBFQMoneyDescRes())),
                DataApiFactory.getInstance().getOtherjApi()
                        .getIouActivityList(null, 2, price, token)
                        .onErrorResumeNext(throwable -> Observable.just(new PayDiscountActivityRes())),
                (hbfqMoneyDescRes, payDiscountActivityRes) -> {
                    PayModel payModel = new PayModel();
                    payModel.setDescRes(hbfqMoneyDescRes);
                    payModel.setFreeInterestList(payDiscountActivityRes.getData());
                    return payModel;
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayModel>() {
                    @Override
                    public void onNext(PayModel payModel) {
                        // The view is called only while isActive() returns true; otherwise the
                        // result is dropped.
                        if (isActive()) {
                            getMvpView().showPayModel(payModel);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach here only from the zip function or later stages, since both
                        // sources already turn their own failures into default responses.
                        if (isActive()) {
                            getMvpView().showError(e);
                        }
                    }
                })
        );
    }


}
