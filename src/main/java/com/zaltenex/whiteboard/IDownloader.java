/*
 * Starts and cancels downloads by URL. Progress, success and failure are reported through
 * IDownloadListener.
 */
package com.zaltenex.whiteboard;

public interface IDownloader {
    public interface IDownloadListener {
        void onProgress(String url, long downloaded, long total);
        void onSucceed(String url, String localPath);
        void onFailed(String url, String errmsg);
    }

    void start(String url, IDownloadListener listener);
    void cancel(String url);
}
