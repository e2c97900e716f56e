/*
 * Wraps one RankingBean as the header entry; type() always returns 1, the adapter's header view
 * type.
 */
package com.lorlanex.android.tiku.ui.rank.model

import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.tiku.data.rank.RankingBean

class RankingHeaderModel(val rankingBean: RankingBean) : Visitable {

    override fun type(): Int {
        return TYPE_HEADER
    }

    companion object {
        const val TYPE_HEADER = 1
    }
}
