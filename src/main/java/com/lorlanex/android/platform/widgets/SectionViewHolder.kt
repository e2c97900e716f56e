/*
 * Provides a chain of bind overloads, each dropping some arguments and passing the rest to the
 * next: from bindWithFlags, through bind with section flags and bindWithPositions, down to
 * bind(itemModel), which does nothing. Subclasses override whichever level needs the details.
 */
package com.lorlanex.android.platform.widgets

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun bindWithFlags(
        itemModel: Any?, adapterPosition: Int, positionInSection: Int,
        isSectionFirst: Boolean, isSectionLast: Boolean, flags: Int
    ) {
        bind(itemModel, adapterPosition, positionInSection, isSectionFirst, isSectionLast)
    }

    open fun bind(
        itemModel: Any?,
        adapterPosition: Int,
        positionInSection: Int,
        isSectionFirst: Boolean,
        isSectionLast: Boolean
    ) {
        bindWithPositions(itemModel, adapterPosition, positionInSection)
    }

    open fun bindWithPositions(itemModel: Any?, adapterPosition: Int, positionInSection: Int) {
        bind(itemModel)
    }

    open fun bind(itemModel: Any?) {}

}
