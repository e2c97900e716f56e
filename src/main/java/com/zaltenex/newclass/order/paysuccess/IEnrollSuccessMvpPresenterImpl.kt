/*
 * Confirms that an order is paid and reports the result to the view. checkPayResult fetches the
 * order and, once it is paid, makes a blocking fetch of a WeChat sale code inside flatMap. It
 * pairs the order data with that optional code. An unpaid result becomes an error that retryWhen
 * retries. The subscription is held in compositeSubscription, and its results go to mvpView.
 */
package com.zaltenex.newclass.order.paysuccess

import androidx.core.util.Pair
import com.velrono.data.server.IServerApi
import com.velrono.data.server.entity.OrderInfo
import com.velrono.data.server.impl.IOtherjApi
import com.velrono.data.server.impl.IRetrofitKjApi
import com.velrono.data.server.response.OrderInfoRes
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean
import com.velrono.data.server.wechatsale.entity.ISaleBean
import com.velrono.data.server.wechatsale.response.CrmSaleCodeRes
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.yy.android.educommon.log.YLog
import rx.Observable
import java.util.concurrent.TimeUnit

/**
 * 报名成功页面相关业务的 Presenter 实现
 */
class IEnrollSuccessMvpPresenterImpl<V : IEnrollSuccessContract.IEnrollSuccessMvpView>(
        val iServerApi: IServerApi,
        val jApi: IOtherjApi,
        val iRetrofitKjApi: IRetrofitKjApi
) : BaseMvpPresenter<V>(), IEnrollSuccessContract.IEnrollSuccessMvpPresenter<V> {

    /**
     * Polls the order: an unpaid order emits an error, and it is re-fetched up to five times, one second apart, so up to six
     * requests are made before showError is called.
     */
    override fun checkPayResult(token: String, orderCode: String, wxCodeType: Int) {
        val observable = iServerApi.getOrderInfo(token, orderCode)
                .flatMap { orderInfoRes: OrderInfoRes ->
                    // 根据 orderInfoRes 判断订单状态
                    if (orderInfoRes.isPaySuccessful) {
                        // With no orderInfo the sale code lookup is skipped, since all its
                        // arguments come from orderInfo.
                        if (orderInfoRes.data.orderInfo != null) {
                            var mSaleBean: CrmSaleCodeBean? = null
                            // execute runs synchronously on the stream's thread; any failure is
                            // only logged, so the order still succeeds with a null sale bean.
                            try {
                                val execute = jApi.getWechatQrCode(token, 1, orderInfoRes.data.orderInfo.goodsIds, 1,
                                        wxCodeType, "22", orderInfoRes.data.orderInfo.secondCategoryId, null, orderInfoRes.data.orderInfo.id)
                                        .execute()
                                val crmSaleCodeRes: CrmSaleCodeRes? = execute.body()
                                if (crmSaleCodeRes != null && crmSaleCodeRes.isSuccessful && crmSaleCodeRes.data != null) {
                                    // terminalPage is set to the same "22" passed as a request
                                    // argument.
                                    crmSaleCodeRes.data.terminalPage = "22"
                                    mSaleBean = crmSaleCodeRes.data
                                }
                            } catch (e: Exception) {
                                YLog.error(this@IEnrollSuccessMvpPresenterImpl, " checkPayResult ", e)
                            }
                            Observable.just(Pair(orderInfoRes.data, mSaleBean))
                        } else {
                            Observable.just(Pair(orderInfoRes.data, null))
                        }
                    } else {
                        Observable.error(HqException("order nopayed"))
                    }
                }
                .retryWhen { errors ->
                    var attempts = 0
                    // Errors of every kind are retried, network failures included; the sixth error
                    // is passed on instead of a timer, which ends the stream.
                    errors.flatMap { error ->
                        if (++attempts > 5) Observable.error<Long>(error) else Observable.timer(1, TimeUnit.SECONDS)
                    }
                }


        observable.toSubscribe(
                compositeSubscription,
                mvpView,
                { pair ->
                    mvpView.onPaySuccess(pair as Pair<OrderInfo, ISaleBean?>)
                },
                { error ->
                    mvpView.showError(error)
                },
        )
    }

}
