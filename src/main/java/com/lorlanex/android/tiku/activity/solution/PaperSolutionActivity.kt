/*
 * Shows answer explanations for a submitted paper. loadData first tries a cached DataToSolution
 * when opened from the paper report; otherwise fetchPaperSolution requests the paper content and
 * the user's answer details together, combines them into a PaperSolutionModel, and
 * applyPaperSolutionModel turns that into a DataToSolution. bindDataToSolution builds the question
 * wrappers and an id-to-wrapper map, narrows them to the wrong ids for type 2, and asks for
 * question details; showQuestionList later copies the user's answers into those questions and sets
 * up the pager. The fetch depends on paperId, userAnswerId and paperVersion, which handleIntent
 * fills in.
 */
package com.lorlanex.android.tiku.activity.solution

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.core.util.Pair
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.utils.ArrayUtils
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.response.PaperContentRes
import com.lorlanex.android.tiku.data.response.PaperUserAnswerBriefResV2
import com.lorlanex.android.tiku.data.response.PaperUserAnswerRes
import com.lorlanex.android.tiku.dataconverter.SolutionDataConverter
import com.lorlanex.android.tiku.dataconverter.report.PaperReportDataConverter
import com.lorlanex.android.tiku.model.DataToSolution
import com.lorlanex.android.tiku.model.Question
import com.lorlanex.android.tiku.model.view.ReportQuestionItem
import com.lorlanex.android.tiku.model.wrapper.PaperSolutionModel
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.YLog
import java.io.IOException
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Func2
import rx.schedulers.Schedulers

/**
 * @desc : 解析界面
 */
open class PaperSolutionActivity : BaseSolutionActivity() {
    /**
     * Built by bindDataToSolution and passed to fillPaperAnswers in showQuestionList, so it has to
     * be set before the question details arrive.
     */
    private var paperQuestionMap: Map<Long, QuestionWrapper>? = null

    /**
     * When true, loadData tries the disk cache before going to the network.
     */
    var fromPaperReport: Boolean = false

    /**
     * Copied onto DataToSolution.type. Type 2 shows only wrong questions and splits the answer
     * card that way, type 1 restores a pager position, and an absent extra gives 3.
     */
    protected var solutionType: Int = 0

    protected var paperId: String? = null
    protected var userAnswerId: Long = 0
    protected var paperVersion: String? = null

    protected var wrongQuestionIds: ArrayList<Long>? = null
    protected var allQuestionIds: ArrayList<Long>? = null

    /**
     * Ids whose details are loaded: every group's ids, or only the solution's wrongIds when the
     * type is 2.
     */
    var answerQuestionIds: List<Long>? = null

    protected var position: Int = 0

    override fun getAnswerCardGroups(): List<Pair<String, List<*>>> {
        val solution = solutionData
        // Falls back to the base groups when there is no solution data or it yields no pairs.
        return solution?.getPaperAnswerPairs(solution.type == 2) as MutableList<Pair<String, List<*>>>?
                ?: super.getAnswerCardGroups()
    }

    override fun loadData() {
        if (fromPaperReport) {
            solutionData = diskCache
                .getParcelable<DataToSolution>("solution_cache", DataToSolution.CREATOR)
            if (bindDataToSolution(solutionData)) {
                header.setTitle(paperTitle)
                return
            }
        }
        header.setTitle(paperTitle)
        fetchPaperSolution()
    }

    override fun getPaperIdString(): String {
        // Returns "0" when any link from the solution data down to paper_info is missing.
        if (solutionData != null && solutionData.paperContent != null && solutionData.paperContent.paper_info != null) {
            return solutionData.paperContent.paper_info.paperId
        }
        return "0"
    }

    override fun getPaperType(): Int {
        return 4
    }

    fun getPaperQuestionMap(): Map<Long, QuestionWrapper>? {
        return paperQuestionMap
    }

    fun setPaperQuestionMap(paperQuestionMap: Map<Long, QuestionWrapper>?) {
        this.paperQuestionMap = paperQuestionMap
    }

