/*
 * Empty-state entry of the ranking list, carrying no data, only view type 4.
 */
package com.lorlanex.android.tiku.ui.rank.model

import com.lorlanex.android.platform.model.Visitable

class RankingEmptyModel : Visitable {

    override fun type(): Int {
        return TYPE_EMPTY
    }

    companion object {
        const val TYPE_EMPTY = 4
    }
}
