/*
 * Unwraps a banner response into its data list and emits that list once as it is, with no
 * filtering or copying.
 */
package com.lorlanex.android.tiku.ui.home.index

import com.lorlanex.android.tiku.data.response.TikuBannerRes
import com.lorlanex.android.tiku.model.Banner
import rx.Observable
import rx.functions.Func1

internal object BannerResToList :
    Func1<TikuBannerRes, Observable<out List<Banner>>> {

    override fun call(res: TikuBannerRes): Observable<out List<Banner>> {
        return Observable.just<List<Banner>>(res.data)
    }
}
