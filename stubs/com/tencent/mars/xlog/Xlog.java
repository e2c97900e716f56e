// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog), a library no registry serves. Opens the
// log file appender that com.tencent.mars.xlog.Log writes to.
package com.tencent.mars.xlog;

public class Xlog {
    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    /**
     * From now on log lines of level or above go to logDir/namePrefix_yyyyMMdd.xlog (cacheDir,
     * cacheDays and pubKey are not used: the stand-in keeps no cache and writes plain text).
     */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                                    int cacheDays, String pubKey) {
        Log.open(level, mode == AppednerModeSync, logDir, namePrefix);
    }
}
