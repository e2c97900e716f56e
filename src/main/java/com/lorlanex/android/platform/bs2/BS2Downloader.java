/*
 * Fetches one object with a signed GET request and streams the body into a file in the savePath
 * directory, named after the last path segment of the URL. The optional listener gets onStart once
 * the response is successful, onProgress after each chunk written, and onCompleted after both
 * streams are closed. Statuses that are neither success nor redirect, and any IOException, go to
 * onError. A redirect replaces url with the Location header and calls download again, so signing
 * and the whole sequence repeat for the new address.
 */
package com.lorlanex.android.platform.bs2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.io.FilenameUtils;

public class BS2Downloader {
    private static final String TAG = BS2Downloader.class.getSimpleName();

    private String url;
    private String savePath;
    private String accessKey;
    private String secretKey;
    private String host;
    private String token;
    private OnDownloadListener listener;
    private OkHttpClient httpClient;

    public BS2Downloader(@NonNull String url, @NonNull String savePath,
                         @NonNull String accessKey, @NonNull String secretKey, @NonNull String host,
                         @NonNull String token, OnDownloadListener listener, @NonNull OkHttpClient httpClient) {
        this.url = url;
        this.savePath = savePath;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.host = host;
        this.token = token;
        this.listener = listener;
        this.httpClient = httpClient;
    }

    public void download() throws Exception {
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "The download url is null");
        }
        // FilenameUtils.getName keeps the text after the last separator, so "a/b/photo.jpg" gives
        // "photo.jpg"; the same name is signed and used for the local file.
        String filename = FilenameUtils.getName(url);
        // Now in seconds plus 100 hours (100 * 3600 = 360000 s); a current time of 1,000,000 s
        // gives "1360000".
        String expires = String.valueOf(System.currentTimeMillis() / 1000 + 100 * 3600);
        Request.Builder builder = new Request.Builder()
                .url(url)
                .header("Date", HttpClientFactory.dateFormat.format(Calendar.getInstance().getTime()))
                .addHeader("Host", host)
                .addHeader("Authorization", Utils.getAuthorization("GET", filename, expires,
                        accessKey, secretKey, token));
        Request httpRequest = builder.build();
        try {
            Response response = httpClient.newCall(httpRequest).execute();
            if (response != null) {
                if (response.isSuccessful()) {
                    if (listener != null) {
                        listener.onStart(url, savePath);
                    }
                    InputStream inputStream = response.body().byteStream();
                    // contentLength is -1 when the server sends no length, and that -1 goes
                    // unchanged to onProgress as totalSize.
                    long totalSize = response.body().contentLength();
                    long downLoadSize = 0;
                    // An existing file of that name is overwritten; a missing directory raises
                    // FileNotFoundException, an IOException, which ends up in onError.
                    FileOutputStream fileOutputStream = new FileOutputStream(new File(savePath, filename));
                    byte[] data = new byte[1024];
                    int len;
                    // Each chunk is written and added to the total before progress is reported, so
                    // downLoadSize always equals the bytes already handed to the file.
                    while ((len = inputStream
                            .read(data)) > 0) {
                        fileOutputStream.write(data, 0, len);
                        downLoadSize += len;
                        if (listener != null) {
                            listener.onProgress(totalSize, downLoadSize);
                        }
                    }
                    fileOutputStream.close();
                    inputStream.close();
                    if (listener != null) {
                        listener.onCompleted();
                    }

                } else if (response.isRedirect()) {
                    // Reached only when the client does not follow redirects itself, which OkHttp
                    // does by default; the recursive call builds and signs a new request for the
                    // Location address.
                    String location = response.header("Location");
                    Log.i(TAG, "Location: " + location);
                    url = location;
                    download();
                } else if (listener != null) {
                    listener.onError("Download failed with HTTP status " + response.code());
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "", e);
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }
    }


    /**
     * 下载监听者
     */
    public interface OnDownloadListener {
        /**
         * 开始下载
         */
        void onStart(String url, String saveFilePath);

        /**
         * 下载遇到错误
         *
         * @param message 错误信息
         */
        void onError(String message);

        /**
         * 下载进度回调
         *
         * @param totalSize    总数据大小
         * @param downLoadSize 已下载大小
         */
        void onProgress(long totalSize, long downLoadSize);

        /**
         * 下载完成
         */
        void onCompleted();
    }
}
