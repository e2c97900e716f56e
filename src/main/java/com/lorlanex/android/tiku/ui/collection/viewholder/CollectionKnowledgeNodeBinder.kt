/*
 * Binds knowledge-point nodes as leaf rows on the shared tree layout, with a regular-weight title,
 * the question total and the see-type exercise label. The expand icon and the divider are hidden.
 */
package com.lorlanex.android.tiku.ui.collection.viewholder

import android.graphics.Typeface
import android.view.View
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.ui.chapterexercise.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.ui.monthly.ExerciseType
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder

class CollectionKnowledgeNodeBinder  : TreeViewBinder<KnowledgeNodeViewHolder>() {
    override fun getLayoutId(): Int {
        return R.layout.my_collection_item_tree_chapter
    }

    override fun bindView(
        holder: KnowledgeNodeViewHolder?,
        position: Int,
        node: TreeNode<*>?
    ) {
        // Force-unwraps the node and casts its content, so a null node or a different content type
        // throws.
        val model = node!!.content as ChapterKnowledgeNodeModel
        holder?.run {
            titleView.typeface = Typeface.DEFAULT
            titleView.text = model.title
            countView.text = "共" + model.questionTotal + "几道"
            exerciseView.text = ExerciseType.TYPE_SEE.typeName
            exerciseView.setType(ExerciseType.TYPE_SEE)
            // INVISIBLE keeps the icon's space in the layout, while GONE removes the divider
            // entirely.
            bottomDivider.visibility = View.GONE
            middleImage.visibility = View.INVISIBLE
        }
    }

    override fun provideViewHolder(itemView: View?): KnowledgeNodeViewHolder {
        return KnowledgeNodeViewHolder(itemView!!, adapter as TreeViewAdapter)
    }

    override fun getItemType(): Int {
        // Type 2 is for knowledge rows, alongside 0 for chapters and 1 for sections.
        return 2
    }
}
