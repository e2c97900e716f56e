/*
 * Fetches a WeChat sale entry for the category and module through the Rx API and exposes it as
 * read-only LiveData. Because wechatSaleLiveData reads the lazy backing property during
 * construction, the request starts as soon as the view model is built.
 */
package com.lorlanex.android.tiku.ui.home.index.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velrono.data.server.impl.IOtherjApi
import com.velrono.data.server.wechatsale.entity.WechatSaleBean
import com.lorlanex.android.tiku.utils.UserHelper
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class WeChatSaleViewModel(val secondCategoryId: Int, val module: String, val japi: IOtherjApi) : ViewModel() {

    private val _liveData: Lazy<MutableLiveData<WechatSaleBean>> = lazy {
        MutableLiveData<WechatSaleBean>().also {
            bindWeChatSale()
        }
    }
    private val liveData: MutableLiveData<WechatSaleBean> by _liveData
    val wechatSaleLiveData: LiveData<WechatSaleBean> = liveData

    fun bindWeChatSale() {
        // Work runs on the IO scheduler and results arrive on the main thread, so assigning value
        // directly is allowed.
        japi.bindCourseAssist(UserHelper.getAuthorization(), secondCategoryId, module)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only a successful response with non-null data updates the value; errors and
                // empty responses leave it unchanged.
                if (it.isSuccessful && it.data != null) {
                    liveData.value = it.data.wechatSaleBean

                }
            }, {

            })
    }
}
