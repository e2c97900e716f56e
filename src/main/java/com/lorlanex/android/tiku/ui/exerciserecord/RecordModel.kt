/*
 * Turns a record type and a raw code into the single status number kept in RecordModel.type.
 */
package com.lorlanex.android.tiku.ui.exerciserecord

private const val TYPE_PAPER_RECORD = 1
private const val TYPE_HOMEWORK_RECORD = 2

fun mapRecordType(type: Int, code: Int): Int {
    // Paper codes 2, 3 and 4 map to 2, 1 and 10, so mapRecordType(1, 3) returns 1.
    if (TYPE_PAPER_RECORD == type) {
        //试卷
        when (code) {
            2 -> return 2
            3 -> return 1
            4 -> return 10
        }
    } else if (TYPE_HOMEWORK_RECORD == type) {
        //作业
        return when (code) {
            // For example, mapRecordType(2, 8) returns 6.
            2 -> 4
            3 -> 3
            4 -> 7
            5 -> 8
            8 -> 6
            9 -> 9
            10 -> 5
            else -> 0
        }
    }
    // Reached for unknown types and for paper codes not matched above.
    return 0
}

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
