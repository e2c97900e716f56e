package sg.bigo.opensdk.log

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Date helpers of the log upload.
 */
object TraceLogUtils {

    /**
     * The days from startTime to endTime (milliseconds), as yyyyMMdd strings like the ones the log
     * files are named with; empty when endTime is before startTime.
     */
    @JvmStatic
    fun getXlogDates(startTime: Long, endTime: Long): List<String> {
        val result = ArrayList<String>()
        // Dates use the device's default time zone, so the names depend on it.
        val format = SimpleDateFormat("yyyyMMdd")
        val day = Calendar.getInstance().apply { timeInMillis = startTime }
        val last = format.format(endTime)
        // The second test also admits endTime's own day when startTime's time of day is later than
        // endTime's. For example, 10:00 on one day to 09:00 the next gives both dates.
        while (day.timeInMillis <= endTime || format.format(day.time) == last) {
            val name = format.format(day.time)
            result.add(name)
            if (name == last) break
            day.add(Calendar.DAY_OF_YEAR, 1)
        }
        return result
    }
}
