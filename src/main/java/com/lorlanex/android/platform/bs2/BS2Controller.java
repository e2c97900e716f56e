/*
 * Process-wide singleton that stores object-storage connection settings once through init. Each
 * call then builds a new uploader or downloader, passing it those settings and the stored HTTP
 * client. Single-shot uploads of a file or a Bitmap return the uploader's String result. Multipart
 * uploads and downloads make blocking execute() calls on the calling thread and report through
 * listeners, so callers must keep them off Android's main thread. init must run first, because
 * every field is null until then.
 */
package com.lorlanex.android.platform.bs2;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

public class BS2Controller {
    private static BS2Controller instance;
    private String baseUrl;
    private String bucket;
    private String accessKey;
    private String secretKey;
    private String host;
    private String token;
    private String region;
    private OkHttpClient httpClient;

    private BS2Controller() {
    }

    public static BS2Controller getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (BS2Controller.class) {
                if (instance == null) {
                    instance = new BS2Controller();
                }
            }
        }
        return instance;
    }

    public void init(@NonNull OkHttpClient httpClient, @NonNull String baseUrl, @NonNull String bucket,
                     @NonNull String accessKey, @NonNull String secretKey, @NonNull String host,
                     @NonNull String token, @NonNull String region) {

        // newBuilder().build() gives a separate client with the same configuration, sharing the
        // caller's connection pool and dispatcher.
        this.httpClient = httpClient.newBuilder().build();
        this.baseUrl = baseUrl;
        this.bucket = bucket;
        this.secretKey = secretKey;
        this.accessKey = accessKey;
        this.host = host;
        this.token = token;
        this.region = region;
    }

    /**
     * 分块上传
     *
     * @param contentType 文件的mime类型
     * @param key         文件名
     * @param filePath    上传文件路径
     * @param listener    上传进度监听者
     */
    public void uploadMultiPart(@NonNull String contentType, @NonNull String key, @NonNull String filePath,
                                BS2MultiPartUploader.OnMultiPartUploadListener listener) {
        // The two zeros start a new upload: uploadId 0 makes the uploader request a fresh id, and
        // startPart 0 begins at the first part. Arguments bind by position to the uploader's
        // constructor, so any reordering there must be matched here.
        BS2MultiPartUploader uploader = new BS2MultiPartUploader(this.httpClient, contentType, key, filePath, 0, 0,
                this.baseUrl, bucket, accessKey, secretKey, host, token, region);
        uploader.setListener(listener);
        // Blocks until every part, the retries and the completion call have finished; with a null
        // listener the caller gets no feedback at all.
        uploader.upload();

    }


    /**
     * 单次上传文件
     *
     * @param contentType 文件的mime类型
     * @param key         文件名
     * @param filePath    上传文件路径
     */
    public String uploadFile(@NonNull String contentType, @NonNull String key, @NonNull String filePath) {
        BS2OnceUploader onceUploader = new BS2OnceUploader(this.httpClient, this.baseUrl, this.accessKey,
                this.secretKey, this.host, this.token, this.region);
        // A new uploader is built for each call, so uploads share nothing except the HTTP client.
        return onceUploader.uploadFile(contentType, key, filePath, 0);
    }

    /**
     * 上传图片
     *
     * @param contentType 文件的mime类型
     * @param key         文件名
     * @param bitmap      上传图片数据
     */
    public String uploadBitmap(@NonNull String contentType, @NonNull String key, @NonNull Bitmap bitmap) {
        BS2OnceUploader onceUploader = new BS2OnceUploader(this.httpClient, this.baseUrl, this.accessKey,
                this.secretKey, this.host, this.token, this.region);
        return onceUploader.uploadBitmap(contentType, key, bitmap, 0);
    }

    /**
     * 下载文件
     *
     * @param url      访问对象的完整 URL
     * @param savePath 保存到本地文件的路径
     * @param listener 下载进度监听者
     */
    public void download(@NonNull String url, @NonNull String savePath, BS2Downloader.OnDownloadListener listener) throws Exception {
        // The throws clause lets the signing call's checked exceptions, which download does not
        // catch, reach the caller.
        BS2Downloader downloader = new BS2Downloader(url, savePath, this.baseUrl, this.token, this.bucket, this.region, listener, this.httpClient);
        downloader.download();
    }
}
