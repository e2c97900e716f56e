/*
 * Reports external storage state and paths behind a read-storage permission check, and writes and
 * reads whole text files in the app's cache directory. The three throwing methods ask
 * PermissionUtils2.hasStorageReadPermission and raise CustomPermissionException naming
 * READ_EXTERNAL_STORAGE when it is false; getExternalStoragePathSafe wraps two of them and turns
 * such a failure into an empty string. The cache-file pair uses the platform default charset on
 * both sides and reports errors only by printing them.
 */
package com.ixlelor.tools;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class StorageUtils {

    /**
     * 私有化构造函数
     */
    private StorageUtils() {
    }

    /**
     * 检查外部存储设备是否就绪
     * @param context 上下文
     * @return 检查外部存储设备是否就绪
     */
    public static boolean isExternalStorageMounted(Context context)
            throws CustomPermissionException {
        if (!PermissionUtils2.hasStorageReadPermission(context)) {
            throw new CustomPermissionException(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 外部存储设备的根路径
     * <p><B>必须</B>在外层把异常捕获，否则会导致程序停止运行</p>
     * <p><B>必须</B>保证存储已经就绪，可以调用 {@link #isExternalStorageMounted(Context)}</p>
     * @param context 上下文
     * @return  外部存储设备的根路径
     */
    public static String getExternalStoragePath(Context context)
            throws CustomPermissionException {
        if (!PermissionUtils2.hasStorageReadPermission(context)) {
            throw new CustomPermissionException(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
    /**
     * 外部存储设备的根路径，无权限或未就绪时返回空字符串
     * @param context 上下文
     * @return  外部存储设备的根路径
     */
    public static String getExternalStoragePathSafe(Context context) {
        String path = "";
        try {
            // Returns "" when storage is not mounted or the permission is missing; the permission
            // is checked twice, once inside each call.
            if (isExternalStorageMounted(context)) {
                path = getExternalStoragePath(context);
            }
        } catch (CustomPermissionException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 获取根路径
     * <p><B>必须</B>在外层把异常捕获，否则会导致程序停止运行</p>
     * @param context 上下文
     * @return 返回根路径
     */
    public static File getRootDirectory(Context context) throws CustomPermissionException {
        if (!PermissionUtils2.hasStorageReadPermission(context)) {
            throw new CustomPermissionException(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // Returns the system root directory, yet is still gated on the external-storage read
        // permission.
        return Environment.getRootDirectory();
    }


    public static void writeCacheFile(Context context, String fileName, String content) {
        try {
            String cachePath = context.getCacheDir() + File.separator + fileName;
            FileOutputStream writer = new FileOutputStream(
                    cachePath);
            // getBytes uses the platform default charset, the same one bytes.toString() uses in
            // readCacheFile, so text round-trips; an existing file is overwritten, not appended
            // to.
            writer.write(content.getBytes());
            writer.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static String readCacheFile(Context context, String fileName) {
        try {
            StringBuilder builder = new StringBuilder("");
            String cachePath = context.getCacheDir() + File.separator + fileName;
            File file = new File(cachePath);
            // A missing path or a directory gives null, as does a read error, while an existing
            // empty file gives "" because the loop never runs.
            if (file.exists() && file.isFile()) {
                FileInputStream reader = new FileInputStream(cachePath);
                byte[] buffers = new byte[1024];
                int length;
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                while ((length = reader.read(buffers)) > 0) {
                    // Chunks are collected as bytes and decoded once at the end, so a multibyte
                    // character split across chunks still decodes correctly.
                    bytes.write(buffers, 0, length);
                }
                reader.close();
                builder.append(bytes.toString());
                return builder.toString();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
