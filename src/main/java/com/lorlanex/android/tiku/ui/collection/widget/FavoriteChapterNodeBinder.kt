/*
 * Binds favorite-collection tree nodes of item type 0 to rows of the shared chapter layout. The
 * adapter calls provideViewHolder to build a ChapterNodeViewHolder wired to clickListener.
 * bindView then fills that holder from the node's CategoryFavoriteBean: a bold name, a view-mode
 * button tagged with the bean, an expand arrow and a question count.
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

/**
 * clickListener receives taps on each row's exercise button, and the same instance goes into every
 * holder this binder makes.
 */
class FavoriteChapterNodeBinder(val clickListener: View.OnClickListener) : TreeViewBinder<ChapterNodeViewHolder>() {

    override fun bindView(holder: ChapterNodeViewHolder?, i: Int, node: TreeNode<*>?) {
        // This throws if node is null or its content is not a CategoryFavoriteBean; a null holder
        // binds nothing.
        val bean = node!!.content as CategoryFavoriteBean
        holder?.apply {

            titleView.typeface = Typeface.DEFAULT_BOLD
            titleView.text = bean.name

            // 练习/查看 按钮
            exerciseTextView.setType(ExerciseType.TYPE_SEE)
            exerciseTextView.tag = bean // 设置 tag, 点击按钮的时候, 把当前节点的相关数据传递出去

            // 箭头 (没有下级节点的不显示箭头)
            if (bean.childrenList.isNullOrEmpty()) {
                // INVISIBLE rather than GONE keeps the arrow's space, so chapters without children
                // line up with expandable ones.
                middleImage.visibility = View.INVISIBLE
            } else {
                middleImage.visibility = View.VISIBLE
                // 根据 展开/折叠 状态, 展示 上/下 箭头

                if (node.isExpand) {
                    // The minus image marks an expanded node and the plus image a collapsed one,
                    // so the arrow follows node.isExpand each time the row is rebound.
                    middleImage.setImageResource(R.mipmap.img_minus_level_1)
                } else {
                    middleImage.setImageResource(R.mipmap.img_plus_level_1)
                }
            }

            // 正确率
            rightPercentLabel.visibility = View.INVISIBLE
            // With questionCount 12, the label below reads 共12题.
            countRatioView.visibility = View.VISIBLE
            // 共多少道题
            countRatioView.text = "共" + bean.questionCount + "题"

        }

    }

    override fun provideViewHolder(itemView: View?): ChapterNodeViewHolder {
        return ChapterNodeViewHolder(itemView!!, adapter as TreeViewAdapter, clickListener)
    }

    override fun getItemType(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.chapter_exercise_item_tree_chapter
    }

}
