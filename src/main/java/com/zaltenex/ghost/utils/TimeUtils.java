package com.zaltenex.ghost.utils;

import java.util.Locale;

/**
 * Formats elapsed times for the camera and preview timers.
 */
public class TimeUtils {

    /**
     * Milliseconds as mm:ss, or HH:mm:ss from one hour on; negative values count as zero.
     */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        // 3,725,000 ms gives 01:02:05. 125,000 ms gives 02:05. Minutes past an hour show only in
        // the long form.
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device language.
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
