package com.lorlanex.android.tiku.ui.selectcategory

import com.lorlanex.android.tiku.storage.bean.Categories

interface OnSelectExamListener {
    /**
     * The exam may be null, so implementations must handle a missing selection.
     */
    fun onExamSelected(exam: Categories?)
}
