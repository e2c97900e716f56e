/*
 * Wraps one RankingBean as an ordinary ranking row; type() always returns 3, the adapter's row
 * view type.
 */
package com.lorlanex.android.tiku.ui.rank.model

import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.tiku.data.rank.RankingBean

class RankingItemModel(val rankingBean: RankingBean) : Visitable {

    override fun type(): Int {
        return TYPE_ITEM
    }

    companion object {
        const val TYPE_ITEM = 3
    }
}
