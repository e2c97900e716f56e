/*
 * Gates file logging behind a static enabled flag. init sets the flag only after creating the
 * livelog tree and the Path edu directory, then hands that directory to HqwxLog. Each plain-string
 * method forwards to HqwxLog only while the flag is set, and the varargs overloads format with
 * String.format first, then call those methods. close shuts HqwxLog down and clears the flag, and
 * getLogFiles gathers file paths from the directories Path reports.
 */
package com.zaltenex.edu;

import android.content.Context;

import com.zaltenex.edu.component.log.Path;
import com.zaltenex.whiteboard.HqwxLog;

import java.io.File;
import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;

public class CLog {
    /**
     * Stays false until init confirms the edu directory exists. Messages logged before init or
     * after close are dropped silently.
     */
    private static boolean enabled = false;

    protected static void init(Context context) {
        File logDir = new File(context.getExternalFilesDir(null), "livelog");
        if (!logDir.exists()) {
            logDir.mkdirs();
        }

        Path.basePath = logDir.getAbsolutePath();

        String dir = Path.getEduDir();
        File logFile = new File(dir);
        // mkdirs is tried a second time if the first attempt fails. If the directory still does
        // not exist, logging stays disabled and HqwxLog is never initialized.
        if (!logFile.isDirectory() && !logFile.mkdirs()) {
            logFile.mkdirs();
        }
        if (logFile.isDirectory()) {
            enabled = true;
            HqwxLog.init(dir);
        }
    }

    public static void logDebug(String tag, String data) {
        if (enabled) {
            HqwxLog.logError(tag, data);
        }
    }

    public static void logVerbose(String tag, String data) {
        if (enabled) {
            HqwxLog.logDebug(tag, data);
        }
    }

    public static void logInfo(String tag, String data) {
        if (enabled) {
            HqwxLog.logInfo(tag, data);
        }
    }

    public static void logError(String tag, String data) {
        if (enabled) {
            HqwxLog.logWarn(tag, data);
        }
    }

    /**
     * Formatting runs even while logging is disabled. Example: logDebug("T", "%d", "x") raises
     * IllegalFormatConversionException, which is caught here, so its stack trace is printed and
     * the message is dropped instead of the exception reaching the caller.
     */
    public static void logDebug(String tag, String format, Object... args) {
        try {
            String data = String.format(format, args);
            logDebug(tag, data);
        } catch (IllegalFormatException fe) {
            fe.printStackTrace();
        }
    }

    public static void logVerbose(String tag, String format, Object... args) {
        try {
            String data = String.format(format, args);
            logVerbose(tag, data);
        } catch (IllegalFormatException fe) {
            fe.printStackTrace();
        }
    }

    public static void logInfo(String tag, String format, Object... args) {
        try {
            String data = String.format(format, args);
            logInfo(tag, data);
        } catch (IllegalFormatException fe) {
            fe.printStackTrace();
        }
    }

    public static void logError(String tag, String format, Object... args) {
        try {
            String data = String.format(format, args);
            logError(tag, data);
        } catch (IllegalFormatException fe) {
            fe.printStackTrace();
        }
    }

    protected static void close() {
        // The flag check makes a second call a no-op, and it skips uninit when init never
        // succeeded.
        if (enabled) {
            HqwxLog.uninit();
            enabled = false;
        }
    }

    /**
     * Only the direct plain files of each directory are collected, because addLogFiles does not
     * recurse. That is why "logs/sclog" is listed separately from "logs". Paths keep the order of
     * the calls below.
     */
    public static List<String> getLogFiles(String path) {
        List<String> files = new ArrayList<>();
        addLogFiles(files, Path.getEduDir());
        addLogFiles(files, Path.getImDir());
        addLogFiles(files, Path.getSignallingDir());
        addLogFiles(files, Path.getWhiteboardDir());
        addLogFiles(files, Path.getHqMetricsDir());
        addLogFiles(files, Path.getMediaDir() + File.separator + "logs");
        addLogFiles(files, Path.getMediaDir() + File.separator + "logs" + "/sclog");
        addLogFiles(files, Path.getMediaDir() + File.separator + "agora");
        return files;
    }

    private static void addLogFiles(List<String> all, String path) {
        File dir = new File(path);
        if (dir.exists() && dir.isDirectory()) {
            for (File file : dir.listFiles()) {
                if (file.isFile()) {
                    all.add(file.getAbsolutePath());
                }
            }
        }
    }
}
