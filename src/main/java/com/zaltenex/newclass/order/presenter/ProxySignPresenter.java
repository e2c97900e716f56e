package com.zaltenex.newclass.order.presenter;

import com.velrono.data.server.impl.IOtherjApi;
import com.velrono.data.server.order.ProxySignDetailRes;
import com.lorlanex.android.platform.exception.HqException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ProxySignPresenter implements ProxySignContract.Presenter {
    private IOtherjApi otherApi;
    private ProxySignContract.View view;

    public ProxySignPresenter(IOtherjApi otherApi, ProxySignContract.View view) {
        this.otherApi = otherApi;
        this.view = view;
    }

    @Override
    public void queryProxySign(String passport, long buyOrderId, int goodsId) {
        otherApi.getSheetDetail(passport, buyOrderId, goodsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view != null && view.isActive()) {
                            view.showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProxySignDetailRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null && view.isActive()) {
                            view.hideLoading();
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onNext(ProxySignDetailRes res) {
                        if (view != null && view.isActive()) {
                            view.hideLoading();
                            if (res.isSuccessful() && res.getData() != null) {
                                view.showProxySign(res.getData());
                            } else {
                                view.showError(new HqException(res.getMessage()));
                            }
                        }
                    }
                });
    }

    /**
     * You should check wheather double call {@link Presenter#start()} will cause responseing data repeately,
     * ensure it you must force stop(onPause do like this) this presenter before {@link Presenter#start()}
     */
    @Override
    public void start() {

    }

    /**
     * You should check wheather double call {@link Presenter#stop()} will cause some exceptions,
     * if you have then you should fix it, it may make stop functon can't work when executeing {@link Presenter#stop()} repeately.
     */
    @Override
    public void stop() {

    }
}
