/*
 * Shows one month's exam papers for a category as a list and marks the ones the user has already
 * done. onCreateView reads the category and end time from the arguments, sets up the presenter and
 * adapter, loads the finished paper ids from local storage, registers a broadcast receiver and
 * requests data. The contract's callbacks then fill the list, show the empty or error view, or
 * toggle the loading view. When the paper-list update action arrives, the receiver reloads both
 * the finished ids and the list. onDestroyView detaches the presenter and unregisters the
 * receiver.
 */
package com.lorlanex.android.tiku.ui.monthly

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.databinding.PlatformCommonFragmentListBinding
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout
import com.lorlanex.android.tiku.common.base.AppBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.model.PaperInfo
import com.lorlanex.android.tiku.presenter.monthlyexam.MonthlyExamContract
import com.lorlanex.android.tiku.presenter.monthlyexam.MonthlyExamPresenterImpl
import com.lorlanex.android.tiku.storage.ChapterOrPaperExerciseRecordStorage
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.YLog
import java.util.Calendar

/**
 * month exam page.
 */
class MonthlyExamFragment : AppBaseFragment(), MonthlyExamContract.View {
    lateinit var presenter: MonthlyExamContract.Presenter
    lateinit var binding: PlatformCommonFragmentListBinding
    lateinit var adapter: MonthlyExamAdapter
    var categoryId: Int? = null
    /**
     * Ids of papers that have a stored record for the current user. showMonthlyExamList reads them
     * to set each row's finished flag, and the broadcast receiver replaces the whole set.
     */
    private lateinit var recordSet: Set<Long>
    /**
     * Timestamp in milliseconds; loadData takes the year and month from it, and every row model
     * gets it as well.
     */
    var endTime: Long = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val margin = DisplayUtils.dp2px(activity, 16f)
        val space = DisplayUtils.dp2px(activity, 1f)
        binding = PlatformCommonFragmentListBinding.inflate(inflater)
        loadingView = binding.statusView

        binding.root.setBackgroundColor(Color.parseColor("#F5F5F5"))
        presenter = MonthlyExamPresenterImpl(ApiFactory.getInstance().jApi)
        presenter.onAttach(this)

        // Null arguments and a missing key both give 0, so categoryId is never null after this
        // line and the !! in loadData holds.
        categoryId = arguments?.getInt("extra_secondCategoryId") ?: 0
        endTime = arguments?.getLong("extra_endTime") ?: -1
        // Throws if the fragment has no activity at this point.
        adapter = MonthlyExamAdapter(activity!!)
        binding.smartRefreshLayout.recyclerView.adapter = adapter
        binding.smartRefreshLayout.setOnRefreshListener { _: HqwxRefreshLayout? -> loadData() }

        // The cast assumes the list sits in a layout with margin parameters; it adds a 16dp top
        // margin.
        val params: ViewGroup.MarginLayoutParams = binding.smartRefreshLayout.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = margin
        binding.smartRefreshLayout.recyclerView.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    // Every item gets 16dp below it and 1dp on each side.
                    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                        outRect.bottom = margin
                        outRect.right = space
                        outRect.left = space
                    }
                })

        binding.smartRefreshLayout.setEnableLoadMore(false)
        loadingView.setOnClickListener { _: View? -> loadData() }

        // Must run before loadData, because showMonthlyExamList reads recordSet and a lateinit
        // read before assignment throws.
        recordSet = loadRecordIds()
        registerUpdateReceiver()
        loadData()

        return binding.root
    }

    /**
     * reloads the exam list when the paper list is updated.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ((TextUtils.equals(intent.action,
                            "com.android.tiku.action.UPDATE_PAPER_LIST") && adapter != null)) {
                recordSet = loadRecordIds()
                loadData()
            }
        }
    }

    private fun registerUpdateReceiver() {
        val activity = activity
        activity?.registerReceiver(receiver, IntentFilter(
                "com.android.tiku.action.UPDATE_PAPER_LIST"))
    }

    /**
     * A null or empty query result gives an empty set. Duplicate ids collapse, and LinkedHashSet
     * keeps the query order.
     */
    private fun loadRecordIds(): Set<Long> {
        val records: List<ChapterOrPaperExerciseRecord>? = ChapterOrPaperExerciseRecordStorage.getInstance()
                .findByUidAndType(UserHelper.getUserId().toInt().toString(),
                        (8).toString())
        val recordSet: MutableSet<Long> = LinkedHashSet()
        if (records != null && records.size > 0) {
            for (record in records) {
                recordSet.add(record.safeChapterIdOrPaperId)
            }
        }

        return recordSet
    }


    /**
     * Calendar.MONTH is zero-based, so one is added: a time in March gives 2 and is sent as 3. The
     * calendar uses the default time zone.
     */
    private fun loadData() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = endTime
        Log.e("TAG", "MonthlyExamFragment getData [] ${endTime}:")
        presenter.getMonthlyExam(
                UserHelper.getAuthorization(), categoryId!!,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)

    }

    /**
     * Also ends the pull-to-refresh animation, so a refresh stops spinning whenever loading
     * finishes.
     */
    override fun hideLoadingView() {
        super.hideLoadingView()
        binding.smartRefreshLayout.finishRefresh()
    }

    /**
     * Undoes the attach and registration made in onCreateView before the view is torn down.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        val activity = activity
        activity?.unregisterReceiver(receiver)
        super.onDestroyView()
    }

    override fun onError(throwable: Throwable) {
        loadingView.showErrorView(throwable)
        YLog.error(this, " onError ", throwable)
    }


    /**
     * A null or empty list shows the empty view but does not clear the adapter. Otherwise the rows
     * are rebuilt as one header model followed by one model per paper, each marked finished when
     * its id is in recordSet.
     */
    override fun showMonthlyExamList(paperList: List<PaperInfo>?) {
        if (paperList == null || paperList.isNullOrEmpty()) {
            Log.e("TAG", "MonthlyExamFragment onGetMonthlyExamSuccess [paperList]:")
            loadingView.showEmptyView()
            return
        }
        adapter.clearData()
        adapter.addData(MonthlyExamTopModel(endTime))
        for (paper in paperList) {
            val isFinish = recordSet.contains(paper.paperId.toLong())
            val model = MonthlyExamModel(paper, isFinish, endTime)
            adapter.addData(model)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The full-page loading view appears only while the adapter is empty. After the first
     * successful load the header row alone makes the count non-zero, so later refreshes keep the
     * rows visible.
     */
    override fun showLoadingView() {
        if (adapter.itemCount == 0) {
            super.showLoadingView()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Int, endTime: Long): MonthlyExamFragment {
            val fragment = MonthlyExamFragment()
            var bundle = Bundle()
            bundle.putInt("extra_secondCategoryId", categoryId)
            bundle.putLong("extra_endTime", endTime)
            fragment.arguments = bundle
            return fragment
        }
    }
}
