package com.lorlanex.android.tiku.ui.assessment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlanex.android.platform.adapter.BaseViewHolder
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.viewholder.ItemExpandCollapseViewHolder
import com.lorlanex.android.platform.viewholder.model.ItemExpandCollapseModel
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter
import com.lorlanex.android.tiku.adapter.viewholder.AnswerCardItemAdapter
import com.lorlanex.android.tiku.databinding.ItemEntranceAssessmentReportKnowledgeBinding
import com.lorlanex.android.tiku.databinding.ItemExpandCollapseViewBinding
import com.lorlanex.android.tiku.ui.assessment.model.EntranceAssessmentReportKnowledgeModel

/**
 * 入学测评报告的知识点列表: one row per knowledge point with its answer cards, and an expand/collapse
 * row under them.
 */
class EntranceAssessmentReportAdapter(
    context: Context,
    private val answerCardClickListener: AnswerCardItemAdapter.AnswerCardItemClickListener?
) : AbstractMultiRecycleViewAdapter<Visitable>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        // Only the expand/collapse type has its own holder. Every other view type is bound as a
        // knowledge row.
        return if (viewType == ItemExpandCollapseModel.TYPE_ITEM_EXPAND_COLLAPSE) {
            ItemExpandCollapseViewHolder(ItemExpandCollapseViewBinding.inflate(inflater, parent, false).root)
        } else {
            KnowledgeViewHolder(ItemEntranceAssessmentReportKnowledgeBinding.inflate(inflater, parent, false))
        }
    }

    fun removeData(list: List<Visitable>) {
        // Only the backing list changes here. No change is notified, so the caller must refresh
        // the adapter.
        datas.removeAll(list)
    }

    inner class KnowledgeViewHolder(private val binding: ItemEntranceAssessmentReportKnowledgeBinding) :
        BaseViewHolder<EntranceAssessmentReportKnowledgeModel>(binding.root) {

        override fun onBindViewHolder(context: Context, model: EntranceAssessmentReportKnowledgeModel, position: Int) {
            val knowledge = model.knowledge
            binding.knowledgeNameText.text = knowledge.knowledgeName
            // The rate is shown as sent with "%" appended, so 75 shows as "75%".
            binding.accuracyText.text = "${knowledge.knowledgeRightRate}%"
            binding.rightCountText.text = "${knowledge.rightQuestionTotal}/${knowledge.questionTotal}"
            // Null or empty chapter names are dropped, giving "章 > 节", a single name, or an empty
            // text.
            binding.descriptionText.text = listOfNotNull(knowledge.chapterName, knowledge.childChapterName)
                .filter { it.isNotEmpty() }.joinToString(" > ")
            // A null question list shows no answer cards.
            binding.recyclerView.showAnswerCards(knowledge.questionItems ?: ArrayList(), answerCardClickListener)
            // itemCount includes the expand/collapse row. When that row is present, the last
            // knowledge row still shows its line.
            binding.bottomLine.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        }
    }
}
