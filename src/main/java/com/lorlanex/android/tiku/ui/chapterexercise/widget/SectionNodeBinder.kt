/*
 * Binds section rows, and any node of type 3 handed to it. Each row gets a plain title, a
 * done/total count, a correct-rate label, a level-2 plus or minus icon and an exercise button
 * chosen by resolveExerciseType against recordSet. Unlike the chapter binder, it sets the title
 * colour itself based on the node type.
 */
package com.lorlanex.android.tiku.ui.chapterexercise.widget

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.ui.chapterexercise.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder

class SectionNodeBinder(var recordSet: Set<Long>,
    val tvExerciseOnclickListener: View.OnClickListener? = null
) : TreeViewBinder<SectionNodeViewHolder>(){
    override fun provideViewHolder(itemView: View?): SectionNodeViewHolder {
        val adapter = getAdapter() as TreeViewAdapter
        return SectionNodeViewHolder(itemView!!, adapter, tvExerciseOnclickListener)
    }

    override fun bindView(holder: SectionNodeViewHolder?, position: Int, node: TreeNode<*>?) {
        val model = node!!.content as ChapterKnowledgeNodeModel
        holder?.apply {
            titleView.setTypeface(Typeface.DEFAULT)
            titleView.text = model.title
            countRatioView.text = "${model.doneTotal}/${model.questionTotal}"
            // The icon image is picked even for type 3, where it is then hidden.
            if (node.isExpand) {
                middleImage.setImageResource(R.mipmap.img_minus_level_2)
            } else {
                middleImage.setImageResource(R.mipmap.img_plus_level_2)
            }
            // Type 3, a knowledge point per the model's nodeType note, gets the leaf look: hidden
            // icon and grey title. Both branches set visibility and colour, because a recycled
            // holder keeps whatever the last bound node left.
            if (model.nodeType == 3) {
                middleImage.visibility = View.INVISIBLE
                titleView.setTextColor(Color.parseColor("#616A73"))
            } else {
                middleImage.visibility = View.VISIBLE
                titleView.setTextColor(Color.parseColor("#010B16"))
            }


            val exerciseType = model.resolveExerciseType(recordSet)
            exerciseTextView.text = exerciseType.getTypeName()
            exerciseTextView.setType(exerciseType)

            rightPercentLabel.text = "正确率${model.rightPercent}%"

            exerciseTextView.tag = model
        }
    }

    override fun getItemType(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.chapter_exercise_item_tree_chapter
    }

}
