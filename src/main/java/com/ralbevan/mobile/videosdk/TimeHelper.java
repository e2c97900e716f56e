/*
 * Times the work between before() and after() calls, adding each sample to a running total and
 * count and keeping the largest value plus the one it replaced. About every TEST_DURATION ms of
 * uptime, after() computes the average, copies it and the maxima into the saved fields under
 * saveLock, logs them and resets the window. serialize reads only that saved copy, so readers on
 * other threads see complete window results.
 */
package com.ralbevan.mobile.videosdk;

import android.os.SystemClock;

import sdk.host.core.log.Logger2;

public class TimeHelper {
    public static final String TAG = "imofps";
    public String TimeTag;

    public volatile long beforeTime;
    public long totalCost;
    public long totalFrame;

    public long maxTime;
    /**
     * Takes the old maximum only when a new maximum arrives: samples 5, 9, 7 leave maxTime 9 and
     * max2Time 5.
     */
    public long max2Time;

    public float avgCost;

    public final Object saveLock = new Object();

    public float saveAvgCost;
    public long saveMaxTime;
    public long saveMax2Time;

    public long startTime = 0;

    public final static int TEST_DURATION = 2000;

    public TimeHelper(String tag) {
        totalCost = 0;
        totalFrame = 0;
        maxTime = 0;
        max2Time = 0;
        beforeTime = 0;
        avgCost = 0;

        saveAvgCost = 0;
        saveMax2Time = 0;
        saveMaxTime = 0;

        TimeTag = tag;
    }

    public void before() {
        long now = SystemClock.uptimeMillis();
        beforeTime = now;
    }

    /**
     * The window starts at the first after() following a reset, and that call's sample is counted.
     * Example: 48 samples totalling 600 ms give an average of 12.5.
     */
    public void after() {
        long now = SystemClock.uptimeMillis();
        long tmp = now - beforeTime;

        if (tmp > maxTime) {
            max2Time = maxTime;
            maxTime = tmp;
        }

        totalCost += tmp;
        totalFrame++;
        if (startTime == 0) {
            startTime = now;
        } else {
            long lastTime = now - startTime;
            if (lastTime >= TEST_DURATION) {
                avgCost = (float)totalCost / (float)totalFrame * 1.0f;
                update();
                Logger2.error(TAG,
                              String.format("[" + TimeTag + "] avg %f max %d %d ", avgCost, maxTime, max2Time));

                totalCost = 0;
                totalFrame = 0;
                startTime = 0;

                max2Time = 0;
                maxTime = 0;
            }
        }

        // Cleared so that the next sample needs a fresh before() call.
        beforeTime = 0;
    }

    public void serialize(StringBuilder sb) {
        synchronized (saveLock) {
            sb.append(String.format("[" + TimeTag + "] avg %f max %d %d \n", saveAvgCost, saveMaxTime, saveMax2Time));
        }
    }

    public void update() {
        synchronized (saveLock) {
            saveAvgCost = avgCost;
            saveMaxTime = maxTime;
            saveMax2Time = max2Time;
        }
    }
}
