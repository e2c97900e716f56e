/*
 * Decides whether the entrance assessment entry shows: true only when the response reports success
 * and carries at least one data item, and a null data list counts as zero.
 */
package com.lorlanex.android.tiku.ui.home.index

import com.lorlanex.android.tiku.data.assessment.response.EntranceAssessmentRes
import com.lorlanex.android.tiku.ui.home.index.model.HomeEntranceExamModel
import rx.Observable
import rx.functions.Func1

internal object EntranceExamResToModel :
    Func1<EntranceAssessmentRes, Observable<out HomeEntranceExamModel>> {

    override fun call(res: EntranceAssessmentRes): Observable<out HomeEntranceExamModel> {
        val isShow = res.isSuccessful && (res.data?.size ?: 0) > 0
        return Observable.just<HomeEntranceExamModel>(HomeEntranceExamModel(isShow))
    }
}
