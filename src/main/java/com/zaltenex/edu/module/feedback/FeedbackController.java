package com.zaltenex.edu.module.feedback;

import android.os.Handler;
import android.os.Looper;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.component.log.Path;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs the classroom's log files, with a note saying why, into one zip under the log directory
 * (feedback/live_log_TIME.zip) on a worker thread; the callback gets the outcome on the main
 * thread. While a class runs the callbacks are marked disabled, which the note records.
 */
public class FeedbackController {
    private static final String TAG = "FeedbackController";

    /**
     * This is volatile because it is set on the caller's thread and read on the worker that writes
     * the note.
     */
    private static volatile boolean callbackEnabled = true;
    /**
     * Bound to the main looper so callbacks run on the UI thread, whatever thread packs the logs.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void disableCallback() {
        callbackEnabled = false;
    }

    public static void enableCallback() {
        callbackEnabled = true;
    }

    public static void submitLiveLog(final FeedbackCallback callback, final String info) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean success = packLogs(info);
                CLog.logInfo(TAG, "submit live log: " + success);
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(success);
                        }
                    });
                }
            }
        }, TAG).start();
    }

    private static boolean packLogs(String info) {
        // With no base log path there is nothing to pack, so report failure.
        if (Path.basePath == null) {
            return false;
        }
        List<String> files = CLog.getLogFiles(Path.getBaseDir());
        File dir = new File(Path.getBaseDir(), "feedback");
        // This fails only when the folder is missing and cannot be created.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File zip = new File(dir, "live_log_" + time + ".zip");
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new FileOutputStream(zip));
            out.putNextEntry(new ZipEntry("info.txt"));
            // inClass is the inverse of callbackEnabled, so it is true while callbacks are
            // disabled.
            String note = "info: " + info + "\ninClass: " + !callbackEnabled + "\n";
            out.write(note.getBytes("UTF-8"));
            out.closeEntry();
            byte[] buffer = new byte[8192];
            for (String path : files) {
                File file = new File(path);
                if (!file.isFile()) {
                    continue;
                }
                // The entry name is parentFolder/fileName, so same-named logs from different
                // folders stay apart.
                out.putNextEntry(new ZipEntry(file.getParentFile().getName() + "/" + file.getName()));
                InputStream in = new FileInputStream(file);
                try {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    in.close();
                }
                out.closeEntry();
            }
            // Reached once every listed path has been copied or skipped as not a plain file.
            return true;
        } catch (Exception e) {
            CLog.logError(TAG, "pack logs fail: " + e.getMessage());
            return false;
        } finally {
            // Closing writes the zip's central directory. A close error is ignored because the
            // result is already decided.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
