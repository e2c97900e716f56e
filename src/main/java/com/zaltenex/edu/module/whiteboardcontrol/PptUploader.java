/*
 * Uploads presentation files one at a time and waits for the server to convert each one into
 * pages. upload() starts a task when idle or appends the path and its listener to parallel lists,
 * and each finished task calls uploadNext to start the next one. A task posts the file with its
 * MD5 and ids. When the reply is an "upload" command with result 0 that echoes the same MD5, the
 * task polls the query endpoint, and parseInfo turns each reply into state, result and pages until
 * the state is error or transformed. onPostExecute then reports success if at least one page was
 * collected and failure otherwise.
 */
package com.zaltenex.edu.module.whiteboardcontrol;

import android.os.AsyncTask;

import com.zaltenex.edu.CLog;
import com.zaltenex.ghost.network.http.ContentType;
import com.zaltenex.ghost.network.http.HttpRequest;
import com.zaltenex.ghost.utils.FileUtils;
import com.zaltenex.ghost.utils.HashUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PptUploader {
    private static final String TAG = "PptUploader";
    private static final String UPLOAD_URL = "https://upload.example/edu/uploadFile";
    private static final String QUERY_URL = "https://upload.example/edu/queryFile";

    /**
     * In this class both onSuccess and onFail run on the main thread from onPostExecute and are
     * passed STATE_TRANSFORMED as the state argument.
     */
    public interface Listener {
        void onProgress(final String filePath, final int state, final long current, final long total);
        void onFail(final String filePath, final int state, final String err);
        void onSuccess(final String filePath, final int state, final List<Ppt> pages);
    }

    /**
     * Polling states that parseInfo sets from the reply's "cmd" string; only STATE_TRANSFORMED and
     * STATE_ERROR end the poll loop.
     */
    public static final int STATE_UPLOAD = 100;
    public static final int STATE_TRANSFORMING = 200;
    public static final int STATE_TRANSFORMED = 300;
    public static final int STATE_ERROR = 400;

    interface RespCode {
        final static int RESP_NEG_99 = 	-99;
        final static int RESP_NEG_98 = 	-98;
        final static int RESP_NEG_97 = 	-97;
        final static int RESP_NEG_96 = 	-96;
        final static int RESP_NEG_95 = 	-95;
        final static int RESP_NEG_94 = 	-94;
        final static int RESP_NEG_93 = 	-93;
        final static int RESP_NEG_92 = 	-92;
        final static int RESP_NEG_91 = 	-91;
        final static int RESP_NEG_90 = 	-90;
        final static int RESP_NEG_10 =  -10;
        final static int RESP_NEG_9  =  -9;
        final static int RESP_ZERO   =  0;
        final static int RESP_NEG_1000=-1000;
        final static int RESP_NEG_800 = -800;
        final static int RESP_NEG_500 = -500;
        final static int RESP_NEG_208 = -208;
        final static int RESP_NEG_207 = -207;
        final static int RESP_NEG_206 = -206;
        final static int RESP_NEG_205 = -205;
        final static int RESP_NEG_204 = -204;
        final static int RESP_NEG_203 = -203;
        final static int RESP_NEG_202 = -202;
        final static int RESP_NEG_201 = -201;
        final static int RESP_NEG_200 = -200;
        final static int RESP_NEG_199 = -199;
        final static int RESP_NEG_198 = -198;
        final static int RESP_NEG_197 = -197;
        final static int RESP_NEG_196 = -196;
        final static int RESP_NEG_195 = -195;
        final static int RESP_NEG_194 = -194;
        final static int RESP_NEG_193 = -193;
        final static int RESP_NEG_192 = -192;
        final static int RESP_NEG_191 = -191;
        final static int RESP_NEG_190 = -190;
        final static int RESP_NEG_189 = -189;
        final static int RESP_NEG_188 = -188;
        final static int RESP_NEG_100 = -100;
        final static int RESP_NEG_101 = -101;
    }

    /**
     * One converted page: url and pakUrl come from an entry of "data.pages", and background is
     * shared by every page of a file, empty when the reply has none.
     */
    public static class Ppt {
        public String url;
        public String pakUrl;
        public String background;

        public Ppt(String url, String pakUrl, String background) {
            this.url = url;
            this.pakUrl = pakUrl;
            this.background = background;
        }
    }

    /**
     * userId is sent as uid, as yy and as the sessionId prefix; channelId is sent as both asid and
     * sid, and subChannelId as ssid, in both the upload and the query.
     */
    private long userId;
    private long channelId;
    private long subChannelId;

    /**
     * Parallel queues: the listener at index i belongs to the file at index i, and every add,
     * remove and clear touches both lists.
     */
    private List<String> pendingFiles = new LinkedList<>();
    private List<Listener> pendingListeners = new LinkedList<>();
    /**
     * Non-null while a task runs; null means idle, so the next upload() starts at once.
     */
    private UploadTask uploadTask;

    public PptUploader(long userId, long channelId, long subChannelId) {
        this.userId = userId;
        this.channelId = channelId;
        this.subChannelId = subChannelId;
    }

    /**
     * Called by a finished task. It shares a lock with upload(), so a file queued at the same
     * moment is either started here or started directly by upload().
     */
    private synchronized void uploadNext() {
        if (pendingFiles.size() > 0) {
            String filePath = pendingFiles.remove(0);
            Listener listener = pendingListeners.remove(0);

            uploadTask = new UploadTask(this, userId, channelId, subChannelId, filePath, listener);
            uploadTask.execute();
        } else {
            uploadTask = null;
        }
    }

    /**
     * Returns without any callback for a path FileUtils cannot resolve, or for one already waiting
     * in the queue (exact string match).
     */
    public synchronized void upload(String filePath, Listener listener) {
        if (FileUtils.getAbsolutePath(filePath) == null)
            return;

        for (String file : pendingFiles) {
            if (file.compareTo(filePath) == 0)
                return;
        }

        if (uploadTask == null) {
            uploadTask = new UploadTask(this, userId, channelId, subChannelId, filePath, listener);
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
     * Drops waiting files only; a running task still reports, and then uploadNext finds the queue
     * empty and goes idle.
     */
    public synchronized void clear() {
        pendingFiles.clear();
        pendingListeners.clear();
    }

    /**
     * Handles one file's upload and the polling of its conversion in doInBackground; state, result
     * and pages are written there and read by onPostExecute after it returns. The uploader is held
     * weakly, so a collected uploader stops the chain.
     */
    private static class UploadTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<PptUploader> uploaderRef;

        private long userId;
        private long channelId;
        private long subChannelId;
        private String filePath;
        private Listener listener;

        /**
         * Starts at 0, which is no STATE_ value; only parseInfo changes it.
         */
        private int state;  /* upload(100), transforming(200), transformed(300), error(400) */
        /**
         * The latest data.result; on a transformed reply, pages are collected only when it is 0.
         */
        private int result;
        /**
         * Filled only from a transformed reply with result 0. onPostExecute treats a non-empty
         * list as success, so a transformed reply with an empty pages array still counts as
         * failure.
         */
        private List<Ppt> pages = new ArrayList<>();

        public UploadTask(PptUploader uploader, long userId, long channelId, long subChannelId,
                          String filePath, Listener listener) {
            this.uploaderRef = new WeakReference<>(uploader);
            this.userId = userId;
            this.channelId = channelId;
            this.subChannelId = subChannelId;
            this.filePath = filePath;
            this.listener = listener;
        }

        /**
         * Parses a queryFile response: "cmd" gives the state and "data.result" the result code.
         * When transformed with result 0, every entry of "data.pages" (url, pakUrl) is collected
         * together with the optional "data.background".
         */
        private void parseInfo(String info) {
            try {
                JSONObject root = new JSONObject(info);
                // cmd, data and data.result are all read before cmd is matched, so a reply lacking
                // any of them throws, lands in the catch as STATE_ERROR, and ends polling.
                String cmd = root.getString("cmd");

                JSONObject data = root.getJSONObject("data");
                result = data.getInt("result");

                // compareTo(...) == 0 is exact string equality; a cmd outside the four known names
                // also maps to STATE_ERROR.
                if (cmd.compareTo("error") == 0) {
                    state = STATE_ERROR;
                } else if (cmd.compareTo("upload") == 0) {
                    state = STATE_UPLOAD;
                } else if (cmd.compareTo("transforming") == 0) {
                    state = STATE_TRANSFORMING;
                } else if (cmd.compareTo("transformed") == 0) {
                    state = STATE_TRANSFORMED;
                    // A transformed reply with a nonzero result ends polling with no pages, which
                    // onPostExecute reports as failure.
                    if (result == 0) {
                        String background = "";
                        if (data.has("background"))
                            background = data.getString("background");

                        // Each entry must have both url and pakUrl; a missing key throws
                        // JSONException and sets STATE_ERROR.
                        JSONArray array = data.getJSONArray("pages");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            String url = object.getString("url");
                            String pakUrl = object.getString("pakUrl");

                            Ppt ppt = new Ppt(url, pakUrl, background);
                            pages.add(ppt);
                        }
                    }
                } else {
                    state = STATE_ERROR;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                state = STATE_ERROR;
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Success depends only on whether pages were collected; every failure path before this
            // simply leaves the list empty.
            if (pages.size() > 0) {
                listener.onSuccess(filePath, STATE_TRANSFORMED, pages);
            } else {
                listener.onFail(filePath, STATE_TRANSFORMED, "上传失败");
            }
            // Starts the next queued file, if the uploader is still reachable, after the listener
            // has been told.
            PptUploader uploader = uploaderRef.get();
            if (uploader != null) {
                uploader.uploadNext();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A null hash skips both the request and the polling, which leaves pages empty, so the
            // listener gets onFail.
            String md5 = HashUtils.getFileMd5(filePath);
            if (md5 == null)
                return null;

            try {
                // Multipart POST of the file with its MD5 and ids; sessionId is userId plus the
                // current time, e.g. user 7 at 5000 ms gives "7_5000".
                String ret = (new HttpRequest.Builder()).setUrl(UPLOAD_URL)
                        .setMethod("POST")
                        .setContentType(ContentType.multipart_form_data)
                        .addParam("asid", "" + channelId)
                        .addParam("md5", md5)
                        .addParam("sessionId", userId + "_" + System.currentTimeMillis())
                        .addParam("sid", "" + channelId)
                        .addParam("ssid", "" + subChannelId)
                        .addParam("thumb", "")
                        .addParam("ticket", "noticket")
                        .addParam("uid", "" + userId)
                        .addParam("yy", "" + userId)
                        .addParam("clientVersion", "1")
                        .addFile("whiteboard", filePath)
                        .build().execute();
                CLog.logInfo(TAG, "ppt upload ret " + ret);

                // The reply must be JSON with a cmd; otherwise the JSONException is caught below
                // and the task ends with no pages.
                JSONObject root = new JSONObject(ret);
                String cmd = root.getString("cmd");
                if (cmd.equals("upload")) {
                    JSONObject data = root.getJSONObject("data");
                    int result = data.getInt("result");
                    if (result == 0) {
                        String ret_md5 = data.getString("md5");
                        // Polling starts only when the server echoes the same MD5 with result 0;
                        // any other reply ends the task with no pages.
                        if (ret_md5.equals(md5)) {
                            /* poll every 3 seconds until the conversion has finished or failed */
                            do {
                                String info = queryInfo(md5);
                                CLog.logInfo(TAG, "ppt info ret: " + info);
                                parseInfo(info);

                                // The sleep also runs after the reply that ends the loop, so each
                                // file finishes at least 3 seconds after its last query. An
                                // IOException from queryInfo leaves the loop through the catch
                                // below.
                                Thread.sleep(3000);
                            } while (state != STATE_ERROR && state != STATE_TRANSFORMED);
                        }
                    }
                }
            } catch (IOException e) {
                // Each failure is only printed; the task returns normally, and onPostExecute
                // decides the outcome from pages alone.
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * GET with the file's MD5 and the same ids as the upload; tick carries the current time,
         * so each poll's query string differs.
         */
        private String queryInfo(String md5) throws IOException {
            return (new HttpRequest.Builder()).setUrl(QUERY_URL)
                    .setMethod("GET")
                    .addParam("md5", md5)
                    .addParam("asid", "" + channelId)
                    .addParam("sid", "" + channelId)
                    .addParam("ssid", "" + subChannelId)
                    .addParam("uid", "" + userId)
                    .addParam("yy", "" + userId)
                    .addParam("tick", "" + System.currentTimeMillis())
                    .build().execute();
        }
    }
}
