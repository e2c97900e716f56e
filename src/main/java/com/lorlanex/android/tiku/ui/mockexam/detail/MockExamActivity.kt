/*
 * Shows one mock contest page. onCreate reads the stored second category and an optional mock id
 * from the intent, wires the adapter's three callbacks, attaches the presenter and makes the first
 * load. The presenter answers through onModelLoaded, showLoadError, showRankError and
 * onSubjectLoaded. areaId starts as null and is filled either by the cover of the first load or by
 * the area row's callback, and each later load sends it back. The presenter is attached in
 * onCreate before any load and detached in onDestroy.
 */
package com.lorlanex.android.tiku.ui.mockexam.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrono.data.DataApiFactory
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean
import com.velrono.data.server.liveinfo.entity.SubscribeBean
import com.lorlanex.android.livesubscribe.OnLiveSubscribeClickImpl
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.tiku.common.base.BaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.mockexam.bean.MockSubjectListDataBean
import com.lorlanex.android.tiku.databinding.ActivityMockExamBinding
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.ui.mockexam.detail.model.MockModel
import com.lorlanex.android.tiku.utils.UserHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * View type of the area row; the item decoration uses it to drop the top margin of the first row.
 */
const val MOCK_TYPE_ONE = 1
/**
 * View type of the subject rows, which the item decoration lays out with no margin.
 */
internal const val MOCK_TYPE_TWO = 2

/**
 * 模考大赛: the cover of a mock contest (name, time, how many applied) and its sections: area,
 * subjects to apply for, goods, ranking or awards, explanation, live lessons.
 */
class MockExamActivity : BaseActivity(), MockExamContract.IMockExamMvpView {

    private lateinit var binding: ActivityMockExamBinding
    private lateinit var presenter: MockExamPresenterImpl<MockExamActivity>
    private lateinit var adapter: MockExamAdapter
    private var secondCategoryId = 0
    private var mockId: Long? = null
    private var areaId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMockExamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle("模考大赛")
        val category = EduPrefStore.getInstance().getCurrentSecondCategory(this)
        // An empty stored category becomes 0, which is then sent with every load.
        secondCategoryId = if (TextUtils.isEmpty(category)) 0 else category.toInt()
        // The id stays null when the extra is absent, so a missing id is not confused with 0;
        // start only puts the extra for a non-null id.
        mockId = if (intent.hasExtra(EXTRA_MOCK_ID)) intent.getLongExtra(EXTRA_MOCK_ID, 0) else null
        // These lambdas read presenter only when a row is clicked, which is after presenter is
        // assigned below. The area callback stores the picked id before reloading, so the new
        // request carries it.
        adapter = MockExamAdapter(secondCategoryId,
            { subject -> presenter.submitSubject(UserHelper.getAuthorization(), subject) },
            { area ->
                areaId = area
                loadData()
            },
            { live -> subscribeLive(live) })
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.addItemDecoration(MockExamItemDecoration())
        binding.recycleView.adapter = adapter
        // Pull-to-refresh repeats the same request with whatever areaId is current.
        binding.swipeRefreshLayout.setOnRefreshListener { loadData() }
        val dataApi = DataApiFactory.getInstance()
        presenter = MockExamPresenterImpl(ApiFactory.getInstance().jApi, dataApi.serverApi,
            ApiFactory.getInstance().tikuApi, dataApi.liveInfoApi, dataApi.otherjApi)
        // Attaching must come before loadData so the presenter has a view to report to.
        presenter.onAttach(this)
        loadData()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    /**
     * The arguments are passed in the contract's positional order: authorization, second category,
     * area, mock id.
     */
    private fun loadData() {
        presenter.loadMockExam(UserHelper.getAuthorization(), secondCategoryId, areaId, mockId)
    }

    /**
     * Copies the live row's fields into a SubscribeBean, with lessonId going into lastLessonId and
     * the page title as belongPage, then hands it to the subscribe handler.
     */
    private fun subscribeLive(live: GoodsLiveDetailBean) {
        val bean = SubscribeBean()
        bean.liveId = live.id
        bean.startTime = live.startTime
        bean.endTime = live.endTime
        bean.isSubscribe = live.isSubscribe()
        bean.topId = live.topId
        bean.sid = live.sid
        bean.teacherId = live.teacherId
        bean.teacherName = live.teacherName
        bean.cname = live.cname
        bean.lastLessonId = live.lessonId
        bean.secondCategoryId = live.secondCategoryId
        bean.categoryId = live.categoryId
        bean.belongPage = "模考大赛"
        bean.liveLessonId = live.liveLessonId
        bean.liveLessonName = live.liveLessonName
        OnLiveSubscribeClickImpl(this, this, bean, subscriptions).onSubscribeClick()
    }

    override fun onModelLoaded(model: MockModel) {
        binding.swipeRefreshLayout.isRefreshing = false
        model.getCoverInfo()?.let { cover ->
            binding.mockTitle.text = cover.mockName
            // cover.beginTime and cover.endTime are passed to Date as epoch milliseconds and shown
            // in the device locale and time zone.
            val format = SimpleDateFormat("MM.dd HH:mm", Locale.getDefault())
            binding.dateTime.text = format.format(Date(cover.beginTime)) + " - " + format.format(Date(cover.endTime))
            binding.applyCount.text = "${cover.totalApply}人已报名"
            // The cover's area is adopted only when none has been chosen yet and it is positive,
            // so a reload never overrides the user's pick; adopting it does not trigger another
            // load.
            if (areaId == null && cover.areaId > 0) {
                areaId = cover.areaId
            }
        }
        binding.mockEmpty.visibility = if (model.pairs.isEmpty()) View.VISIBLE else View.GONE
        // The whole section list is replaced and redrawn; partial refreshes go through the
        // adapter's notify methods instead.
        adapter.mPairs = model.pairs
        adapter.notifyDataSetChanged()
    }

    override fun showLoadError(th: Throwable) {
        binding.swipeRefreshLayout.isRefreshing = false
        ToastUtil.showPlainMessage(this, th.message ?: "加载失败")
    }

    /**
     * A rank failure shows the empty view without a toast.
     */
    override fun showRankError(th: Throwable) {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.mockEmpty.visibility = View.VISIBLE
    }

    override fun onSubjectLoaded(data: MockSubjectListDataBean.MockSubjectListBean) {
        ToastUtil.showPlainMessage(this, "报名成功")
        // After a successful sign-up, only the subject section is redrawn rather than reloading
        // the page.
        adapter.notifyCategoryChanged()
    }

    companion object {
        private const val EXTRA_MOCK_ID = "extra_mock_id"

        /**
         * JvmStatic lets Java callers use MockExamActivity.start directly.
         */
        @JvmStatic
        fun start(context: Context, mockId: Long?) {
            val intent = Intent(context, MockExamActivity::class.java)
            if (mockId != null) {
                intent.putExtra(EXTRA_MOCK_ID, mockId)
            }
            context.startActivity(intent)
        }
    }
}
