package com.ralbevan.mobile.videosdk.effect.venus;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import sdk.host.core.log.Logger2;

/**
 * File helpers for the effect resources: copying, deleting trees and unpacking zips.
 */
public class FileUtils {
    public static final String TAG = "FileUtils";

    public static void copyFile(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            copy(in, dst);
        } finally {
            // Closed even when the copy fails.
            in.close();
        }
    }

    /**
     * Deletes the directory with everything below it; a plain file is deleted too.
     */
    public static void deleteDirectory(File dir) {
        // listFiles is null for a plain file or an unreadable directory, which ends the recursion.
        // Children go first because File.delete fails on a non-empty directory; failures are
        // ignored.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        dir.delete();
    }

    /**
     * Copies the asset at assetPath to destDir/destName; false when the asset can't be read or
     * the file can't be written.
     */
    public static boolean copyFileFromAsset(AssetManager assetManager, String assetPath, String destDir, String destName) {
        try {
            InputStream in = assetManager.open(assetPath);
            try {
                // The mkdirs result is ignored; a missing directory shows up as an IOException
                // from copy.
                new File(destDir).mkdirs();
                copy(in, new File(destDir, destName));
            } finally {
                in.close();
            }
            return true;
        } catch (IOException e) {
            Logger2.error(TAG, "copy asset " + assetPath + " failed", e);
            return false;
        }
    }

    /**
     * Unpacks the zip into destDir; entries that would land outside destDir are refused.
     */
    public static boolean unZip(String zipPath, String destDir) {
        try {
            File root = new File(destDir);
            // The separator is appended so a sibling such as /data/fx2 doesn't pass the check for
            // /data/fx.
            String rootPath = root.getCanonicalPath() + File.separator;
            ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath));
            try {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    File out = new File(root, entry.getName());
                    // The canonical path resolves ".." and symbolic links, so an entry like "../x"
                    // is refused; the whole unzip then returns false, and entries written before
                    // it stay.
                    if (!out.getCanonicalPath().startsWith(rootPath)) {
                        Logger2.error(TAG, "zip entry outside the target: " + entry.getName());
                        return false;
                    }
                    if (entry.isDirectory()) {
                        out.mkdirs();
                    } else {
                        // Entries may arrive without entries for their directories, so parents are
                        // made here.
                        out.getParentFile().mkdirs();
                        // Reads only to the end of this entry; copy closes the file, not the zip
                        // stream.
                        copy(zip, out);
                    }
                }
            } finally {
                zip.close();
            }
            return true;
        } catch (IOException e) {
            Logger2.error(TAG, "unzip " + zipPath + " failed", e);
            return false;
        }
    }

    private static void copy(InputStream in, File dst) throws IOException {
        OutputStream out = new FileOutputStream(dst);
        try {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
        }
    }
}
