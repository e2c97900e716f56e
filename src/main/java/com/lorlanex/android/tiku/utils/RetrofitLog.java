package com.lorlanex.android.tiku.utils;

import com.yy.android.educommon.log.YLog;

import retrofit.RestAdapter;

/**
 * Retrofit log输出封装
 */

public class RetrofitLog implements RestAdapter.Log {
    /**
     * Log each line of the HTTP message.
     */
    @Override
    public void log(String message) {
        // Each HTTP log line from Retrofit goes to YLog at info level.
        YLog.info(this, message);
    }
}
