/*
 * Turns any error from a coupon-detail request into one default CouponDetailRes, so the stream
 * continues instead of failing.
 */
package com.zaltenex.newclass.coupon.detail

import com.velrono.data.server.coupon.CouponDetailRes
import rx.Observable
import rx.functions.Func1

object CouponDetailResFallback : Func1<Throwable, Observable<out CouponDetailRes>> {
    override fun call(e: Throwable): Observable<out CouponDetailRes> {
        return Observable.just(CouponDetailRes())
    }
}
