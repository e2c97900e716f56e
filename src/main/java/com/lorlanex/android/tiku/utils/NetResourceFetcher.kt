/*
 * Extension helpers subscribe an RxJava 1 Observable so its source runs on an IO thread and
 * results arrive on the main thread. The variants that take a CompositeSubscription add the
 * subscription to it, so the caller can cancel it with the others. The variants that take an
 * MvpView show a loading indicator on subscribe and hide it on success or error. They pass results
 * on only while the view reports isActive.
 */
package com.lorlanex.android.tiku.utils

import com.lorlanex.android.platform.mvp.MvpView

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

@Deprecated("废弃")
fun <T> Observable<T>.toSubscribe(compositeSubscription: CompositeSubscription, mvpView: MvpView?, next: (T) -> Unit, error: (Throwable) -> Unit) {
    compositeSubscription.add(this
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                if (mvpView != null && mvpView.isActive) {
                    mvpView.showLoading()
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // When the view is null or no longer active, the value is dropped and the loading
                // indicator is left as it is.
                if (mvpView != null && mvpView.isActive) {
                    mvpView.hideLoading()
                    next(it)
                }
            }, {
                if (mvpView != null && mvpView.isActive) {
                    mvpView.hideLoading()
                    error(it)
                }
            })
    )
}

@Deprecated("废弃")
fun <T> Observable<T>.toSubscribeWithLoadingView(compositeSubscription: CompositeSubscription, mvpView: MvpView?, next: (T) -> Unit, error: (Throwable) -> Unit) {
    // Same flow as toSubscribe, but it uses showLoadingView and hideLoadingView.
    compositeSubscription.add(this
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                if (mvpView != null && mvpView.isActive) {
                    mvpView.showLoadingView()
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (mvpView != null && mvpView.isActive) {
                    mvpView.hideLoadingView()
                    next(it)
                }
            }, {
                if (mvpView != null && mvpView.isActive) {
                    mvpView.hideLoadingView()
                    error(it)
                }
            })
    )
}

@Deprecated("废弃")
private fun <T> Observable<T>.toSubscribeWithoutLoading(compositeSubscription: CompositeSubscription, mvpView: MvpView?, next: (T) -> Unit, error: (Throwable) -> Unit) {
    // There is no loading UI, so there is no main-thread subscribeOn step, and callbacks still
    // reach only an active view.
    compositeSubscription.add(this
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (mvpView != null && mvpView.isActive) {
                    next(it)
                }
            }, {
                if (mvpView != null && mvpView.isActive) {
                    error(it)
                }
            })
    )
}

@Deprecated("废弃")
fun <T> Observable<T>.toSubscribe(next: (T) -> Unit, error: (Throwable) -> Unit) {
    // No CompositeSubscription or view is involved, so next and error always run on the main
    // thread.
    this
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                next(it)
            }, {
                error(it)
            })
}
