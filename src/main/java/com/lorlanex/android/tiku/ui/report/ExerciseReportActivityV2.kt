package com.lorlanex.android.tiku.ui.report

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lorlanex.android.tiku.activity.solution.HomeworkSolutionActivity
import com.lorlanex.android.tiku.adapter.viewholder.AnswerCardItemAdapter
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.homework.ExerciseReportModel
import com.lorlanex.android.tiku.dataconverter.report.HomeworkReportDataConverter
import com.lorlanex.android.tiku.model.DataToSolution
import com.lorlanex.android.tiku.model.view.IAnswerCard
import com.lorlanex.android.tiku.model.view.ReportQuestionItem
import com.lorlanex.android.tiku.presenter.report.HomeWorkReportContract
import com.lorlanex.android.tiku.presenter.report.HomeworkReportPresenterImpl
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache

/**
 * 练习报告: the result of one exercise (homework): accuracy, right / wrong / total counts, the answer
 * card, and the way to the analysis of all or of the wrong questions.
 */
open class ExerciseReportActivityV2 :
    ExerciseAndPaperReportBaseActivityV2<HomeWorkReportContract.Presenter<HomeWorkReportContract.View>>(),
    HomeWorkReportContract.View {

    /**
     * Stays empty when the extra is missing, and loadData still sends the request with it.
     */
    protected var homeworkId: String = ""
    protected var userAnswerId: String = ""
    private var rightRate = 0
    private var reportDataConverter: HomeworkReportDataConverter? = null

    override fun readIntentExtras() {
        super.readIntentExtras()
        // The base class reads its own extras first, then this report's ids are read.
        parseIntent()
    }

    /** Reads the homework and answer ids (and the category) of the report. */
    protected open fun parseIntent() {
        homeworkId = intent.getStringExtra("extra_homework_id") ?: ""
        userAnswerId = intent.getStringExtra("extra_user_answer_id") ?: ""
    }

    override fun createPresenter(): HomeWorkReportContract.Presenter<HomeWorkReportContract.View> {
        val presenter = HomeworkReportPresenterImpl(ApiFactory.getInstance().tikuApi, ApiFactory.getInstance().jApi)
        // The presenter is attached before it is returned, so the base class never holds an
        // unbound presenter.
        presenter.onAttach(this)
        return presenter
    }

    override fun initView() {
        super.initView()
        setTitleText("练习报告")
    }

    override fun loadData() {
        mPresenter.getHomeWorkReport(
            UserHelper.getAuthorization(), userAnswerId, homeworkId,
            EduPrefStore.getInstance().getCurrentQuestionBoxId(applicationContext), 0
        )
    }

    override fun showHomeWorkReport(data: ExerciseReportModel) {
        onGetExerciseReportSuccess(data)
    }

    override fun onError(throwable: Throwable) {
        onLoadError(throwable)
    }

    /** The accuracy in percent of the shown report. */
    fun getRightRate(): Int = rightRate

    open fun onGetExerciseReportSuccess(exerciseReportModel: ExerciseReportModel) {
        // A new converter replaces the previous one on every load. openAnalysis then works on the
        // latest report.
        val converter = HomeworkReportDataConverter(
            exerciseReportModel.homeworkAnswer, exerciseReportModel.homeinfo, "练习"
        )
        reportDataConverter = converter
        val arc = converter.buildReportArc()
        // Accuracy is in whole percent and truncated, e.g. 7 correct of 9 done gives 700 / 9 = 77.
        // With nothing done it is 0, which avoids a division by zero.
        rightRate = if (arc.doneCount > 0) arc.correct * 100 / arc.doneCount else 0
        binding.group1.visibility = View.VISIBLE
        binding.group2.visibility = View.GONE
        binding.tvAccuracy1.text = "$rightRate %"
        binding.donutProgress1.progress = rightRate
        binding.tvRightCount.text = arc.correct.toString()
        binding.tvWrongCount.text = arc.wrong.toString()
        binding.tvTotalCount.text = arc.total.toString()

        // The wrong-question analysis can only be opened when at least one question is wrong.
        questionIds = converter.wrongQuestionIds
        binding.layoutBottom.tvWrongAnalysis.isEnabled = converter.wrongQuestionIds.isNotEmpty()
        // The answer card has six cells per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 6)
        // The adapter gets its own copy of the question items.
        val adapter = AnswerCardItemAdapter(this, ArrayList<IAnswerCard>(converter.questionItems))
        adapter.clickListener = object : AnswerCardItemAdapter.AnswerCardItemClickListener {
            override fun onAnswerCardClick(answerItem: IAnswerCard) {
                // Only question cells open the analysis. Type 1 opens it at the tapped question's
                // childIndex.
                if (answerItem is ReportQuestionItem) {
                    openAnalysis(answerItem.childIndex, 1, null)
                }
            }
        }
        binding.recyclerView.adapter = adapter
        showReportView()
        // Must come after rightRate is set, because the advice request sends the accuracy just
        // computed.
        getAdvicePresenter().getAdviceInfo(
            UserHelper.getAuthorization(), 0, getSecondCategoryId(), 0, rightRate.toFloat()
        )
    }

    /**
     * The analysis reads the report from the disk cache under "solution_cache". type 1 opens it at
     * the tapped question, 2 shows the wrong questions, 3 all of them.
     */
    override fun openAnalysis(tab: Int, analysisType: Int, wrongQuestionId: List<Long>?) {
        // Does nothing before a report has loaded, because the converter is only set on success.
        val converter = reportDataConverter ?: return
        val solution = DataToSolution()
        solution.type = analysisType
        solution.position = tab
        solution.homeinfo = converter.homework
        solution.homeworkAnswer = converter.homeworkAnswer
        // The solution gets its own lists, not the converter's.
        solution.gridItems = ArrayList(converter.questionItems)
        if (wrongQuestionId != null) {
            solution.wrongIds = ArrayList(wrongQuestionId)
        }
        // Must be written before the analysis screen starts.
        SimpleDiskLruCache(this).setParcelable("solution_cache", solution)
        HomeworkSolutionActivity.startForResult(this, "答案解析", REQUEST_ANALYSIS)
    }

    companion object {
        private const val REQUEST_ANALYSIS = 1

        @JvmStatic
        fun start(context: Context, homeworkId: String, userAnswerId: String, categoryId: Int) {
            // The first two keys must match the ones parseIntent reads.
            val intent = Intent(context, ExerciseReportActivityV2::class.java)
            intent.putExtra("extra_homework_id", homeworkId)
            intent.putExtra("extra_user_answer_id", userAnswerId)
            intent.putExtra("extra_category_id", categoryId)
            context.startActivity(intent)
        }
    }
}
