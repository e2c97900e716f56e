package com.lorlanex.android.tiku.utils;

import java.util.Calendar;

/**
 * 日历计算
 */
public class CalendarUtil {

    private CalendarUtil() {
    }

    /**
     * @param month 1-12
     */
    public static int getMonthDaysCount(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months are 0-based and clear() drops the current time first. E.g. month 2 of
        // 2024 sets (2024, 1, 1) and gives 29.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
