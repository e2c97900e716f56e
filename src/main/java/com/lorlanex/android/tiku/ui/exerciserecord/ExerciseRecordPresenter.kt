/*
 * Loads exercise records page by page for the record view, either homework records or paper
 * records. Each load asks the API for PAGE_SIZE items starting at the shared offset and moves
 * offset past the items returned. It then posts the paging state to the main thread, maps the
 * items into RecordModel entries and passes the list to the view through toSubscribe. Paper
 * records also need a second, blocking request that looks up paper details by id.
 */
package com.lorlanex.android.tiku.ui.exerciserecord

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.storage.bean.PaperRecordItem
import com.lorlanex.android.tiku.utils.UserHelper
import rx.Observable

/**
 * A page shorter than this size tells the view that the end of the list was reached.
 */
private const val PAGE_SIZE: Int = 20

class ExerciseRecordPresenter<V : ExerciseRecordContract.IExerciseRecordMvpView>(
    private val tikuApi: ITikuApi
) : BaseMvpPresenter<V>(), ExerciseRecordContract.IExerciseRecordPresenter<V> {

    /**
     * Index of the next item to request, shared by homework and paper loading. It grows by the
     * size of each non-empty page, e.g. 0, then 20, then 40, and only the refresh methods set it
     * back to 0.
     */
    private var offset = 0

    /**
     * Tells the view on the main thread whether more pages follow; the view may have detached
     * while the request ran, and then the paging callbacks are skipped.
     */
    private fun postPagingState(pageSize: Int) {
        Handler(Looper.getMainLooper()).post {
            if (isActive) {
                // With PAGE_SIZE 20, a page of 7 items calls onNoMoreData and a page of 20 calls
                // onHasMoreData.
                if (pageSize < PAGE_SIZE) {
                    mvpView.onNoMoreData()
                } else {
                    mvpView.onHasMoreData()
                }
            }
        }
    }

    private fun fetchHomeworkRecord(boxId: Long, categoryId: Long, recordType: Int) {
        tikuApi.getHomeworkExerciseRecord(
            UserHelper.getAuthorization(), boxId, categoryId.toInt(), recordType, offset, PAGE_SIZE
        ).flatMap { res ->
            val list = arrayListOf<RecordModel<Any?>>()
            if (res.isSuccessful && res.data != null) {
                // A failed or empty response leaves offset unchanged, sends no paging state and
                // delivers an empty list to the view.
                if (res.data.list.isNotEmpty()) {
                    // Offset moves forward inside the stream, before the view receives the list,
                    // so a load-more issued after this point requests the following page.
                    offset += res.data.list.size
                    postPagingState(res.data.list.size)

                    res.data.list.forEach {
                        list.add(
                            RecordModel<Any?>(
                                it.homework_id.toLong(),
                                it.homework_name,
                                it.update_date,
                                it.num.toLong(),
                                it.right_count.toLong(),
                                recordType,
                                it
                            )
                        )
                    }
                }
            }
            Observable.just(list)
        }.toSubscribe(
            compositeSubscription,
            mvpView,
            next = {
                mvpView.onRecordListLoaded(it)
            },
            error = {
                mvpView.onError(it)
            }
        )
    }

    override fun loadMoreHomeworkRecord(boxId: Long, categoryId: Long, recordType: Int) {
        fetchHomeworkRecord(boxId, categoryId, recordType)
    }

    override fun refreshHomeworkRecord(boxId: Long, categoryId: Long, recordType: Int) {
        // Resetting offset before the request makes it start at the first record again.
        offset = 0
        fetchHomeworkRecord(boxId, categoryId, recordType)
    }

    override fun loadMorePaperRecord(boxId: Long, categoryId: Long, recordType: Int, paperType: Int) {

        tikuApi.getPaperRecord(
            UserHelper.getAuthorization(),
            boxId, categoryId.toInt(), recordType, paperType,
            offset, PAGE_SIZE
        ).flatMap { res ->
            val list = arrayListOf<RecordModel<Any?>>()
            if (res.isSuccessful && res.data != null) {
                if (res.data.list.isNotEmpty()) {
                    offset += res.data.list.size
                    postPagingState(res.data.list.size)

                    // The linked set drops repeated paper ids but keeps first-seen order, so each
                    // paper is asked for once; ids 5, 3, 5 become "5,3".
                    val paperIds = linkedSetOf<Int>()
                    res.data.list.forEach {
                        paperIds.add(it.paperId)
                    }
                    val ids = TextUtils.join(",", paperIds)
                    // Blocking request: this runs inside the stream's flatMap
                    val paperInfoRes = tikuApi.getPaperInfo(UserHelper.getAuthorization(), ids).execute().body()
                    if (paperInfoRes != null && paperInfoRes.data != null && paperInfoRes.data.isNotEmpty()) {
                        res.data.list.forEach {
                            // Records whose paper is missing from the lookup map are dropped. The
                            // delivered list can then be shorter than the page, while offset has
                            // already advanced by the full page size.
                            val paperInfo = paperInfoRes.data[it.paperId.toLong()]
                            if (paperInfo != null) {
                                val paperRecordItem = PaperRecordItem(
                                    paperInfo.title, it.updateDate, paperInfo.paperId.toString(), paperInfo.type,
                                    UserHelper.getUserId().toInt().toString(), boxId.toString(), it.id
                                )
                                // Paper records have no question or right counts here, so both are
                                // 0, and the record type is fixed at 4 rather than taken from
                                // recordType.
                                list.add(
                                    RecordModel<Any?>(
                                        it.id, paperInfo.title, it.updateDate,
                                        0L, 0L, 4, paperRecordItem
                                    )
                                )
                            }
                        }
                    }
                }
            }
            Observable.just(list)
        }.toSubscribe(
            compositeSubscription,
            mvpView,
            next = {
                mvpView.onRecordListLoaded(it)
            },
            error = {
                mvpView.onError(it)
            }
        )
    }

    override fun refreshPaperRecord(boxId: Long, categoryId: Long, recordType: Int, paperType: Int) {
        offset = 0
        // Paper refresh reuses the load-more path once offset is zero.
        loadMorePaperRecord(boxId, categoryId, recordType, paperType)
    }
}
