/*
 * Maps any failure while loading the entrance assessment to a model built with false, the same
 * flag the success path sets when nothing should be shown.
 */
package com.lorlanex.android.tiku.ui.home.index

import com.lorlanex.android.tiku.ui.home.index.model.HomeEntranceExamModel
import rx.Observable
import rx.functions.Func1

internal object EntranceExamErrorToHidden :
    Func1<Throwable, Observable<out HomeEntranceExamModel>> {

    override fun call(throwable: Throwable): Observable<out HomeEntranceExamModel> {
        return Observable.just<HomeEntranceExamModel>(HomeEntranceExamModel(false))
    }
}
