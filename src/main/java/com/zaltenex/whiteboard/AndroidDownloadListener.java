/*
 * Bridges download events to native code: each callback passes the stored native handle, along
 * with its arguments, to the matching native method.
 */
package com.zaltenex.whiteboard;

public class AndroidDownloadListener implements IDownloader.IDownloadListener {

    /**
     * The long is an opaque native handle. It is kept unchanged and passed back on every callback.
     */
    public AndroidDownloadListener(long listener) {
        mListener = listener;
    }

    private long mListener;

    @Override
    public void onProgress(String url, long downloaded, long total) {
        nativeOnProgress(mListener, url, downloaded, total);
    }

    @Override
    public void onSucceed(String url, String localPath) {
        nativeOnSucceed(mListener, url, localPath);
    }

    @Override
    public void onFailed(String url, String errmsg) {
        nativeOnFailed(mListener, url, errmsg);
    }

    private native void nativeOnProgress(long listener, String url, long downloaded, long total);

    private native void nativeOnSucceed(long listener, String url, String localPath);

    private native void nativeOnFailed(long listener, String url, String errmsg);
}
