/*
 * A plain mutable holder of integer counters and one string, with no logic; callers read and write
 * the public fields directly.
 */
package com.ralbevan.mobile.videosdk;

public class StatResult {

    public int id;

    public int decCapacity;

    public int stuckCount;

    public int netType;

    public int curLevel;

    public int stuckTime;

    public int jitterLen;

    public String bwListJson;

    public int recvBitrate;

    public int adaptiveCodeRateOpen;

}
