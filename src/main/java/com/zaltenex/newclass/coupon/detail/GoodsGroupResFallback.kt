/*
 * Turns any error from a goods-group request into one default GoodsGroupRes, so the stream
 * continues instead of failing.
 */
package com.zaltenex.newclass.coupon.detail

import com.velrono.data.server.response.GoodsGroupRes
import rx.Observable
import rx.functions.Func1

object GoodsGroupResFallback : Func1<Throwable, Observable<out GoodsGroupRes>> {
    override fun call(e: Throwable): Observable<out GoodsGroupRes> {
        return Observable.just(GoodsGroupRes())
    }
}
