/*
 * Binds favorite tree nodes of item type 2 to the shared chapter row layout. Each row gets a bold
 * name, a view-mode button carrying the bean as its tag, a hidden arrow and a question count.
 */
package com.lorlanex.android.tiku.ui.collection.widget

import android.graphics.Typeface
import android.view.View
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.data.favorite.CategoryFavoriteBean
import com.lorlanex.android.tiku.ui.monthly.ExerciseType
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewAdapter
import com.lorlanex.android.tiku.widgets.recyclertree.TreeViewBinder

class FavoriteKnowledgeNodeBinder(val clickListener: View.OnClickListener) : TreeViewBinder<KnowledgeNodeViewHolder>() {

    override fun bindView(holder: KnowledgeNodeViewHolder?, i: Int, node: TreeNode<*>?) {
        // node must be non-null with CategoryFavoriteBean content, or this throws. isExpand and
        // childrenList are never read here, so the arrow stays hidden either way.
        val bean = node!!.content as CategoryFavoriteBean
        holder?.apply {

            titleView.typeface = Typeface.DEFAULT_BOLD
            titleView.text = bean.name

            // 练习/查看 按钮
            exerciseTextView.tag = bean // 设置 tag, 点击按钮的时候, 把当前节点的相关数据传递出去
            exerciseTextView.setType(ExerciseType.TYPE_SEE)

            // 箭头 (没有下级节点的不显示箭头)
            middleImage.visibility = View.INVISIBLE

            // 正确率
            rightPercentLabel.visibility = View.INVISIBLE
            // countRatioView is made visible here while rightPercentLabel is hidden, so the row
            // shows a question count rather than a correct rate.
            countRatioView.visibility = View.VISIBLE
            // 共多少道题
            countRatioView.text = "共" + bean.questionCount + "题"

        }

    }

    override fun provideViewHolder(itemView: View?): KnowledgeNodeViewHolder {
        // Each holder sends exercise-button taps to clickListener.
        return KnowledgeNodeViewHolder(itemView!!, (adapter as TreeViewAdapter), clickListener)
    }

    override fun getItemType(): Int {
        return 2
    }

    override fun getLayoutId(): Int {
        return R.layout.chapter_exercise_item_tree_chapter
    }

}
