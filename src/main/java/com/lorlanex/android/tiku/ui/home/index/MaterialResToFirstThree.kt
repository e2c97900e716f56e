/*
 * Keeps at most the first three activity list items from the response: five items become items 0
 * to 2, and two items pass through as they are.
 */
package com.lorlanex.android.tiku.ui.home.index

import com.lorlanex.android.tiku.ui.material.data.ActivityListRes
import rx.Observable
import rx.functions.Func1

internal object MaterialResToFirstThree :
    Func1<ActivityListRes, Observable<out List<ActivityListRes.DataBean.ListBean>>> {

    override fun call(res: ActivityListRes): Observable<out List<ActivityListRes.DataBean.ListBean>> {
        val list = res.getData().getList()
        val size = list.size
        // subList returns a view backed by the response's list, not a copy.
        return Observable.just(if (size > 3) list.subList(0, 3) else list)
    }
}
