/*
 * Binds top-level chapter nodes into ChapterNodeViewHolder rows on the shared tree layout, with a
 * bold title, the question total, the see-type exercise label and a level-1 plus or minus icon
 * that follows the node's expand state.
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

class CollectionChapterNodeBinder : TreeViewBinder<ChapterNodeViewHolder>() {
    override fun getLayoutId(): Int {
        return R.layout.my_collection_item_tree_chapter
    }

    override fun bindView(
        holder: ChapterNodeViewHolder?,
        position: Int,
        node: TreeNode<*>?
    ) {
        // Assumes every node sent here is non-null and holds a ChapterKnowledgeNodeModel; anything
        // else throws.
        val model = node!!.content as ChapterKnowledgeNodeModel
        holder?.run {
            titleView.typeface = Typeface.DEFAULT_BOLD

            titleView.text = model.title
            countView.text = "共" + model.questionTotal + "几道"
            exerciseView.text = ExerciseType.TYPE_SEE.typeName
            exerciseView.setType(ExerciseType.TYPE_SEE)

            // The icon is set on every bind because a recycled holder keeps the previous image;
            // for example, an expanded chapter shows minus and a collapsed one shows plus.
            if (node.isExpand) {
                middleImage.setImageResource(R.mipmap.img_minus_level_1)
            } else {
                middleImage.setImageResource(R.mipmap.img_plus_level_1)
            }
            middleImage.visibility = View.VISIBLE
        }
    }

    override fun provideViewHolder(itemView: View?): ChapterNodeViewHolder {
        return ChapterNodeViewHolder(itemView!!, adapter as TreeViewAdapter)
    }

    override fun getItemType(): Int {
        // Type 0 is for chapters; the section and knowledge binders return 1 and 2.
        return 0
    }
}
