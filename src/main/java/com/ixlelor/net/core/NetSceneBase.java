/*
 * Runs one HTTP request as a Runnable: run() calls prepare() and then the subclass's execute(),
 * and stores any throwable as the error before routing it to finishFailure(). A volatile status
 * moves from PENDING to RUNNING to FINISHED or CANCELED, and finishSuccess, finishFailure and
 * cancel act only while RUNNING, so each scene reports one outcome at most and nothing after a
 * cancel. Outcomes go out inline on the worker thread or, when isObserveOnMain() is true, as
 * messages carrying the scene to a shared main-looper handler. prepareConnection() builds the
 * HttpURLConnection from the fluent setters, and connect() records the response code.
 */
package com.ixlelor.net.core;

import android.os.Looper;
import android.text.TextUtils;

import com.ixlelor.net.HttpsHelper;
import com.ixlelor.net.NetLog;
import com.ixlelor.net.NetworkException;
import com.ixlelor.net.UseCacheType;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络请求基类
 * 子类需实现execute和startNetwork
 *
 * @see StringNetScene
 * @see JsonNetScene
 * @see BitmapNetScene
 **/
public abstract class NetSceneBase implements Runnable {

    /**
     * Set in prepare() to the wall-clock time at which the scene started.
     */
    protected long startTime;

    public enum Status {
        PENDING, RUNNING, FINISHED, CANCELED
    }

    /**
     * 15 × 1000 = 15000 ms, used for both the connect and read timeouts unless setTimeout changes
     * it.
     */
    public static final int DEFAULT_TIMEOUT_MS = 15 * 1000;

    /**
     * Shared by all scenes. getAndIncrement gives the first scene id 0, the next 1, and so on.
     */
    private static volatile AtomicInteger idCounter = new AtomicInteger();

    // 请求成功
    protected static final int MSG_SUCCESS = 0;
    // 网络请求失败
    protected static final int MSG_FAILURE = 1;
    // 下载更新 用于UI展示 可选
    protected static final int MSG_UPDATE = 2;
    // 网络请求开始 进行一些初始化
    protected static final int MSG_START = 3;

    /**
     * A single static handler bound to the main looper, shared by every scene.
     */
    private static final NetSceneHandler mainHandler = new NetSceneHandler(Looper.getMainLooper());

    /**
     * 请求的状态
     */
    protected volatile Status status = Status.PENDING;

    /**
     * 是否是post请求
     */
    protected boolean usePost = true;

    /**
     * 请求连接url
     */
    protected String url = "";

    /**
     * 超时时间
     */
    protected int timeout = DEFAULT_TIMEOUT_MS;
    // 连接器
    protected HttpURLConnection connection;
    public boolean hasResult = false;

    /**
     * Starts as DO_NOT. setCacheType keeps readCache and writeCache derived from it.
     */
    protected UseCacheType cacheType = UseCacheType.DO_NOT;
    protected boolean readCache = false;
    protected boolean writeCache = false;

    private long id = idCounter.getAndIncrement();
    private Map<String, String> requestHeaders;
    private Throwable error;
    private int responseCode;
    /**
     * cookie
     */
    private Map<String, String> cookies;

    /**
     * referer
     */
    private String referer;

    /**
     * type must be non-null, because its flags are read right away.
     */
    public NetSceneBase setCacheType(UseCacheType type) {
        this.cacheType = type;
        this.setReadCache(type.getReadCacheFlag());
        this.setWriteCache(type.getWriteCacheFlag());
        return this;
    }

    private NetSceneBase setReadCache(boolean readCache) {
        this.readCache = readCache;
        return this;
    }

    private NetSceneBase setWriteCache(boolean writeCache) {
        this.writeCache = writeCache;
        return this;
    }

    public UseCacheType getCacheType() {
        return cacheType;
    }

    public long getId() {
        return id;
    }

    public Throwable getError() {
        return error;
    }

    /**
     * 发起真正的网络请求
     */
    protected abstract void startNetwork();

    /**
     * 请求是否在主线程返回结果
     */
    protected abstract boolean isObserveOnMain();

    /**
     * 通知请求失败
     */
    protected abstract void notifyFailed();

    /**
     * 根据返回结果处理
     */
    protected abstract void notifySuccess();

    /**
     * 下载更新
     */
    protected void onUpdate() {
    }

    /**
     * 准备连接器 主要是打开连接 设置必要的信息 以及 传入的请求头 cookie referer等信息
     */
    protected void prepareConnection() throws Exception {
        // A null or empty url fails with code 1007 before any connection is opened.
        if (TextUtils.isEmpty(url)) {
            throw new NetworkException(1007, "request url is empty");
        }
        connection = (HttpURLConnection) (new URL(url)).openConnection();
        // HttpsHelper is applied before the timeouts, method and headers are set.
        HttpsHelper.getInstance().apply(connection);
        connection.setDoInput(true);
        connection.setConnectTimeout(this.timeout);
        connection.setReadTimeout(this.timeout);
        connection.setUseCaches(true);
        connection.setInstanceFollowRedirects(true);
        connection.setRequestProperty("User-Agent", NetConfig.getUserAgent());
        // Defaults to POST, because usePost starts out true.
        String requestMethod = this.usePost ? "POST" : "GET";
        connection.setRequestMethod(requestMethod);

        // 请求头
        if (this.requestHeaders != null && this.requestHeaders.size() > 0) {
            // Entries with a null or empty value are skipped, and a header with the same key
            // replaces the User-Agent set above.
            for (Map.Entry<String, String> entry : this.requestHeaders.entrySet()) {
                String value = entry.getValue();
                if (!TextUtils.isEmpty(value)) {
                    String key = entry.getKey();
                    connection.setRequestProperty(key, value);
                }
            }
        }
        // cookie
        if(!TextUtils.isEmpty(this.buildCookieHeader())) {
            // Nothing is added when the cookie map is null or empty.
            connection.addRequestProperty("Cookie", this.buildCookieHeader());
        }
        // referer
        if(!TextUtils.isEmpty(this.getReferer())) {
            connection.addRequestProperty("Referer", this.getReferer());
        }

    }

