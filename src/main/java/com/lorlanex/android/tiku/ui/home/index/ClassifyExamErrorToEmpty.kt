/*
 * Logs a failure from loading the classified exam group and replaces it with one default model, so
 * downstream receives a value instead of the error.
 */
package com.lorlanex.android.tiku.ui.home.index

import com.lorlanex.android.tiku.ui.home.index.model.HomeClassifyExamModel
import com.yy.android.educommon.log.YLog
import rx.Observable
import rx.functions.Func1

internal object ClassifyExamErrorToEmpty :
    Func1<Throwable, Observable<out HomeClassifyExamModel>> {

    override fun call(throwable: Throwable): Observable<out HomeClassifyExamModel> {
        YLog.error("TAG", "getPageModel: ", throwable)
        return Observable.just<HomeClassifyExamModel>(HomeClassifyExamModel())
    }
}
