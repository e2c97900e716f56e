/*
 * Singleton entry point for reporting errors. The public log and report methods cap the message
 * length, then pass work to ThreadUtils2 so that fingerprinting and saving run off the caller's
 * thread. Each task asks shouldReport whether the error repeats within a three-second window. It
 * then builds an ErrorLog from the fields set by init and the setters, and passes it to
 * ErrorReportManager. Nothing is reported until init sets the context, because every path returns
 * early while the context is null. init also installs the ErrorCache storage that cached reports
 * need.
 */
package com.ixlelor.b;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ixlelor.base.Logger2;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.tools.ThreadUtils2;

import java.util.HashSet;

/**
 * <pre>
 *     desc   :错误日志上报类
 * </pre>
 */
public class ErrorReporter {

    private static final String APP_TYPE = "paysdk";
    /**
     * Length of one dedupe window. A new window starts with the first report after the old one has
     * run out.
     */
    private static final int TIME_WINDOW_MS = 3000;   // 时间窗口（单位：毫秒）
    /**
     * Reports beyond this count in a window are dropped only if their fingerprint was already seen
     * in that window.
     */
    private static final int MAX_DUPLICATE_COUNT = 5;   // 窗口期间总数量
    private Context context;
    private String userId = "";
    private String errorUrl = "";
    private String appVersion = "";
    private String machineCode = "";
    private String channel = "0";
    @SuppressLint("StaticFieldLeak")
    private static volatile ErrorReporter INSTANCE;
    private volatile long lastWindowStart;
    private volatile int windowCount;
    /**
     * Fingerprints seen in the current window; cleared when a new window starts.
     */
    private volatile HashSet<String> recentKeys = new HashSet<>();   // 近期的错误指纹

