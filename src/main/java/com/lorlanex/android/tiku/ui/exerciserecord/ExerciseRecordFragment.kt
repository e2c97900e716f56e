package com.lorlanex.android.tiku.ui.exerciserecord

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.widgets.HqPopupWindow
import com.lorlanex.android.tiku.common.base.AppBaseFragment
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.databinding.FragmentExerciseRecordBinding
import com.lorlanex.android.tiku.databinding.ItemExerciseRecordV2Binding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * The exercise records of one question box, page by page; the header opens the list of kinds
 * (practice records, paper records) and the chosen one loads.
 */
class ExerciseRecordFragment : AppBaseFragment() {

    private lateinit var binding: FragmentExerciseRecordBinding
    private lateinit var viewModel: ExerciseRecordViewModel
    private val adapter = RecordAdapter()
    private var requestType = REQUEST_HOMEWORK

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentExerciseRecordBinding.inflate(inflater, container, false)
        val boxId = arguments?.getLong(ARG_BOX_ID) ?: 0L
        val categoryId = arguments?.getInt(ARG_CATEGORY_ID)?.toLong() ?: 0L
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val repository = ExerciseRecordRepository(
                    ApiFactory.getInstance().tikuApi, ApiFactory.getInstance().jApi, Executors.newFixedThreadPool(3)
                )
                return ExerciseRecordViewModel(boxId, categoryId, repository) as T
            }
        }).get(ExerciseRecordViewModel::class.java)
        binding.recycleView.layoutManager = LinearLayoutManager(context)
        binding.recycleView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.header.setOnClickListener { showKinds() }
        viewModel.getPagedList().observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.getRefreshState().observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = false }
        loadRecords()
        return binding.root
    }

    private fun loadRecords() {
        binding.recordTypeText.text = if (requestType == REQUEST_HOMEWORK) "练习记录" else "试卷记录"
        viewModel.loadRecords(ALL_TYPES, null, requestType)
    }

    /** The kinds of records under the header (the shown one selected); a tap on one loads it. */
    private fun showKinds() {
        val kinds = arrayListOf(RecordPopItemType(REQUEST_HOMEWORK, "练习记录"), RecordPopItemType(REQUEST_PAPER, "试卷记录"))
        kinds.forEach { it.isSelected = it.type == requestType }
        val list = RecyclerView(requireActivity())
        list.setBackgroundColor(Color.WHITE)
        list.layoutManager = LinearLayoutManager(context)
        val window = HqPopupWindow(requireActivity())
        window.contentView = list
        list.adapter = ExerciseRecordPopupAdapter(requireActivity(), kinds).apply {
            setBaseOnItemClickListener { kind, _ ->
                window.dismiss()
                requestType = kind.type
                loadRecords()
            }
        }
        window.showAsDropDown(binding.header)
    }

    private class RecordAdapter : PagedListAdapter<RecordModel<Any>, RecyclerView.ViewHolder>(DIFF) {
        private val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ItemExerciseRecordV2Binding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val record = getItem(position) ?: return
            val item = ItemExerciseRecordV2Binding.bind(holder.itemView)
            item.exerciseNameText.text = record.title
            item.exerciseDateText.text = format.format(Date(record.date))
            item.quenumText.text = "共${record.total}题"
            item.rightText.text = "答对${record.rightCount}题"
        }
    }

    companion object {
        private const val ARG_BOX_ID = "arg_box_id"
        private const val ARG_CATEGORY_ID = "arg_category_id"
        private const val REQUEST_HOMEWORK = 1
        private const val REQUEST_PAPER = 2
        /** Records of every kind. */
        private const val ALL_TYPES = 0

        private val DIFF = object : DiffUtil.ItemCallback<RecordModel<Any>>() {
            override fun areItemsTheSame(oldItem: RecordModel<Any>, newItem: RecordModel<Any>) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: RecordModel<Any>, newItem: RecordModel<Any>) = oldItem == newItem
        }

        @JvmStatic
        fun newInstance(boxId: Long, categoryId: Int): ExerciseRecordFragment {
            return ExerciseRecordFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_BOX_ID, boxId)
                    putInt(ARG_CATEGORY_ID, categoryId)
                }
            }
        }
    }
}
