package com.lorlanex.android.tiku.ui.assessment.model

import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.tiku.data.assessment.entity.EntranceAssessmentPaperReport

/**
 * 入学测评报告中的一个知识点: its name, accuracy and the answer cards of its questions.
 */
class EntranceAssessmentReportKnowledgeModel(val knowledge: EntranceAssessmentPaperReport.KnowledgeReportsBean) : Visitable {

    override fun type(): Int = TYPE_KNOWLEDGE

    companion object {
        /**
         * The view type id must differ from every other type in the same adapter, such as
         * ItemExpandCollapseModel.TYPE_ITEM_EXPAND_COLLAPSE. A clash would bind the wrong holder.
         */
        const val TYPE_KNOWLEDGE = 1087898
    }
}