    open fun fetchPaperSolution() {
        val tikuApi = ApiFactory.getInstance().tikuApi
        // zip waits for both responses and then runs the combiner on the io thread, so the
        // synchronous call inside it does not block the UI.
        val observable = Observable.zip(
            ApiFactory.getInstance().jApi.getPaper(UserHelper.getAuthorization(), paperId!!.toLong(), paperVersion),
            ApiFactory.getInstance().jApi.getPaperUserAnswerDetail(UserHelper.getAuthorization(), userAnswerId),
            Func2<PaperContentRes, PaperUserAnswerBriefResV2, PaperSolutionModel> { paperContentRes, paperUserAnswerRes->

                val model = PaperSolutionModel()
                val paperData = paperContentRes.data

                if (paperContentRes.isSuccessful && paperData != null) {
                    model.setPaperContent(paperData)
                } else {
                    val ex = HqException(paperContentRes.statusCode, paperContentRes.message)
                    model.setException(ex)
                }

                // Rebuilt from the paper's groups; for example, groups holding [1, 2] and [3]
                // produce the id string "1,2,3" for the detail request.
                allQuestionIds = ArrayList()
                paperContentRes.data.question_list.group_list?.let {
                    for (group in it){
                        allQuestionIds!!.addAll(group.questionIdList)
                    }
                }
                val questionIds = ArrayUtils.join(",", allQuestionIds)

                // On an IOException the trace is printed and resData stays null.
                var resData: PaperUserAnswerRes? = null
                try {
                    resData = tikuApi.getPaperAnswerDetailSyn(UserHelper.getAuthorization(), "" +
                            userAnswerId, questionIds).execute().body()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (paperUserAnswerRes.isSuccessful && paperUserAnswerRes.data != null) {
                    model.setPaperUserAnswer(resData!!.data)
                } else {
                    val ex = HqException(paperUserAnswerRes.statusCode, paperUserAnswerRes.message)
                    model.setException(ex)
                }
                model
            })
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(Action0 { this.showLoadingView() })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())

        // The subscription is kept in subscriptions. doOnSubscribe above runs on the main thread
        // because the second subscribeOn comes after it, while the zipped requests run on io
        // because the first subscribeOn wins for the source.
        subscriptions.add(observable.subscribe(object : Subscriber<PaperSolutionModel>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                // Results that arrive after the activity is no longer active are dropped, so no
                // views are touched.
                if (isActive) {
                    YLog.error(this, e)
                    hideLoadingView()
                    showErrorView(e)
                }
            }

            override fun onNext(paperSolutionModel: PaperSolutionModel) {
                if (isActive) {
                    applyPaperSolutionModel(paperSolutionModel)
                }
            }
        }))
    }


    /**
     * Fills the fields that loadData and fetchPaperSolution read.
     */
    protected override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)

        packageOnly = intent.getBooleanExtra("extra_isPackagesPaper", false)
        fromPaperReport = intent.getBooleanExtra(
            "extra_isFromPaperReport", false
        )
        // The title comes from "extra_title", and launch always sets it to a fixed caption.
        // paperTitle is therefore usually non-empty, and bindDataToSolution keeps it instead of the
        // paper title.
        paperTitle = getIntent().getStringExtra("extra_title")
        solutionType = intent.getIntExtra("extra_solution_type", 3)
        // launch never sets this extra, so activities started through it open at position 0.
        position = intent.getIntExtra("extra_position", 0)

        paperId = intent.getStringExtra("extra_paper_id")
        userAnswerId = intent.getLongExtra("extra_user_answer_id", 0)

        wrongQuestionIds = getIntent().getSerializableExtra("extra_wrong_question_ids") as ArrayList<Long>?
        allQuestionIds = getIntent().getSerializableExtra("extra_all_question_ids") as ArrayList<Long>?

        Log.e("TAG", "PaperSolutionActivity initIntentParams [intent] "+allQuestionIds+":")

        // The saved current question box id is used as the paper version sent to getPaper.
        paperVersion = EduPrefStore.getInstance().getCurrentQuestionBoxId(applicationContext)
    }

    /**
     * fillPaperAnswers needs paperQuestionMap and solutionData.paperUserAnswer, which
     * bindDataToSolution and its caller have already set.
     */
    override fun showQuestionList(questionList: List<Question>) {
        super.showQuestionList(questionList)
        SolutionDataConverter.fillPaperAnswers(paperQuestionMap, questionList, solutionData.paperUserAnswer)
        setupPager()
        if (solutionData.type == 1) {
            viewPager.currentItem = solutionData.position
        }
    }

    /**
     * The false result of binding is turned into the error view, with no exception to show.
     */
    protected fun applySolution(solutionData: DataToSolution) {
        if (!bindDataToSolution(solutionData)) {
            showErrorView(null)
        }
    }

    /**
     * Returns false, and loads nothing, when the paper content or the user answer is missing or no
     * wrappers were built; otherwise it starts loading the question details and returns true.
     */
    open fun bindDataToSolution(solution: DataToSolution?): Boolean {
        if (solution != null && solution.paperContent != null && solution.paperUserAnswer != null) {
            if (TextUtils.isEmpty(paperTitle)) {
                paperTitle = solution.paperContent.paper_info.title
            }
            answerQuestionIds = SolutionDataConverter.collectGroupQuestionIds(
                solution.paperContent.question_list.group_list
            )
            // Index 0 of the result holds the ordered wrapper list and index 1 holds the
            // id-to-wrapper map.
            val objs = SolutionDataConverter.buildPaperWrappers(answerQuestionIds,
                    solution.paperUserAnswer, paperTitle, solution.paperContent.paper_info.textAnalyseConfig)
            questionWrappers = objs[0] as List<QuestionWrapper>
            paperQuestionMap = objs[1] as Map<Long, QuestionWrapper>

            if (questionWrappers != null && (questionWrappers != null && !questionWrappers.isEmpty())) {
                // For example, wrappers for 1, 2 and 3 with wrongIds [2] keep only the wrapper for
                // 2, and details are requested for "2".
                if (solution.type == 2) {
                    answerQuestionIds = solution.wrongIds
                    questionWrappers = SolutionDataConverter.filterWrappersByIds(questionWrappers, answerQuestionIds)
                }
                loadQuestionDetail(ArrayUtils.join(",", answerQuestionIds))
                return true
            }
        }
        return false
    }

    /**
     * Both the paper content and the user answer are needed; otherwise the model's stored
     * exception is shown.
     */
    protected fun applyPaperSolutionModel(paperSolutionModel: PaperSolutionModel) {
            if (paperSolutionModel.getPaperContent() != null && paperSolutionModel.getPaperUserAnswer() != null) {
            val report = PaperReportDataConverter(paperSolutionModel.getPaperContent(), paperSolutionModel.getPaperUserAnswer())
            val solution = DataToSolution()
            // Assigned before binding so that getAnswerCardGroups and showQuestionList read this
            // solution.
            solutionData = solution
            solution.type = solutionType
            solution.paperContent = report.paperContent
            solution.paperUserAnswer = report.paperUserAnswer
            solution.gridItems = report.questionItems as ArrayList<ReportQuestionItem>
            applySolution(solution)
        } else {
            showErrorView(paperSolutionModel.getException())
        }
    }

    companion object {
        /**
         * The default type 3 shows every question; wrongIds only matter for type 2.
         * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
         */
        @JvmOverloads
        @JvmStatic
        fun launch(act: Context, paperId: String, userAnswerId: Long, isFromPaperReport: Boolean=false,
                   solutionType: Int = 3, wrongIds: ArrayList<Long>?=null,isPackagesPaper: Boolean=false) {
            val intent = Intent(act, PaperSolutionActivity::class.java)
            intent.putExtra("extra_title", "答案解析")
            intent.putExtra("extra_isPackagesPaper", isPackagesPaper)
            intent.putExtra("extra_isFromPaperReport", isFromPaperReport)
            intent.putExtra("extra_paper_id", paperId)
            intent.putExtra("extra_user_answer_id", userAnswerId)
            intent.putExtra("extra_wrong_question_ids", wrongIds)
            intent.putExtra("extra_solution_type", solutionType)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            act.startActivity(intent)
        }
    }


}
