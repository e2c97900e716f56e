// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk), a push service that no registry serves and that
// is not rebuilt: written from the project's callers. Routes the push SDK's log lines to the app's logger.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    private static LoggerInterface sLogger;

    public static void setLogger(Context context, LoggerInterface logger) {
        sLogger = logger;
    }

    static void log(String message) {
        LoggerInterface logger = sLogger;
        if (logger != null) {
            logger.log(message);
        }
    }
}
