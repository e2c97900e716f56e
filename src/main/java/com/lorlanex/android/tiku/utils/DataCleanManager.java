/*
 * Measures and clears the app's storage areas: the internal cache and files directories, the
 * external cache when external storage is mounted, shared preferences, named databases and
 * caller-supplied paths. Each clean method passes its directory to deleteFilesByDirectory, which
 * removes only that directory's direct children. getApplicationDataSize instead walks the same set
 * of directories recursively through getFolderSize and hands the byte total to getFormatSize for a
 * readable string. All methods are static and keep no state.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class DataCleanManager {

    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
     * @param context
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * /data/data/com.xxx.xxx/files
     * @param context 上下文
     */
    public static void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    /**
     * 清除本应用外部缓存(/mnt/sdcard/android/data/com.xxx.xxx/cache)
     * @param context 上下文
     */
    public static void cleanExternalCache(Context context) {
        // The external cache is touched only when the storage state is MEDIA_MOUNTED; otherwise
        // the call does nothing.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * 按名字清除本应用数据库
     * @param context 上下文
     * @param dbName 数据库名称
     */
    public static void cleanDatabaseByName(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }
    /**
     * 清除/data/data/com.xxx.xxx/shared_prefs下的内容
     * @param context 上下文
     */
    public static void cleanSharedPreference(Context context) {
        // The path is built from the fixed /data/data prefix plus the package name, not obtained
        // from Context.
        deleteFilesByDirectory(new File("/data/data/"+context.getPackageName()+"/shared_prefs"));
    }

    /**
     * 清除自定义路径下的文件
     * @param filePath 文件路径
     */
    public static void cleanCustomCache(String filePath) {
        deleteFilesByDirectory(new File(filePath));
    }
    /**
     * 清除本应用所有的数据
     * @param context 上下文
     * @param filePath 文件路径
     */
    public static void cleanApplicationData(Context context, String... filePath) {
        // Clears the internal cache, the external cache and the files directory in that order,
        // then each custom path. Shared preferences and databases are left as they are. A null or
        // empty varargs array skips the custom step.
        cleanInternalCache(context);
        cleanExternalCache(context);
        cleanFiles(context);

        if (filePath != null && filePath.length > 0) {
            for (String path : filePath) {
                cleanCustomCache(path);
            }
        }
    }

    /**
     * 删除方法 这里只会删除某个文件夹下的文件，如果传入的directory是个文件，将不做处理
     * @param dir 文件根目录
     */
    private static void deleteFilesByDirectory(File dir) {
        // Null, missing or non-directory inputs are ignored. Only direct children are deleted, and
        // File.delete removes a directory only when it is empty, so subdirectories that still hold
        // files stay in place. Delete results are not checked.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            for (File item : dir.listFiles()) {
                item.delete();
            }
        }
    }

    /** 获取缓存大小 */
    public static String getApplicationDataSize(Context context, String... filePath) {
        // The catch only logs, so whatever total was summed before an exception is still formatted
        // and returned.
        long fileSize = 0;
        try {
            //cache目录
            fileSize = getFolderSize(context.getCacheDir());
            //files目录
            fileSize += getFolderSize(context.getFilesDir());
            //外部目录
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                fileSize += getFolderSize(context.getExternalCacheDir());
            }
            //自定义目录集合
            if (filePath != null && filePath.length > 0) {
                for (String path : filePath) {
                    fileSize += getFolderSize(new File(path));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getFormatSize(fileSize);
    }

    /**
     * 递归 取得文件夹大小
     * @param file 文件
     * @return 大小
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a plain file or an unreadable directory. The exception
            // from reading its length is caught here, so that entry adds 0 and the size gathered
            // so far is returned.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size += fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     * @param size 文件大小
     * @return 单位
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024 and picks the first unit whose value is below 1 of the next
        // unit. Example: 1,572,864 bytes gives 1536 KB, then 1.5 MB, which rounds half-up to "2
        // MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 bytes the KB value is rounded by adding 0.5 and truncating: 300 bytes is
            // 0.29 KB, giving "0 KB", and 600 bytes is 0.59 KB, giving "1 KB".
            return (int)(kiloByte + 0.5) + " KB";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString gives BigDecimal the short decimal form of the double,
            // so half-up rounding at scale 0 acts on that printed value.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() + " KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() + " MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() + " GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() + " TB";
    }
}
