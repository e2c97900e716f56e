/*
 * Wraps an IDownloader for native callers, turning byte-array URLs into Strings and the native
 * handles into AndroidDownloadListener objects.
 */
package com.zaltenex.whiteboard;

public class AndroidDownloader {
    private IDownloader mDownloader;

    public AndroidDownloader(IDownloader downloader) {
        mDownloader = downloader;
    }

    /**
     * new String(byte[]) decodes the URL with the platform's default charset. Each call creates a
     * fresh listener bound to the given handle.
     */
    private void start(byte[] url, long listener) {
        AndroidDownloadListener downloadListener = new AndroidDownloadListener(listener);
        mDownloader.start(new String(url), downloadListener);
    }

    private void cancel(byte[] url) {
        mDownloader.cancel(new String(url));
    }

    public IDownloader getDownloader() {
        return mDownloader;
    }
}
