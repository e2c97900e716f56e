/*
 * Shows the worked solutions for an entrance-assessment paper, reusing the paper-solution screen
 * it extends. loadData first tries a disk-cached DataToSolution; otherwise it requests the
 * questions and the user's answers at the same time and zips the two results into one
 * EntranceAssessmentPaperSolutionModel. On the main thread, that model is converted into a
 * DataToSolution and handed to applySolution. bindDataToSolution then builds the question wrappers
 * from allQuestionIds and the user answers, and filters them to wrong questions for type 2. It
 * sets up the pager and jumps to the saved position for type 1.
 */
package com.lorlanex.android.tiku.ui.assessment

import android.content.Context
import android.content.Intent
import com.lorlanex.android.platform.utils.ArrayUtils
import com.lorlanex.android.tiku.activity.solution.PaperSolutionActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.PaperUserAnswerRes
import com.lorlanex.android.tiku.data.response.QuestionListRes
import com.lorlanex.android.tiku.dataconverter.SolutionDataConverter
import com.lorlanex.android.tiku.dataconverter.report.EntrancePaperReportDataConverter
import com.lorlanex.android.tiku.model.DataToSolution
import com.lorlanex.android.tiku.model.Question
import com.lorlanex.android.tiku.model.view.ReportQuestionItem
import com.lorlanex.android.tiku.model.wrapper.EntranceAssessmentPaperSolutionModel
import com.lorlanex.android.tiku.model.wrapper.Homework
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.YLog
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class EntranceAssessmentSolutionActivity : PaperSolutionActivity() {
    companion object {
        /**
         * Packs every launch argument into intent extras; wrongQuestionIds and allQuestionIds may
         * be null.
         */
        fun start(
            context: Context,
            categoryLabel: Int,
            paperId: String,
            userAnswerId: Long,
            wrongQuestionIds: ArrayList<Long>?,
            allQuestionIds: ArrayList<Long>?,
            solutionType: Int,
            position: Int
        ) {
            val intent = Intent(context, EntranceAssessmentSolutionActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when the given context is not an Activity,
            // such as an application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("extra_category_id", categoryLabel)
            intent.putExtra("extra_paper_id", paperId)
            intent.putExtra("extra_user_answer_id", userAnswerId)
            intent.putExtra("extra_wrong_question_ids", wrongQuestionIds)
            intent.putExtra("extra_all_question_ids", allQuestionIds)
            intent.putExtra("extra_solution_type", solutionType)
            intent.putExtra("extra_position", position)
            context.startActivity(intent)
        }
    }

    /**
     * Uses the cached solution when one exists and makes no network request in that case.
     */
    override fun loadData() {
        solutionData = diskCache.getParcelable(
            "entrance_assessment_solution_cache", DataToSolution.CREATOR
        )
        if (solutionData != null) {
            applySolution(solutionData)
        } else {
            // The ids are joined with commas, so [3, 7, 9] becomes "3,7,9", and both requests use
            // this string.
            val allQuestionIdsStr = ArrayUtils.join(",", this@EntranceAssessmentSolutionActivity.allQuestionIds)
            answerQuestionIds = allQuestionIds
            val questionApi: ITikuApi = ApiFactory.getInstance().tikuApi
            val paperAnswerDetailApi: JApi = ApiFactory.getInstance().jApi
            val questionObservable = questionApi.loadQuestionListByIds(
                UserHelper.getAuthorization(), allQuestionIdsStr
            ).onErrorResumeNext { Observable.just<QuestionListRes>(null) }
            // A failed answer request is replaced by an empty PaperUserAnswerRes so that zip can
            // still emit; the combiner checks isSuccessful and data before using it.
            val paperAnswerDetailObservable = paperAnswerDetailApi.getPaperAnswerDetail(
                UserHelper.getAuthorization(), userAnswerId, allQuestionIdsStr
            ).onErrorResumeNext { Observable.just(PaperUserAnswerRes()) }
            // zip emits only after both requests have produced a value, pairing the two results
            // into one model.
            subscriptions.add(
                Observable.zip(
                    questionObservable, paperAnswerDetailObservable
                ) { questions, userAnswers ->
                    val paperSolutionModel = EntranceAssessmentPaperSolutionModel()
                    // When the response is unsuccessful or has no data, questionList keeps the
                    // model's default value.
                    if (questions.isSuccessful && questions.getData() != null) {
                        // The list is reversed in place, so returned questions [a, b, c] are shown
                        // as [c, b, a].
                        questions.getData().reverse()
                        paperSolutionModel.questionList = questions.getData()
                    }
                    if (userAnswers.isSuccessful() && userAnswers.getData() != null) {
                        paperSolutionModel.paperUserAnswer = userAnswers.getData()
                    }
                    paperSolutionModel
                }.subscribeOn(Schedulers.io()).doOnSubscribe {
                    // isActive guards every view call, so a result that arrives after the screen
                    // is no longer active touches no views.
                    if (isActive) {
                        showLoadingView()
                    }
                }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<EntranceAssessmentPaperSolutionModel>() {
                        override fun onCompleted() {

                        }

                        // Request failures are already turned into fallback values upstream, so
                        // errors reaching here come from the zip combiner or later steps.
                        override fun onError(e: Throwable) {
                            if (isActive) {
                                hideLoadingView()
                                YLog.error(this, " onError ", e)
                                showErrorView(e)
                            }
                        }

                        override fun onNext(paperSolutionModel: EntranceAssessmentPaperSolutionModel) {
                            if (isActive) {
                                hideLoadingView()
                                val converter = EntrancePaperReportDataConverter(
                                    paperSolutionModel.questionList, paperSolutionModel.paperUserAnswer
                                )
                                val questionList: List<Question> = paperSolutionModel.questionList
                                // allQuestionIds is rebuilt in the reversed question order, for
                                // example [9, 7, 3] after reversal. bindDataToSolution builds its
                                // wrappers from this list, so it must match questionList.
                                allQuestionIds!!.clear()
                                for (question in questionList) {
                                    allQuestionIds!!.add(question.id)
                                }
                                solutionData = DataToSolution()
                                // solutionType decides the later behaviour in bindDataToSolution:
                                // type 2 shows only wrong questions, and type 1 restores the saved
                                // position.
                                solutionData!!.type = solutionType
                                val homework = Homework()
                                homework.questionList = questionList
                                solutionData!!.homeinfo = homework
                                // wrongIds keeps its default when no wrong-question ids were
                                // passed in.
                                if (wrongQuestionIds != null) {
                                    solutionData!!.wrongIds = wrongQuestionIds
                                }
                                /**
                                 * 将转换完的数据设置到解析数据中
                                 */
                                solutionData!!.gridItems = converter.questionItems as java.util.ArrayList<ReportQuestionItem>
                                // The converted user answer is what bindDataToSolution requires;
                                // without it, that method returns false.
                                solutionData!!.paperUserAnswer = converter.userAnswer
                                /**
                                 * 绘制解析界面
                                 */
                                applySolution(solutionData!!)
                            }
                        }
                    })
            )
        }
    }

    /**
     * Returns true only after the pager has been set up. It returns false when there is no user
     * answer or no wrapper is built.
     */
    override fun bindDataToSolution(solutionData: DataToSolution?): Boolean {
        if (solutionData != null && solutionData.paperUserAnswer != null) {
            solutionData.position = position
            // The result holds the wrapper list at index 0 and an id-to-wrapper map at index 1, as
            // the two casts below assume.
            val objs = SolutionDataConverter.buildPaperWrappers(
                allQuestionIds, solutionData.paperUserAnswer, paperTitle, 1
            )
            questionWrappers = objs[0] as List<QuestionWrapper>
            setPaperQuestionMap(objs[1] as Map<Long, QuestionWrapper>)
            if (getPaperQuestionMap() != null) {
                if (solutionData.homeinfo != null
                    && solutionData.homeinfo.questionList != null
                ) {
                    // Writes the user's answers into the wrappers through the map, so the wrappers
                    // in questionWrappers gain the answers too.
                    SolutionDataConverter.fillPaperAnswers(
                        getPaperQuestionMap()!!,
                        solutionData.homeinfo.questionList, solutionData.paperUserAnswer
                    )
                }
            }
            // An empty wrapper list leaves the pager unbuilt.
            if (questionWrappers.isNullOrEmpty()) {
                return false
            }
            // Filtering happens after the answers are filled, so the map still holds every
            // question and only the pager list shrinks.
            if (solutionData.type == 2) {
                // 只看错题
                questionWrappers = SolutionDataConverter.filterWrappersByIds(
                    questionWrappers,
                    wrongQuestionIds
                )
            }
            // The pager is built from the final, possibly filtered, wrapper list.
            setupPager()
            // Only type 1 moves the pager to the saved position; other types keep the item
            // setupPager leaves selected.
            if (solutionData.type == 1) {
                // 只看全部
                viewPager.currentItem = solutionData.position
            }
            return true
        }
        return false
    }
}
