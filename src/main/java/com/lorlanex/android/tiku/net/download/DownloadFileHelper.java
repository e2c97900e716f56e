/*
 * Locates the per-version update file on external storage, checks it against an expected MD5,
 * deletes it, and opens it in the system installer. Every operation resolves its path through
 * getDestFile, so Download and these helpers always agree on the same file for a given version.
 * computeMd5 memory-maps the whole file and returns a 32-character lowercase hex digest.
 */
package com.lorlanex.android.tiku.net.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.utils.Manifest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DownloadFileHelper {
    /**
     * openApkFile uses this request code for startActivityForResult, so the calling activity can
     * recognise the installer result.
     */
    public static final int REQUEST_CODE_INSTALL = 100;

    /**
     * Returns false when the file is absent, storage is not writable, the digest cannot be
     * computed or the digests differ.
     */
    public static boolean checkFileMd5(String version, String targetFileMd5) {
        File file = DownloadFileHelper.getDestFile(version);
        if (file != null && file.exists()) {
            boolean checkOk = DownloadFileHelper.verifyFileMd5(file, targetFileMd5);
            return checkOk;
        }
        return false;
    }

    private static String buildApkFileName(String version) {
        // For version 1.2 the name is the app id followed by "_1.2.apk", so each version gets its
        // own file.
        return Manifest.getStringAppId(TikuApp.getInstance2()) + "_" + version + ".apk";//最好以含有版本信息的名字命名
    }

    public static File getDestFile(String version) {
        File file = Environment.getExternalStorageDirectory();
        // Returns null when the external storage root is missing or not writable, which Download
        // treats as a file-creation failure.
        if (file.exists() && file.canWrite()) {
            return new File(file.getAbsolutePath(), buildApkFileName(version));
        }

        return null;
    }

    static int bufferSize = 1024 * 256;
    static MessageDigest md5Digest;

    static {
        try {
            md5Digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证存在的文件的md5值和使用的文件对应的md5值是相等的
     *
     * @param file
     * @param targetFileMd5
     * @return
     */
    public static boolean verifyFileMd5(File file, String targetFileMd5) {
        String fileMd5 = computeMd5(file);
        // The comparison is case-sensitive, so the expected value must be lowercase hex to match.
        if (fileMd5 == null || targetFileMd5 == null) {
            return false;
        }
        boolean result = fileMd5.equals(targetFileMd5);
        return result;
    }

    public static String computeMd5(File file) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The mapping covers bytes 0 to file.length(), so the whole file is hashed in one
            // update call.
            MappedByteBuffer byteBuffer = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            digest.update(byteBuffer);
            //把二进制转化为小写的十六进制
            byte[] bytes = digest.digest();
            // Signum 1 keeps the value non-negative, and %032x pads leading zeros, so a digest
            // that starts with a zero byte still gives 32 characters.
            BigInteger bigInt = new BigInteger(1, bytes);
            fileInputStream.close();
            return String.format("%032x", bigInt);

        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // Returns null after any open, map or digest error.
        return null;
    }

    public static boolean deleteDestFile(String version) {
        File file = DownloadFileHelper.getDestFile(version);
        if (file != null && file.exists()) {
            // Returns false if the file is absent or the delete fails.
            return file.delete();
        }
        return false;
    }

    public static void openApkFile(Activity mainActivity, File file) {
        // Quietly returns for a null or missing file or for a name not ending in ".apk".
        if (file == null || !file.exists() || !file.getName().endsWith("." + "apk")) {
            return;
        }
        Log.e("DownloadFileHelper", "openApkFile, file ============== " + file.getAbsolutePath());
        Intent open = new Intent();
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//获取一个标识符，它是在启动活动时放在意图中的。
        open.setAction(Intent.ACTION_VIEW);//显示用户当前的某个数据。
        // From Android 7.0, file URIs cannot be shared with other apps, so a FileProvider content
        // URI with authority packageName + ".provider" is used and read permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//兼容7.0
            Uri imageUri  = FileProvider.getUriForFile(mainActivity, mainActivity.getApplicationContext().getPackageName() + ".provider", file);
            open.setDataAndType(imageUri, "application/vnd.android.package-archive");//使用此意图启动活动的urL
            open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            open.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");//使用此意图启动活动的urL
        }
        mainActivity.startActivityForResult(open, REQUEST_CODE_INSTALL);
        return;

    }
}
