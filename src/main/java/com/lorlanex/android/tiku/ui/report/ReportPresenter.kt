/*
 * Fetches report data through two injected APIs and hands each result to the attached view. Every
 * request method starts an API observable and subscribes to it through toSubscribeWithoutLoading,
 * passing the inherited compositeSubscription and mvpView. On success the response data goes to
 * one show method; failed responses and thrown errors go to onError or showError. The requests
 * share no state and do not depend on one another, so they can be called in any order.
 */
package com.lorlanex.android.tiku.ui.report

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.model.AnswerTrendDetail

import rx.Observable

class ReportPresenter<V : ReportContract.IReportMvpView>(private val iTikuApi: ITikuApi, private val jApi: JApi)
    : BaseMvpPresenter<V>(), ReportContract.IReportPresenter<V> {

    override fun requestTrendDetail(token: String, boxId: Long, teachId: Long) {
        // Sends the fixed platform string "android" with the box and teach ids. An unsuccessful
        // response goes to showError, while a thrown error goes to onError.
        iTikuApi.getAnswerReportDetail(token, "android", boxId, teachId).toSubscribeWithoutLoading(
                compositeSubscription,
                this.mvpView,
                { it ->
                    if (it.isSuccessful) {
                        mvpView.showAnswerReport(it.data)
                    } else {
                        mvpView.showError(HqException(it.message))
                    }
                }, { error -> mvpView.onError(error) })
    }

    override fun requestAnswerReport(token: String, boxId: Long, categoryId: Int) {
        // The practice-duration data is shown as paper time. Both unsuccessful responses and
        // thrown errors reach onError.
        jApi.getPracticeDuration(token, categoryId, boxId).toSubscribeWithoutLoading(
                compositeSubscription,
                this.mvpView,
                { it ->
                    if (it.isSuccessful) {
                        mvpView.showPaperTime(it.data)
                    } else {
                        mvpView.onError(HqException(it.message))
                    }
                }, { error -> mvpView.onError(error) })
    }

    override fun requestReportByType(token: String, categoryId: Int) {
        val observable = jApi.loadMaterialList(token, categoryId).flatMap { result ->
            val materiale = if (result.isSuccessful && result.data != null && !result.data.isEmpty()) result.data[0].id else 0L
            Observable.just(materiale)
        }
        // The view gets that id through showDoneCount, so it receives 0 when no material was
        // found.
        observable.toSubscribeWithoutLoading(
                compositeSubscription,
                this.mvpView,
                { it -> mvpView.showDoneCount(it) },
                { error -> mvpView.onError(error) })
    }

    override fun requestAnswerTrendDetail(token: String, boxId: Long, categoryId: Int) {
        // The forecast-score data is passed to showAccuracy.
        jApi.getForecastScoreByBoxIdUid(token, categoryId, boxId).toSubscribeWithoutLoading(
                compositeSubscription,
                this.mvpView,
                { it ->
                    if (it.isSuccessful) {
                        mvpView.showAccuracy(it.data)
                    } else {
                        mvpView.onError(HqException(it.message))
                    }
                },
                { error -> mvpView.onError(error) })
    }

    override fun requestWeakKnowledge(token: String) {
        // The current time in milliseconds is the first argument, so each call sends a new value.
        // Only daysCount from the returned data reaches showScore.
        jApi.getUserDaysCalculate(System.currentTimeMillis(), token).toSubscribeWithoutLoading(
                compositeSubscription,
                this.mvpView,
                { it ->
                    if (it.isSuccessful) {
                        mvpView.showScore(it.data.daysCount)
                    } else {
                        mvpView.onError(HqException(it.message))
                    }
                },
                { error -> mvpView.onError(error) })
    }

    override fun requestReportDetail(token: String, boxId: Long, categoryId: Int, teachId: Long) {
        // The literal 5 is passed as the last argument along with the category, box and teach ids.
        jApi.getWeaknessKnowledgePointList(token, categoryId, boxId, teachId, 5).toSubscribeWithoutLoading(
                compositeSubscription,
                this.mvpView,
                { it ->
                    if (it.isSuccessful) {
                        val data = it.data;
                        mvpView.showWeakKnowledge(data)
                    } else {
                        mvpView.onError(HqException(it.message))
                    }
                },
                { error -> mvpView.onError(error) })
    }

    /**
     * An unsuccessful response and any upstream error both become an empty AnswerTrendDetail, so
     * the view always gets showAnswerTrend for these cases.
     */
    override fun requestScoreHistory(token: String, iconId: Long, version: Long) {
        (iTikuApi.getAnswerTrendDetail(token, "android", iconId, version)
                .flatMap {
                    if (it.isSuccessful) {
                        Observable.just(it.data)
                    } else {
                        Observable.just(AnswerTrendDetail())
                    }
                }.onErrorResumeNext {
                    Observable.just(AnswerTrendDetail())
                }).toSubscribeWithoutLoading(
                compositeSubscription,
                this.mvpView,
                { it -> mvpView.showAnswerTrend(it) },
                { error -> mvpView.showError(error) })
    }

    override fun requestAnswerTrend(token: String, boxId: Long, categoryId: Int) {
        // The favorite-count data is shown through showSubmitTime, and failures reach onError.
        jApi.getFavoriteCount(token, categoryId, boxId).toSubscribeWithoutLoading(
                compositeSubscription,
                this.mvpView,
                { it ->
                    if (it.isSuccessful) {
                        mvpView.showSubmitTime(it.data)
                    } else {
                        mvpView.onError(HqException(it.message))
                    }
                },
                { error -> mvpView.onError(error) })
    }
}
