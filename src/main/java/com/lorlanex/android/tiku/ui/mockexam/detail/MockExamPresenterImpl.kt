/*
 * Builds the mock exam detail page and submits sign-ups for a mock exam subject, sending results
 * to an MVP view. loadMockExam first fetches the cover info, then runs six side requests in
 * parallel on the IO scheduler and zips them into one MockModel. Each page section is added as a
 * pair of an integer key and its data. submitSubject posts a sign-up and updates the given subject
 * bean in place before handing it to the view. Both methods register with the base presenter's
 * compositeSubscription through toSubscribe.
 */
package com.lorlanex.android.tiku.ui.mockexam.detail

import android.text.Html
import android.text.Spannable
import com.velrono.data.server.IServerApi
import com.velrono.data.server.impl.IOtherjApi
import com.velrono.data.server.liveinfo.ILiveInfoApi
import com.velrono.data.server.response.GoodsGroupRes
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.mockexam.bean.MockSubjectListDataBean
import com.lorlanex.android.tiku.data.mockexam.response.MockExamAwardInfoRes
import com.lorlanex.android.tiku.data.mockexam.response.MockExplanationInfoRes
import com.lorlanex.android.tiku.data.mockexam.response.MockRankingListRes
import com.lorlanex.android.tiku.data.mockexam.response.MockSubjectListRes
import com.lorlanex.android.tiku.data.mockexam.response.MockSysAreaRes
import com.lorlanex.android.tiku.data.response.MockGoodsLiveDetailRes
import com.lorlanex.android.tiku.ui.mockexam.detail.model.MockModel
import com.lorlanex.android.tiku.ui.mockexam.detail.model.MockRankModel
import net.nightwhistler.htmlspanner.HtmlSpanner
import rx.Observable
import rx.Subscriber
import rx.schedulers.Schedulers

/**
 * Presenter that takes its network interfaces through the constructor and reaches the view only
 * through the inherited mvpView.
 */
