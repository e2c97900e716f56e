/*
 * Sends a share or forward event to the server and reports the awarded credit back to the view.
 * notifyShareCredit fails at once on an empty token. Otherwise it runs the upload on an IO thread,
 * shows loading on subscribe, and delivers the result on the main thread. Every callback after the
 * request is skipped once the view is no longer active. The subscription is added to the
 * presenter's composite subscription.
 */
package com.velrono.data.server.integration.share;

import android.text.TextUtils;

import com.velrono.data.DataApiFactory;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class NotifyShareCreditPresenter extends BaseMvpPresenter<NotifyShareCreditContract.INotifyShareCreditMvpView>
        implements NotifyShareCreditContract.INotifyShareCreditMvpPresenter {

    @Override
    public void notifyShareCredit(String token, int type, int taskId, int adCode, long contentId) {
        // A null or empty token fails at once without any request, and this path calls the view
        // without the isActive check used later.
        if (TextUtils.isEmpty(token)) {
            getMvpView().onNotifyShareCreditFailed(new RuntimeException("暂未登录"), contentId);
            return;
        }

        // In RxJava 1, the first subscribeOn puts the upload on the IO scheduler. The second
        // subscribeOn sits after doOnSubscribe, and the subscribeOn nearest the subscriber decides
        // where doOnSubscribe runs, so showLoading runs on the main thread. observeOn then moves
        // onNext and onError to the main thread.
        Subscription subscription = DataApiFactory.getInstance().getOtherjApi().uploadMemSubscribeShare(token, type, taskId, adCode, contentId)
                .subscribeOn(Schedulers.io())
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
                .subscribe(new Subscriber<ShareCrediteRes>() {
                    // Left empty because onNext already handles the single response the call
                    // emits.
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // The failure is logged even when the view is gone, because logging
                        // happens before the active check.
                        YLog.error(this, "notifyShareCredit failed", e);
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onNotifyShareCreditFailed(e, contentId);
                        }
                    }

                    @Override
                    public void onNext(ShareCrediteRes res) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            // A response counts only when BaseRes reports success and data is
                            // present. Anything else wraps the server message in an HqException,
                            // so a successful status with null data also reaches the failure
                            // callback.
                            if (res.isSuccessful() && res.getData() != null) {
                                // The credit comes from the nested bean. contentId, not taskId,
                                // goes in the view's taskId slot, as on every failure path here.
                                getMvpView().onNotifyShareCreditSuccess(res.getData().getCredit(), contentId);
                            } else {
                                getMvpView().onNotifyShareCreditFailed(new HqException(res.getMessage()), contentId);
                            }
                        }
                    }
                });
        // Registered with the composite subscription from BaseMvpPresenter so the request is
        // tracked with the presenter's other work.
        getCompositeSubscription().add(subscription);
    }
}
