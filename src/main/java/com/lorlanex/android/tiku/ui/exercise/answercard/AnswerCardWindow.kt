package com.lorlanex.android.tiku.ui.exercise.answercard

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlanex.android.platform.widgets.HqPopupWindow
import com.lorlanex.android.tiku.adapter.viewholder.AnswerCardGroupAdapter
import com.lorlanex.android.tiku.adapter.viewholder.AnswerCardItemAdapter
import com.lorlanex.android.tiku.adapter.viewholder.AnswerCardItemViewHolder
import com.lorlanex.android.tiku.databinding.LayoutAnswerCardWindowBinding
import com.lorlanex.android.tiku.model.view.IAnswerCard
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 答题卡弹窗: the answer cards in groups (question type, cards). While answering it has the
 * reset and submit buttons; in a result (solution) it only shows right / wrong.
 */
class AnswerCardWindow(
    activity: Activity,
    groups: List<Pair<String, out List<*>>>,
    private val listener: IAnswerCardWindowListener,
    answerMode: Int
) : HqPopupWindow(activity) {

    private val binding = LayoutAnswerCardWindowBinding.inflate(LayoutInflater.from(activity))

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        val answering = answerMode != AnswerCardItemViewHolder.MODE_RESULT
        binding.btnReset.visibility = if (answering) View.VISIBLE else View.GONE
        binding.btnSubmit.visibility = if (answering) View.VISIBLE else View.GONE
        binding.tvFinish.visibility = if (answering) View.VISIBLE else View.GONE
        binding.tvUnfinish.visibility = View.VISIBLE
        binding.tvRight.visibility = if (answering) View.GONE else View.VISIBLE
        binding.tvWrong.visibility = if (answering) View.GONE else View.VISIBLE

        val adapter = AnswerCardGroupAdapter(object : AnswerCardItemAdapter.AnswerCardItemClickListener {
            override fun onAnswerCardClick(answerItem: IAnswerCard) {
                listener.onItemClick(answerItem)
                dismiss()
            }
        }, if (answering) AnswerCardItemViewHolder.MODE_PREVIEW else AnswerCardItemViewHolder.MODE_RESULT)
        @Suppress("UNCHECKED_CAST")
        adapter.mPairs = ArrayList(groups as List<Pair<String, List<*>>>)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        binding.tvClose.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.btnReset.setOnClickListener {
            dismiss()
            listener.onResetClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.btnSubmit.setOnClickListener {
            dismiss()
            listener.onSubmitClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    interface IAnswerCardWindowListener {
        /** 清空答题 */
        fun onResetClick(view: View)

        /** 交卷 */
        fun onSubmitClick(view: View)

        /** 答题卡跳转 */
        fun onItemClick(card: IAnswerCard)
    }
}
