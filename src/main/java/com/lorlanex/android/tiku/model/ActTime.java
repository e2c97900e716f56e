package com.lorlanex.android.tiku.model;

/**
 * 活动的起止时间
 */
public class ActTime {
    /**
     * Nothing here checks that end_time comes after start_time.
     */
    public long start_time;
    public long end_time;
}
