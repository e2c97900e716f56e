// Stand-in for Vitamio's io.vov.vitamio.utils.StringUtils (the player library is not served by any
// registry): only the time formatting the project's controllers call.
package io.vov.vitamio.utils;

import java.util.Locale;

public class StringUtils {

    /**
     * Formats a position in milliseconds as mm:ss, or h:mm:ss from one hour on.
     */
    public static String generateTime(long time) {
        long totalSeconds = Math.max(0, time) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
