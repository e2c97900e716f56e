package com.lorlanex.android.tiku.ui.mockexam.detail.model

import androidx.core.util.Pair
import com.lorlanex.android.tiku.data.mockexam.response.MockCoverInfoRes

/**
 * 模考大赛页面数据: the cover of the mock and its sections (section type, items), in the order added.
 */
class MockModel {

    private var cover: MockCoverInfoRes.DataBean? = null

    /**
     * Each pair is a section type and that section's items. The list order is the order in which
     * addPageItem was called.
     */
    val pairs: MutableList<Pair<Int, List<*>>> = ArrayList()

    fun setCoverInfo(info: MockCoverInfoRes.DataBean?) {
        cover = info
    }

    fun getCoverInfo(): MockCoverInfoRes.DataBean? = cover

    fun addPageItem(item: Pair<Int, List<*>>) {
        pairs.add(item)
    }
}
