/*
 * Builds paged record listings for homework and paper records with the Android Paging library.
 * Each method creates a data source factory and wraps it in a LivePagedListBuilder whose fetches
 * run on networkExecutor. The load states come from switchMap over the factory's sourceLiveData,
 * so they follow whichever source it currently holds. The Listing's retry and refresh act on that
 * latest source; invalidating it makes the paged list obtain a new source from the factory.
 */
package com.lorlanex.android.tiku.ui.exerciserecord

import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.ui.exerciserecord.paging.HomeworkRecordModelDateSourceFactory
import com.lorlanex.android.tiku.ui.exerciserecord.paging.PaperRecordModelDateSourceFactory
import com.lorlanex.android.tiku.utils.paging.Listing
import java.util.concurrent.Executor

class ExerciseRecordRepository(
    private val tikuApi: ITikuApi,
    private val jApi: JApi,
    private val networkExecutor: Executor
) {

    fun getHomeworkRecord(boxId: Long, categoryId: Long, recordType: Int, pageSize: Int):
            Listing<RecordModel<Any>> {

        val sourceFactory = HomeworkRecordModelDateSourceFactory(
            networkExecutor, jApi,
            boxId, categoryId, recordType,
        )

        // Pages hold pageSize items with no placeholders, and the first load asks for twice that.
        // With pageSize 20, the first load is 40 and the next page is fetched within 10 items of
        // the end. Without placeholders the prefetch distance must be above zero, so pageSize
        // needs to be at least 2.
        val livePagedList = LivePagedListBuilder(sourceFactory, PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(pageSize)
                .setPrefetchDistance(pageSize / 2)
                .setInitialLoadSizeHint(pageSize * 2)
                .build())
            .setFetchExecutor(networkExecutor)
            .build()

        // switchMap moves to each new source's state LiveData, so after a refresh observers follow
        // the new source instead of the invalidated one.
        val refreshState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.initialLoadState }
        val networkState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.loadState }

        return Listing(
            pagedList = livePagedList,
            networkState = networkState,
            refreshState = refreshState,
            retry = {
                sourceFactory.sourceLiveData.value?.retryAllFailed()
            },
            refresh = {
                sourceFactory.sourceLiveData.value?.invalidate()
            }
        )
    }

    fun getPaperRecord(
        boxId: Long,
        categoryId: Long,
        recordType: Int,
        paperType: Int?,
        pageSize: Int
    ): Listing<RecordModel<Any>> {
        val sourceFactory = PaperRecordModelDateSourceFactory(
            networkExecutor, tikuApi, jApi,
            boxId, recordType
        )

        val livePagedList = LivePagedListBuilder(sourceFactory, PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(pageSize)
                .setPrefetchDistance(pageSize / 2)
                .setInitialLoadSizeHint(pageSize * 2)
                .build())
            .setFetchExecutor(networkExecutor)
            .build()

        // Paper sources expose refreshState and appendState, which fill the same Listing fields as
        // the homework sources' initialLoadState and loadState.
        val refreshState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.refreshState }
        val networkState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.appendState }

        return Listing(
            pagedList = livePagedList,
            networkState = networkState,
            refreshState = refreshState,
            retry = {
                sourceFactory.sourceLiveData.value?.retryAllFailed()
            },
            refresh = {
                sourceFactory.sourceLiveData.value?.invalidate()
            }
        )
    }

}
