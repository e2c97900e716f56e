/*
 * Loads the logistics detail for one delivery number and drives the attached view through the
 * request. Loading is shown when the request subscribes and hidden on either result, then the view
 * gets the delivery list, an empty state or the error. Each view call is guarded by a null check,
 * so a detached view is skipped.
 */
package com.zaltenex.newclass.order.delivery.presenter;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.discover.response.LogisticsDetailRes;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class GetDeliveryDetailPresenter extends BaseMvpPresenter<IGetDeliveryDetailMvpView> {

    public void loadDeliveryDetail(String deliveryNo){
        // The request sends the account token with the given number. The subscription is kept in
        // the presenter's composite subscription alongside its others.
        getCompositeSubscription().add(DataApiFactory.getInstance().getDiscoverjApi().getLogisticsDetail(ServiceFactory.getAccountService().getToken(), deliveryNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // This callback runs on the main thread because of the later
                    // subscribeOn(mainThread), while the earlier subscribeOn(io) still governs
                    // where the request runs.
                    @Override
                    public void call() {
                        if(getMvpView() != null){
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LogisticsDetailRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(getMvpView() != null){
                            getMvpView().hideLoading();
                        }
                        if(getMvpView() != null){
                            getMvpView().onError(e);
                        }
                    }

                    @Override
                    public void onNext(LogisticsDetailRes res) {
                        if(getMvpView() != null){
                            getMvpView().hideLoading();
                        }
                        // A null response, null data or an empty list all count as empty. For
                        // example, a response with zero entries calls showEmpty, not
                        // showDeliveries with an empty list.
                        if(res != null && res.getData()!=null && res.getData().size()>0){
                            if(getMvpView() != null){
                                getMvpView().showDeliveries(res.getData());
                            }
                        }else {
                            if(getMvpView() != null){
                                getMvpView().showEmpty();
                            }
                        }
                    }
                }));
    }
}
