/*
 * Java side of a native metrics library: a lazily created singleton that loads the library, keeps
 * the native context handle returned by init and passes it into every native call for room entry,
 * leaving, event posting and global labels. init must run before the other calls so that the
 * handle is set; uninit releases it and drops the singleton, so the next getInstance builds a
 * fresh object. A registered MetricsListener is reached only through two private methods that
 * return its status or forward a warning.
 */
package com.zaltenex.metrics;

import android.util.Log;

import java.util.Map;

public class MetricsService {
    private static final String TAG = "MetricsService";

    static {
        try {
            System.loadLibrary("hqwxmetrics");
        } catch (UnsatisfiedLinkError ule) {
            // A load failure is logged and swallowed, so the class still initializes, but any
            // later native method call will then throw UnsatisfiedLinkError.
            ule.printStackTrace();
            Log.e(TAG, ule.getMessage());
        }
    }

    public boolean isInit = false;
    /**
     * Handle returned by nativeInit; it stays at the long default 0 until init runs, and that
     * value is what any earlier native call receives.
     */
    private long mContext;
    private static MetricsService instance;
    private MetricsListener metricsListener;

    /**
     * metrics event type
     */
    public interface EventType {
        /**
         * 开始
         */
        int START = 1;
        /**
         * 正常
         */
        int NORMAL = 0;
        /**
         * 结束
         */
        int END = 2;

        /**
         * 警告
         */
        int WARNING = 3;
    }

    public MetricsService() {

    }

    public static MetricsService getInstance() {
        // Creates the instance on first use; after uninit sets instance to null, the next call
        // creates a new one with isInit false.
        if (instance == null) {
            instance = new MetricsService();
        }
        return instance;
    }

    private String onSystemStatus() {
        if (metricsListener != null) {
            return metricsListener.getSystemStatus();
        }
        // With no listener registered, the status is an empty string rather than null.
        return "";
    }

    private void onWarnning() {
        if (metricsListener != null) {
            metricsListener.onWarning();
        }
    }


    /**
     * Init metrics
     */
    public void init(String appKey, String appSecret, String env, String version, String uid) {

        // Only the first call after construction or uninit reaches nativeInit; later calls are
        // ignored even if their arguments differ.
        if (!isInit) {
            isInit = true;
            mContext = nativeInit(appKey, appSecret, env, version, uid);
        }
    }

    public void uninit() {
        // Clears the listener and the singleton reference before releasing the native context,
        // then marks this object uninitialized so init could run on it again.
        metricsListener = null;
        instance = null;
        nativeUninit(mContext);
        isInit = false;
    }


    public void enterRoom(long appid, String className, long roomId, long channelId, long uid,
                          long hostUid, String classToken, boolean isSub, String accountConf,
                          String address, String domain, int platform, float duration, String dns) {
        nativeEnterRoom(mContext, appid, className, roomId, channelId, uid, hostUid, classToken,
                isSub, accountConf, address, domain, platform, duration, dns);
    }

    public void leaveRoom() {
        nativeLeaveRoom(mContext);
    }

    /**
     * 上报事件
     */
    public void postEvent(String category, int eventType, Map<String, String> labels) {
        // An empty category skips the native call silently; a null category throws
        // NullPointerException here.
        if (!category.isEmpty() && category.length() != 0) {
            nativePostEvent(mContext, category, eventType, labels);
        }
    }

    /**
     * 上报带额外标签的事件
     */
    public void postEventLable(String category, int eventType, Map<String, String> labels, Map<String, String> eventModule) {

        // Unlike postEvent, no category check is made before the native call.
        nativePostEventLabel(mContext, category, eventType, labels, eventModule);
    }

    public void setMetricsListener(MetricsListener metricsListener) {
        this.metricsListener = metricsListener;
    }

    /**
     * 设置全局标签
     */
    public void setGlobalLabel(Map<String, String> label) {
        nativeSetGlobalLabel(mContext, label);
    }


    private native long nativeInit(String appKey, String appSecret, String env, String version, String uid);

    private native void nativeUninit(long context);

    private native void nativeEnterRoom(long context, long appid, String className, long roomId, long channelId,
                                        long uid, long hostUid, String classToken, boolean isSub, String accountConf,
                                        String address, String domain, int platform, float duration, String dns);

    private native void nativeLeaveRoom(long context);

    private native void nativePostEvent(long context, String category, int eventType,
                                        Map<String, String> labels);

    private native void nativePostEventLabel(long context, String category, int eventType,
                                             Map<String, String> labels, Map<String, String> event);

    private native void nativeSetGlobalLabel(long context, Map<String, String> label);
}
