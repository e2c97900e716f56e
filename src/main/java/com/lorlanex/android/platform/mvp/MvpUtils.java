/*
 * Helpers that run an Rx request on an I/O thread, deliver its outcome on the main thread and add
 * the subscription to the caller's container so detaching can cancel it. Success and failure
 * actions run only when the view is non-null and active and the action is given; otherwise the
 * outcome is dropped. The loading variant also shows and hides the view's loading indicator around
 * the request.
 */
package com.lorlanex.android.platform.mvp;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class MvpUtils {
    public static <T> void subscribeWithLoading(Observable<T> observable,
                                                CompositeSubscription compositeSubscription,
                                                MvpView mvpView,
                                                Action1<T> successAction,
                                                Action1<Throwable> failAction) {
        compositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (mvpView != null && mvpView.isActive()) {
                        mvpView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (t) -> {
                            // Hiding happens in the same guarded branch as the action, on the main
                            // thread.
                            if (mvpView != null && mvpView.isActive() && successAction != null) {
                                mvpView.hideLoading();
                                successAction.call(t);
                            }
                        },
                        (e) -> {
                            if (mvpView != null && mvpView.isActive() && failAction != null) {
                                mvpView.hideLoading();
                                failAction.call(e);
                            }
                        }
                )
        );
    }

    public static <T> void subscribeWithoutLoading(Observable<T> observable,
                                                   CompositeSubscription compositeSubscription,
                                                   MvpView mvpView,
                                                   Action1<T> successAction,
                                                   Action1<Throwable> failAction) {
        // Same threading and guards as subscribeWithLoading, without the indicator calls.
        compositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (t) -> {
                            if (mvpView != null && mvpView.isActive() && successAction != null) {
                                successAction.call(t);
                            }
                        },
                        (e) -> {
                            if (mvpView != null && mvpView.isActive() && failAction != null) {
                                failAction.call(e);
                            }
                        }
                )
        );
    }

    public static <T> void subscribe(Observable<T> observable,
                                     CompositeSubscription compositeSubscription,
                                     MvpView mvpView,
                                     Action1<T> successAction,
                                     Action1<Throwable> failAction) {
        // Plain subscribe uses the variant without a loading indicator.
        subscribeWithoutLoading(observable, compositeSubscription, mvpView, successAction, failAction);
    }
}
