/*
 * Uploads and cancels by file path. Progress, the resulting URL, or an error arrive through
 * IUploadListener.
 */
package com.zaltenex.whiteboard;

public interface IUploader {
    public interface IUploadListener {
        void onProgress(String filePath, long uploaded, long total);

        void onSucceed(String filePath, String url);

        void onFailed(String filePath, String errmsg);
    }

    void start(String filePath, IUploadListener uploadListener);

    void cancel(String filePath);
}
