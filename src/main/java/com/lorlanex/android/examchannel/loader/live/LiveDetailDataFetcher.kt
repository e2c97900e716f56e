/*
 * Fetches the live detail JSON for one live id as a raw string. loadData builds the request from
 * the account access token and the id, runs it synchronously, and hands the body text to the
 * callback; cleanup later drops the stored call.
 */
package com.lorlanex.android.examchannel.loader.live

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.velrono.data.DataApiFactory
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.service.account.IAccountService

import okhttp3.ResponseBody

import retrofit2.Call

class LiveDetailDataFetcher(val liveId: Long) : DataFetcher<String> {
    private var activeCall: Call<ResponseBody>? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in String>) {
        val accountService: IAccountService = ServiceFactory.getAccountService()
        val token = accountService.accessToken
        val dataApi = DataApiFactory.getInstance().retrofitKjApi
        activeCall = dataApi.getLiveDetail(token, liveId)
        try {
            // execute blocks the calling thread; a missing call or body is passed on as null
            // rather than as a failure.
            var responseBody = activeCall?.execute()?.body()
            callback.onDataReady(responseBody?.string())
        } catch (e: Exception) {
            // Any exception, including network or body read errors, is reported through
            // onLoadFailed.
            callback.onLoadFailed(e)
        }
    }

    override fun cleanup() {
        if (activeCall != null && activeCall!!.isExecuted) {
            activeCall?.cancel()
        }
        activeCall = null
    }

    override fun cancel() {
    }

    override fun getDataClass(): Class<String> {
        return String::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

}
