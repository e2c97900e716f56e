/*
 * Loads a paged list of exercise records. Each loadRecords call sets new request parameters, and
 * those are mapped to a new repository Listing. The paged list and both network states then switch
 * to that Listing's streams. refresh and retry act on whichever Listing is current.
 */
package com.lorlanex.android.tiku.ui.exerciserecord

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.lorlanex.android.tiku.utils.paging.Listing
import com.lorlanex.android.tiku.utils.paging.NetworkState

class ExerciseRecordViewModel(
    private val boxId: Long,
    private val categoryId: Long,
    repository: ExerciseRecordRepository
) : ViewModel() {
    private val requestParams = MutableLiveData<RecordRequestParams>()

    private val listing: LiveData<Listing<RecordModel<Any>>> = Transformations.map(requestParams) {
        // requestType 1 asks for homework records. Any other value asks for paper records, which
        // also pass source as the paper type. In both branches type must not be null, or the !!
        // throws.
        if (it.requestType == 1) {
            repository.getHomeworkRecord(
                boxId = it.boxId,
                categoryId = it.categoryId,
                recordType = it.type!!,
                pageSize = 20
            )
        } else {
            repository.getPaperRecord(
                boxId = it.boxId,
                categoryId = it.categoryId,
                recordType = it.type!!,
                paperType = it.source,
                pageSize = 20
            )
        }
    }

    /**
     * switchMap moves observers onto the newest Listing's pagedList each time the parameters
     * change.
     */
    private val pagedList: LiveData<PagedList<RecordModel<Any>>> = Transformations.switchMap(listing) { it.pagedList }

    private val networkState: LiveData<NetworkState> = Transformations.switchMap(listing) { it.networkState }

    private val refreshState: LiveData<NetworkState> = Transformations.switchMap(listing) { it.refreshState }

    fun loadRecords(type: Int?, source: Int?, requestType: Int) {
        // boxId and categoryId always come from the constructor. Setting value must happen on the
        // main thread.
        requestParams.value =
            RecordRequestParams(boxId = boxId, categoryId = categoryId, type = type, source = source, requestType = requestType)
    }

    fun getNetworkState(): LiveData<NetworkState> = networkState

    fun getPagedList(): LiveData<PagedList<RecordModel<Any>>> = pagedList

    fun getRefreshState(): LiveData<NetworkState> = refreshState

    fun refresh() {
        // Does nothing while no Listing has been produced yet.
        listing.value?.refresh?.invoke()
    }

    fun retry() {
        listing.value?.retry?.invoke()
    }

    data class RecordRequestParams(val boxId: Long, val categoryId: Long, val type: Int?, val source: Int?, val requestType: Int)
}
