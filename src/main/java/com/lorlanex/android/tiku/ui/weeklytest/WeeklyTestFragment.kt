/*
 * Shows a pull-to-refresh list of weekly test papers for one second-level category, headed by a
 * countdown banner row. onCreateView reads the category id and end time that newInstance stored in
 * the arguments. It then sets up the adapter and item spacing, loads the ids of locally recorded
 * papers, asks the presenter for papers and registers a broadcast receiver. The presenter answers
 * through showPapers, onError and the loading-view callbacks, and showPapers rebuilds the adapter
 * contents, marking each paper whose id is in the record set. The UPDATE_PAPER_LIST broadcast
 * reloads both the record ids and the paper list.
 */
package com.lorlanex.android.tiku.ui.weeklytest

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
import com.lorlanex.android.platform.widgets.pullrefresh.listener.OnRefreshListener
import com.lorlanex.android.tiku.common.base.AppBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.model.PaperInfo
import com.lorlanex.android.tiku.presenter.weeklytest.WeeklyTestContract
import com.lorlanex.android.tiku.presenter.weeklytest.WeeklyTestPresenterImpl
import com.lorlanex.android.tiku.storage.ChapterOrPaperExerciseRecordStorage
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord
import com.lorlanex.android.tiku.utils.UserHelper
import com.yy.android.educommon.log.YLog

class WeeklyTestFragment: AppBaseFragment(), WeeklyTestContract.View {

