/*
 * Fetches the signed-in user's live subscriptions one page at a time and passes each page to the
 * base paging presenter. requestData builds a single Rx chain. The network call runs on an io
 * thread. The loading view is shown on the main thread when the chain is subscribed. Results and
 * errors come back on the main thread and reach the view only while the presenter is active. The
 * subscription goes into the presenter's composite subscription.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.liveinfo.response.MySubscribeListRes;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;
import com.lorlanex.android.service.ServiceFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Description :直播预约列表
 */

public class MySubscribeListPresenter<V extends IGetPageDataMvpView<GoodsLiveDetailBean>> extends BaseGetPageDataPresenter<GoodsLiveDetailBean, V>
        implements IGetPageDataPresenter<V> {

    /**
     * isRefresh is forwarded to onError and onDataLoaded so they can tell a refresh from an
     * appended page; isLoadMore is not read here.
     */
    @Override
    protected void requestData(final boolean isRefresh, final boolean isLoadMore) {
        // Loads one page of the current user's live subscriptions, starting at startIndex with
        // pageSize items; the paging fields and onDataLoaded come from the base presenter.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi()
                .getMySubscribe(ServiceFactory.getAccountService().getUserToken(), offset, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // The subscribeOn(mainThread) placed after doOnSubscribe makes this action run
                    // on the main thread. The earlier subscribeOn(io) still decides where the
                    // request itself runs.
                    @Override
                    public void call() {
                        // The view may already be detached when the chain is subscribed, so
                        // showLoadingView is skipped then.
                        if (getMvpView() != null){
                            getMvpView().showLoadingView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MySubscribeListRes>() {
                    // Nothing to do here, because onNext and onError each hide the loading view
                    // themselves.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Results that arrive after the view has gone inactive are dropped
                        // silently.
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            getMvpView().onError(isRefresh, e);
                        }
                    }

                    @Override
                    public void onNext(MySubscribeListRes res) {
                        // A null data field is passed on as null, leaving the empty-page case to
                        // onDataLoaded.
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            onDataLoaded(res.getData() != null ? res.getData() : null, isRefresh);
                        }
                    }
                }));
    }
}
