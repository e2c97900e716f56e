/*
 * Packs the app's log directory into a zip and posts it to an upload endpoint, reporting the
 * outcome through an UploadCallback. upload runs synchronously on the calling thread. It flushes
 * both logging dispatchers, checks the log directory and the network, and zips the directory into
 * a temporary file under the external files dir. It then hands that file to
 * MultipartUtil.postMultipart. Early failures end with onError codes 1, 2, 3 or 5; once the post
 * starts, the HTTP outcome or MultipartUtil's own codes arrive through the same callback.
 * UploadConfig carries the arguments that UploadTask feeds into upload.
 */
package xlog.upload;

import android.util.Log;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipOutputStream;

import app.sdk.common.utils.NetworkUtils2;
import sdk.stats.keys.StatKeys;
import app.audio.MediaUtils;
import app.debug.DebugLog2;
import app.logging.Log2;
import app.logging.LogWriter;
import xlog.upload.http.MultipartUtil;

public class XlogUploader {


    /**
     * 执行日志上传
     *
     * @param callback      回调
     * @param logTag        日志Tag
     * @param seq           日志序列号
     * @param ver           版本字段
     * @param baseUrl       上传的接口地址
     * @param accessToken   上传接口的凭证
     * @param fileFilter    文件过滤器
     */
    public static void upload(UploadCallback callback,
                              String logTag,
                              int seq,
                              String ver,
                              String baseUrl,
                              String accessToken,
                              FileFilter fileFilter){

        // flush
        for (LogWriter logWriter: Log2.dispatcher.loggers) {
            // The writers of both dispatchers are flushed before any file is examined, so the
            // archive is built only after their pending output has been pushed out.
            logWriter.flush();
        }

        for (LogWriter logWriter: DebugLog2.dispatcher.loggers) {
            logWriter.flush();
        }

        // Logs are read from the xlog folder under the app's external files directory; the
        // temporary zip goes in upload_tmp under the same root.
        File logdir = new File(StatKeys.context.getExternalFilesDir(null)
                + File.separator + "xlog");
        // Error 1 covers a missing path or a plain file, and error 2 covers listFiles() returning
        // null. Error 3 covers no connectivity. Each of these returns before anything is written
        // to disk.
        if (!logdir.exists() || logdir.isFile()) {
            if (callback != null) {
                callback.onError(1, "xlog dir not exists", null);
            }
            return;
        } else if (logdir.listFiles() == null) {
            if (callback != null) {
                callback.onError(2, "xlog directory is empty", null);
            }
            return;
        }
        if (!NetworkUtils2.isConnected(StatKeys.context)) {
            // 需要网络支持
            if (callback != null) {
                callback.onError(3, "network not available", null);
            }
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(StatKeys.context.getExternalFilesDir(null))
                .append(File.separator)
                .append("upload_tmp");

        // If creating the folder fails, opening the zip stream below throws, which is logged and
        // ends in error code 5.
        File sssf = new File(sb.toString());
        if (!sssf.exists() || !sssf.isDirectory()) {
            sssf.mkdir();
        }

        // With UploadTask's defaults (ver "1000", logTag "0", seq 0) this gives
        // "appLog_ver1000_0_0.zip".
        String filename = "appLog" + "_ver" + ver + "_" + logTag + "_" + seq + ".zip";

        // FileOutputStream opens without append, so a later upload with the same tag, sequence and
        // version truncates and rewrites this zip.
        File file = new File(sssf.getAbsolutePath() + File.separator, filename);
        // 将日志目录压缩为zip文件
        File srcDir = new File(logdir.getAbsolutePath());
        boolean ret = false;
        if (srcDir.exists()) {
            FileOutputStream fileOut = null;
            CheckedOutputStream checkedOut = null;
            ZipOutputStream zipOut = null;
            try {
                fileOut = new FileOutputStream(file.getAbsolutePath());
                checkedOut = new CheckedOutputStream(fileOut, new CRC32());
                zipOut = new ZipOutputStream(checkedOut);
                // Entries are placed under an "xlog" prefix and fileFilter is passed through; only
                // a true result lets the upload proceed.
                ret = MediaUtils.addFileToZip(srcDir, zipOut, "", "xlog", fileFilter);
            } catch (Exception e) {
                // Any exception leaves ret false, which is reported below as error 5.
                Log.e("CompressTool", "IOEx:", e);
            } finally {
                // Streams are closed outermost first, so the zip's trailing data goes through the
                // checksum and file streams before they close.
                MediaUtils.closeQuietly(zipOut);
                MediaUtils.closeQuietly(checkedOut);
                MediaUtils.closeQuietly(fileOut);
            }
        }
        boolean ret1 = false;
        if (ret) {
            Log.d("DfsUploader", "start file upload : " + file.getName() + ", host : " + baseUrl);
            Map<String, String> params = new HashMap<String, String>();
            // The token travels as a form-data field named Authorization in the request body, not
            // as an HTTP header.
            params.put("Authorization", accessToken);
            Map<String, File> files = new HashMap<String, File>();
            files.put("file", file);
            MultipartUtil.postMultipart(baseUrl + "/file/new?bucket=applog", params, files, callback);
            // Set as soon as the post has been attempted, so HTTP failures never turn into error
            // 5; that code is reached only when compression did not return true.
            ret1 = true;
        }

        if (!ret1) {
            if (callback != null) {
                callback.onError(5, "compress error or no filter file", null);
            }
            return;
        }
    }

    /**
     * Argument holder for UploadTask. An unconfigured instance uploads with tag "0", sequence 0,
     * version "1000" and an empty token to the default host. It has a null filter and a null
     * callback, and every callback use is null-checked.
     */
    public static class UploadConfig {
        // callback
        public UploadCallback callback;

        // 日志Tag
        public String flags = "0";

        // 日志序列号
        public int count = 0;

        // 版本字段
        public String timeoutMs = "1000";

        // 上传凭证
        public String extra = "";

        // 文件上传host
        public String baseUrl = "https://logs.example";

        // 文件过滤器
        public FileFilter fileFilter;
    }


    /**
     * onResult fires only for 2xx statuses. onError receives XlogUploader's codes 1, 2, 3 and 5, a
     * non-2xx HTTP status, or MultipartUtil's codes 6 and 2, always on the thread that called
     * upload.
     */
    public interface UploadCallback {

        /**
         * 上传结果回调
         * @param statusCode http response code @see {@link xlog.upload.http.MultipartUtil#postMultipart(String, Map, Map, UploadCallback)}
         * @param result 上传接口返回包体
         */
        void onResult(int statusCode, String result);

        /**
         * 上传错误回调
         * @param errorCode 错误code @see {@link xlog.upload.http.MultipartUtil#postMultipart(String, Map, Map, UploadCallback)}
         * @param message 错误描述
         * @param t 上传接口失败，可获取到错误的throwable
         */
        void onError(int errorCode, String message, Throwable t);

    }
}
