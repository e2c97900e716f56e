/*
 * Shows the report for one submitted paper. readIntentExtras collects the paper id, user-answer id
 * and current question box id, and loadPaperReport sends them to the presenter. showPaperReport
 * fills in submit time, time used, counts, accuracy and score, builds the answer card and picks
 * where the advice comes from. The PaperReportDataConverter built there is kept in a field and
 * shared by the answer card, the arc counts and openAnalysis, which packs it into a DataToSolution
 * for the solution screen. The paper type decides which of two header layouts is shown, and the
 * score is then saved as a forecast score in the background.
 */
package com.lorlanex.android.tiku.ui.report

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.widgets.GenericSectionAdapter
import com.lorlanex.android.tiku.activity.solution.PaperSolutionActivity
import com.lorlanex.android.tiku.adapter.viewholder.AnswerCardGroupAdapter
import com.lorlanex.android.tiku.adapter.viewholder.AnswerCardItemAdapter
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.histroyreal.PaperListRes
import com.lorlanex.android.tiku.data.homework.PaperReportModel
import com.lorlanex.android.tiku.dataconverter.report.PaperReportDataConverter
import com.lorlanex.android.tiku.model.DataToSolution
import com.lorlanex.android.tiku.model.view.IAnswerCard
import com.lorlanex.android.tiku.model.view.ReportQuestionItem
import com.lorlanex.android.tiku.presenter.report.PaperReportContract
import com.lorlanex.android.tiku.presenter.report.PaperReportPresenterImpl
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache
import com.lorlanex.android.tiku.widgets.ShareImageContentView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PaperReportActivityV2 : ExerciseAndPaperReportBaseActivityV2<PaperReportContract.Presenter>(), PaperReportContract.View {

    private lateinit var paperId: String
    private lateinit var paperUserAnswerId: String
    private lateinit var boxId: String
    /**
     * Read from the intent in readIntentExtras; launch never puts this extra, so it is 0 when
     * started through launch.
     */
    private var updateTime: Long = 0
    /**
     * Null until the first showPaperReport; openAnalysis does nothing while it is null.
     */
    private var reportDataConverter: PaperReportDataConverter? = null
    /**
     * Taken from paper_info.type and left at 0 when the report has no paper_info; it drives the
     * layout and advice branches below.
     */
    private var paperType = 0

    override fun getPageName(): String {
        return "试卷报告页"
    }

    /**
     * Uses the ids filled by readIntentExtras, so it must not run before that; the lateinit fields
     * would throw otherwise.
     */
    override fun loadPaperReport() {
        mPresenter.getPaperReport(
            paperReportType,
            UserHelper.getAuthorization(),
            paperId,
            paperUserAnswerId,
            boxId
        )
    }

    override fun showPaperReport(paperReportModel: PaperReportModel) {
        hideFailTips()
        // Built first because setupAnswerCard, buildReportArc and the later `!!` uses all read
        // this field.
        reportDataConverter = PaperReportDataConverter(
            paperReportModel.paperContent,
            paperReportModel.paperUserAnswer
        )
        val paperUserAnswerBrief = paperReportModel.paperUserAnswerBrief
        val paperInfoContent = paperReportModel.paperContent
        var score = 0
        if (paperUserAnswerBrief != null) {
            // Date takes end_time as epoch milliseconds, and the same formatted text goes into
            // both header variants.
            val date = Date(paperUserAnswerBrief.end_time)
            val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
            binding.tvSubmitPaperTime2.text = "交卷时间： " + sdf.format(date)
            binding.tvSubmitPaperTime1.text = "交卷时间： " + sdf.format(date)

            // Whole minutes, rounded up when under a minute or when more than 30 seconds remain:
            // 20 s gives 1, 90 s gives 1, 91 s gives 2 and 220 s gives 4; 0 s also shows 1.
            val usetime = paperUserAnswerBrief.usetime
            var etimes: Long = usetime / 60
            var tizeres = usetime % 60
            // 不足一分钟或余数超过30秒时向上取整
            if (etimes.toInt() == 0 || tizeres.toInt() > 30)
                etimes++
            binding.tvSpendTime.text = "用时: ${etimes}分钟"
            // score stays 0 when there is no brief, so the score ratio and the forecast save both
            // use 0.
            score = paperUserAnswerBrief.score.toInt()
        }
        var paperTotalScore = 0
        if (paperInfoContent.paper_info != null) {
            binding.tvPaperName.text = paperInfoContent.paper_info.title
            paperTotalScore = paperInfoContent.paper_info.paper_score
            mCid = paperInfoContent.paper_info.category_id
            paperType = paperInfoContent.paper_info.type
        }
        setupAnswerCard(binding.recyclerView, reportDataConverter!!)
        val accuracyReportBarArcBean = reportDataConverter!!.buildReportArc()
        // 构造圆弧进度
        Log.e(
            "TAG",
            "PaperReportActivityV2 onGetPaperReportSuccess [paperReportModel] total=" + accuracyReportBarArcBean.total + " wrong= " + accuracyReportBarArcBean.wrong + "  correct=" + accuracyReportBarArcBean.correct + ":"
        )

        binding.tvWrongCount.text = accuracyReportBarArcBean.wrong.toString()
        binding.tvTotalCount.text = accuracyReportBarArcBean.total.toString()
        binding.tvRightCount.text = accuracyReportBarArcBean.correct.toString()

        // Correct over done, truncated: 17 correct of 20 done gives 85. If doneCount is 0 the
        // float division gives NaN, and NaN.toInt() is 0.
        val accMu: Int =
            (accuracyReportBarArcBean.correct.toFloat() / accuracyReportBarArcBean.doneCount.toFloat() * 100f).toInt()
        val accStr = "$accMu %"
        val acc = SpannableStringBuilder(accStr)
        // For "85 %" the spans run from index 2, the length of "85", to the end, so only " %" is
        // drawn at 9 dp in gray and the number keeps the view's style.
        acc.setSpan(
            AbsoluteSizeSpan(9, true),
            accMu.toString().length,
            acc.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        acc.setSpan(
            ForegroundColorSpan(
                Color.parseColor("#333333")
            ), accMu.toString().length,
            acc.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Truncated percentage for the donut, e.g. 72 of 100 gives 72; with a total of 0 the float
        // result is NaN or infinity, which toInt() turns into 0 or Int.MAX_VALUE.
        val scoreMu = (score.toFloat() / paperTotalScore.toFloat() * 100f).toInt()
        val scoreStr = "$score / $paperTotalScore"
        val acSpan: SpannableStringBuilder = SpannableStringBuilder(scoreStr)
        // For "72 / 100" the small gray part starts at index 2, so " / 100" is de-emphasised and
        // the obtained score stands out.
        acSpan.setSpan(
            AbsoluteSizeSpan(9, true),
            score.toString().length,
            acSpan.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        acSpan.setSpan(
            ForegroundColorSpan(
                Color.parseColor("#333333")
            ), score.toString().length,
            acSpan.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // 历年真题、模考、精讲试卷
        if (PaperListRes.isTypeHisRealOrSimulOrJingJiang(paperType)) {
            binding.studySuggestLayout.setBelongPageAndSeat("试卷报告页", "试卷报告页推荐位")
            setQbankReporterEvent("试卷报告")
            sendModuleExpose(moduleIdString, false)
            binding.group1.setVisibility(View.GONE)
            binding.group2.setVisibility(View.VISIBLE)
            binding.tvAccuracy2.text = acc
            binding.donutProgress3.progress = accMu
            binding.tvScore2.text = acSpan
            binding.donutProgress2.progress = scoreMu

        } else {
            binding.studySuggestLayout.setBelongPageAndSeat("练习报告页", "练习报告页推荐位")
            setQbankReporterEvent("练习报告")
            sendModuleExpose(moduleIdString, false)
            binding.group1.setVisibility(View.VISIBLE)
            binding.group2.setVisibility(View.GONE)
            binding.tvAccuracy1.text = acc
            binding.donutProgress1.progress = accMu

        }
        // Types that support paper advice take it from the report itself and hide the suggestion
        // block when it is missing; other types hide the block and request advice separately,
        // passing accMu as the accuracy.
        if (PaperListRes.isTypeSupportPaperAdvice(paperType)) {
            if (paperReportModel.adviceInfo != null) {
                showAdviceInfo(paperReportModel.adviceInfo)
            } else {
                binding.studySuggestLayout.setVisibility(View.GONE)
            }
        } else {
            binding.studySuggestLayout.setVisibility(View.GONE)
            getAdvicePresenter().getAdviceInfo(
                UserHelper.getAuthorization(),
                reportType,
                paperReportType,
                1,
                accMu.toFloat()
            )
        }
        // boxId fills the categoryId parameter. Both strings must be numeric, since toLong()
        // throws NumberFormatException otherwise, e.g. for the "" default of a missing user-answer
        // id.
        saveForecastScore(
            score.toDouble(),
            reportType,
            boxId.toLong(),
            paperUserAnswerId.toLong()
        )
    }

    override fun openAnalysis(position: Int, type: Int, mistakes: List<Long>?) {
        reportDataConverter?.let { reportDataConverter ->
            val solution = DataToSolution()
            solution.type = type
            solution.position = position
            // The casts need the converter to hold ArrayList instances, or they throw
            // ClassCastException; wrongIds is set only when a mistake list is given.
            solution.gridItems = reportDataConverter.questionItems as ArrayList<ReportQuestionItem>
            if (mistakes != null) {
                solution.wrongIds = mistakes as ArrayList<Long>
            }
            solution.paperContent = reportDataConverter.paperContent
            solution.paperUserAnswer = reportDataConverter.paperUserAnswer
            // The whole solution payload is written to the disk cache under "solution_cache"
            // before the launch, which itself carries only ids and flags.
            val cache = SimpleDiskLruCache(this)
            cache.setParcelable(
                "solution_cache",
                solution
            )

            // The packages-paper flag is read back from this activity's own intent, defaulting to
            // false, and passed on unchanged.
            val isPackagesPaper = intent?.getBooleanExtra("isPackagesPaper", false) ?: false
            PaperSolutionActivity.launch(
                this, paperId, paperUserAnswerId.toLong(), true, isPackagesPaper = isPackagesPaper
            )
        }
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        val intent = intent
        updateTime = intent.getLongExtra("updateTime", 0)
        // Missing extras become "", so the lateinit fields are always set once this has run.
        paperId = intent.getStringExtra("extra_paper_id") ?: ""
        paperUserAnswerId =
            intent.getStringExtra("extra_user_answer_id") ?: ""

        val store = EduPrefStore.getInstance()
        // The box id comes from preferences, not from the intent, so it reflects whichever box is
        // current when the report opens.
        boxId = store.getCurrentQuestionBoxId(applicationContext)
    }

    override fun retryLoad() {
        reloadReport()
    }

    override fun onError(throwable: Throwable) {
        onLoadError(throwable)
    }

    override fun createShareContentView(displaySimpleInfo: Boolean): ShareImageContentView {
        return ShareImageContentView(this)
    }

    override fun createPresenter(): PaperReportContract.Presenter {
        val presenter = PaperReportPresenterImpl(
            ApiFactory.getInstance().tikuApi,
            ApiFactory.getInstance().jApi
        )
        // The presenter is attached to this view before the base class receives it.
        presenter.onAttach(this)
        return presenter
    }

    protected fun setupAnswerCard(
        recyclerView: RecyclerView,
        exerciseReportDataConverter: PaperReportDataConverter
    ) {
        recyclerView.layoutManager = LinearLayoutManager(this)


        // A card tap opens the analysis at the item's childIndex with type 1 and no mistake list;
        // items that are not ReportQuestionItem are ignored, and any exception is only printed.
        val adapter: GenericSectionAdapter<String> = AnswerCardGroupAdapter(object : AnswerCardItemAdapter.AnswerCardItemClickListener {
            override fun onAnswerCardClick(answerItem: IAnswerCard) {
                try {
                    if (answerItem is ReportQuestionItem) {
                        openAnalysis(answerItem.childIndex, 1, null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // The groups are handed to the adapter through an unchecked cast, and the wrong ids are
        // copied into the base class's questionIds.
        adapter.mPairs = exerciseReportDataConverter.questionGroups as MutableList<androidx.core.util.Pair<String, List<*>>>
        questionIds = exerciseReportDataConverter.wrongQuestionIds
        recyclerView.adapter = adapter
        recyclerView.adapter!!.notifyDataSetChanged()
        // The wrong-analysis button is enabled only when there is at least one wrong question id.
        binding.layoutBottom.tvWrongAnalysis.isEnabled =
            !exerciseReportDataConverter.wrongQuestionIds.isNullOrEmpty()
    }

    /**
     * Runs on the io scheduler and delivers on the main thread; the subscriber only logs, so
     * failures do not reach the UI.
     */
    fun saveForecastScore(score: Double, reportType: Int, categoryId: Long, userAnswerId: Long) {
        ApiFactory.getInstance().jApi
            .saveForecastScore(
                UserHelper.getUserPassport(this),
                reportType,
                categoryId,
                score,
                userAnswerId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SaveForecastScoreSubscriber())
    }

    companion object {
        /**
         * JvmOverloads gives Java callers a three-argument form with isPackagesPaper = false.
         */
        @JvmStatic
        @JvmOverloads
        fun launch(
            context: Context,
            paperId: String,
            paperUserAnswerId: String,
            isPackagesPaper: Boolean = false
        ) {
            val intent = Intent(context, PaperReportActivityV2::class.java)
            // These keys must match the ones read in readIntentExtras and openAnalysis.
            intent.putExtra("extra_paper_id", paperId)
            intent.putExtra(
                "extra_user_answer_id",
                paperUserAnswerId
            )
            intent.putExtra("isPackagesPaper", isPackagesPaper)
            context.startActivity(intent)
        }
    }
}
