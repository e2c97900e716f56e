/*
 * Extension functions that subscribe an RxJava 1 Observable on the IO scheduler and deliver
 * results to callbacks on the Android main thread. The view-aware variants add the subscription to
 * a CompositeSubscription, so the caller can cancel it with the others. They drop both results and
 * errors while the view is null or inactive. The loading variants show an indicator on subscribe
 * and hide it when a result arrives. The last two variants have no view check and keep no
 * reference to the subscription.
 */
package com.lorlanex.android.platform.kt

import com.lorlanex.android.platform.mvp.MvpView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * No loading indicator is shown; when the view is null or inactive, the value or error is
 * discarded without any call.
 */
fun <T: Any> Observable<T>.toSubscribeWithoutLoading(compositeSubscription: CompositeSubscription,
                                                     view: MvpView?,
                                                     next: (T) -> Unit,
                                                     error: (Throwable) -> Unit) {

    compositeSubscription.add(this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (view != null && view.isActive){
                    next(it)
                }
            },{
                if (view != null && view.isActive) {
                    error(it)
                }
            }))
}


inline fun <T: Any> Observable<T>.toSubscribe(compositeSubscription : CompositeSubscription,
                                              view: MvpView?,
                                              crossinline next: (T) -> Unit,
                                              crossinline error: (Throwable) -> Unit,
                                              hideLoadingView: Boolean = true) {
    // The later subscribeOn(mainThread) makes the doOnSubscribe action run on the main thread,
    // while the source itself still subscribes on IO through the first subscribeOn.
    compositeSubscription.add(this.subscribeOn(Schedulers.io())
            .doOnSubscribe{
                if (view != null && view.isActive) {
                    view.showLoadingView()
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (view != null && view.isActive) {
                    // With hideLoadingView false the indicator stays up after success, but the
                    // error path always hides it.
                    if(hideLoadingView) {
                        view.hideLoadingView()
                    }
                    next(it)
                }
            },{
                if (view != null && view.isActive) {
                    view.hideLoadingView()
                    error(it)
                }
            }))
}


/**
 * Same flow as toSubscribe, but with showLoading/hideLoading instead of the LoadingView pair, and
 * the indicator is hidden on both success and error.
 */
inline fun <T: Any> Observable<T>.toSubscribeWithLoading(compositeSubscription : CompositeSubscription,
                                              view: MvpView?,
                                              crossinline next: (T) -> Unit,
                                              crossinline error: (Throwable) -> Unit) {

    compositeSubscription.add(this.subscribeOn(Schedulers.io())
            .doOnSubscribe {
                if (view != null && view.isActive) {
                    view.showLoading()
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (view != null && view.isActive) {
                    view.hideLoading()
                    next(it)
                }
            },{
                if (view != null && view.isActive) {
                    view.hideLoading()
                    error(it)
                }
            }))
}


fun <T: Any> Observable<T>.toSubscribe( next: (T) -> Unit, error: (Throwable) -> Unit) {

    // The returned Subscription is dropped, so nothing here can unsubscribe, and callbacks fire
    // whatever the state of any view.
    this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                next(it)
            },{

                error(it)
            })
}

fun <T: Any> Observable<T>.toSubscribeSimple(next: (T) -> Unit, error: (Throwable) -> Unit) {
    // Delegates unchanged to the two-callback toSubscribe.
    toSubscribe(next, error)
}
