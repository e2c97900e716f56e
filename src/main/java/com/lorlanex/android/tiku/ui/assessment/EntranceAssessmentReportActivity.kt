/*
 * Shows the result of an entrance assessment and lets the user open the question solutions from
 * it. initData reads the paper and answer ids from the intent, then loadData asks the presenter
 * for the report. The presenter calls back showEntranceAssessmentReport, which fills the score
 * views, tags each knowledge-point question with its position and correctness, and builds a
 * collapsible knowledge list. That same method also starts a study-advice request whose success
 * shows the suggestion layout. The held report is shared by both analysis buttons and by
 * answer-card taps, which all open EntranceAssessmentSolutionActivity from it.
 */
package com.lorlanex.android.tiku.ui.assessment

import com.lorlanex.android.platform.model.Visitable
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.utils.WxShareUtilV2
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils
import com.lorlanex.android.platform.viewholder.ItemExpandCollapseViewHolder
import com.lorlanex.android.platform.viewholder.model.ItemExpandCollapseModel
import com.lorlanex.android.platform.widgets.TitleBar
import com.lorlanex.android.service.AppRouter
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.adapter.viewholder.AnswerCardItemAdapter
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.assessment.entity.EntranceAssessmentPaperReport
import com.lorlanex.android.tiku.data.homework.PaperAdviceInfo
import com.lorlanex.android.tiku.databinding.ActivityEntranceAssessmentReportBinding
import com.lorlanex.android.tiku.model.view.IAnswerCard
import com.lorlanex.android.tiku.presenter.assessment.EntranceAssessmentReportContract
import com.lorlanex.android.tiku.presenter.assessment.EntranceAssessmentReportPresenterImpl
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.assessment.EntranceAssessmentReportAdapter
import com.lorlanex.android.tiku.ui.assessment.model.EntranceAssessmentReportKnowledgeModel
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.cache.SimpleDiskLruCache
import com.lorlanex.android.tiku.widgets.CustomScrollView
import com.lorlanex.android.tiku.widgets.ShareImageContentView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import kotlin.jvm.JvmStatic

/**
 * Report page whose presenter is created in createPresenter with this activity attached as its
 * view.
 */
class EntranceAssessmentReportActivity : BaseReportActivity<EntranceAssessmentReportContract.Presenter<EntranceAssessmentReportContract.View>>(), EntranceAssessmentReportContract.View {
    /**
     * Null until showEntranceAssessmentReport stores it, so every click handler that reads it does
     * nothing before the report arrives.
     */
    var report: EntranceAssessmentPaperReport? = null
    private var userAnswerId: Long = 0
    private var paperId: Long = 0

    /**
     * Set in createContentView; methods that touch views assume that has already run.
     */
    lateinit var binding: ActivityEntranceAssessmentReportBinding

    /**
     * Read from the intent in initData and decides in exitReport whether the home course tab opens
     * before finishing.
     */
    var isJumpToHome = false
    /**
     * Number of knowledge items shown before the rest go behind the expand row.
     */
    private val maxVisibleKnowledgeItems = 2

