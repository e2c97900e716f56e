/*
 * Loads homework practice records page by page from the JApi service and turns each returned item
 * into a RecordModel. The paging library calls loadInitial first and then loadRange for later
 * positions. Both go through fetchRecords and report progress on loadState, and loadInitial also
 * reports on initialLoadState. A failed load stores a closure that repeats it, and retryAllFailed
 * runs that closure on retryExecutor.
 */
package com.lorlanex.android.tiku.ui.exerciserecord.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.ui.exerciserecord.PagedRecordModel
import com.lorlanex.android.tiku.ui.exerciserecord.RecordModel
import com.lorlanex.android.tiku.ui.exerciserecord.mapRecordType
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.paging.NetworkState
import com.yy.android.educommon.log.YLog
import rx.Observable
import java.util.concurrent.Executor

/**
 * @description 作业处理
 */
class HomeworkRecordModelPositionalDataSource(
        private val retryExecutor: Executor,
        private val jApi: JApi,
        private val boxId: Long,
        private val type: Int) : PositionalDataSource<RecordModel<Any>>() {

    /**
     * keep a function reference for the retry event
     */
    private var retryAction: (() -> Unit)? = null

    private var retryCount = 0

    /**
     * loadState follows every load, while initialLoadState follows only the first one, so a screen
     * can tell a full refresh from a page append.
     */
    val loadState = MutableLiveData<NetworkState>()
    val initialLoadState = MutableLiveData<NetworkState>()

    /**
     * Clears retryAction before running it, so a second call cannot repeat the same load; the
     * repeated load stores a new action if it fails again.
     */
    fun retryAllFailed() {
        val prevRetry = retryAction
        retryAction = null
        prevRetry?.let {
            retryExecutor.execute {
                it.invoke()
            }
        }
    }

    /**
     * Requests loadSize records starting at position. The Observable emits one PagedRecordModel,
     * with total 0 and an empty list when the response is unsuccessful, has no data or has an
     * empty list.
     */
    fun fetchRecords(boxId:Long,type: Int,position: Int,loadSize: Int): Observable<PagedRecordModel> {
        return jApi.getHomeworkRecord(UserHelper.getAuthorization(),boxId,type,position,loadSize)
                .flatMap {
                    val datasList = ArrayList<RecordModel<Any>>()
                    var total = 0
                    if (it.isSuccessful && it.data != null) {
                        if (!it.data.dataList.isNullOrEmpty()) {
                            // total comes from the server, not from the list size; loadInitial
                            // passes it on as the full item count.
                            total = it.data.total
                            for (data in it.data.dataList) {
                                datasList.add(
                                        RecordModel(
                                                data.homeworkId,
                                                data.homeworkName,
                                                data.updateDate,
                                                data.num.toLong(),
                                                data.rightCount.toLong(),
                                                mapRecordType(2,type),
                                                data
                                        )
                                )
                            }
                        }
                    }
                    return@flatMap Observable.just(PagedRecordModel(total, datasList))
                }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<RecordModel<Any>>) {
        loadState.postValue(NetworkState.LOADING)
        // Cleared so that a retry left by an earlier failed load does not run after this new
        // attempt.
        retryAction = null
        fetchRecords(boxId,type,params.startPosition,params.loadSize)
                .toSubscribe(
                        next = {
                            callback.onResult(it.list)
                            loadState.postValue(NetworkState.LOADED)
                        },
                        error = {
                            YLog.error(this, "loadRange: ", it)
                            retryAction = {
                                loadRange(params, callback)
                            }
                            loadState.postValue(NetworkState.error(it.message))
                        }
                )
    }

    /**
     * Fetches pageSize records from requestedStartPosition; for example, a start of 0 with page
     * size 20 asks for positions 0 to 19 and reports the server total.
     */
    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<RecordModel<Any>>) {
        loadState.postValue(NetworkState.LOADING)
        initialLoadState.postValue(NetworkState.LOADING)
        retryAction = null
        fetchRecords(boxId,type,params.requestedStartPosition,params.pageSize)
                .toSubscribe(
                        next = {
                            callback.onResult(it.list, params.requestedStartPosition,it.total)
                            loadState.postValue(NetworkState.LOADED)
                            initialLoadState.postValue(NetworkState.LOADED)
                        },
                        error = {
                            YLog.error(this, "loadInitial: ", it)
                            retryAction = {
                                loadInitial(params, callback)
                            }
                            val error = NetworkState.error(it.message)
                            loadState.postValue(error)
                            initialLoadState.postValue(error)
                        }
                )
    }

}
