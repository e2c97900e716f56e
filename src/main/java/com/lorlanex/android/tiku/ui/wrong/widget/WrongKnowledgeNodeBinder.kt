/*
 * Binds rows of the wrong-question chapter tree. A WrongChapterTreeNodeModel row goes to the
 * parent KnowledgeNodeBinder, and an UnCategorizedQuestionIdsRes.DataBean row gets a fixed title,
 * opaque text color, its total as the count and a hidden middle image.
 */
package com.lorlanex.android.tiku.ui.wrong.widget

import android.graphics.Color
import android.view.View

import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes
import com.lorlanex.android.tiku.ui.wrong.model.WrongChapterTreeNodeModel
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode

class WrongKnowledgeNodeBinder : KnowledgeNodeBinder() {

    override fun bindView(holder: KnowledgeNodeViewHolder?, direction: Int, node: TreeNode<*>?) {
        // A null node, or content of any other type, leaves the holder as it was.
        if (node?.content is WrongChapterTreeNodeModel) {
            super.bindView(holder, direction, node)
        } else if (node?.content is UnCategorizedQuestionIdsRes.DataBean) {
            with(node.content as UnCategorizedQuestionIdsRes.DataBean) {
                // The holder is force-unwrapped here, so a null holder on this branch throws.
                holder!!.titleView.text = "未分类错题"
                holder.titleView.setTextColor(Color.parseColor("#FF010B16"))
                holder.errorCountView.text = total.toString()
                holder.middleImage.visibility = View.GONE
            }
        }
    }

}
