/*
 * Shows the solution pages for a fixed list of question ids passed in by intent, such as wrong
 * questions, done-wrong questions or favorites, and lets the user remove the current question from
 * the wrong lists. handleIntent reads the ids, box, category and tech id first, and loadData then
 * requests statistics in batches. When every batch has answered, onQuestionStatisticsLoaded builds
 * the question wrappers and asks for question details, and showQuestionList then orders and
 * numbers them for the pager. Deleting first fetches the knowledge points of the current question
 * and then sends them with the question id to the removal request.
 */
package com.lorlanex.android.tiku.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lorsato.utils.CollectionUtils
import com.lorlanex.android.platform.utils.ArrayUtils
import com.lorlanex.android.tiku.activity.solution.BaseSolutionActivity
import com.lorlanex.android.tiku.common.message.CommonMessage
import com.lorlanex.android.tiku.common.message.QuestionMessage
import com.lorlanex.android.tiku.dataconverter.SolutionDataConverter
import com.lorlanex.android.tiku.dataloader.CommonDataLoader
import com.lorlanex.android.tiku.dataloader.QuestionDataLoader
import com.lorlanex.android.tiku.dataloader.base.DataFailType
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler
import com.lorlanex.android.tiku.model.KnowledgePoint
import com.lorlanex.android.tiku.model.Question
import com.lorlanex.android.tiku.model.QuestionStatistic
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper
import com.lorlanex.android.tiku.net.request.base.IEnvironment
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.utils.ActivationWindowUtil
import com.lorlanex.android.tiku.utils.ToastUtils
import de.greenrobot.event.EventBus

class CollectionActivityV2 : BaseSolutionActivity(), IEnvironment {

    /**
     * One of the TYPE_ constants, read from the intent; it decides whether deleting is offered and
     * which removal event is posted.
     */
    private var type = 0

    /**
     * Ids to show, in intent order; empty when the extra is missing, and then nothing is loaded.
     */
    private lateinit var questionIds: LongArray

    private var boxId: String = ""

    private var categoryId = 0

    /**
     * Number of outstanding statistic requests the load handler waits for; it is set by
     * loadInBatches before the handler counts callbacks against it.
     */
    private var batchCount = 0

    /**
     * 0 when the extra is absent, which blocks deleting.
     */
    private var techId = 0L

    private var solutionStatisticMap: Map<Long, Map<Long, QuestionStatistic>>? = null

    private var questionWrapperMap: Map<Long, QuestionWrapper>? = null

    fun getCurrentBoxId(): String {
        // An empty boxId falls back to the current question box.
        return if (boxId.isEmpty()) EduPrefStore.getInstance().getCurrentQuestionBoxId(this) else boxId
    }

    override fun loadData() {
        super.loadData()
        if (questionIds.isNotEmpty()) {
            loadQuestions(questionIds)
        } else {
            resetStateView()
        }
    }

    override fun initViews() {
        super.initViews()
        header.toggleDeleteView(createSettingWindow())
        // 标题赋值
        header.setTitle(paperTitle)
        binding.bottomBar.changeEnable(3, true)
    }

    override fun getPaperIdString(): String {
        return boxId
    }

    fun createSettingWindow(): Boolean {
        // Deleting is offered only for the two wrong-question types, and this result is passed to
        // the header's delete-view toggle.
        return type == TYPE_DONE_WRONG || type == TYPE_WRONG
    }

    override fun onBottomBarThirdClick() {
        super.onBottomBarThirdClick()
        val topics: List<QuestionWrapper>? = questionWrappers
        // The bound check below keeps a stale pager position from indexing past the wrapper list.
        if (topics != null && viewPager != null) {
            val currentItem = viewPager.currentItem
            if (currentItem < topics.size) {
                topics[currentItem].apply { showAnswer(this) }
            }
        }
    }

    override fun onEventMainThread(message: CommonMessage) {
        when (message.type) {
            CommonMessage.Type.SOLUTION_TIP_ACTIVATION_AIDEO -> {
                ActivationWindowUtil.showBackTipPopupWindow(this, viewPager)
            }
            else -> {}
        }
    }

