package com.lorlanex.android.platform.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间判断与格式化；日期比较沿用 com.lorsato.common.util.TimeUtils
 */
public class TimeUtils {

    public static boolean isToday(long time) {
        return com.lorsato.common.util.TimeUtils.isToday(time);
    }

    public static boolean isSameDay(long time0, long time1) {
        return com.lorsato.common.util.TimeUtils.isSameDay(time0, time1);
    }

    public static boolean isTomorrow(Calendar time) {
        return com.lorsato.common.util.TimeUtils.isTomorrow(time);
    }

    public static boolean isTomorrow(long time) {
        // Uses the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return isTomorrow(calendar);
    }

    /**
     * 开始、结束时间都有效且结束不早于开始
     */
    public static boolean isValidTimeRange(long startTime, long endTime) {
        // A start of 0 or less counts as unset; equal start and end is valid.
        return startTime > 0 && endTime >= startTime;
    }

    /**
     * 毫秒时长格式化：不足一小时为 mm:ss，否则为 HH:mm:ss
     */
    public static String formatDuration(long durationMillis) {
        // Negative durations show as 00:00. Example: 3,725,000 ms is 3725 s, i.e. 1 h 2 min 5 s,
        // giving "01:02:05". Hours above 99 print with more digits.
        long totalSeconds = Math.max(0, durationMillis / 1000);
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /** 如 05-12 19:00 */
    public static String formatStartTime(long time) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /** 如 21:00 */
    public static String formatEndTime(long time) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * @param month 1 - 12
     * @return 该月第一天 00:00:00.000 的毫秒值
     */
    public static long getStartTimeOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds and other fields that set() would leave at the current
        // time.
        calendar.clear();
        calendar.set(year, month - 1, 1, 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * @param month 1 - 12
     * @return 该月最后一天 23:59:59.999 的毫秒值
     */
    public static long getEndTimeOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // month is 1-based, so passing it as Calendar's 0-based month means the next month; minus
        // 1 ms is the last instant of this month. For month 12 the lenient Calendar rolls over to
        // January of the next year.
        calendar.set(year, month, 1, 0, 0, 0);
        return calendar.getTimeInMillis() - 1;
    }

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * @return 星期几，如 "周一"；date 为空时为 ""
     */
    public static String getDayOfWeek(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, matching the array from index 0.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
