/*
 * Title entry whose type() always returns 2; its constructor type property is kept separately and
 * never changes that.
 */
package com.lorlanex.android.tiku.ui.rank.model

import com.lorlanex.android.platform.model.Visitable

class RankingTitleModel(val type : Int) : Visitable {

    override fun type(): Int {
        return TYPE_TITLE
    }

    companion object {
        const val TYPE_TITLE = 2
    }
}
