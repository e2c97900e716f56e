/*
 * Static helpers for the reporting code: device model and OS release for the log fields,
 * whole-second time for upload timing, and a fixed platform code. There is also a main-thread
 * check and simple file and stream read and write routines. readFile returns null on any error,
 * and writeFile swallows any Throwable instead of passing it on.
 */
package com.ixlelor.b;

import android.os.Build;
import android.os.Looper;

import com.ixlelor.tools.StreamUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * <pre>
 *     desc   : 上报工具类
 * </pre>
 */

public class ReportUtils {

    public static String readFile(File file)  {
        String result = null;
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        InputStreamReader isr = null;
        try {
            fis = new FileInputStream(file);
            bis = new BufferedInputStream(fis);
            char[] buffer = new char[1024];
            // Decodes with the platform default charset.
            isr = new InputStreamReader(bis);
            StringBuilder builder = new StringBuilder();
            // Appends only the chars read in each pass. Returns null on any error.
            int len;
            while ((len = isr.read(buffer)) != -1) {
                builder.append(buffer, 0, len);
                buffer = new char[1024];
            }
            result = builder.toString();
        } catch (Throwable ignore) {
        } finally {
            // Closes the reader and then the buffered and file streams beneath it, ignoring
            // errors.
            StreamUtils.closeQuietly(isr, bis, fis);
        }
        return result;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsRelease() {
        return Build.VERSION.RELEASE;
    }

    public static long currentTimeSeconds() {
        // Integer division drops the milliseconds, so 12,999 ms gives 12.
        return System.currentTimeMillis() / 1000L;
    }

    public static boolean isMainThread() {
        // True only when called on the main looper's thread.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void writeFile(File file, String filecontent) throws IOException {
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(filecontent.getBytes());
            bos.flush();
        } catch (Throwable ignore) {
        } finally {
            // Closes the buffered stream before the file stream beneath it.
            StreamUtils.closeQuietly(bos, fos);
        }
    }

    public static byte[] readStream(InputStream inStream) throws IOException {
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        // Reads until end of stream. inStream is not closed here, so the caller still owns it.
        while ((len = inStream.read(buffer)) != -1) {
            outSteam.write(buffer, 0, len);
        }
        outSteam.close();
        return outSteam.toByteArray();
    }

    public static String getPlatformCode() {
        // Fixed value sent as mobile_platform in every log.
        return "2";
    }
}
