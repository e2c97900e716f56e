package com.lorlanex.android.tiku.ui.home.index.model

import androidx.core.util.Pair

/**
 * 首页的各个板块: each page is (section type, items of that section), in display order. cache holds
 * the sections to be written to the disk cache, or null when the page was rebuilt from the cache.
 */
class HomePageModel {

    var cache: HomePageCacheModel? = null

    /**
     * Pages show in the order addPage is called; duplicate section types are kept.
     */
    val pairs: MutableList<Pair<Int, List<*>>> = ArrayList()

    fun addPage(page: Pair<Int, List<*>>) {
        pairs.add(page)
    }
}
