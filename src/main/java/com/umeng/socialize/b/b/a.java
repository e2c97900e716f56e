/*
 * Sets up a cache directory named umeng_cache under external storage, or under the data directory
 * when the external path is null or empty, and then prunes it. The chosen path goes into a static
 * field of another class, and the directory is created if it is absent. The directory listing is
 * then sized, sorted by last-modified time and deleted. Free space on external storage, measured
 * in megabytes, is one of the triggers for deleting. b() is only another entry point to the same
 * setup.
 */
package com.umeng.socialize.b.b;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.umeng.socialize.utils.SLog;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class a {

    public a() {
    }

    public static void b() {
        a();
    }

    /**
     * 初始化缓存目录.
     */
    public static void a() {
        if (Environment.getExternalStorageDirectory() != null && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getPath())) {
            c.d = Environment.getExternalStorageDirectory().getPath() + File.separator + "umeng_cache" + File.separator;
        } else {
            c.d = Environment.getDataDirectory().getPath() + File.separator + "umeng_cache" + File.separator;
        }

        File cacheDir = new File(c.d);
        if (!cacheDir.exists()) {
            // mkdir creates only the last level and its result is ignored; if the directory is
            // still missing, listFiles returns null and pruning does nothing.
            cacheDir.mkdir();
        }

        // Pruning failures, such as StatFs throwing, are logged and not rethrown.
        try {
            a(c.d);
        } catch (Exception e) {
            SLog.error(e);
        }
    }

    private static class a_2 implements Comparator<Object> {
        /**
         * Ascending by modification time, so sorting puts the oldest files first.
         */
        public int a(File lhs, File rhs) {
            if (lhs.lastModified() > rhs.lastModified()) {
                return 1;
            } else if (lhs.lastModified() == rhs.lastModified()) {
                return 0;
            } else {
                return -1;
            }
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            return this.a((File) lhs, (File) rhs);
        }
    }

    private static void a(String fileDir) {
        File cacheDir = new File(fileDir);
        File[] files = cacheDir.listFiles();
        if (null != files && files.length != 0) {
            int cacheSize = 0;

            for (int availableSpace = 0; availableSpace < files.length; ++availableSpace) {
                // Byte lengths are summed through long and cast back to int on each step, so a
                // total past Integer.MAX_VALUE wraps.
                cacheSize = (int) ((long) cacheSize + files[availableSpace].length());
            }

            // Deleting runs when the total is positive or less than 40 MB is free; e.g. a single
            // 10-byte file gives cacheSize 10, and every listed file is deleted, oldest first.
            if (cacheSize > 0 || 40 > c()) {
                int size = files.length;
                Arrays.sort(files, new a.a_2());

                for (int i = 0; i < size; ++i) {
                    files[i].delete();
                }
            }
        }
    }

    /**
     * 获取外部存储可用空间.
     *
     * @return 返回可用空间大小(MB)
     */
    private static int c() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        double sdAvailSize = (double) stat.getAvailableBlocks() * (double) stat.getBlockSize();
        // Dividing by 1048576 (1024 × 1024) converts bytes to MB; e.g. 5000 blocks of 4096 bytes
        // is 20480000 bytes, which truncates to 19.
        return (int) (sdAvailSize / 1048576.0D);
    }
}
