/*
 * Fetches one page of delivery entries for each requestData call, using the base presenter's
 * paging values. It hands the list, with the reset flag, to onDataLoaded. View calls run only
 * while isActive is true, and the loading view is shown on subscribe and hidden on either result.
 */
package com.zaltenex.newclass.order.delivery.presenter;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.discover.response.LogisticsListRes;
import com.velrono.data.server.entity.UserBuyDelivery;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.service.ServiceFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * @description: 获取物流列表数据Presenter
 */
public class GetDeliveryPageDataPresenter<V extends IGetPageDataMvpView<UserBuyDelivery>> extends BaseGetPageDataPresenter<UserBuyDelivery,V>  {

    /**
     * Optional delivery filter, fixed at construction. A value of zero or below is sent to the API
     * as null instead of an id.
     */
    private long deliveryId;

    public GetDeliveryPageDataPresenter(long deliveryId){
        this.deliveryId = deliveryId;
    }

    /**
     * reset is passed on unchanged: to onDataLoaded on success and to the view's onError on
     * failure.
     */
    @Override
    protected void requestData(boolean reset, boolean isRefresh) {
        // Paging uses offset and pageSize from the base presenter.
        getCompositeSubscription().add(DataApiFactory.getInstance().getDiscoverjApi().getLogisticsList(ServiceFactory.getAccountService().getToken(), deliveryId > 0 ? deliveryId : null, offset, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // Runs on the main thread because of the later subscribeOn(mainThread). The
                    // first subscribeOn(io) still keeps the request itself on the io scheduler.
                    @Override
                    public void call() {
                        if(isActive()){
                            getMvpView().showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LogisticsListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(isActive()){
                            getMvpView().hideLoadingView();
                            getMvpView().onError(reset, e);
                        }
                    }

                    @Override
                    public void onNext(LogisticsListRes routeRes) {
                        if(isActive()){
                            // Missing data yields a null list for onDataLoaded rather than an
                            // early return, so the base class still receives the reset flag.
                            getMvpView().hideLoadingView();
                            //返回需要展示的商品列表
                            onDataLoaded(routeRes.getData()!=null?routeRes.getData().getList():null, reset);
                        }
                    }
                }));
    }
}