    override fun onPracticeHeaderDeleteClick(view: View) {
        val wrappers = questionWrappers ?: return

        // An empty list means there is no current question to remove.
        if (wrappers.size == 0) {
            return
        }

        if (techId.toInt() == 0) {
            ToastUtils.showShort(applicationContext, "无法移除该错题")
            return
        }

        showLoading()

        // Removal is done in two requests: the knowledge points of the current question are
        // fetched here, and their ids are passed on to deleteQuestions.
        val wrapper = wrappers[viewPager.currentItem]
        val handler = object : IBaseLoadHandler<Any> {
            override fun onDataBack(data: Any) {
                val points = data as List<KnowledgePoint>
                // With no knowledge points there is nothing to send to the removal request, so it
                // is reported as a failure.
                if (points.size == 0) {
                    ToastUtils.showShort(applicationContext, "删除失败")
                    dismissLoading()
                    return
                }

                deleteQuestions(Array(points.size) { points[it].knowledge_id.toString() })
            }

            override fun onDataFail(dataFailType: DataFailType) {
                ToastUtils.showShort(applicationContext, "删除失败")
                dismissLoading()
            }
        }
        CommonDataLoader.getInstance().getKnowledgePointsByQids(wrapper.question.id.toString(), this, this, handler)
    }

    override fun showQuestionList(questionList: List<Question>) {
        super.showQuestionList(questionList)
        SolutionDataConverter.fillTitles(questionList, questionWrapperMap, paperTitle, true)
        questionWrappers?.takeIf { it.isNotEmpty() }?.apply {
            // Wrappers are shown in reverse of the built order and numbered from 1, so with three
            // wrappers the last-built one becomes topic 1; answers start hidden.
            reverse()
            forEachIndexed { index, questionWrapper ->
                questionWrapper.apply {
                    startTopicIndex = index + 1
                    isShowAnswer = 0
                }
            }
        }
        setupPager()
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        questionIds = intent.getLongArrayExtra("extra_question_ids") ?: LongArray(0)
        type = intent.getIntExtra("extra_type", TYPE_DEFAULT)
        // A missing box extra falls back to the currently selected question box.
        boxId = intent.getStringExtra("extra_box_id")?.also {
            boxId = it
        } ?: EduPrefStore.getInstance().getCurrentQuestionBoxId(this)

        categoryId = intent.getIntExtra("extra_category_id", 0)
        // A missing or non-positive category id falls back to the stored current category.
        if (categoryId <= 0) {
            categoryId = EduPrefStore.getInstance().getCurrentQuestionCategoryId(this).toInt()
        }
        techId = intent.getLongExtra("extra_tech_id", 0)
        paperTitle = intent.getStringExtra("extra_title")
    }

    override fun getPaperType(): Int {
        return 3
    }

    // 按 MAX_QID_NUM 分批请求，batchCount 记录需要等待的回调次数
    private fun loadInBatches(handler: IBaseLoadHandler<Any>, ids: LongArray) {
        // Full batches come first, and any remainder gets one extra request; with 250 ids this
        // sends [0,100) and [100,200), then the 50 ids from 200 on, for a batchCount of 3, while
        // exactly 200 ids gives 2.
        batchCount = ids.size / MAX_QID_NUM
        repeat(batchCount) {
            val start = it * MAX_QID_NUM
            val end = (it + 1) * MAX_QID_NUM
            QuestionDataLoader.getInstance().loadQuestionsByIds(this, this, handler, ids.copyOfRange(start, end))
        }

        val endIndex = batchCount * MAX_QID_NUM
        val lastRange = ids.copyOfRange(endIndex, ids.size)
        if (lastRange.isNotEmpty()) {
            batchCount++
            QuestionDataLoader.getInstance().loadQuestionsByIds(this, this, handler, lastRange)
        }
    }

    fun loadQuestions(qIds: LongArray) {
        val handler = object : IBaseLoadHandler<Any> {
            // Callbacks counted so far, and the statistics merged from every batch that succeeded.
            var count = 0
            var statistics = HashMap<Long, QuestionStatistic>()

            override fun onDataBack(data: Any) {
                statistics.putAll(data as HashMap<Long, QuestionStatistic>)
                count++
                if (count == batchCount) {
                    onQuestionStatisticsLoaded(statistics)
                }
            }

            // A failed batch still counts, so the final callback fires with whatever statistics
            // arrived instead of waiting forever.
            override fun onDataFail(dataFailType: DataFailType) {
                count++
                if (count == batchCount) {
                    dismissLoading()
                    onQuestionStatisticsLoaded(statistics)
                }
            }
        }
        loadInBatches(handler, qIds)
    }

