/*
 * Runs four queries that all follow one pattern. Each builds an Observable from the other API
 * using fixed string arguments and the given catgIds, subscribes on a new thread, shows loading on
 * the main thread when subscribed, and delivers the result on the main thread. A non-null
 * response's data goes to one view callback. A null response or a logged failure goes to a
 * not-found or failed callback. Loading is hidden on completion or on error, and the view is
 * touched only while isActive() returns true.
 */
package com.zaltenex.newclass.order.presenter;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.order.HBMiniProAuthorResultRes;
import com.velrono.data.server.order.HBMiniProSignRes;
import com.velrono.data.server.order.HBMonthPayPermissionRes;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Keeps no fields of its own; all request state lives in the subscriptions added to the
 * presenter's CompositeSubscription.
 */
public class MonthPayPresenter extends BaseMvpPresenter<MonthPayContract.MonthPayMvpView>
        implements MonthPayContract.Presenter<MonthPayContract.MonthPayMvpView> {
    @Override
    public void queryMiniProAuthor(String token, long orderId, Integer[] catgIds) {
        // The token parameter is ignored here; the current account token is sent instead.
        // orderId is unused.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi()
                .hasPayAuthor(ServiceFactory.getAccountService().getToken(), "zfb"
                        , "WapApp", "hq", catgIds)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    // Because a second subscribeOn(mainThread) follows this step, this call runs
                    // on the main thread, while the earlier subscribeOn(newThread) moves only the
                    // upstream request off it.
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HBMiniProAuthorResultRes>() {
                    // On success onCompleted follows onNext, so loading is hidden after the result
                    // is shown; it is not called after onError, which therefore hides loading
                    // itself.
                    @Override
                    public void onCompleted() {
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logging happens before the isActive check, so failures are recorded even
                        // when isActive() is false.
                        YLog.error(this, e);
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().showAuthorNotFound();
                        }
                    }

                    @Override
                    public void onNext(HBMiniProAuthorResultRes hbMiniProAuthorResultRes) {
                        if (isActive()) {
                            // Only a null response is treated as not found; a response whose
                            // getData() is null is still passed on to the view.
                            if (hbMiniProAuthorResultRes != null) {
                                // This query reports through showSignAuthorResult, whereas
                                // queryAuthorByTicket, which returns the same response type,
                                // reports through showAuthorResult.
                                getMvpView().showSignAuthorResult(hbMiniProAuthorResultRes.getData());
                            } else {
                                getMvpView().showAuthorNotFound();
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void querySign(String token, long orderId, Integer[] catgIds) {
        // As in queryMiniProAuthor, the account token replaces the token parameter and orderId
        // is unused.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi()
                .getAuthorSign(ServiceFactory.getAccountService().getToken(), "zfb"
                        , "WapApp", "hq", catgIds)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    // As in queryMiniProAuthor, this runs on the main thread when the chain is
                    // subscribed.
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HBMiniProSignRes>() {
                    @Override
                    public void onCompleted() {
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                    }

                    // A failed request and a null response both end in showSignNotFound, but only
                    // the failure path hides loading here; the null path relies on onCompleted.
                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().showSignNotFound();
                        }
                    }

                    @Override
                    public void onNext(HBMiniProSignRes hbMiniProSignRes) {
                        if (isActive()) {
                            // When the response is non-null, its data goes to showSignResult even
                            // if getData() returns null.
                            if (hbMiniProSignRes != null) {
                                getMvpView().showSignResult(hbMiniProSignRes.getData());
                            } else {
                                getMvpView().showSignNotFound();
                            }
                        }
                    }
                })
        );

    }

    @Override
    public void queryMonthPayPermission(String token, long orderId, Integer[] catgIds
            , double orderPrice, int stageCount) {
        // Unlike the other queries, this call sends the caller's token rather than the account
        // token, along with the order price and stage count.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi()
                .canUseFq(token, "zfb"
                        , "WapApp", "hq", catgIds, orderPrice, stageCount)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HBMonthPayPermissionRes>() {
                    @Override
                    public void onCompleted() {
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // A failure reports showPermissionNotFound, the same callback as a
                            // null response.
                            getMvpView().showPermissionNotFound();
                        }
                    }

                    @Override
                    public void onNext(HBMonthPayPermissionRes hbMonthPayPermissionRes) {
                        if (isActive()) {
                            // No check is made on orderPrice or stageCount before sending; a
                            // non-null response's data goes to showMonthPayInfo even if that data
                            // is null.
                            if (hbMonthPayPermissionRes != null) {
                                getMvpView().showMonthPayInfo(hbMonthPayPermissionRes.getData());
                            } else {
                                getMvpView().showPermissionNotFound();
                            }
                        }
                    }
                }));

    }

    /**
     * Like queryMiniProAuthor and querySign, this sends the account token rather than the token
     * argument, and the ticket is forwarded after catgIds.
     */
    @Override
    public void queryAuthorByTicket(String token, Integer[] catgIds, String ticket) {
        // The three fixed string arguments are the same in all four queries.
        getCompositeSubscription().add(DataApiFactory.getInstance().getOtherjApi()
                .payAuthor(ServiceFactory.getAccountService().getToken(), "zfb"
                        , "WapApp", "hq", catgIds, ticket)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HBMiniProAuthorResultRes>() {
                    @Override
                    public void onCompleted() {
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().showSignNotFound();
                        }
                    }

                    @Override
                    public void onNext(HBMiniProAuthorResultRes hbMiniProAuthorResultRes) {
                        if (isActive()) {
                            if (hbMiniProAuthorResultRes != null) {
                                // Here a null response maps to showAuthorFailed rather than to a
                                // not-found callback.
                                getMvpView().showAuthorResult(hbMiniProAuthorResultRes.getData());
                            } else {
                                getMvpView().showAuthorFailed();
                            }
                        }
                    }
                }));

    }
}
