/*
 * A process-wide registry holding one TimeHelper per tag, created on first request. Both methods
 * hold sTimeListLock. getSerializeTimeInfo appends each helper's saved snapshot, one line per tag,
 * in HashMap order, which is unspecified, and logs each tag as it goes.
 */
package com.ralbevan.mobile.videosdk;

import android.util.Log;

import java.util.HashMap;

public class TimeHelperFactory {
    public static final HashMap<String, TimeHelper> sTimeLists = new HashMap<>();

    public static final Object sTimeListLock = new Object();

    public static TimeHelper getTimerByTag(String tag) {
        synchronized (sTimeListLock) {
            TimeHelper h = sTimeLists.get(tag);
            if (h == null) {
                h = new TimeHelper(tag);
                sTimeLists.put(tag, h);
            }
            return h;
        }
    }

    public static String getSerializeTimeInfo() {
        StringBuilder sb = new StringBuilder();
        synchronized (sTimeListLock) {
            for (String tag : sTimeLists.keySet()) {
                Log.e("AdbServerThread", ":" + tag);
                sTimeLists.get(tag).serialize(sb);
            }
        }

        return sb.toString();
    }
}
