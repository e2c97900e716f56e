/*
 * Loads questions by a string of ids and hands them to the view, with one variant sorting the list
 * in place first. Both methods call the tiku API from ApiFactory and handle the outcome the same
 * way: a successful but null or empty list calls onEmpty, a non-empty list goes to
 * showQuestionList, and an unsuccessful response or a stream error goes to showQuestionListError.
 */
package com.lorlanex.android.tiku.dataloader.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.JApi

/**
 * 获取试题列表Presenter
 */
class QuestionListGetPresenterImpl<V : QuestionListGetContract.View>(
    private val jApi: JApi
) : BaseMvpPresenter<V>(), QuestionListGetContract.Presenter<V> {
    override fun loadQuestionListByIdsAndSort(token: String, questionIds: String) {
        ApiFactory.getInstance().tikuApi
                .loadQuestionListByIds(token, questionIds)
                // 排序
                .doOnNext {
                    // sort() runs on the data before it reaches the subscriber, and only when the
                    // response is successful and data is non-null.
                    if (it != null && it.isSuccessful && it.data != null) {
                        val data = it.data
                        // sort() reorders the list held by the response itself, so the subscriber
                        // below receives it already in sorted order.
                        data.sort()
                    }
                }
                .toSubscribe(compositeSubscription, mvpView, {
                    when {
                        it.isSuccessful -> {
                            when {
                                // An empty or null list still counts as success, so it goes to
                                // onEmpty rather than to an error.
                                it.data.isNullOrEmpty() -> mvpView.onEmpty()
                                else -> mvpView.showQuestionList(it.data)
                            }
                        }

                        else -> {
                            mvpView.showQuestionListError(HqException(it.statusCode, it.message))
                        }
                    }
                }, {
                    mvpView.showQuestionListError(it)
                })
    }

    /**
     * Works like the sorted variant but keeps the order in which the server returns the questions.
     */
    override fun loadQuestionListByIds(token: String, questionIds: String) {
        ApiFactory.getInstance().tikuApi
                .loadQuestionListByIds(token, questionIds)
                .toSubscribe(compositeSubscription, mvpView, {
                    when {
                        it.isSuccessful -> {
                            when {
                                it.data.isNullOrEmpty() -> mvpView.onEmpty()
                                else -> mvpView.showQuestionList(it.data)
                            }
                        }

                        else -> {
                            mvpView.showQuestionListError(HqException(it.statusCode, it.message))
                        }
                    }
                }, {
                    mvpView.showQuestionListError(it)
                })
    }


}
