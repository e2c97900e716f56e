/*
 * Builds paper record data sources for paging: each create call makes a new
 * PaperRecordModelItemKeyedDataSource from both API clients, the box and the paper type. It
 * publishes that source through sourceLiveData for observers.
 */
package com.lorlanex.android.tiku.ui.exerciserecord.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.ui.exerciserecord.RecordModel
import java.util.concurrent.Executor

/**
 * @description Paging试卷
 */
class PaperRecordModelDateSourceFactory(
        private val retryExecutor: Executor,
        private val iTikuApi: ITikuApi,
        private val jApi: JApi,
        private val boxId: Long,
        private val paperType: Int) : DataSource.Factory<Int, RecordModel<Any>>() {

    val sourceLiveData = MutableLiveData<PaperRecordModelItemKeyedDataSource>()

    override fun create(): DataSource<Int, RecordModel<Any>> {
        val source = PaperRecordModelItemKeyedDataSource(retryExecutor, iTikuApi,
                jApi, boxId,paperType)
        // Posted before returning, so observers get the newest source each time create runs;
        // postValue delivers it asynchronously.
        sourceLiveData.postValue(source)
        return source
    }
}
