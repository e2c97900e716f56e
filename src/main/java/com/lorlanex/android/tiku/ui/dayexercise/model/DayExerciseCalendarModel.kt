/*
 * Holds the data for the calendar item on the day-exercise page: the category ids, a title, and
 * the user's clock-in data and clock-in list. The clock-in data and list stay null until they are
 * set.
 */
package com.lorlanex.android.tiku.ui.dayexercise.model

import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.tiku.R
import com.lorlanex.android.tiku.data.dayexercise.entity.UserClockInfo
import com.lorlanex.android.tiku.ui.home.index.response.UserClockInRes

class DayExerciseCalendarModel(
        // 二级分类Id
        val secondCategoryId: Int,
        val categoryId: Int,
        // 一级二级 名称
        var pageTitle: String,
        // 用户打卡信息
        var userClockInData: UserClockInRes.DataBean? = null,
        // 用户打卡题目列表信息
        var userClockInfoList: List<UserClockInfo>? = null
) : Visitable {

    /**
     * The layout resource id is also used as this item's view type.
     */
    override fun type(): Int {
        return LAYOUT_RES
    }

    companion object {
        const val LAYOUT_RES = R.layout.layout_day_exercise_calendar
    }

}
