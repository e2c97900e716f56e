// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog), a library no registry serves: written from
// the project's callers. Writes each log line to logcat and, once Xlog.appenderOpen() named a log
// directory, appends it (as plain text) to <logDir>/<prefix>_yyyyMMdd.xlog; appenderFlush() writes
// out what is buffered.
package com.tencent.mars.xlog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Log {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    /**
     * The library also defines LEVEL_FATAL (5) and f(); this stub has neither, though LEVEL_NAMES
     * keeps "F" at index 5.
     */
    public static final int LEVEL_NONE = 6;

    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E", "F"};

    private static final Object LOCK = new Object();
    private static int sLevel = LEVEL_VERBOSE;
    private static boolean sSync;
    private static String sLogDir;
    private static String sPrefix;
    private static String sFileDay;
    private static Writer sWriter;

    static void open(int level, boolean sync, String logDir, String namePrefix) {
        synchronized (LOCK) {
            closeWriter();
            sLevel = level;
            sSync = sync;
            sLogDir = logDir;
            sPrefix = namePrefix;
        }
    }

    public static void v(String tag, String format, Object... args) {
        log(LEVEL_VERBOSE, tag, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        log(LEVEL_DEBUG, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        log(LEVEL_INFO, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        log(LEVEL_WARNING, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        log(LEVEL_ERROR, tag, format, args);
    }

    private static String format(String format, Object... args) {
        if (format == null) {
            return "";
        }
        // The library still passes an empty argument array to String.format, so "%%" becomes "%"
        // there but stays "%%" here.
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    private static void log(int level, String tag, String format, Object... args) {
        if (level < sLevel) {
            return;
        }
        String message = format(format, args);
        switch (level) {
            case LEVEL_VERBOSE:
                android.util.Log.v(tag, message);
                break;
            case LEVEL_DEBUG:
                android.util.Log.d(tag, message);
                break;
            case LEVEL_INFO:
                android.util.Log.i(tag, message);
                break;
            case LEVEL_WARNING:
                android.util.Log.w(tag, message);
                break;
            default:
                android.util.Log.e(tag, message);
                break;
        }
        synchronized (LOCK) {
            if (sLogDir == null) {
                return;
            }
            Date now = new Date();
            String line = "[" + LEVEL_NAMES[Math.min(level, LEVEL_NAMES.length - 1)] + "]["
                    + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + "]["
                    + android.os.Process.myPid() + ", " + Thread.currentThread().getId() + "][" + tag + "] "
                    + message + "\n";
            try {
                writer(now).write(line);
                if (sSync) {
                    sWriter.flush();
                }
            } catch (IOException ex) {
                android.util.Log.e("xlog", "cannot write log file", ex);
                closeWriter();
            }
        }
    }

    /** The writer of today's file (a new file each day). */
    private static Writer writer(Date now) throws IOException {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        if (sWriter == null || !day.equals(sFileDay)) {
            closeWriter();
            File dir = new File(sLogDir);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File file = new File(dir, sPrefix + "_" + day + ".xlog");
            sWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8));
            sFileDay = day;
        }
        return sWriter;
    }

    private static void closeWriter() {
        if (sWriter != null) {
            try {
                sWriter.close();
            } catch (IOException ignored) {
            }
            sWriter = null;
        }
    }

    /** Writes out the buffered lines (isSync: the stand-in always writes them at once). */
    public static void appenderFlush(boolean isSync) {
        synchronized (LOCK) {
            if (sWriter != null) {
                try {
                    sWriter.flush();
                } catch (IOException e) {
                    android.util.Log.e("xlog", "cannot flush log file", e);
                }
            }
        }
    }

    public static void appenderClose() {
        synchronized (LOCK) {
            closeWriter();
            sLogDir = null;
        }
    }
}
