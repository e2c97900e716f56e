/*
 * Fetches the daily practice set and hands it to a HomeworkMvpView. It extends the chapter
 * homework presenter, so one instance can serve both the chapter request and the daily request.
 * Questions are reversed in place as the reply passes through, before the subscriber sees them.
 * Unlike the chapter flow, this request has no empty-list branch, so every unsuccessful reply goes
 * to showHomeworkError.
 */
package com.lorlanex.android.tiku.activity.exercise.presenter

import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi

class DayExerciseHomeWorkGetPresenterImpl<V>(jApi: JApi, tiKuApi: ITikuApi): HomeWorkGetPresenterImpl<V>(jApi), DayExerciseHomeworkGetContract.Presenter<V>
  where V: DayExerciseHomeworkGetContract.View {

     private val api :JApi
     private val tikuApi: ITikuApi

     init{
         api = jApi
         tikuApi = tiKuApi
     }
     override fun getDailyHomework(token: String, bookId: Long, categoryId: Long, objId: Long) {
        (api.getDailyPractice(token, bookId, categoryId, objId, 0).doOnNext {
            if (it.isSuccessful && it.data != null && it.data.questionList != null) {
                val questionList = it.data.questionList
                questionList.reverse()
            }
        }).toSubscribe(compositeSubscription, mvpView, {
            // Like the chapter flow, this requires both isSuccessful and non-null data.
            if (it.isSuccessful && it.data != null) {
                mvpView.showHomework(it.data)
            } else {
                // Server-side failures are wrapped with statusCode and message; stream failures go
                // to the same view method as the raw throwable.
                mvpView.showHomeworkError(HqException(it.statusCode, it.message))
            }
        }, { throwable -> mvpView.showHomeworkError(throwable) }
        )

    }

}
