/*
 * Shows the weekly test as a pager of WeeklyTestFragment pages, one per week. Each page is keyed
 * by a millisecond timestamp at the end of that week's Sunday and titled with that weekend's
 * dates. createFragmentPages always adds this week's page. It adds next week's page only when the
 * current time is within the last two days before this week's end point.
 */
package com.lorlanex.android.tiku.ui.weeklytest

import android.content.Context
import android.content.Intent
import com.lorlanex.android.tiku.common.base.CommonViewpagerActivity
import com.lorlanex.android.tiku.common.ui.viewpager.FragmentPage
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 周周测之周数列表页
 */
class WeeklyTestActivity : CommonViewpagerActivity() {
    /**
     * Month-day pattern used for both dates in a page title.
     */
    val dateFormat = SimpleDateFormat("MM月dd日")

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WeeklyTestActivity::class.java))
        }
    }

    /**
     * Joins the dates of the day before time and of time itself with a hyphen. Each string loses a
     * leading 0, which removes only the month's zero padding, not the day's.
     */
    private fun formatWeekRange(time: Long): String {
        var startTime = dateFormat.format(time - 1000 * 3600 * 24)
        var endTime = dateFormat.format(time)
        if (startTime.startsWith("0")) {
            startTime = startTime.substring(1, startTime.length)
        }
        if (endTime.startsWith("0")) {
            endTime = endTime.substring(1, endTime.length)
        }
        return StringBuffer(startTime).append("-").append(endTime) .toString()
    }

    override fun createFragmentPages(): List<FragmentPage> {
        val pages: MutableList<FragmentPage> = mutableListOf()
        val calendar = Calendar.getInstance()
        val year: Int = calendar[Calendar.YEAR]
        val month: Int = calendar[Calendar.MONTH]
        val weekday: Int = calendar[Calendar.DAY_OF_WEEK]
        val day: Int = calendar[Calendar.DAY_OF_MONTH]
        var firstTimeValue = 0L
        var secondTimeValue = 0L
        // DAY_OF_WEEK 1 is Sunday, so on a Sunday the end point is 23:59:59 today. On any other
        // day the calendar moves to Saturday (7), sets 23:59:59 and adds one day, giving 23:59:59
        // on the Sunday that closes the week.
        if (weekday == 1) {
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            firstTimeValue = calendar.timeInMillis
        } else {
            calendar.set(Calendar.DAY_OF_WEEK, 7)
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            firstTimeValue = calendar.timeInMillis + 24 * 60 * 60 * 1000
        }
        // The stored second category must parse as an Int, or toInt throws before any page is
        // built.
        val secondCategoryStr = EduPrefStore.getInstance().getCurrentSecondCategory(this)
        val weeklyFragment = WeeklyTestFragment.newInstance(
            secondCategoryStr.toInt(), firstTimeValue)
        pages.add(FragmentPage(weeklyFragment, formatWeekRange(firstTimeValue)))

        secondTimeValue = firstTimeValue + 7L * 24 * 60 * 60 * 1000
        val nextWeeklyFragment = WeeklyTestFragment.newInstance(
            secondCategoryStr.toInt(), secondTimeValue)
        val nextPage = FragmentPage(nextWeeklyFragment, formatWeekRange(secondTimeValue))
        // Two days before the Sunday 23:59:59 end point is Friday 23:59:59. Next week's page is
        // therefore added only from then until the end of Sunday.
        if (firstTimeValue > System.currentTimeMillis() &&
            System.currentTimeMillis() > firstTimeValue - 2 * 24 * 60 * 60 * 1000) { // 当前时间是周六或周日
            pages.add(nextPage)
        }
        return pages
    }

    override fun getPageTitle(): String {
        return "周周测"
    }
}
