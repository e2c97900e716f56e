/*
 * Fragment for one question box's study report. onCreate reads the box and category ids from the
 * arguments and creates the presenter once. The presenter is attached in onCreateView once the
 * binding exists and detached in onDestroyView. onViewCreated fires six independent requests, and
 * each callback writes its piece into the binding, so a callback only works while a view is
 * attached.
 */
package com.lorlanex.android.tiku.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.common.base.ViewPagerBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.databinding.FragmentReportV1Binding
import com.lorlanex.android.tiku.databinding.ReportItemKnowledgeBinding
import com.lorlanex.android.tiku.model.AnswerReportDetail
import com.lorlanex.android.tiku.model.AnswerTrendDetail
import com.lorlanex.android.tiku.ui.report.response.WeakKnowledgeListRes
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.YLog

/**
 * Argument keys are shared by newInstance, which writes them, and onCreate, which reads them.
 */
private const val BOX_ID_ARG = "ARG_PARAM_BOX_ID"
private const val CATEGORY_ID_ARG = "ARG_PARAM_CATEGORY_ID"

/**
 * 学习报告 of one question box: study data (accuracy, rank, defeated share, forecast), study
 * behaviour (days, practice time, favorites) and the weak knowledge points.
 */
class ReportFragmentV1 : ViewPagerBaseFragment(), ReportContract.IReportMvpView {

    private lateinit var binding: FragmentReportV1Binding
    private lateinit var presenter: ReportPresenter<ReportContract.IReportMvpView>
    /**
     * Both stay 0 when the fragment was created without arguments.
     */
    private var boxId = 0L
    private var categoryId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            boxId = it.getLong(BOX_ID_ARG)
            categoryId = it.getInt(CATEGORY_ID_ARG)
        }
        // Created once per fragment instance but attached and detached once per view, so it
        // outlives view recreation in a ViewPager.
        presenter = ReportPresenter(ApiFactory.getInstance().tikuApi, ApiFactory.getInstance().jApi)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentReportV1Binding.inflate(inflater, container, false)
        binding.knowledgeLayout.recyclerView.layoutManager = LinearLayoutManager(context)
        // Attach comes after inflation, because callbacks write straight into binding.
        presenter.onAttach(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val token = UserHelper.getAuthorization()
        // Every time the view is created, all six requests are sent again; requestTrendDetail and
        // requestReportDetail pass 0 as the paper or record id.
        presenter.requestAnswerReport(token, boxId, categoryId)
        presenter.requestTrendDetail(token, boxId, 0)
        presenter.requestAnswerTrendDetail(token, boxId, categoryId)
        presenter.requestAnswerTrend(token, boxId, categoryId)
        presenter.requestWeakKnowledge(token)
        presenter.requestReportDetail(token, boxId, categoryId, 0)
    }

    override fun onDestroyView() {
        // Detach comes before super and pairs with the attach in onCreateView.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun showAnswerReport(answerReportDetail: AnswerReportDetail) {
        // accuracy and defeat are fractions, scaled and truncated: 0.873 shows "87%". A null
        // defeat shows "0%".
        binding.studyDataLayout.tvRightRate.text = "${(answerReportDetail.accuracy * 100).toInt()}%"
        binding.studyDataLayout.tvRank.text = answerReportDetail.ranking.toString()
        binding.studyDataLayout.tvDefeatCount.text = "${((answerReportDetail.defeat ?: 0f) * 100).toInt()}%"
    }

    override fun showPaperTime(submitTime: Long) {
        // Integer division by 3600 drops the remainder: 7199 gives 1, and anything below 3600
        // gives 0.
        binding.behaviourDataLayout.exerciseHourText.text = (submitTime / 3600).toString()
    }

    override fun showAnswerTrend(answerTrendDetail: AnswerTrendDetail) {
    }

    override fun showAccuracy(accuracy: Double?) {
        // A null value shows 0, and the Double is truncated toward zero, so 87.9 shows 87.
        binding.studyDataLayout.tvForecastScore.text = (accuracy ?: 0.0).toInt().toString()
    }

    override fun showDoneCount(count: Long) {
        binding.behaviourDataLayout.favoriteCountText.text = count.toString()
    }

    override fun showSubmitTime(submitTime: Long) {
    }

    override fun showWeakKnowledge(knowledgeBeans: List<WeakKnowledgeListRes.WeakKnowledgeDataBean?>) {
        // Null entries are dropped first, so a list of only nulls shows the empty group and hides
        // the knowledge group.
        val items = knowledgeBeans.filterNotNull()
        binding.knowledgeLayout.gEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.knowledgeLayout.gKnowledge.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        // Each call installs a new adapter over this snapshot, replacing the previous list.
        binding.knowledgeLayout.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(ReportItemKnowledgeBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // bind re-attaches the generated binding to the recycled item view, so no extra
                // holder type is needed.
                val item = ReportItemKnowledgeBinding.bind(holder.itemView)
                item.titleText.text = items[position].knowledgeName
                item.rightRateText.text = "${items[position].rightPercent}%"
                // The same rightPercent feeds both the label and the progress bar, e.g. 64 gives
                // "64%" and progress 64.
                item.progressBar.progress = items[position].rightPercent
            }

            override fun getItemCount(): Int = items.size
        }
    }

    override fun showScore(score: Int) {
        binding.behaviourDataLayout.studyDayText.text = score.toString()
    }

    override fun showError(error: Throwable) {
        // Failures are only logged; the view shows no error state.
        YLog.error(this, "ReportFragmentV1 showError", error)
    }

    override fun onError(throwable: Throwable) {
        YLog.error(this, "ReportFragmentV1 onError", throwable)
    }

    companion object {
        @JvmStatic
        fun newInstance(boxId: Long, categoryId: Int): ReportFragmentV1 {
            // Putting the ids in arguments keeps them across fragment recreation, where onCreate
            // reads them back.
            return ReportFragmentV1().apply {
                arguments = Bundle().apply {
                    putLong(BOX_ID_ARG, boxId)
                    putInt(CATEGORY_ID_ARG, categoryId)
                }
            }
        }
    }
}
