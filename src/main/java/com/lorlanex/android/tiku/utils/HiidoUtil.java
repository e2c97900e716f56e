package com.lorlanex.android.tiku.utils;

import android.content.Context;

import com.yy.android.educommon.log.YLog;

/**
 * 自定义打点。打点服务的 SDK 不在本工程中，事件只记入日志。
 */
public class HiidoUtil {

    private static final String TAG = "HiidoUtil";

    private HiidoUtil() {
    }

    /**
     * The log line reads "onEvent: <eventId>"; a null id is logged as "null".
     */
    public static void onEvent(Context context, String eventId) {
        YLog.info(TAG, "onEvent: " + eventId);
    }
}