    protected void connect() throws Exception {
        connection.connect();
        // getResponseCode() performs the exchange if needed. Subclasses that send a body must
        // write it before calling this.
        responseCode = connection.getResponseCode();
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * For example, 204 counts as success, while 304 and 404 do not.
     */
    public boolean isSuccess() {
        return responseCode >= 200 && responseCode < 300;
    }

    protected void disconnect() {
        // Does nothing when there is no connection, such as after clearConnection or when the
        // request was served from cache.
        if (connection == null) return;
        try {
            connection.disconnect();
        } catch (Throwable e) {
            NetLog.log("httpAbort failed", e.getMessage());
        }
    }

    /**
     * 一些准备工作
     */
    protected void prepare() throws Exception {
        // Resets status to PENDING so that execute() will accept the scene.
        status = Status.PENDING;
        startTime = System.currentTimeMillis();
        // When results go to the main thread, a MSG_START message is posted instead of calling
        // startNetwork directly.
        if (isObserveOnMain()) {
            sendMessage(MSG_START);
        } else {
            startNetwork();
        }

    }

    @Override
    public void run() {
        // finishFailure only acts while RUNNING, so a throwable raised before execute sets RUNNING
        // is stored and printed but no failure callback is made.
        try {
            prepare();
            execute();
        } catch (Throwable throwable) {
            setError(throwable);
            finishFailure();
            throwable.printStackTrace();
        }
    }

    /**
     * 请求是否成功 确定回调主线程还是本线程 以成功
     */
    protected void finishSuccess() {
        // Any status other than RUNNING, such as CANCELED, means no notification is made.
        if (status != Status.RUNNING) {
            return;
        }
        // The status becomes FINISHED before anything is sent out, so a second finish call returns
        // at the check above.
        status = Status.FINISHED;
        clearConnection();
        if (isObserveOnMain()) {
            sendMessage(MSG_SUCCESS);
        } else {
            notifySuccess();
        }
    }

    /**
     * 请求失败
     */
    protected void finishFailure() {
        // Same guard as finishSuccess, which keeps success and failure mutually exclusive.
        if (status != Status.RUNNING) {
            return;
        }
        status = Status.FINISHED;
        clearConnection();
        if (isObserveOnMain()) {
            sendMessage(MSG_FAILURE);
        } else {
            notifyFailed();
        }
    }

    /**
     * 下载更新
     */
    protected void dispatchUpdate() {
        // Unlike the finish methods, this is not guarded by status.
        if (isObserveOnMain()) {
            sendMessage(MSG_UPDATE);
        } else {
            onUpdate();
        }
    }

    /**
     * 发送消息
     */
    protected void sendMessage(int what) {
        // The message carries the code in what and this scene as obj.
        mainHandler.obtainMessage(what, this).sendToTarget();
    }

    /**
     * 执行网络请求
     */
    protected abstract void execute() throws Exception;

    public void cancel() {
        // Only a RUNNING scene can be cancelled. Afterwards the finish methods return early, so no
        // callback follows.
        if (status != Status.RUNNING) {
            return;
        }
        status = Status.CANCELED;
        disconnect();
        clearConnection();
    }

    public boolean isCancelled() {
        return status == Status.CANCELED;
    }

    public NetSceneBase setCookies(Map<String, String> cookies) {
        this.cookies = cookies;
        return this;
    }

    /**
     * cookie header
     */
    private String buildCookieHeader() {
        // Each entry is written as key=value followed by a semicolon. For example, {a=1, b=2}
        // gives "a=1;b=2;", in the map's iteration order.
        StringBuilder cookie = new StringBuilder("");
        if (cookies != null && cookies.size() > 0) {
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                cookie.append(entry.getKey());
                cookie.append("=");
                cookie.append(entry.getValue());
                cookie.append(";");
            }
        }
        return cookie.toString();
    }

    public NetSceneBase setReferer(String referer) {
        this.referer = referer;
        return this;
    }

    /**
     * Maps null to an empty string so the caller's emptiness check skips the header.
     */
    private String getReferer() {
        return referer == null ? "" : referer;
    }

    public static NetSceneHandler getMainHandler() {
        return mainHandler;
    }

    /**
     * 将异常信息包装 确保返回值可以处理
     */
    public Throwable errorOrDefault(String defaultMessage) {
        // The stored error wins; otherwise a new 1003 exception is built, with "unknown" when the
        // message is null.
        if (error != null) {
            return error;
        }
        String msg = defaultMessage == null ? "unknown" : defaultMessage;
        return new NetworkException(1003, msg);
    }

    public NetSceneBase setUrl(String url) {
        this.url = url;
        return this;
    }

    public NetSceneBase setRequestHeaders(Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
        return this;
    }

    public NetSceneBase setPost(boolean post) {
        usePost = post;
        return this;
    }

    public NetSceneBase setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    protected void setError(Throwable error) {
        this.error = error;
    }

    /**
     * 请求结束之后 清理资源
     */
    private void clearConnection() {
        // Only drops the reference; disconnect() is what actually closes the connection.
        connection = null;
    }

}
