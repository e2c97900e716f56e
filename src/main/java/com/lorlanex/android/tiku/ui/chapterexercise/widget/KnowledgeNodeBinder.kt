/*
 * Binds knowledge-point rows, the leaves of the exercise tree. Each row gets a plain grey title, a
 * done/total count, a correct-rate label and an exercise button chosen by resolveExerciseType
 * against recordSet. It uses the same layout as chapter and section rows but hides the expand icon
 * and the bottom divider.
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

class KnowledgeNodeBinder(var recordSet: Set<Long>,
    val tvExerciseOnclickListener: View.OnClickListener? = null
) : TreeViewBinder<KnowledgeNodeViewHolder>() {
    override fun provideViewHolder(itemView: View?): KnowledgeNodeViewHolder {
        val adapter = getAdapter() as TreeViewAdapter
        return KnowledgeNodeViewHolder(itemView!!, adapter, tvExerciseOnclickListener)
    }

    override fun bindView(holder: KnowledgeNodeViewHolder?, position: Int, node: TreeNode<*>?) {
        val model = node!!.content as ChapterKnowledgeNodeModel
        holder?.apply {
            titleView.setTypeface(Typeface.DEFAULT)
            titleView.setTextColor(Color.parseColor("#616A73"))
            titleView.text = model.title

            countRatioView.text = "${model.doneTotal}/${model.questionTotal}"
            node.isLast
            bottomDivider.visibility = View.GONE

            val exerciseType = model.resolveExerciseType(recordSet)
            exerciseTextView.text = exerciseType.getTypeName()
            exerciseTextView.setType(exerciseType)
            // INVISIBLE rather than GONE keeps the icon's space, so the title stays in line with
            // rows that show an icon.
            middleImage.visibility = View.INVISIBLE
            rightPercentLabel.text = "正确率${model.rightPercent}%"
            exerciseTextView.tag = model

        }
    }

    /**
     * Type 2 keeps these holders apart from chapter (0) and section (1) holders, even though all
     * three inflate the same layout.
     */
    override fun getItemType(): Int {
        return 2
    }

    override fun getLayoutId(): Int {
        return R.layout.chapter_exercise_item_tree_chapter
    }

}
