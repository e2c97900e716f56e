/*
 * Holds the optional, mutable list of exam cards for one home section.
 */
package com.lorlanex.android.tiku.ui.home.index.model

import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardBean

class HomeClassifyExamModel {
    /**
     * 考试分类数据
     */
    var exams: MutableList<HomeExamCardBean>? = null
}
