/*
 * Turns any error from the banner request into one empty banner list, so downstream gets a value
 * instead of the failure.
 */
package com.lorlanex.android.tiku.ui.home.index

import com.lorlanex.android.tiku.model.Banner
import rx.Observable
import rx.functions.Func1

internal object BannerErrorToEmptyList :
    Func1<Throwable, Observable<out List<Banner>>> {

    override fun call(throwable: Throwable): Observable<out List<Banner>> {
        return Observable.just<List<Banner>>(ArrayList())
    }
}
