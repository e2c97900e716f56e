/*
 * Requests a randomly built brush-question set from the network API and shows it in the attached
 * view, with loading, success and failure states. The request runs on the IO scheduler. Showing
 * the loading view and handling the result run on the Android main thread. Every view call is
 * skipped when isActive() is false.
 */
package com.lorlanex.android.tiku.activity.brushquestion.presenter;

import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.homework.HomeInfoRes;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BrushQuestionGetPresenter<V extends IBrushQuestionGetPresenter.View>
        extends BaseMvpPresenter<V> implements IBrushQuestionGetPresenter<V> {

    @Override
    public void loadRandomBrush(String token, int paperCount,
                                long categoryId, String emptyMessage, int intervalTime) {
        // The subscription goes into the presenter's composite subscription, so it can be
        // unsubscribed together with the presenter's other subscriptions.
        getCompositeSubscription().add(ApiFactory.getInstance().getJApi()
                .buildRandomBrush(token, paperCount, categoryId, emptyMessage, intervalTime)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (isActive()) {
                        getMvpView().showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeInfoRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "getBrushQuestionData failed", e);
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            getMvpView().showLoadFailure(e);
                        }
                    }

                    @Override
                    public void onNext(HomeInfoRes homeInfoRes) {
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            // A reply that arrives but is not successful becomes an HqException
                            // carrying the server message, so the view gets one failure path for
                            // network errors and server errors. No PK answer info exists in this
                            // mode, so null is passed.
                            if (homeInfoRes.isSuccessful()) {
                                getMvpView().showBrushQuestion(homeInfoRes.getData(), null);
                            } else {
                                getMvpView().showLoadFailure(new HqException(homeInfoRes.getMessage()));
                            }
                        }
                    }
                }));
    }

}
