/*
 * Implements the category presenter over JApi and subscribes each request into the shared
 * compositeSubscription so it is tied to the attached view. Every call follows the same path:
 * build an Observable, subscribe with a loading or no-loading helper, then route a successful body
 * to a show method and anything else to an error callback. loadModel is the composite one: it zips
 * three requests, each made failure-tolerant, and inside the zip function it also runs a blocking
 * fourth call before assembling a WrongQuestionCategoryModel for showModel.
 */
package com.lorlanex.android.tiku.ui.wrong

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.kt.toSubscribeWithLoading
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.ChapterListRes
import com.lorlanex.android.tiku.data.response.DestroyQuestionIdsRes
import com.lorlanex.android.tiku.data.response.ErrorQuestionIdsRes
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes
import com.lorlanex.android.tiku.ui.wrong.model.WrongQuestionCategoryModel
import com.yy.android.educommon.log.YLog
import rx.Observable
import rx.functions.Func3

open class WrongQuestionCategoryPresenter<V : WrongQuestionCategoryContract.WrongQuestionCategoryMvpView>(private val jApi: JApi) : BaseMvpPresenter<V>(), WrongQuestionCategoryContract.WrongQuestionCategoryMvpPresenter<V> {

    override fun loadMaterialList(token: String, categoryId: Int) {
        // This request goes through the ApiFactory singleton's jApi rather than the
        // constructor-injected jApi, and it runs without the loading indicator.
        val recentQuestionIdsRes = ApiFactory.getInstance().jApi.loadMaterialList(token, categoryId)
        recentQuestionIdsRes.toSubscribeWithoutLoading(compositeSubscription = compositeSubscription, view = mvpView, next = {
            if (it.isSuccessful && it.data != null) {
                mvpView.showMaterials(it.data)
            } else {
                mvpView.onError(HqException(it.statusCode, it.message))
            }
        }, error = {
            mvpView.onError(it)
        })
    }

    override fun getDoneErrorQuestion(token: String, techId: Long, categoryId: Int, objType: Int, objIds: String?) {
        val doneErrorQuestion: Observable<DestroyQuestionIdsRes> = jApi.getDoneErrorQuestion(token, techId, categoryId, objType, objIds)
        // Unlike the material and question-id fetches, this one shows the loading indicator while
        // the request runs.
        doneErrorQuestion.toSubscribeWithLoading(compositeSubscription = compositeSubscription, view = mvpView, next = {
            if (it.isSuccessful && it.data != null) {
                mvpView.showQuestionIds(it.data.question_ids, it.data.total, true)
            } else {
                mvpView.onError(HqException(it.statusCode, it.message))
            }
        }, error = {
            mvpView.onError(it)
        })
    }

    override fun loadChapterList(token: String, techId: Long, mode: Int, categoryId: Int) {
        val chapterList = jApi.getChapterList(categoryId, techId, mode, token)
        chapterList.toSubscribe(compositeSubscription = compositeSubscription, view = mvpView, next = { data ->
            if (data.isSuccessful) {
                mvpView.showChapters(data.data)
            } else {
                mvpView.onError(HqException(data.statusCode, data.message))
            }
        }, error = {
            mvpView.onError(it)
        })
    }

    override fun loadModel(token: String, techId: Long, categoryId: Int, objType: Int, mode: Int) {
        // Zip waits for one item from each source, so every source swallows its own error and
        // emits an empty response object instead. For example, if the chapter request fails, the
        // model is still built, and its chapters come from an empty ChapterListRes.
        val loadModel = Observable.zip(jApi.getDoneErrorQuestion(
                token,
                techId,
                categoryId,
                objType,
                "0")
                .onErrorResumeNext { e: Throwable? ->
                    YLog.error(this, " getModel getDoneErrorQuestion ", e)
                    Observable.just(DestroyQuestionIdsRes())
                },
                jApi.getChapterList(categoryId, techId, mode, token)
                        .onErrorResumeNext { e: Throwable? ->
                            YLog.error(this, " getModel getChapterList ", e)
                            Observable.just(ChapterListRes())
                        },
                jApi.getUnCategorizedWrongQuestions(token, categoryId, techId)
                        .onErrorResumeNext {Observable.just(UnCategorizedQuestionIdsRes())},
                Func3<DestroyQuestionIdsRes, ChapterListRes, UnCategorizedQuestionIdsRes, WrongQuestionCategoryModel> { totalCountRes, chapterListRes, unCategorizedQuestionIdsRes ->
                    //将接口结构变为我们自己想要的数据格式
                    val syncRes = jApi.getErrorQuestionSyn(token,
                            techId,
                            categoryId,
                            0,
                            "0",
                            0,
                            5,
                            1).execute().body()

                    val errorQuestionIdsRes =
                            if (syncRes != null && syncRes.isSuccessful) syncRes else ErrorQuestionIdsRes()

                    // Each field is copied from its response's data, so a source that fell back to
                    // an empty response leaves that field with whatever the empty object holds.
                    WrongQuestionCategoryModel().apply {
                        this.totalQuestionIds = totalCountRes.data
                        this.chapters = chapterListRes.data
                        this.errorQuestionIds = errorQuestionIdsRes.getData()
                        this.uncategorizedData = unCategorizedQuestionIdsRes.data
                }
            }
        )
        loadModel.toSubscribe(compositeSubscription = compositeSubscription, view = mvpView,
                next = {
                    mvpView.showModel(it)
                },
                error = {
                    mvpView.onError(it)
                }
        )
    }

    override fun loadErrorQuestions(token: String, techId: Long, categoryId: Int, objType: Int, objIds: String?, from: Int, rows: Int, isTotal: Int, needTotal: Boolean) {
        val errorQuestionIds = jApi.getErrorQuestion(token,
                techId,
                categoryId,
                objType,
                objIds,
                from,
                rows,
                isTotal)

        errorQuestionIds.toSubscribeWithoutLoading(compositeSubscription = compositeSubscription, view = mvpView,
                next = {
                    if (it.isSuccessful && it.data != null) {
                        mvpView.showQuestionIds(it.data.question_ids, it.data.total, false)
                    } else {
                        // The status comes from the nullable mStatus: a missing status gives code
                        // 0 and a null message.
                        mvpView.showErrorQuestionError(HqException(it.mStatus?.code ?: 0, it.mStatus?.msg))
                    }
                },
                error = {
                    mvpView.showErrorQuestionError(it)
                }
        )
    }
}
