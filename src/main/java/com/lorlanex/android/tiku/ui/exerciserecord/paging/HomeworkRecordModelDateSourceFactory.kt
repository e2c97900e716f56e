/*
 * Builds homework record data sources for paging: each create call makes a new
 * HomeworkRecordModelPositionalDataSource for the fixed box and type. It publishes that source
 * through sourceLiveData so observers can read its load states and retry.
 */
package com.lorlanex.android.tiku.ui.exerciserecord.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.ui.exerciserecord.RecordModel
import java.util.concurrent.Executor

/**
 * @description 作业模型Factory
 */
class HomeworkRecordModelDateSourceFactory(
        private val retryExecutor: Executor,
        private val jApi: JApi,        private val boxId: Long,
        private val categoryId: Long,
        private val type: Int) : DataSource.Factory<Int, RecordModel<Any>>() {

    val sourceLiveData = MutableLiveData<HomeworkRecordModelPositionalDataSource>()

    override fun create(): DataSource<Int, RecordModel<Any>> {
        val source = HomeworkRecordModelPositionalDataSource(retryExecutor, jApi,
                boxId, type)
        // postValue works from any thread; observers receive the newest source each time create
        // runs.
        sourceLiveData.postValue(source)
        return source
    }
}
