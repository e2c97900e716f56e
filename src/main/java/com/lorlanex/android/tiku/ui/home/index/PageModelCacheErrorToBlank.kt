/*
 * Replaces any error with one blank HomePageModel, so downstream gets an empty page instead of the
 * failure, and the error itself is dropped without logging.
 */
package com.lorlanex.android.tiku.ui.home.index

import com.lorlanex.android.tiku.ui.home.index.model.HomePageModel
import rx.Observable
import rx.functions.Func1

internal object PageModelCacheErrorToBlank :
    Func1<Throwable, Observable<out HomePageModel>> {

    override fun call(throwable: Throwable): Observable<out HomePageModel> {
        return Observable.just<HomePageModel>(HomePageModel())
    }
}
