package com.lorlanex.android.tiku.widgets

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SectionViewHolder(
        itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * 绑定数据
     * @param itemModel 当前item的数据
     * @param adapterPosition 当前item在adapter的位置
     * @param positionInSection 当前item在section中的位置
     * @param isSectionFirst 当前item是否是section中的第一个
     * @param isSectionLast 当前item是否是section中的最后一个
     */
    fun bind(
            itemModel: Any,
            adapterPosition: Int,
            positionInSection: Int,
            isSectionFirst: Boolean,
            isSectionLast: Boolean
    ) {
        // Only itemModel is passed on. The position and section flags are not forwarded, so
        // subclasses cannot see them.
        bind(itemModel)
    }

    /**
     * 供做item的viewHolder实现数据绑定
     * @param itemModel 数据实体
     */
    abstract fun bind(itemModel: Any)
}
