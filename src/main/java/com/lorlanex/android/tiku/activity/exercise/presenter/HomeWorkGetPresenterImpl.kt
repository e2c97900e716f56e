/*
 * Presenter that fetches chapter practice homework and routes each reply to one of three
 * HomeworkMvpView outcomes: data, empty or error. Subclasses such as the daily presenter inherit
 * this request and add their own. Each subscription is added to compositeSubscription, so its
 * lifetime follows the presenter's.
 */
package com.lorlanex.android.tiku.activity.exercise.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi

/**
 * 获取作业
 */
open class HomeWorkGetPresenterImpl<V>(jApi: JApi) : BaseMvpPresenter<V>(), HomeworkGetContract.Presenter<V>  where V: HomeworkGetContract.View{
    private val api: JApi
    init {
        api = jApi
    }

/**
 * 获取课课练作业
 */
    override fun getChapterHomework(token: String, categoryId: Int, bookId: Long, objId: Long, mode: Int, questionTypes: String, type: Int,num: Int) {
        (api.getChapterPractice(token, categoryId, bookId, mode, objId, questionTypes, type, num)
                .doOnNext {
                    it?.let {
                        if(it.isSuccessful && it.data != null && it.data.questionList != null) {
                            val questionList = it.data.questionList
                             questionList.reverse()
                        }
                    }
                    }).toSubscribe(compositeSubscription, mvpView,
                { homeInfoRes ->
                    if (homeInfoRes.isSuccessful && homeInfoRes.data != null) {
                        mvpView.showHomework(homeInfoRes.data)
                    } else if (homeInfoRes.isHomeWorkListEmpty) {
                        mvpView.onEmpty()
                    }else {
                        mvpView.showHomeworkError(HqException(homeInfoRes.statusCode, homeInfoRes.message))
                    }
                }, { throwable -> mvpView.showHomeworkError(throwable) })
    }
}
