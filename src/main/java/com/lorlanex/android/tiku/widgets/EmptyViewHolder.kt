/*
 * RecyclerView holder whose whole item view, when tapped, passes itself to the optional retry
 * callback; without one, taps do nothing.
 */
package com.lorlanex.android.tiku.widgets

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View, private val retryCallback: ((View) -> Unit)?) :
        RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener {
            retryCallback?.invoke(it)
        }
    }
}
