/*
 * Pages a user's paper exercise records for one box and paper type into the Paging library,
 * requesting each page from the record API at a running offset. loadInitial resets the offset and
 * both status LiveData values, while loadAfter continues from the current offset and updates only
 * the append state. A failed load stores a closure that retryAllFailed later runs on the retry
 * executor. fetchRecords turns the response list into RecordModel items and advances the shared
 * offset by the number of records received.
 */
package com.lorlanex.android.tiku.ui.exerciserecord.paging

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.ui.exerciserecord.RecordModel
import com.lorlanex.android.tiku.ui.exerciserecord.mapRecordType
import com.lorlanex.android.tiku.ui.exerciserecord.response.paper.PaperRecordRes
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.paging.NetworkState
import com.yy.android.educommon.log.YLog
import rx.Observable
import java.util.concurrent.Executor

class PaperRecordModelItemKeyedDataSource(
    private val retryExecutor: Executor,
    private val tikuApi: ITikuApi,
    private val recordApi: JApi,
    private val boxId: Long,
    private val paperType: Int
) : ItemKeyedDataSource<Int, RecordModel<Any>>() {

    /**
     * Set during both initial and later loads, while refreshState is set only by loadInitial.
     */
    val appendState: MutableLiveData<NetworkState> = MutableLiveData()

    /**
     * Holds the most recent failed load and is cleared when any load starts, so a load that
     * succeeds leaves nothing to retry.
     */
    private var retryAction: (() -> Any)? = null

    val refreshState: MutableLiveData<NetworkState> = MutableLiveData()

    /**
     * Records received since the last loadInitial; it is sent as the request offset and advanced
     * inside fetchRecords.
     */
    private var offset = 0

    fun retryAllFailed() {
        val toBeRetried = retryAction
        // Clearing before execution lets a retry that fails again store its own new action.
        retryAction = null
        toBeRetried?.let { retryExecutor.execute { it.invoke() } }
    }


    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<RecordModel<Any>>,
    ) {
        // A refresh must start again from the first record, or it would skip the records already
        // loaded.
        offset = 0
        appendState.postValue(NetworkState.LOADING)
        refreshState.postValue(NetworkState.LOADING)
        retryAction = null
        fetchRecords(boxId, paperType, params.requestedLoadSize)
            .toSubscribe({
                callback.onResult(it)
                appendState.postValue(NetworkState.LOADED)
                refreshState.postValue(NetworkState.LOADED)
            }, {
                YLog.error(this@PaperRecordModelItemKeyedDataSource, "loadInitial: ", it)
                val error = NetworkState.error(it.message)
                appendState.postValue(error)
                refreshState.postValue(error)
                // Retrying re-enters loadInitial with the same params and callback, so the offset
                // is reset again.
                retryAction = {
                    loadInitial(params, callback)
                }
            })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<RecordModel<Any>>,
    ) {
        appendState.postValue(NetworkState.LOADING)
        retryAction = null
        fetchRecords(boxId, paperType, params.requestedLoadSize)
            .toSubscribe({
                callback.onResult(it)
                appendState.postValue(NetworkState.LOADED)
            }, {
                YLog.error(this@PaperRecordModelItemKeyedDataSource, "loadAfter: ", it)
                appendState.postValue(NetworkState.error(it.message))
                retryAction = { loadAfter(params, callback) }
            })
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<RecordModel<Any>>,
    ) {

    }

    /**
     * Every item gets the current offset as its key; loadAfter ignores params.key and reads the
     * offset field instead.
     */
    override fun getKey(item: RecordModel<Any>): Int {
        return offset
    }

    fun fetchRecords(
        boxId: Long,
        paperType: Int,
        limit: Int,
    ): Observable<List<RecordModel<Any>>> {
        // Paper type 9 is requested with record type 301, and every other type with 2.
        val recordType = if (paperType == 9) 301 else 2
        return recordApi.getPaperRecord(
            UserHelper.getAuthorization(),
            boxId,
            paperType,
            recordType,
            offset,
            limit
        ).flatMap { paperRecordRes: PaperRecordRes ->
            val list: MutableList<RecordModel<Any>> =
                ArrayList<RecordModel<Any>>()
            // An unsuccessful response or missing data produces an empty page rather than an
            // error, and the offset stays unchanged.
            if (paperRecordRes.isSuccessful && paperRecordRes.data != null) {
                if (!(paperRecordRes.data.dataList == null || paperRecordRes.data.dataList.isEmpty())) {
                    // For example, at offset 20 a page of 10 records moves the next request to
                    // offset 30.
                    offset += paperRecordRes.data.dataList.size
                    for (record in paperRecordRes.data.dataList) {
                        // The time shown is startTime, or endTime when startTime is 0.
                        val recordModel: RecordModel<Any> = RecordModel<Any>(
                            record.id,
                            record.paperName,
                            if (record.startTime == 0L) record.endTime else record.startTime,
                            record.num.toLong(),
                            record.rightCount.toLong(),
                            mapRecordType(2, paperType),
                            record
                        )
                        list.add(recordModel)
                    }
                }
            }
            Log.e(
                "TAG", "PaperRecordModelItemKeyedDataSource load [paperRecordRes] " +
                        list.size + ":"
            )
            Observable.just<List<RecordModel<Any>>>(list)
        }
    }
}
