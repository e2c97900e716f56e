/*
 * Holds a calendar reminder's title, notes, reminder and end times, lead minutes and remind flag.
 */
package com.lorlanex.android.tiku.ui.mockexam.detail.model

data class MockCalendarInfo(
    val title: String, //标题
    val description: String, //备注
    val reminderTime: Long, //提醒时间
    val endTime: Long, //结束时间
    val previousMinutesval: Int, //提前提醒分钟
    val remind: Boolean = false,
)
