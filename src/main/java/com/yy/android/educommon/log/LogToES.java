package com.yy.android.educommon.log;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Appends log lines to a file on external storage (ES): the directory is relative to the
 * external storage root, as LocalLog.getLogDir reads it back.
 */
public class LogToES {

    /**
     * The class-wide lock keeps concurrent writes from interleaving.
     */
    public static synchronized void writeLog(String logDirectory, String fileName, String message)
            throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), logDirectory);
        // mkdirs() returns false for a directory that already exists, hence the exists() check
        // first.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (Writer writer = new OutputStreamWriter(
                new FileOutputStream(new File(dir, fileName), true), StandardCharsets.UTF_8)) {
            writer.write(message);
            writer.write("\n");
        }
    }
}
