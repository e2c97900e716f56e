/*
 * Static helpers that widen a scheduled span into an access window, opening 30 minutes before the
 * start and closing 60 minutes after the end, and test the current clock against it. The live and
 * course variants compute identical bounds. The only difference is that isWithinLiveWindow
 * includes the closing instant while isWithinLiveRange excludes it.
 */
package com.lorlanex.android.liveplatform;

/**
 * 与直播相关工具类
 */
public class LiveTimeUtils {

    /**
     * 1,800,000 ms before the start, and 3,600,000 ms after the end.
     */
    private static final long HALF_HOUR_MS = 30 * 60 * 1000;
    private static final long ONE_HOUR_MS = 60 * 60 * 1000;

    /**
     * 是否处于开播前 30 分钟至直播结束后 1 小时之间
     */
    public static boolean isWithinLiveWindow(long startTimeMs, long endTimeMs) {
        long now = System.currentTimeMillis();
        // Example: start 10:00 and end 11:00 give the window 09:30 to 12:00. At exactly 12:00 this
        // returns true, while isWithinLiveRange returns false.
        return getLiveStartTime(startTimeMs) <= now && now <= getLiveEndTime(endTimeMs);
    }

    /**
     * 是否处于课节开始前 30 分钟至课节结束后 1 小时之间（不含结束时间点）
     */
    public static boolean isWithinLiveRange(long startTimeMs, long endTimeMs) {
        long now = System.currentTimeMillis();
        return getCourseStartTime(startTimeMs) <= now && now < getCourseEndTime(endTimeMs);
    }

    /**
     * 是否已超过直播结束的时间点（结束时间后 60 分钟）
     */
    public static boolean isPastLiveEnd(long endTimeMs) {
        long now = System.currentTimeMillis();
        // Strictly after end plus one hour, so at exactly that instant this is still false.
        return now > getLiveEndTime(endTimeMs);
    }

    /**
     * 是否已超过直播课节结束的时间点（结束时间后 60 分钟）
     */
    public static boolean isPastCourseEnd(long endTimeMs) {
        long now = System.currentTimeMillis();
        return now > getCourseEndTime(endTimeMs);
    }

    /**
     * 获取直播的结束时间点（结束时间+60 分钟）
     */
    public static long getLiveEndTime(long endTimeMs) {
        return endTimeMs + ONE_HOUR_MS;
    }

    /**
     * 获取直播的开始时间点（开始时间-30分钟）
     */
    public static long getLiveStartTime(long startTimeMs) {
        return startTimeMs - HALF_HOUR_MS;
    }


    /**
     * 获取课节的结束时间点（结束时间+60 分钟）
     */
    public static long getCourseEndTime(long endTimeMs) {
        return endTimeMs + ONE_HOUR_MS;
    }

    /**
     * 获取课节的开始时间点（开始时间-30分钟）
     */
    public static long getCourseStartTime(long startTimeMs) {
        return startTimeMs - HALF_HOUR_MS;
    }

}
