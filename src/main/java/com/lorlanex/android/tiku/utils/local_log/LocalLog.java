package com.lorlanex.android.tiku.utils.local_log;

import android.content.Context;
import android.os.Environment;

import com.yy.android.educommon.log.YLog;

import java.io.File;

/**
 * 本地日志：写入 YLog 的日志文件，反馈时把日志目录中的文件打包上传。
 */
public class LocalLog {

    private LocalLog() {
    }

    /**
     * @param logDirName      日志目录名（外部存储根目录下）
     * @param crashLogEnabled 是否记录崩溃日志（同时决定是否输出到 logcat）
     * @param appId           日志的 tag，xlog 文件以它为前缀
     */
    public static void init(Context context, String logDirName, boolean crashLogEnabled, String appId) {
        // The directory name gets a leading separator; getLogDir resolves YLog.logDirectory
        // against the external storage root.
        YLog.configureWithFlags(System.currentTimeMillis(), appId, File.separator + logDirName,
                crashLogEnabled, true);
    }

    public static File getLogDir(Context context) {
        return new File(Environment.getExternalStorageDirectory(), YLog.logDirectory);
    }

    /**
     * Only builds the path; the file may not exist.
     */
    public static File getLogFilePath(Context context, String logFileName) {
        return new File(getLogDir(context), logFileName);
    }

    /**
     * Thin forwarders to YLog; the tag is passed through unchanged.
     */
    public static void d(Object tag, String msg) {
        YLog.debug(tag, msg);
    }

    public static void i(Object tag, String msg) {
        YLog.info(tag, msg);
    }

    public static void w(Object tag, String msg) {
        YLog.warn(tag, msg);
    }

    public static void e(Object tag, String msg) {
        YLog.error(tag, msg);
    }

    public static void e(Object tag, String msg, Throwable t) {
        YLog.error(tag, msg, t);
    }
}
