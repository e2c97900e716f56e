/*
 * Binds second-level section nodes with a regular-weight title and a level-2 plus or minus icon
 * that follows the expand state. It also handles content whose nodeType is 3 by hiding the icon
 * and divider. Unlike the knowledge binder, it sets both back to visible for other nodes, so a
 * recycled row does not carry the hidden state over.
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

class CollectionSectionNodeBinder : TreeViewBinder<SectionNodeViewHolder>() {
    override fun getLayoutId(): Int {
        return R.layout.my_collection_item_tree_chapter
    }

    override fun bindView(
        holder: SectionNodeViewHolder?,
        position: Int,
        node: TreeNode<*>?
    ) {
        // Like the other binders, this throws on a null node or on content that is not a
        // ChapterKnowledgeNodeModel.
        val model = node!!.content as ChapterKnowledgeNodeModel
        holder?.run {
            titleView.typeface = Typeface.DEFAULT
            titleView.text = model.title
            countView.text = "共" + model.questionTotal + "几道"
            exerciseView.text = ExerciseType.TYPE_SEE.typeName
            exerciseView.setType(ExerciseType.TYPE_SEE)
            // The image is chosen before the nodeType check, so a nodeType 3 row still gets a plus
            // or minus image that is just not shown.
            if (node.isExpand) {
                middleImage.setImageResource(R.mipmap.img_minus_level_2)
            } else {
                middleImage.setImageResource(R.mipmap.img_plus_level_2)
            }
            // Knowledge-point nodes have no expand icon and no divider
            if (model.nodeType == 3) {
                middleImage.visibility = View.INVISIBLE
                bottomDivider.visibility = View.GONE
            } else {
                // Setting VISIBLE explicitly undoes an earlier nodeType 3 bind on the same holder.
                middleImage.visibility = View.VISIBLE
                bottomDivider.visibility = View.VISIBLE
            }
        }
    }

    override fun provideViewHolder(itemView: View?): SectionNodeViewHolder {
        return SectionNodeViewHolder(itemView!!, adapter as TreeViewAdapter)
    }

    override fun getItemType(): Int {
        // Type 1 is for sections.
        return 1

    }
}
