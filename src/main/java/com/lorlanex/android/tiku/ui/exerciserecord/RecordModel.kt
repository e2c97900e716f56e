package com.lorlanex.android.tiku.ui.exerciserecord

/**
 * @desc 通用记录对象
 */
data class RecordModel<E>(
    val id: Long,
    val title: String,
    val date: Long,
    val total: Long,
    val rightCount: Long,
    /**
     * 记录状态码, 可由 mapRecordType 转换
     */
    val type: Int,

    /**
     * 原始记录数据
     */
    val record: E
)
