/*
 * Builds the monthly exam screen's pages, one MonthlyExamFragment per monthly window, each
 * starting on the 6th. Up to the 5th of the current month, both this month's page and next month's
 * page are shown. From the 6th onward, only next month's page is shown.
 */
package com.lorlanex.android.tiku.ui.monthly

import android.content.Context
import android.content.Intent
import com.lorlanex.android.tiku.common.base.CommonViewpagerActivity
import com.lorlanex.android.tiku.common.ui.viewpager.FragmentPage
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import java.text.SimpleDateFormat
import java.util.Calendar

class MonthlyExamActivity : CommonViewpagerActivity() {
    override fun getPageTitle(): String {
        return "月月考"
    }

    override fun createFragmentPages(): List<FragmentPage> {
        val calendar: Calendar = Calendar.getInstance()
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.get(Calendar.DAY_OF_MONTH)
        // 1000 × 60 × 60 × 120 = 432,000,000 ms, which is 120 hours or 5 days. Added to the 1st of
        // the month, this puts startTime on the 6th of the current month.
        val offset500h = 1000L * 60 * 60 * 120
        val startTime = calendar.timeInMillis + offset500h
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val categoryID = EduPrefStore.getInstance().getCurrentSecondCategory(this)
        val pages: MutableList<FragmentPage> = ArrayList<FragmentPage>()
        val fragmentLast =
            MonthlyExamFragment.newInstance(categoryID!!.toInt(), startTime)
        val pageLast = FragmentPage(fragmentLast, formatMonthRange(month + 1))
        // Days in the current month times one day in milliseconds. For a 31-day month this is
        // 2,678,400,000, which needs the Long produced by the final 1000L. Adding it moves
        // startTime to the 6th of next month.
        val offset = days * 24 * 60 * 60 * 1000L
        val fragmentNow = MonthlyExamFragment.newInstance(categoryID.toInt(), startTime + offset)
        val pageNow = FragmentPage(fragmentNow, formatMonthRange(month + 2))
        if (day > 5) {
            pages.add(pageNow)
        } else {
            pages.add(pageLast)
            pages.add(pageNow)
        }
        return pages
    }

    private fun formatMonthRange(month: Int): String? {
        // month is 1-based here. 13, reached from December as 11 + 2, wraps to 1. For example,
        // March gives "3月1日-3月5日".
        val currMonth = if (month > 12) 1.toString() else month.toString()
        val currMonthString: String =
            if (currMonth.startsWith("0")) currMonth.substring(1, currMonth.length) else currMonth
        val strMonthRange = StringBuffer(currMonthString)
            .append("月1日-")
            .append(currMonthString)
            .append("月5日")
            .toString()
        return strMonthRange
    }

    val dateFormat: SimpleDateFormat = SimpleDateFormat("MM月dd日")
    companion object{
        @JvmStatic
        fun start(context: Context){
            val intent=Intent(context,MonthlyExamActivity::class.java)
            context.startActivity(intent)
        }
    }
}