    public void flush() {
        if (context == null) { return; }
        // Runs on ThreadUtils2, so the manager's flush and any upload stay off the caller's
        // thread.
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                ErrorReportManager.getInstance(context).flush();
            }
        });
    }

    private void recordMessage(final boolean isWebError, final int errorCode, String message, final int errorType, final boolean isImmediately) {
        ErrorLog error = new ErrorLog();
        error.appType = APP_TYPE;
        error.appVersion = appVersion;
        error.channel = channel;
        error.errorUrl = errorUrl;
        error.machineCode = machineCode;
        error.uid = userId;
        error.mobilePlatformChannel = isWebError ? "1" : "0"; // 1 webview端 0 安卓端
        error.tag = "";
        error.errorCode = errorCode + "";  // 错误码
        error.errorType = errorType + "";    // 错误类型
        // The message is prefixed with the host package and version name, for example "<pkg 1.2>"
        // followed by the text.
        error.errorMsg = "<" + FqlPaySDK.getPackageName() + " " + FqlPaySDK.getAppVersionName() + ">" + message;  // 异常信息  包括包名 包名版本 错误信息
        if (isWebError) {
            Logger2.debug("H5_LOG","WebError code:" + errorCode + message);
        }else {
            Logger2.debug("APP_EXCEPTION_LOG" + errorCode, message);
        }
        // The debug logging above runs even without a context; only saving needs one.
        if (context == null) { return; }
        ErrorReportManager.getInstance(context).saveError(error, isImmediately);
    }

    public ErrorReporter init(Context context, String appVersion, String machineCode, String channel) {
        this.context = context;
        this.appVersion = appVersion;
        this.machineCode = machineCode;
        this.channel = channel;
        // Each init gives the manager a new Storage object. All of them share ErrorCache's static
        // list, so cached entries survive.
        ErrorReportManager.getInstance(context).setStorage(ErrorCache.createStorage());
        return this;
    }

    public static ErrorReporter getInstance() {
        if (INSTANCE == null) {
            synchronized (ErrorReporter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ErrorReporter();
                }
            }
        }
        return INSTANCE;
    }

    private ErrorReporter() { }

    public void logError(int errorCode, String msg, int errorType) {
        reportMessage(false, errorCode, msg, errorType, false);
    }

    public void logError(int errorCode, String msg, int errorType, boolean isImmediately) {
        reportMessage(false, errorCode, msg, errorType, isImmediately);
    }

    public void logThrowable(int errorCode, Throwable e, int errorType) {
        reportThrowable(errorCode, e, "", errorType, false);
    }

    public void setErrorUrl(String url) {
        errorUrl = url;
    }

    public void logThrowable(int errorCode, Throwable e, int errorType, boolean isImmediately) {
        reportThrowable(errorCode, e, "", errorType, isImmediately);
    }

    public void logMessage(boolean isWebError, int errorCode, String message, int errorType) {
        reportMessage(isWebError, errorCode, message, errorType, false);
    }

    public void reportThrowable(final int errorCode, final Throwable e, final String msg, final int errorType, final boolean isImmediately) {
        if (context == null) { return; }
        ThreadUtils2.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        // The fingerprint uses the top stack frame, so throws from the same site
                        // count as repeats even when their messages differ.
                        if (!shouldReport(new ThrowableFingerprint(e))) {
                            return;
                        }
                        recordThrowable(errorCode, msg, errorType, e, isImmediately);
                    }
                }
        );
    }

    private void recordThrowable(int errorCode, String msg, int errorType, Throwable e, boolean isImmediately) {
        if (e == null) {
            return;
        }
        if (msg == null) {
            msg = "";
        }
        StringBuilder sb = new StringBuilder();
        StackTraceElement stackTrack[] = e.getStackTrace();
        String eMsg = e.toString();
        // Only the caller's text is capped at 2000 characters; the exception string and stack
        // trace are not.
        if (msg.length() > 2000) {
            msg = msg.substring(0, 2000);
        }
        for (StackTraceElement item : stackTrack) {
            sb.append("at  ");
            sb.append(item.getClassName());
            sb.append(".");
            sb.append(item.getMethodName());
            sb.append("(");
            sb.append(item.getFileName());
            sb.append(":");
            sb.append(item.getLineNumber());
            sb.append(")");
            sb.append("\n");
        }
        // Joins the caller text, "----", e.toString(), a newline and "--------", then one "at
        // class.method(file:line)" line per frame.
        String errorMsg = msg + "----" + eMsg + "\n--------" + sb.toString();
        recordMessage(false, errorCode, errorMsg, errorType, isImmediately);
    }

    public void reportMessage(final boolean isWebError, final int errorCode, final String msg, final int errorType, final boolean isImmediately) {
        if (context == null) {return;}
        final String message;
        if (msg == null) {
            message = "";
        } else {
            // The text is capped at 2000 characters before queuing, and that same capped text is
            // both fingerprinted and sent.
            message = msg.length() > 2000 ? msg.substring(0, 2000) : msg;
        }
        ThreadUtils2.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        if (!shouldReport(new MessageFingerprint(message))) {
                            return;
                        }
                        recordMessage(isWebError, errorCode, message, errorType, isImmediately);
                    }
                });
    }

    /**
     * 滑动窗口决策
     * 一个时间窗口内超过5次后，重复的信息不再上报，用来去重
     *
     * @param fingerprint 错误指纹
     * @return true允许上传，false不上传
     */
    private synchronized boolean shouldReport(ErrorFingerprint fingerprint) {
        long currentTime = System.currentTimeMillis();

        // 首次运行，初始化窗口
        if (lastWindowStart == 0) {
            lastWindowStart = currentTime;
        } else if (currentTime < (lastWindowStart + TIME_WINDOW_MS)) {
            // 同一窗口内，处理重复上报
            windowCount++;
            // Only reports inside an open window raise the count and record keys. For example,
            // with the same message sent seven times within 3 s: the first opens the window
            // unrecorded, the next five reach counts 1 to 5 and pass, and the seventh reaches 6
            // and is dropped as a repeat. A new message at that point would still pass.
            String hash = fingerprint.fingerprint();
            boolean isDuplicate = !recentKeys.add(hash); // 已存在返回false
            if (isDuplicate && windowCount > MAX_DUPLICATE_COUNT) {
                return false; // 超出上限，抑制上报
            }
        } else {
            // 跨越窗口，重置状态
            lastWindowStart = currentTime;
            // The report that opens a new window is allowed, and its fingerprint is not stored.
            windowCount = 0;
            recentKeys.clear();
        } return true;  // 允许上报
    }

    public void setUserId(String id) {
        userId = id;
    }
}
