package com.zaltenex.ghost.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for bundled resources and local paths.
 */
public class FileUtils {

    /**
     * Absolute path of an existing regular file, or null for an empty path or a missing file.
     */
    public static String getAbsolutePath(String filePath) {
        if (StringUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        // isFile is false for directories too, so a folder path also gives null.
        return file.isFile() ? file.getAbsolutePath() : null;
    }

    /**
     * Last path segment, e.g. a.png for /sdcard/x/a.png.
     */
    public static String getFileName(String filePath) {
        if (filePath == null) {
            return null;
        }
        // The name comes from the text of the path alone, whether or not the file exists.
        return new File(filePath).getName();
    }

    /**
     * Raw bytes of a resource (raw or drawable file), or null when it cannot be read.
     */
    public static byte[] readRawResource(Context context, int resId) {
        InputStream in = null;
        try {
            in = context.getResources().openRawResource(resId);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on success and failure alike, so the resource stream is always closed.
            close(in);
        }
    }

    /**
     * Writes a resource's bytes to destPath, creating its folder; false on failure.
     */
    public static boolean copyResourceToFile(Context context, int resId, String destPath) {
        InputStream in = null;
        OutputStream out = null;
        try {
            File dest = new File(destPath);
            File parent = dest.getParentFile();
            if (parent != null && !parent.exists()) {
                // The mkdirs result is not checked. If the folder cannot be made, FileOutputStream
                // throws and false is returned.
                parent.mkdirs();
            }
            in = context.getResources().openRawResource(resId);
            out = new FileOutputStream(dest);
            copy(in, out);
            return true;
        } catch (Exception e) {
            // A partly written dest file may be left behind.
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        // Copies in 8 KB chunks, so the input is never read as one block.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    /**
     * Close errors are swallowed so they cannot replace the result or an earlier exception.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
