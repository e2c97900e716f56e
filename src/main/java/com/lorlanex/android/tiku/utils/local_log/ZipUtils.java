package com.lorlanex.android.tiku.utils.local_log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 把若干文件压缩成一个 zip，不存在的文件跳过
 */
public class ZipUtils {

    private ZipUtils() {
    }

    /**
     * Entries are flat, named by file name only, so two files with the same name in different
     * folders make the second putNextEntry throw ZipException. Nulls and missing files are
     * skipped.
     */
    public static void compress(File[] files, File zipFile) throws IOException {
        File parent = zipFile.getParentFile();
        // Missing parent folders are created so the output stream can open the file.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile));
        try {
            byte[] buffer = new byte[8192];
            for (File file : files) {
                if (file == null || !file.isFile()) {
                    continue;
                }
                zos.putNextEntry(new ZipEntry(file.getName()));
                // Each input is closed before its entry is closed; the zip stream is closed in
                // finally even when a read fails.
                InputStream in = new BufferedInputStream(new FileInputStream(file));
                try {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        zos.write(buffer, 0, len);
                    }
                } finally {
                    in.close();
                }
                zos.closeEntry();
            }
        } finally {
            zos.close();
        }
    }
}
