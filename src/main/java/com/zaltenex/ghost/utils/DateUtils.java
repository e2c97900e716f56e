package com.zaltenex.ghost.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats millisecond timestamps for message lists, notices and ranks.
 */
public class DateUtils {

    /**
     * Time of day with seconds, e.g. 14:05:09.
     */
    public static String formatTime(long time) {
        // A new formatter on each call makes this usable from any thread. Times use the device's
        // default time zone.
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Date and time to the minute, e.g. 2020-03-01 14:05.
     */
    public static String formatDateMinute(long time) {
        // Same time zone rule as formatTime; the pattern is fixed, only the locale varies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
