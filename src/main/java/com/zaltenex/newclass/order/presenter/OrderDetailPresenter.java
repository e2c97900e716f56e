/*
 * Loads, cancels and re-addresses a single order for the order detail view, with one server
 * request per method. Each request runs on the io scheduler and reports on the main thread. The
 * progress dialog is shown as the subscription starts and dismissed in both onNext and onError
 * before the result or failure callback. Every view call is skipped while view.isActive() is
 * false. A failed server status becomes a plain Exception carrying the server message.
 */
package com.zaltenex.newclass.order.presenter;

import com.velrono.data.server.IServerApi;
import com.velrono.data.server.response.OrderDetailRes;
import com.lorlanex.android.platform.server.BaseRes;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class OrderDetailPresenter implements OrderDetailContract.Presenter {
    private final IServerApi serverApi;
    private final OrderDetailContract.View view;

    public OrderDetailPresenter(IServerApi serverApi,
                                OrderDetailContract.View view) {
        this.serverApi = serverApi;
        this.view = view;

        // The view gets its presenter as soon as the presenter is built.
        view.setPresenter(this);
    }
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void loadOrderDetail(String token, long orderId) {
        serverApi.getOrderDetail(token, orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view.isActive()) {
                            view.showProgressDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDetailRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.dismissProgressDialog();
                            view.onLoadOrderDetailFailed(e);
                        }
                    }

                    @Override
                    public void onNext(OrderDetailRes res) {
                        if (view.isActive()) {
                            view.dismissProgressDialog();
                            // A successful status with null data still counts as a failure and is
                            // reported with the server message.
                            if (res.isSuccessful() && res.data != null) {
                                view.showOrderDetail(res.data);
                            } else {
                                view.onLoadOrderDetailFailed(new Exception(res.mStatus.msg));
                            }
                        }
                    }
                });
    }

    /**
     * Cancels through updateRecord with the order id.
     */
    @Override
    public void cancelOrder(String token, long orderId) {
        serverApi.updateRecord(token, orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view.isActive()) {
                            view.showProgressDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.dismissProgressDialog();
                            view.onCancelOrderFailed(e);
                        }
                    }

                    @Override
                    public void onNext(BaseRes res) {
                        if (view.isActive()) {
                            // The dismiss comes before the status check, so the dialog also closes
                            // when the server reports a failure.
                            view.dismissProgressDialog();
                            if (res.isSuccessful()) {
                                view.onCancelOrderSuccess();
                            } else {
                                view.onCancelOrderFailed(new Exception(res.mStatus.msg));
                            }
                        }
                    }
                });
    }

    /**
     * Updates the address through updateRecordPair, keyed by both the order id and the address id.
     */
    @Override
    public void updateOrderAddress(String token, long orderId, long addressId) {
        serverApi.updateRecordPair(token, orderId, addressId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view.isActive()) {
                            view.showProgressDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.dismissProgressDialog();
                            view.onUpdateOrderAddressFailed(e);
                        }
                    }

                    @Override
                    public void onNext(BaseRes res) {
                        if (view.isActive()) {
                            // As with cancelOrder, the dialog is dismissed before the success or
                            // failure callback.
                            view.dismissProgressDialog();
                            if (res.isSuccessful()) {
                                view.onUpdateOrderAddressSuccess();
                            } else {
                                view.onUpdateOrderAddressFailed(new Exception(res.mStatus.msg));
                            }
                        }
                    }
                });
    }
}