    /**
     * Inflates the binding and wires both analysis buttons, each of which opens the solution page
     * only when the report and its matching id list are present and non-empty.
     */
    override fun createContentView(): View {
        this.binding = ActivityEntranceAssessmentReportBinding.inflate(layoutInflater)
        // Wrong-question analysis, starting at position 0 with the wrong id list; the button is
        // also disabled in showEntranceAssessmentReport when that list is null or empty.
        binding.layoutBottom.tvWrongAnalysis.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                report?.takeIf {true }?.run {
                    wrongQuestionIdList?.takeIf { !it.isEmpty() }?.run {
                        EntranceAssessmentSolutionActivity.start(
                            this@EntranceAssessmentReportActivity,
                            categoryId,
                            paperId.toString(),
                            userAnswerId,
                            wrongQuestionIdList,
                            allQuestionIdList,
                            2,
                            0
                        )
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        // Full analysis, guarded by a non-empty allQuestionIdList and started at position -1.
        binding.layoutBottom.tvAllAnalysis.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                report?.takeIf {true }?.run {
                    allQuestionIdList?.takeIf { !it.isEmpty() }?.run {
                        EntranceAssessmentSolutionActivity.start(
                            this@EntranceAssessmentReportActivity,
                            categoryId,
                            paperId.toString(),
                            userAnswerId,
                            wrongQuestionIdList,
                            allQuestionIdList,
                            3,
                            -1
                        )
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        return binding.root
    }

    /**
     * Requests the report with the ids read in initData, so it relies on initData having run
     * first.
     */
    override fun loadData() {
        mPresenter.getEntranceAssessmentReport(
            UserHelper.getAuthorization(),
            paperId,
            userAnswerId
        )
    }

    /**
     * On a failed request only the suggestion layout is hidden; the report views stay as they
     * were.
     */
    override fun onError(throwable: Throwable) {
        binding.studySuggestLayout.visibility = View.GONE
    }

    override fun getScrollView(): CustomScrollView = binding.scrollView


    /**
     * Missing extras fall back to 0 for both ids and false for the home jump.
     */
    override fun initData() {
        userAnswerId = intent.getLongExtra(
            "extra_user_answer_id", 0
        )
        paperId = intent.getLongExtra("extra_paper_id", 0)
        isJumpToHome = intent.getBooleanExtra("extra_is_jump_to_home", false)
        // Clears the cached solution entry under this key before any solution page is opened from
        // this report.
        SimpleDiskLruCache(this).remove("entrance_assessment_solution_cache")
        setTitleText("入学评测结果")

        // The title-bar back arrow and the system back key both go through exitReport.
        mTitleBar.setOnLeftClickListener(object : TitleBar.OnLeftClickListener {
            override fun onLeftClick(titleText: View, titleBar: TitleBar) {
                exitReport()
            }
        })
    }

    override fun onShareClick() {
        shareMiniProgram()
    }

    /**
     * The applied flag makes the header colour and status-bar mode be set only once.
     */
    override fun applyStatusBarStyle() {
        if (!isStatusBarStyleApplied()) {
            setStatusBarStyleApplied(true)
            getHeaderView().setBackgroundColor(Color.parseColor("#20253E"))
            StatusBarUtils.setStatusBarMode(this, true)
        }
    }


    override fun onBackPressed() {
        exitReport()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.studySuggestLayout.stopRefresh()
    }

    override fun createShareContentView(sth: Boolean): ShareImageContentView {
        return ShareImageContentView(this)
    }

    /**
     * Toggles the title bar's middle text between VISIBLE and GONE before the base class handles
     * the same change.
     */
    override fun setMiddleTitleVisible(visible: Boolean) {
        if (visible) {
            mTitleBar.middleTextView.visibility = View.VISIBLE
        } else {
            mTitleBar.middleTextView.visibility = View.GONE
        }
        super.setMiddleTitleVisible(visible)
    }

    /**
     * onAttach is called inside apply, so the presenter already holds this view when it is
     * returned.
     */
    override fun createPresenter(): EntranceAssessmentReportContract.Presenter<EntranceAssessmentReportContract.View> {
        return EntranceAssessmentReportPresenterImpl<EntranceAssessmentReportContract.View>(
            ApiFactory.getInstance().jApi,
            ApiFactory.getInstance().tikuApi
        ).apply { onAttach(this@EntranceAssessmentReportActivity) }
    }

    /**
     * Hides the suggestion layout first; it comes back only through onGetPaperAdviceSuccess once
     * the advice request below succeeds.
     */
    override fun showEntranceAssessmentReport(data: EntranceAssessmentPaperReport) {
        binding.studySuggestLayout.visibility = View.GONE
        this.report = data

        val wrongList = data.wrongQuestionIdList
        binding.layoutBottom.tvWrongAnalysis.isEnabled = (wrongList != null && wrongList.isNotEmpty())

        // The category id is stored before the advice request, which passes getCategoryId() along
        // with the right rate as a float.
        setCategoryId(data.categoryId)
        getAdvicePresenter().getAdviceInfo(UserHelper.getAuthorization(),getCategoryId(),getSecondCategoryId(),1,data.rightRate.toFloat())

        binding.run {
            tvAccuracy.text = "${data.rightRate}%"
            tvRightCount.text = "${data.getRight_question_total()}"
            tvTotalCount.text = "${data.questionTotal}"
            tvSpendTime.text = data.totalTimes.toString()
            donutProgress.setProgress(data.rightRate)
        }

        // 加载考察的知识点
        val adapter = EntranceAssessmentReportAdapter(
            this,
            object : AnswerCardItemAdapter.AnswerCardItemClickListener {
                override fun onAnswerCardClick(answerItem: IAnswerCard) {
                    report?.takeIf {true }?.run {
                        allQuestionIdList?.takeIf { !it.isEmpty() }?.run {
                            EntranceAssessmentSolutionActivity.start(
                                this@EntranceAssessmentReportActivity,
                                categoryId,
                                paperId.toString(),
                                userAnswerId,
                                wrongQuestionIdList,
                                allQuestionIdList,
                                1,
                                answerItem.questionPosition
                            )
                        }
                    }
                }
            }
        )
        // Marks each knowledge question with its index in allQuestionIdList: for ids [101, 205,
        // 333], a question with id 205 in any knowledge report gets childIndex 1.
        val knowledgeList = data.knowledgeRoports
        val questionIds = data.allQuestionIdList
        val wrongQuestionIds = data.wrongQuestionIdList
        val rightQuestionIds = data.rightQuestionIdList
        // i advances for every entry, nulls included, so indexes stay aligned with the list
        // positions.
        var i = 0
        questionIds.forEach {
            knowledgeList?.forEach { knowledge ->
                knowledge.questionItems?.forEach { question ->
                    if (it != null) {
                        if (question.questionId == it) {
                            question.childIndex = i
                        }
                    }
                }
            }
            i++
        }

        // Questions whose id is in the right list get isCorrect 2.
        rightQuestionIds?.forEach {
            knowledgeList?.forEach { knowledge ->
                knowledge.questionItems?.forEach { question ->
                    if (it != null) {
                        if (question.questionId == it) {
                            question.isCorrect = 2
                        }
                    }
                }
            }
        }

        // The wrong list is applied after the right list, so an id in both ends with isCorrect 0.
        wrongQuestionIds?.forEach {
            knowledgeList?.forEach { knowledge ->
                knowledge.questionItems?.forEach { question ->
                    if (it != null) {
                        if (question.questionId == it) {
                            question.isCorrect = 0
                        }
                    }
                }
            }
        }

        // With no knowledge reports the whole knowledge block is hidden and no adapter is
        // attached.
        if (data.knowledgeRoports != null && data.knowledgeRoports.size > 0) {
            binding.reportLayoutKnowledge.visibility = View.VISIBLE
            // 注册Adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = adapter
            // 添加Item
            val moreList: MutableList<EntranceAssessmentReportKnowledgeModel> = ArrayList()
            // The adapter starts empty, so the first two models go straight in and the rest wait
            // in moreList; with 5 reports, 2 are shown and 3 are held back.
            for (item in data.knowledgeRoports) {
                val model = EntranceAssessmentReportKnowledgeModel(item)
                if (adapter.itemCount >= maxVisibleKnowledgeItems) {
                    moreList.add(model)
                }else {
                    adapter.addData(model)
                }
            }
            // 展开时把折叠的知识点插到展开项之前，收起时移除
            val mExpandCollapseListener = object : ItemExpandCollapseViewHolder.OnStateChangeListener {
                override fun onStateChanged(model: ItemExpandCollapseModel) {
                    if (model.isExpanded) onExpand() else onCollapse()
                }

                fun onExpand() {
                    // Inserts the held items just before the last row, which is the expand row, so
                    // it stays at the bottom; with 2 shown and 3 held, they fill positions 2 to 4.
                    adapter.addData(adapter.itemCount - 1, moreList as List<Visitable>)
                    adapter.notifyDataSetChanged()
                }

                fun onCollapse() {
                    // Removes the same model instances that were inserted on expand.
                    adapter.removeData(moreList)
                    adapter.notifyDataSetChanged()
                }
            }
            // 趴底部添加展开
            if (moreList.isNotEmpty()) {
                val expandCollapseModel = ItemExpandCollapseModel()
                expandCollapseModel.collapseText = "点击收起"
                expandCollapseModel.expandText = "展开更多"
                expandCollapseModel.expandIcon = R.mipmap.icon_item_expand
                expandCollapseModel.collapseIcon = R.mipmap.icon_item_collapse
                expandCollapseModel.setStateChangeListener(mExpandCollapseListener)
                expandCollapseModel.setVisitable(adapter.getItem(adapter.itemCount - 1))
                adapter.addData(expandCollapseModel)
            }

            // 通知更新
            adapter.notifyDataSetChanged()
        } else {
            binding.reportLayoutKnowledge.visibility = View.GONE
        }
        // Shows the report view after the adapter and score views are filled.
        showReportView()
    }

    /**
     * Fills the suggestion layout with its page and seat labels and the returned advice.
     */
    override fun onGetPaperAdviceSuccess(paperAdviceInfo: PaperAdviceInfo) {
        binding.studySuggestLayout.visibility = View.VISIBLE
        binding.studySuggestLayout.setBelongPageAndSeat("入学报告页","入学报告页推荐位")
        binding.studySuggestLayout.setSuggestData(paperAdviceInfo)
    }


    /**
     * 退出报告页
     */
    private fun exitReport() {
        // When the flag is set the home course tab is opened and this page finishes; otherwise it
        // just finishes.
        if (isJumpToHome) {
            AppRouter.openHomeCourseTab(this, false)

            finish()
        } else {
            finish()
        }
    }

    /**
     * 分享小程序
     */
    private fun shareMiniProgram() {
        // The path joins the current second category and the category name from EduPrefStore as
        // query values.
        val webPath =
            "pages/index/index?gid=" + EduPrefStore.getInstance().getCurrentSecondCategory(this) +
                    "&gname=" + EduPrefStore.getInstance().getCategoryName(this) + "&web_id=7825"
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.share_mini_program_ic)
        // Of the share callbacks, only onResult does anything, showing a success toast.
        WxShareUtilV2.shareMiniProgram(this,
                ServiceFactory.getAppService().versionName,
                getString(R.string.share_mini_program_path_tips),
                webPath,
                "YOUR_MINI_PROGRAM_ID",
                bitmap,
                false,
                object : UMShareListener {
                    override fun onStart(shareMedia: SHARE_MEDIA) {
                    }

                    override fun onResult(shareMedia: SHARE_MEDIA) {
                        ToastUtil.showSuccessMessage(this@EntranceAssessmentReportActivity,
                                "分享成功")
                    }

                    override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
                    }

                    override fun onCancel(shareMedia: SHARE_MEDIA) {
                    }
                })
        // The share stat is sent right after the share call returns, whatever the share's outcome.
        StatAgent.onAppShare(applicationContext, getPageName(),
                "微信好友", 0,
                "报告结果", "小程序")
    }

    companion object {
        /**
         * Writes the extras under the keys initData reads; isJumpToHome defaults to false.
         */
        @JvmStatic
        fun start(context: Context, paperId: Long, userAnswerId: Long, categoryId: Int, isJumpToHome: Boolean = false) {
            val intent = Intent(context, EntranceAssessmentReportActivity::class.java)
            intent.putExtra(
                "extra_user_answer_id", userAnswerId)
            intent.putExtra("extra_paper_id", paperId)
            intent.putExtra(
                "extra_category_id",
                categoryId
            )
            intent.putExtra(
                "extra_is_jump_to_home",
                isJumpToHome
            )
            context.startActivity(intent)
        }
    }

    /**
     * Page name used as the share stat page in shareMiniProgram.
     */
    override fun getPageName(): String {
        return "入学报告页"
    }

}
