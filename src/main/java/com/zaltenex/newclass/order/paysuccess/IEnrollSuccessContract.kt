/*
 * Defines the enroll success screen's contract: the presenter's checkPayResult confirms payment
 * for an order, and the view gets either showError or onPaySuccess with the order and an optional
 * sale bean.
 */
package com.zaltenex.newclass.order.paysuccess

import androidx.core.util.Pair
import com.velrono.data.server.entity.OrderInfo
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.lorlanex.android.platform.mvp.MvpPresenter
import com.lorlanex.android.platform.mvp.MvpView

interface IEnrollSuccessContract {
    interface IEnrollSuccessMvpPresenter<V : MvpView> : MvpPresenter<V> {
        fun checkPayResult(token: String, orderNum: String, wxCodeType: Int)
    }

    interface IEnrollSuccessMvpView : MvpView {
        fun showError(e: Throwable)
        fun onPaySuccess(pair: Pair<OrderInfo, ISaleBean?>)
    }
}