    override fun onQuestionStatisticsLoaded(map: HashMap<Long, QuestionStatistic>?) {
        questionWrapperMap = HashMap()
        solutionStatisticMap = SolutionDataConverter.groupStatisticsByQuestion(map)

        // The converter returns a pair: index 0 holds the ordered wrapper list and index 1 the map
        // from question id to wrapper.
        val wrapperResult = SolutionDataConverter.buildCollectionWrappers(solutionStatisticMap, questionIds.toList())
        questionWrappers = wrapperResult[0] as ArrayList<QuestionWrapper>

        // The fourth bottom-bar action is enabled only when there is more than one question.
        binding.bottomBar.changeEnable(4, (questionWrappers?.size ?: 0) > 1)
        questionWrapperMap = wrapperResult[1] as Map<Long, QuestionWrapper>

        if ((questionWrappers?.size ?: 0) > 0) {
            // Details are requested for all ids at once as one comma-joined string, so ids 5 and 9
            // become "5,9".
            loadQuestionDetail(ArrayUtils.join(",", questionIds.toList()))
        } else {
            resetStateView()
        }
    }

    private fun deleteQuestions(ss: Array<String>) {
        // Works on the wrapper fetched for the current pager position, and its questionId is the
        // one sent for removal.
        CollectionUtils.getOrNull(questionWrappers, viewPager.currentItem)?.apply {
            val handler = object : IBaseLoadHandler<Any> {
                override fun onDataBack(data: Any) {
                    dismissLoading()
                    // A result of 0 means the removal succeeded; any other value is shown as a
                    // failure.
                    if (data as Int == 0) {
                        val currentItem = viewPager.currentItem
                        ToastUtils.showShort(applicationContext, "删除成功")
                        questionWrappers.removeAt(currentItem)
                        // 刷新解析
                        fragmentRefs.remove(currentItem)
                        if (questionWrappers!!.size == 0) {
                            resetStateView()
                        } else {
                            adapter.notifyDataSetChanged()
                        }

                        // Listeners are told which list lost a question, so done-wrong and wrong
                        // lists can refresh separately.
                        if (type == TYPE_DONE_WRONG) {
                            EventBus.getDefault().post(CommonMessage(CommonMessage.Type.ON_REMOVE_DONE_WRONG_QUESTION))
                        } else {
                            EventBus.getDefault().post(CommonMessage(CommonMessage.Type.ON_REMOVE_WRONG_QUESTION))
                        }

                    } else {
                        ToastUtils.showShort(applicationContext, "删除失败")
                    }
                }

                override fun onDataFail(dataFailType: DataFailType) {
                    ToastUtils.showShort(applicationContext, "删除失败")
                    dismissLoading()
                }
            }
            CommonDataLoader.getInstance().removeErrorQuestions(this@CollectionActivityV2,
                    this@CollectionActivityV2,
                    handler,
                    ss,
                    questionId.toString(),
                    boxId,
                    categoryId,
                    techId,
                    type == TYPE_DONE_WRONG)
        }
    }

    fun showAnswer(wrapper: QuestionWrapper?) {

        wrapper ?: return

        QuestionMessage(QuestionMessage.Type.bottom_show_answer).apply {
            // The wrapper is marked as answered before the message is posted, so the flag is
            // already set when listeners read the qId extra.
            wrapper.setIsShowAnswer(1)
            putExtra("qId", wrapper.questionId)
            EventBus.getDefault().post(this)
        }
    }

    companion object {
        const val TYPE_DEFAULT = 1

        const val TYPE_WRONG = 2

        const val TYPE_DONE_WRONG = 3

        const val TYPE_FAVORITE = 4

        /**
         * Largest number of question ids sent in one statistics request.
         */
        private const val MAX_QID_NUM = 100

        @JvmStatic
        @JvmOverloads
        fun start(act: Activity,
                  ids: LongArray,
                  type: Int = TYPE_DEFAULT,
                  boxId: String? = null,
                  techId: Long? = null,
                  categoryId: Int = 0,
                  title: String? = "答案解析") {

            // Extra keys here must match the ones read in handleIntent; the title defaults to the
            // generic solution title when none is given.
            val intent = Intent(act, CollectionActivityV2::class.java).apply {
                putExtra("extra_category_id", categoryId)
                putExtra("extra_question_ids", ids)
                putExtra("extra_type", type)
                putExtra("extra_box_id", boxId)
                putExtra("extra_title", title)
                putExtra("extra_tech_id", techId)
            }
            act.startActivity(intent)
        }
    }
}
