/*
 * Loads advice for a finished paper and, before the view sees it, tries to attach trial course
 * groups fetched by a second call. That second call runs synchronously inside doOnNext, so it
 * completes on whatever thread delivers the advice response. Any exception it throws is only
 * logged, which leaves the advice without trial courses. The view then gets showAdviceInfo or
 * showAdviceError.
 */
package com.lorlanex.android.tiku.presenter.report

import com.velrono.data.DataApiFactory
import com.velrono.data.server.entity.GoodsGroupListBean
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.JApi
import com.yy.android.educommon.log.YLog

class ExerciseAdvicePresenterImpl<V : ExerciseAdviceContract.View>(private val jApi: JApi) :
    BaseMvpPresenter<V>(),
    ExerciseAdviceContract.Presenter<V> {
    override fun getAdviceInfo(
        token: String,
        userPaperId: Int,
        courseId: Int,
        batchId: Int,
        hits: Float
    ) {
        val getPaperAdviceObservable = jApi.getPaperAdvice(token, batchId, null, userPaperId, hits)
            .doOnNext { res ->
                if (res != null && res.isSuccessful && res.data != null) {
                    try {
                        val dataApiFactory = DataApiFactory.getInstance()

                        val goodsGroupRes = dataApiFactory.otherjApi.getExperienceGoodsGroups(
                            token,
                            courseId,
                            0,
                            2
                        ).execute().body()
                        // Each returned group is flagged as a trial course before the list
                        // replaces trialCourseList on the advice data. A failed response or one
                        // with no data leaves trialCourseList untouched.
                        if (goodsGroupRes != null && goodsGroupRes.isSuccessful && goodsGroupRes.data != null) {
                            for (bean in goodsGroupRes.data) {
                                bean.isTrialCourse = true
                            }
                            //获取成功加入回调对象
                            res.data.trialCourseList = goodsGroupRes.data as MutableList<GoodsGroupListBean>
                        }
                    } catch (e: Exception) {
                        YLog.error(this, " getAdviceInfo ", e)
                    }
                }
            }
        // Subscribes without a loading indicator. Success needs both isSuccessful and non-null
        // data; otherwise the server message becomes an HqException and goes to showAdviceError.
        getPaperAdviceObservable.toSubscribeWithoutLoading(
            compositeSubscription,
            mvpView,
            { res ->
                if (res.isSuccessful && res.data != null) {
                    mvpView.showAdviceInfo(res.data)
                } else {
                    mvpView.showAdviceError(HqException(res.message))
                }
            },
            { throwable ->
                mvpView.showAdviceError(throwable)
            }
        )
    }
}
