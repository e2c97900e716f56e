/*
 * Binds favorite tree nodes of item type 1 to the shared chapter row layout, filling each row from
 * the node's CategoryFavoriteBean. Unlike the chapter binder, it picks the arrow image from the
 * node's expand state without checking for children. It also leaves the arrow's visibility as the
 * view already has it.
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

class FavoriteSectionNodeBinder(val clickListener: View.OnClickListener) : TreeViewBinder<SectionNodeViewHolder>() {

    override fun bindView(holder: SectionNodeViewHolder?, i: Int, node: TreeNode<*>?) {
        // This throws if node is null or its content is not a CategoryFavoriteBean; a null holder
        // leaves the row unbound.
        val bean = node!!.content as CategoryFavoriteBean
        holder?.apply {

            // bold title
            titleView.typeface = Typeface.DEFAULT_BOLD
            titleView.text = bean.name

            // 练习/查看 按钮
            exerciseTextView.tag = bean // 设置 tag, 点击按钮的时候, 把当前节点的相关数据传递出去
            exerciseTextView.setType(ExerciseType.TYPE_SEE)

            // 箭头
            if (node.isExpand) {
                // The level-2 images set this row's arrow apart from the level-1 images used for
                // type 0 rows.
                middleImage.setImageResource(R.mipmap.img_minus_level_2)
            } else {
                middleImage.setImageResource(R.mipmap.img_plus_level_2)
            }

            // 正确率
            rightPercentLabel.visibility = View.INVISIBLE
            // As in the other binders, the count label replaces the correct-rate label, and the
            // text follows the pattern 共N题.
            countRatioView.visibility = View.VISIBLE
            // 共多少道题
            countRatioView.text = "共" + bean.questionCount + "题"

        }

    }

    override fun provideViewHolder(itemView: View?): SectionNodeViewHolder {
        return SectionNodeViewHolder(itemView!!, adapter as TreeViewAdapter, clickListener)
    }

    override fun getItemType(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.chapter_exercise_item_tree_chapter
    }


}
