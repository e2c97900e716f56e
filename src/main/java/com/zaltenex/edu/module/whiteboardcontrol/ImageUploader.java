/*
 * Uploads image files for a whiteboard one at a time. upload() starts an UploadTask at once when
 * none is running; otherwise it appends the path and its listener to two parallel queues. Each
 * task hashes the file with MD5, posts it as a multipart form with the three ids, and keeps the
 * reply as the slide path when the reply holds the "slide_path=" marker. When a task ends,
 * onPostExecute reports to its listener on the main thread and then calls uploadNext, which starts
 * the head of the queue or marks the uploader idle.
 */
package com.zaltenex.edu.module.whiteboardcontrol;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zaltenex.edu.CLog;
import com.zaltenex.ghost.network.http.ContentType;
import com.zaltenex.ghost.network.http.HttpRequest;
import com.zaltenex.ghost.utils.FileUtils;
import com.zaltenex.ghost.utils.HashUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class ImageUploader {
    private static final String TAG = "ImageUploader";
    private static final String UPLOAD_URL = "https://upload.example/whiteboard/servlet/whiteboard/SlideUpload";

    private long presenterId;
    private long channelId;
    private long subchannelId;
    /**
     * Parallel queues: the listener at index i belongs to the file at index i, so every add,
     * remove and clear touches both lists together.
     */
    private List<String> pendingFiles = new LinkedList<>();
    private List<Listener> pendingListeners = new LinkedList<>();
    /**
     * Non-null while a task runs; null means idle, which lets upload() start a file at once
     * instead of queueing it.
     */
    private UploadTask uploadTask;

    public ImageUploader(long presenterId, long channelId, long subchannelId) {
        this.presenterId = presenterId;
        this.channelId = channelId;
        this.subchannelId = subchannelId;
    }

    /**
     * Runs from a finished task's onPostExecute. It shares a lock with upload(), so a file queued
     * at the same moment is either picked up here or started directly by upload(), and is never
     * left waiting with no task.
     */
    private synchronized void uploadNext() {
        if (pendingFiles.size() > 0) {
            String filePath = pendingFiles.remove(0);
            Listener listener = pendingListeners.remove(0);

            uploadTask = new UploadTask(this, presenterId, channelId, subchannelId, filePath, listener);
            uploadTask.execute();
        } else {
            uploadTask = null;
        }
    }

    /**
     * Returns without any callback for a path FileUtils cannot resolve, or for a path already
     * waiting in the queue (exact string match).
     */
    public synchronized void upload(String filePath, Listener listener) {
        if (FileUtils.getAbsolutePath(filePath) == null)
            return;

        for (String file : pendingFiles) {
            if (file.compareTo(filePath) == 0)
                return;
        }

        if (uploadTask == null) {
            uploadTask = new UploadTask(this, presenterId, channelId, subchannelId, filePath, listener);
            uploadTask.execute();
        } else {
            pendingFiles.add(filePath);
            pendingListeners.add(listener);
        }
    }

    public synchronized void cancel(String filePath) {
        /* cancelling is not supported, this does nothing */
    }

    /**
     * Drops waiting files only; a running task still reports to its listener, then uploadNext
     * finds the queue empty and resets uploadTask to null.
     */
    public synchronized void clear() {
        pendingFiles.clear();
        pendingListeners.clear();
    }

    public interface Listener {
        void onProgress(final String filePath, final long count, final long total);
        void onFail(final String filePath, final String err);
        void onSuccess(final String filePath, final String img);
    }

    /**
     * Holds the uploader through a WeakReference, so a running task does not keep it reachable; if
     * the uploader was collected, the chain stops after this file's callback.
     */
    private static class UploadTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<ImageUploader> uploaderRef;

        private long presenterId;
        private long channelId;
        private long subchannelId;
        private String filePath;
        private Listener listener;

        /**
         * Set only when the reply contains the marker; it stays null on a hashing, network or
         * reply failure, which onPostExecute reports as failure.
         */
        private String slidePath;

        public UploadTask(ImageUploader uploader, long presenterId, long channelId, long subchannelId,
                          String filePath, Listener listener) {
            this.uploaderRef = new WeakReference<>(uploader);
            this.presenterId = presenterId;
            this.channelId = channelId;
            this.subchannelId = subchannelId;
            this.filePath = filePath;
            this.listener = listener;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Success needs a non-empty slide path; anything else goes to onFail with a fixed
            // message. The listener is called before the next file starts.
            if (!TextUtils.isEmpty(slidePath)) {
                listener.onSuccess(filePath, slidePath);
            } else {
                listener.onFail(filePath, "上传失败");
            }
            ImageUploader uploader = uploaderRef.get();
            if (uploader != null) {
                uploader.uploadNext();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String fileMd5 = HashUtils.getFileMd5(filePath);
            if (TextUtils.isEmpty(fileMd5))
                return null;

            try {
                // session_id is the presenter id plus the current time, e.g. presenter 42 at 1700
                // ms gives "42_1700".
                String ret = (new HttpRequest.Builder()).setUrl(UPLOAD_URL)
                        .setMethod("POST")
                        .setContentType(ContentType.multipart_form_data)
                        .addParam("channel_id", "" + channelId)
                        .addParam("subchannel_id", "" + subchannelId)
                        .addParam("md5", fileMd5)
                        .addParam("presenter_id", "" + presenterId)
                        .addParam("session_id", presenterId + "_" + System.currentTimeMillis())
                        .addFile("whiteboard", filePath)
                        .build().execute();
                CLog.logInfo(TAG, "image upload ret " + ret);
                // Removes every occurrence of the marker and keeps the rest, e.g.
                // "slide_path=a/b.png" becomes "a/b.png"; a reply without the marker leaves
                // slidePath null.
                if (ret.indexOf("slide_path=") >= 0) {
                    slidePath = ret.replace("slide_path=", "");
                }
            } catch (IOException e) {
                CLog.logError(TAG, "upload fail: " + e.getMessage());
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
}
