/*
 * Shows one mock exam's ranking detail as a vertical list. newInstance packs the ranking detail
 * and the exam id into the arguments bundle, and onCreate reads them back into fields.
 * onViewCreated then builds the rows from the stored detail: a header model carrying the whole
 * detail, a title row, one row per ranking entry, and finally a single full refresh. The arguments
 * must be set before onCreate, and the ranking list must be non-null by the time the view is
 * created.
 */
package com.lorlanex.android.tiku.ui.mockexam.rank.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.common.base.AppBaseFragment
import com.lorlanex.android.tiku.data.mockexam.response.MockRankingListDetailRes
import com.lorlanex.android.tiku.ui.mockexam.rank.adapter.MockExamRankDetailAdapter
import com.lorlanex.android.tiku.ui.mockexam.rank.model.MockExamRankDetailTitleModel
import com.lorlanex.android.tiku.ui.mockexam.rank.model.MockExamUserRankDetailModel
import com.lorlanex.android.tiku.ui.mockexam.rank.model.MockExamUserRankModel

/**
 * 考试详情列表
 */
class MockExamRankListFragment : AppBaseFragment() {
    private var rankingDetail: MockRankingListDetailRes.MockRankingListDetail? = null
    private var examId: Long? = null
    private lateinit var adapter: MockExamRankDetailAdapter
    override fun onResume() {
        super.onResume()
        resumed = true
    }

    private var resumed = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same RecyclerView gets the layout manager and the adapter. The detail header is
        // added first, so it always sits at position 0.
        requireView().findViewById<RecyclerView>(R.id.recycleView)!!.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        adapter = MockExamRankDetailAdapter(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.recycleView)!!.adapter = adapter
        val userRankDetailModel = MockExamUserRankDetailModel()
        userRankDetailModel.detail = rankingDetail
        adapter.addData(userRankDetailModel)
        val mockRankingList = rankingDetail?.mockRankingList

        // 如果新增需要处理的类型，参照这个增加一个model
        adapter.addData(MockExamRankDetailTitleModel())
        // The !! throws a NullPointerException if the detail or its ranking list is null, for
        // example when the fragment was created without arguments.
        mockRankingList!!.forEach {
            val rankModel = MockExamUserRankModel()
            rankModel.bean = it
            // indexOf returns the first matching position, so ranks are zero-based: the third
            // entry gets 2. If an equal entry appears earlier, both entries share that earlier
            // index.
            rankModel.rank = mockRankingList.indexOf(it)
            adapter.addData(rankModel)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return try {
            inflater.inflate(
                R.layout.fragment_mock_exam_rank_list, container, false
            )
        } catch (e: Exception) {
            // If inflation fails, the fragment gets no view instead of crashing.
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            rankingDetail = requireArguments().getParcelable(DATA_ARG)
            // getLong yields 0 when the key is absent.
            examId = requireArguments().getLong(EXAM_ID_ARG)
        }
    }

    companion object {
        private const val DATA_ARG = "data"
        private const val EXAM_ID_ARG = "examId"

        /**
         * 创建实例
         */
        @JvmStatic
        fun newInstance(data: MockRankingListDetailRes.MockRankingListDetail, examId: Long): MockExamRankListFragment {
            val fragment = MockExamRankListFragment()
            val args = Bundle()
            // These keys must match the ones onCreate reads.
            args.putLong(EXAM_ID_ARG, examId)
            args.putParcelable(DATA_ARG, data)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