class MockExamPresenterImpl<V : MockExamContract.IMockExamMvpView>(
    private val jApi: JApi,
    private val serverApi: IServerApi,
    private val iTikuApi: ITikuApi,
    private val liveInfoApi: ILiveInfoApi,
    private val otherjApi: IOtherjApi,
) : BaseMvpPresenter<V>(), MockExamContract.IMockExamPresenter<V> {

    /**
     * Emits one MockModel to onModelLoaded, or one error to showRankError when the cover request
     * does not succeed.
     */
    override fun loadMockExam(passport: String, mockType: Int, categoryId: Int?, areaId: Long?) {
        // The cover response decides everything that follows: its id drives the side requests, and
        // its goodsGroupId and firstLiveLessonId select the related goods and live course.
        val singleObservable = jApi.getMockCoverInfo(mockType, passport, categoryId,areaId)
            .flatMap<MockModel> { mockDataRes ->
                val result = MockModel()
                // An unsuccessful cover response turns into an error further down, so no partial
                // model reaches the view.
                if (mockDataRes.isSuccessful) {
                    result.setCoverInfo(mockDataRes.data)
                    val id = mockDataRes.data.id
                    val goodsGroupId = mockDataRes.data.goodsGroupId

                    // The area section (key 1) is a single-item list built from the cover's own
                    // areaId and areaName, so it needs no extra request.
                    if (!mockDataRes.data.areaName.isNullOrEmpty()) {
                        result.addPageItem(
                            androidx.core.util.Pair(
                                1,
                                listOf(MockSysAreaRes.DataBean().apply {
                                    this.id = mockDataRes.data.areaId
                                    this.fullName = mockDataRes.data.areaName
                                })
                            )
                        )
                    }

                    // Side requests run only for a positive id; otherwise the model holds just the
                    // cover and the optional area section.
                    if (id > 0) {
                        val loadMockSubjectsObservable = jApi.getMockExams(id, passport)
                            .onErrorResumeNext { Observable.just(MockSubjectListRes()) }
                            .subscribeOn(Schedulers.io())

                        // Wraps a blocking execute() call in an Observable so it can join the zip
                        // below; a missing body is emitted as null, and any exception becomes null
                        // through onErrorResumeNext.
                        val loadGoodsGroupObservable =
                            Observable.create(object : Observable.OnSubscribe<GoodsGroupRes?> {
                                override fun call(subscriber: Subscriber<in GoodsGroupRes?>) {
                                    try {
                                        subscriber.onNext(
                                            otherjApi.getGoodsGroupByIds(goodsGroupId.toString())
                                                .execute().body()
                                        )
                                        subscriber.onCompleted()
                                    } catch (e: Exception) {
                                        subscriber.onError(e)
                                    }

                                }
                            }).onErrorResumeNext { Observable.just<GoodsGroupRes?>(null) }
                                .subscribeOn(Schedulers.io())

                        val loadRankListObservable = jApi.getMockRankingList(id, passport)
                            .onErrorResumeNext { Observable.just(MockRankingListRes()) }
                            .subscribeOn(Schedulers.io())

                        // Award text is passed through Html.fromHtml and toString, and the
                        // resulting plain text is parsed by HtmlSpanner into a Spannable. Blank or
                        // failed results become an empty string, so the zip still receives a
                        // value.
                        val loadawardObservable = jApi.getMockAwardInfo(id, passport)
                            .flatMap<CharSequence> { awardInfoRes: MockExamAwardInfoRes? ->
                                if (awardInfoRes?.isSuccessful == true && awardInfoRes.data != null && !awardInfoRes.data.mockAward.isNullOrEmpty()) {
                                    Observable.create(object : Observable.OnSubscribe<Spannable> {
                                        override fun call(subscriber: Subscriber<in Spannable>?) {
                                            val converter = HtmlSpanner()
                                            subscriber?.onNext(
                                                converter.fromHtml(
                                                    Html.fromHtml(awardInfoRes.data.mockAward)
                                                        .toString()
                                                )
                                            )
                                            subscriber?.onCompleted()
                                        }
                                    })
                                } else {
                                    Observable.just("")
                                }
                            }
                            .onErrorResumeNext { Observable.just("") }
                            .subscribeOn(Schedulers.io())

                        // Builds the explanation text the same way as the award text: a Spannable
                        // on success, and an empty string when the text is blank or the request
                        // fails.
                        val loadExplanationObservable = jApi.getMockExplanationInfo(id, passport)
                            .flatMap<CharSequence> { infoRes: MockExplanationInfoRes? ->
                                if (infoRes?.isSuccessful == true && infoRes.data != null && !infoRes.data.explanation.isNullOrEmpty()) {
                                    Observable.create(object : Observable.OnSubscribe<Spannable> {
                                        override fun call(subscriber: Subscriber<in Spannable>?) {
                                            val converter = HtmlSpanner()
                                            subscriber?.onNext(
                                                converter.fromHtml(
                                                    Html.fromHtml(infoRes.data.explanation)
                                                        .toString()
                                                )
                                            )
                                            subscriber?.onCompleted()
                                        }
                                    })
                                } else {
                                    Observable.just("")
                                }
                            }
                            .onErrorResumeNext { Observable.just("") }
                            .subscribeOn(Schedulers.io())

                        // The live course request below uses this id and falls back to an empty
                        // MockGoodsLiveDetailRes on error.
                        val firstLiveLessonId = mockDataRes.data.firstLiveLessonId
                        // Observable.zip emits only once every source has emitted. All six
                        // sources fall back to an empty, default or null value on error, so one
                        // failed side request leaves the rest of the page in place.
                        return@flatMap Observable.zip(
                            loadMockSubjectsObservable,
                            loadGoodsGroupObservable,
                            loadRankListObservable,
                            loadawardObservable,
                            loadExplanationObservable,
                            jApi.getLiveCourseListByIds(firstLiveLessonId, passport)
                                .onErrorResumeNext { Observable.just(MockGoodsLiveDetailRes()) }
                                .subscribeOn(Schedulers.io())
                        ) { subjectListRes: MockSubjectListRes,
                            goodsGroupRes: GoodsGroupRes?,
                            rankListRes: MockRankingListRes,
                            awardInfo: CharSequence?,
                            explanationInfo: CharSequence?,
                            mockGoodsLiveDetailRes: MockGoodsLiveDetailRes ->

                            if (subjectListRes.isSuccessful() && subjectListRes.data != null && !subjectListRes.data.mockSubjectList.isNullOrEmpty()) {
                                // The subject list (key 2) is added only when the response
                                // succeeds and the list is non-empty.
                                result.addPageItem(androidx.core.util.Pair(2, subjectListRes.data.mockSubjectList))
                            }

                            //相关课件
                            if (goodsGroupRes != null && goodsGroupRes.isSuccessful && goodsGroupRes.data != null) {
                                // Related goods (key 3) take precedence; the live course detail
                                // (key 8) is used only when the goods group is null, unsuccessful
                                // or has no data.
                                result.addPageItem(androidx.core.util.Pair(3, goodsGroupRes.data))
                            }else if (mockGoodsLiveDetailRes.isSuccessful && mockGoodsLiveDetailRes.data != null) {
                                result.addPageItem(androidx.core.util.Pair(8, mockGoodsLiveDetailRes.data))
                            }


                            //成绩排行榜
                            if (rankListRes.isSuccessful && rankListRes.data != null && !rankListRes.data.isEmpty()) {
                                // The ranking (key 4) is wrapped with the exam id in a single
                                // MockRankModel. The award text (key 5) appears only when there is
                                // no ranking, so at most one of the two is added.
                                result.addPageItem(
                                    androidx.core.util.Pair(
                                        4, listOf(
                                            MockRankModel(
                                                id,
                                                rankListRes.data
                                            )
                                        )
                                    )
                                )
                            } else if (awardInfo != null && !awardInfo.isNullOrEmpty()) {
                                result.addPageItem(
                                    androidx.core.util.Pair(
                                        5,
                                        listOf(awardInfo)
                                    )
                                )
                            }

                            // The explanation (key 6) is added on its own, whatever the ranking or
                            // award outcome; an empty string from the fallback skips it.
                            if (explanationInfo != null && !explanationInfo.isNullOrEmpty()) {
                                result.addPageItem(
                                    androidx.core.util.Pair(
                                        6,
                                        listOf(explanationInfo)
                                    )
                                )
                            }
                            // Returns the MockModel instance created at the start of the flatMap,
                            // now holding the cover plus every section added above, in the order
                            // they were added.
                            result
                        }
                    } else {
                        // For example, a cover with id 0 gives a model with only the cover info
                        // and, if areaName is set, the area section.
                        return@flatMap Observable.just(result)
                    }

                } else {
                    // The error carries the server status code and message so the view can show
                    // the failure reason.
                    return@flatMap Observable.error(
                        HqException(
                            mockDataRes.mStatus.code,
                            mockDataRes.message
                        )
                    )
                }

            }
        // Emissions and errors are handed to the view through toSubscribe, which also registers
        // the subscription in compositeSubscription.
        singleObservable.toSubscribe(
            compositeSubscription,
            mvpView,
            { result -> mvpView!!.onModelLoaded(result) },
            { error -> mvpView!!.showRankError(error) })
    }

    /**
     * Posts a sign-up for one subject. On success it changes the passed bean itself, so callers
     * holding the same instance see the new state.
     */
    override fun submitSubject(token: String, mockSubjectListBean: MockSubjectListDataBean.MockSubjectListBean) {
        // Compares the current time with mockEndTime. For example, with mockEndTime 1000 and a
        // current time of 1500, apply is 1; at 1000 or earlier it is 0.
        val apply = if (System.currentTimeMillis() > mockSubjectListBean.mockEndTime) 1 else 0

        val observable = jApi.updateMockApply(token, mockSubjectListBean.categoryId, mockSubjectListBean.id,mockSubjectListBean.mockExamId, mockSubjectListBean.secondCategory, 1, apply, null, null, null)

        observable.toSubscribe(compositeSubscription, mvpView,
            {
                // Only a successful response marks the bean as applied and stores the returned
                // data as mockApplyId before notifying the view.
                if (it.isSuccessful) {
                    mockSubjectListBean.applyStatus = 1
                    mockSubjectListBean.mockApplyId = it.data
                    mvpView!!.onSubjectLoaded(mockSubjectListBean)
                }else{
                    // A response that arrives but reports failure is wrapped in an HqException
                    // holding the server message and reported through the same error path.
                    mvpView!!.showLoadError(HqException(it.message))
                }
            },
            {
                // Exceptions raised while running the request reach the view unchanged.
                mvpView!!.showLoadError(it)
            }
        )
    }

}