    lateinit var presenter: WeeklyTestContract.Presenter
    lateinit var binding: PlatformCommonFragmentListBinding
    lateinit var adapter: WeeklyTestAdapter
    /**
     * Set from the arguments in onCreateView before the first load, because loadWeeklyTest unwraps
     * it with !!.
     */
    var secondCategoryId: Int? = null
    /**
     * Paper ids that have a local exercise record; showPapers reads it to set each item's
     * hasRecord, and the update broadcast replaces it.
     */
    private lateinit var recordSet: Set<Long>
    /**
     * End of the test window from the arguments, -1 if absent; showPapers builds the banner from
     * it when no papers come back.
     */
    var endTime: Long = -1L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Computed once and captured by the item decoration below: 1dp on each side and 16dp under
        // every item.
        val mSpacingLR = DisplayUtils.dip2px(activity,1f)
        val mSpacingBottom = DisplayUtils.dip2px(activity, 16f)
        binding = PlatformCommonFragmentListBinding.inflate(inflater)
        binding.root.setBackgroundColor(Color.parseColor("#F5F5F5"))
        loadingView = binding.statusView
        // Tapping the status view retries the request, for example after onError has shown an
        // error there.
        loadingView.setOnClickListener {
            loadWeeklyTest()
        }
        // The presenter must be attached before loadWeeklyTest runs further down, since its
        // results come back through this view.
        presenter = WeeklyTestPresenterImpl(ApiFactory.getInstance().getJApi())
        presenter.onAttach(this)
        binding.smartRefreshLayout.setEnableLoadMore(false)
        // Without an arguments bundle the category id falls back to 0 and the end time to -1.
        secondCategoryId = arguments?.getInt("extra_secondCategoryId") ?: 0
        endTime = arguments?.getLong("extra_endTime") ?: -1L
        adapter = WeeklyTestAdapter(requireActivity())
        binding.smartRefreshLayout.recyclerView.run {
            setAdapter(this@WeeklyTestFragment.adapter)

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    itemPosition: Int,
                    parent: RecyclerView
                ) {
                    outRect.bottom = mSpacingBottom
                    outRect.left = mSpacingLR
                    outRect.right = mSpacingLR
                }
            })
        }
        // Loaded before the first request so that recordSet is initialised when showPapers
        // receives the result.
        recordSet = loadRecordIds()
        loadWeeklyTest()
        registerUpdateReceiver()
        return binding.root
    }

    /**
     * Undoes what onCreateView set up: the presenter attachment and the receiver registered on the
     * activity.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        activity?.unregisterReceiver(updateReceiver)
        super.onDestroyView()
    }

    override fun onError(throwable: Throwable) {
        YLog.error(this, throwable)
        loadingView.showError(throwable)
    }

    /**
     * The full-screen loading state appears only while the list is empty, so a refresh over
     * existing rows keeps them visible.
     */
    override fun showLoadingView() {
        if (adapter.itemCount == 0) {
            super.showLoadingView()
        }
    }

    /**
     * Also ends the pull-to-refresh animation, whichever path started the load.
     */
    override fun hideLoadingView() {
        super.hideLoadingView()
        binding.smartRefreshLayout.finishRefresh()
    }

    /**
     * Pull-to-refresh, the status-view tap and the update broadcast all end up here; each call
     * sets the refresh listener again and requests papers for the stored category and end time.
     */
    private fun loadWeeklyTest() {
        binding.smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: HqwxRefreshLayout?) {
                loadWeeklyTest()
            }
        })
        presenter.getWeeklyTest(UserHelper.getAuthorization(),secondCategoryId!!,endTime)
    }

    /**
     * Rebuilds the list from scratch as one WeeklyTestTopModel header followed by one
     * WeeklyTestModel per paper. The header takes the first paper's start and end times. With null
     * or empty papers the header is built from endTime alone, with a start 8,640,000
     * (60*60*24*100) earlier. For example, three papers give four rows, and none gives only the
     * header.
     */
    override fun showPapers(papers: List<PaperInfo>?) {
        adapter.clearData()
        if (papers.isNullOrEmpty()) {
            adapter.addData(WeeklyTestTopModel(endTime - (60*60*24*100),endTime))
        }else{
            papers.forEachIndexed { index, paperInfo ->
                if (index == 0) {
                    adapter.addData(WeeklyTestTopModel(paperInfo.startTime, paperInfo.endTime))
                }
                // A paperId that does not parse as a Long counts as not recorded instead of
                // throwing.
                val hasRecord = paperInfo.paperId.toLongOrNull()?.let { recordSet.contains(it) } ?: false
                adapter.addData(WeeklyTestModel(paperInfo,hasRecord))
            }

        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Reloads the record ids before requesting again, so the next showPapers marks papers recorded
     * since the last load.
     */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals(
                    intent.action,
                    "com.android.tiku.action.UPDATE_PAPER_LIST"
                ) && adapter != null
            ) {
                recordSet = loadRecordIds()
                loadWeeklyTest()
            }
        }
    }

    private fun registerUpdateReceiver() {
        activity?.registerReceiver(
            updateReceiver,
            IntentFilter("com.android.tiku.action.UPDATE_PAPER_LIST")
        )
    }

    /**
     * Reads this user's records of type "10" from local storage and collects their paper ids in
     * insertion order, so duplicates collapse into one entry. Null or empty results give an empty
     * set. The user id goes through Int before becoming the string key.
     */
    private fun loadRecordIds(): Set<Long> {
        val records: List<ChapterOrPaperExerciseRecord>? =
            ChapterOrPaperExerciseRecordStorage.getInstance()
                .findByUidAndType(UserHelper.getUserId().toInt().toString(),
                    10.toString()
                )
        val paperIds: MutableSet<Long> = LinkedHashSet()
        if (records != null && records.size > 0) {
            for (record in records) {
                Log.e("TAG","MonthlyExamFragment loadRecord [] ${record.safeChapterIdOrPaperId}:")
                paperIds.add(record.safeChapterIdOrPaperId)
            }
        }
        Log.e("TAG","MonthlyExamFragment loadRecord [] ${paperIds.size}:")
        return paperIds
    }

    companion object {

        /**
         * Stores the values under the same keys that onCreateView reads back.
         */
        fun newInstance(secondCategoryId: Int,endTime: Long) : WeeklyTestFragment {
            val args = Bundle()
            args.putInt("extra_secondCategoryId",secondCategoryId)
            args.putLong("extra_endTime",endTime)
            val fragment = WeeklyTestFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
