package com.lorlanex.android.tiku.ui.exerciserecord

/**
 * @desc 分页记录对象
 */
data class PagedRecordModel(
    val total: Int,
    val list: List<RecordModel<Any>>
)
