/*
 * Gathers device storage capacity as long pairs and as JSON. getMountedStoragePaths builds the
 * candidate path list, always starting with the primary external storage path and then adding
 * removable mount points parsed from the output of the mount command. getDiskInfos reports the
 * primary entry as "sd" and each further writable path as "sd" plus its list index. Sizes come
 * from StatFs through getStorageSize as {total bytes, available bytes}, and callers derive used
 * space as total minus available. Failures go to DeviceInfo2.reportError and produce zeros or
 * empty values rather than exceptions.
 */
package com.ixlelor.risk_manage;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.tools.PermissionUtils2;
import com.ixlelor.tools.StreamUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 存储空间信息
 */
public class StorageUtils {
    // ROM 存储的信息
    public static JSONArray getDiskInfos() {
        JSONArray result = new JSONArray();
        // Entry 0 is the primary external storage; without read permission or a mounted volume
        // both sizes stay 0, and the entry is still added with zeros.
        long[] sror = getExternalStorageSize();
        try {
            JSONObject sr = new JSONObject();
            sr.put("hard_disk_name", "sd");
            sr.put("total_size", sror[0]);
            // Used space is total minus available; for example, total 64,000,000 and available
            // 16,000,000 bytes give 48,000,000.
            sr.put("used_size", sror[0] - sror[1]);
            result.put(sr);
        } catch (Exception e) {
            DeviceInfo2.reportError(e);
        }

        // 其余已挂载且可写的存储分区
        List<String> paths = getMountedStoragePaths();
        // Starts at 1 because index 0 is the primary path reported above; the index also names the
        // entry, so skipping an unwritable path leaves a gap in the "sd" numbering.
        for (int i = 1; i < paths.size(); i++) {
            String path = paths.get(i);
            if (!isPathWritable(path)) {
                continue;
            }
            long[] ssr = getStorageSize(path);
            try {
                JSONObject sr = new JSONObject();
                sr.put("hard_disk_name", "sd" + i);
                sr.put("total_size", ssr[0]);
                sr.put("used_size", ssr[0] - ssr[1]);
                result.put(sr);
            } catch (Exception e) {
                DeviceInfo2.reportError(e);
            }
        }
        return result;
    }

    // 外置存储是否挂载
    public static boolean isExternalStorageMounted() {
        if (PermissionUtils2.hasStorageReadPermission(FqlPaySDK.getContext())) {
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        }
        return false;
    }

    // 外置存储目录, 主目录(内置ROM)
    public static String getExternalStoragePath() {
        // Without storage read permission this returns an empty string, and getMountedStoragePaths
        // still puts that empty string at index 0.
        if (PermissionUtils2.hasStorageReadPermission(FqlPaySDK.getContext())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return "";
    }

    // 外置SD卡存储空间, 主目录(内置ROM) 获取不到时返回 0
    public static long[] getExternalStorageSize() {
        // Stays {0, 0} when storage is not mounted, read permission is missing, or sizing fails.
        long[] sror = {0, 0};
        try {
            if (isExternalStorageMounted()) {
                sror = getStorageSize(getExternalStoragePath());
            }
        } catch (Exception e) {
            DeviceInfo2.reportError(e);
        }
        return sror;
    }

    // 判断是否存在扩展存储(至少2个分区, 且第2个分区可写), 存在时返回 true
    public static boolean isSecondaryStorageWritable() {
        return isPathWritable(getSecondaryStoragePath());
    }

    // 获取扩展分区路径, 不存在时返回 null
    public static String getSecondaryStoragePath() {
        List<String> paths = getMountedStoragePaths();
        // Index 1 is the first path found in the mount output, because index 0 always holds the
        // primary path.
        if (paths.size() >= 2) {
            String secondPath = paths.get(1);
            if (!TextUtils.isEmpty(secondPath)) {
                return secondPath;
            }
        }
        return null;
    }

    // 从系统信息读取 已挂载的存储分区路径
    public static List<String> getMountedStoragePaths() {
        List<String> mounts = new ArrayList<>(2);
        // Index 0 is always filled first, so callers can treat every later index as secondary
        // storage.
        mounts.add(getExternalStoragePath());
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;

        try {
            // Each output line is split on single spaces, and its second field is taken as the
            // mount point.
            Process proc = Runtime.getRuntime().exec("mount");
            is = proc.getInputStream();
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);

            String line;
            while ((line = br.readLine()) != null) {
                // 排除常见的无效行
                if (line.contains("secure") || line.contains("asec"))
                    continue;

                if (line.contains("media"))
                    continue;

                if (line.contains("system")
                        || line.contains("cache")
                        || line.contains("sys")
                        || line.contains("data")
                        || line.contains("tmpfs")
                        || line.contains("shell")
                        || line.contains("root")
                        || line.contains("acct")
                        || line.contains("proc")
                        || line.contains("misc")
                        || line.contains("obb")) {
                    continue;
                }

                // Only FAT, FUSE or NTFS lines are kept, and only when the mount point contains
                // "sd" and is not already in the list, so duplicates are dropped.
                if (line.contains("fat") || line.contains("fuse")
                        || line.contains("ntfs")) {
                    String[] lines = line.split(" ");
                    if (lines.length > 1) {
                        String mp = lines[1];
                        if (mp != null && mp.contains("sd") && !mounts.contains(mp)) {
                            mounts.add(mp);
                        }
                    }
                }
            }
        } catch (Exception e) {
            DeviceInfo2.reportError(e);
        } finally {
            // 统一关闭流资源
            StreamUtils.closeQuietly(br, isr, is);
        }

        return mounts;
    }

    // 内部(data)存储
    public static long[] getDataStorageSize() {
        long[] res = {0L, 0L};
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            long availableBlocks = stat.getAvailableBlocks();
            // Each size is block count times block size, in bytes, stored as {total, available}.
            res[0] = totalBlocks * blockSize;
            res[1] = availableBlocks * blockSize;
        } catch (Exception e) {
            DeviceInfo2.reportError(e);
        }
        return res;
    }

    // 判断路径可写性
    public static boolean isPathWritable(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (!path.endsWith(File.separator)) {
            path += File.separator;
        }
        File f = new File(path);
        // A missing directory is created with mkdirs, so checking a path can leave new directories
        // behind; if creation fails, the path counts as not writable.
        if (!f.isDirectory() && !f.mkdirs()) {
            return false;
        }
        // Writability is shown by creating and then deleting a probe file; a leftover probe from
        // an earlier run is deleted first so that createNewFile does not return false for a file
        // that already exists.
        f = new File(f, ".keysharetestgzc");
        try {
            if (f.exists()) {
                f.delete();
            }
            if (!f.createNewFile()) {
                return false;
            }
            f.delete();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // 计算最终存储空间
    public static long[] getStorageSize(String path) {
        long[] res = {0L, 0L};
        if (TextUtils.isEmpty(path)) {
            return res;
        }

        try {
            StatFs stat = new StatFs(path);
            long blockSize, totalBlocks, availableBlocks;

            // The long getters exist from API 18 on; older devices use the int versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = stat.getBlockSizeLong();
                totalBlocks = stat.getBlockCountLong();
                availableBlocks = stat.getAvailableBlocksLong();
            } else {
                blockSize = stat.getBlockSize();
                totalBlocks = stat.getBlockCount();
                availableBlocks = stat.getAvailableBlocks();
            }

            res[0] = totalBlocks * blockSize;
            res[1] = availableBlocks * blockSize;
        } catch (Exception e) {
            DeviceInfo2.reportError(e);
        }
        return res;
    }

}
