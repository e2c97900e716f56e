/*
 * Binds chapter-level rows of the exercise tree. Each row gets a bold title, a done/total count, a
 * correct-rate label, and a level-1 plus or minus icon that follows the node's expand state. Its
 * exercise button kind comes from resolveExerciseType against recordSet. The binder can also hand
 * the button of the row at position 1 to a GuideShowListener.
 */
package com.lorlanex.android.tiku.ui.chapterexercise.widget

import android.graphics.Typeface
import android.view.View
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.ui.chapterexercise.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder

/**
 * recordSet is a var, so replacing it changes the button kind only on the next bind. Rows already
 * on screen keep their kind until they are rebound.
 */
class ChapterNodeBinder(var recordSet: Set<Long>,
    val tvExerciseOnclickListener: View.OnClickListener? = null
) : TreeViewBinder<ChapterNodeViewHolder>() {
    var guideShowListener : GuideShowListener? = null

    override fun provideViewHolder(itemView: View?): ChapterNodeViewHolder {
        val adapter = getAdapter() as TreeViewAdapter
        return ChapterNodeViewHolder(itemView!!, adapter, tvExerciseOnclickListener)
    }

    override fun bindView(holder: ChapterNodeViewHolder?
        , position: Int, node: TreeNode<*>?) {
        val model = node!!.content as ChapterKnowledgeNodeModel
        holder?.apply {
            titleView.setTypeface(Typeface.DEFAULT_BOLD)
            titleView.text = model.title
            countRatioView.text = "${model.doneTotal}/${model.questionTotal}"
            val exerciseType = model.resolveExerciseType(recordSet)
            exerciseTextView.text = exerciseType.getTypeName()
            exerciseTextView.setType(exerciseType)
            rightPercentLabel.text = "正确率${model.rightPercent}%"
            if (node.isExpand) {
                middleImage.setImageResource(R.mipmap.img_minus_level_1)
            } else {
                middleImage.setImageResource(R.mipmap.img_plus_level_1)
            }

            exerciseTextView.tag = model
            middleImage.visibility = View.VISIBLE
            // This runs on every bind of position 1, so the listener may be called again when that
            // row is recycled or refreshed.
            if (position == 1) {
                guideShowListener?.guideShow(exerciseTextView)
            }
        }
    }

    override fun getItemType(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.chapter_exercise_item_tree_chapter
    }

}
