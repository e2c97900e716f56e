/*
 * Extracts the goods group list from a response, emitting an empty list unless the response
 * reports success and has at least one item, with a null data list counted as empty.
 */
package com.lorlanex.android.tiku.ui.home.index

import com.velrono.data.server.entity.GoodsGroupListBean
import com.velrono.data.server.response.GoodsGroupRes
import rx.Observable
import rx.functions.Func1

internal object TrialCourseResToList :
    Func1<GoodsGroupRes, Observable<out List<GoodsGroupListBean>>> {

    override fun call(res: GoodsGroupRes): Observable<out List<GoodsGroupListBean>> {
        var list = emptyList<GoodsGroupListBean>()
        if (res.isSuccessful && (res.data?.size ?: 0) > 0) {
            list = res.data
        }
        return Observable.just(list)
    }
}
