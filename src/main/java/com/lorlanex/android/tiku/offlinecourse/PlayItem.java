/*
 * Holds up to three video URLs, which PlayController tries in order.
 */
package com.lorlanex.android.tiku.offlinecourse;

public class PlayItem {
    String primaryUrl;
    String secondaryUrl;
    String fallbackUrl;
}
