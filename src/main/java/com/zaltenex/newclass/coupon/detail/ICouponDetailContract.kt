/*
 * Defines the view and presenter contract for the coupon detail screen. The presenter runs one of
 * the two loaders to get a CouponDetailModel and then calls getGoodsGroupListByCouponId to page
 * more goods groups. The view shows each result or error and switches between the has-more and
 * no-more paging states.
 */
package com.zaltenex.newclass.coupon.detail

import com.velrono.data.server.entity.GoodsGroupListBean
import com.zaltenex.newclass.coupon.detail.model.CouponDetailModel
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface ICouponDetailContract {

    interface ICouponDetailMvpView : MvpView {
        fun showCouponDetailError(e: Throwable)
        fun showCouponDetail(couponDetailModel: CouponDetailModel)
        /**
         * The presenter calls this only from getCouponDetailWithInstId, before showing the detail.
         */
        fun setCouponId(couponId: Long)
        fun showHasMoreGoods()
        fun showNoMoreGoods()
        fun showGoodsGroupError(e: Throwable)
        /**
         * This receives only the next page of goods groups, not the first page, which comes inside
         * the model.
         */
        fun showGoodsGroupList(goodsGroupListBeans: List<GoodsGroupListBean>)
    }

    interface ICouponDetailMvpPresenter<V : MvpView> : MvpPresenter<V> {
        fun getCouponDetailWithInstId(token:String,couponId:Long)

        fun getCouponDetail(token: String, couponId: Long)

        fun getGoodsGroupListByCouponId(token: String, couponId: Long)

    }
}
