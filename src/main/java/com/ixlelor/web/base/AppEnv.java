package com.ixlelor.web.base;

import android.content.Context;

/**
 * 内嵌页面模块的运行环境：调试开关、模块名与日志/错误回调
 */
public class AppEnv {

    private static volatile AppEnv instance;

    private boolean debug;
    private String moduleName = "";
    private WebEventCallback callback;

    private AppEnv() {
    }

    /**
     * 创建并启用新的环境配置，替换之前的配置
     */
    public static AppEnv create(Context context) {
        AppEnv env = new AppEnv();
        instance = env;
        return env;
    }

    public AppEnv setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public AppEnv setModuleName(String moduleName) {
        this.moduleName = moduleName == null ? "" : moduleName;
        return this;
    }

    public AppEnv setCallback(WebEventCallback callback) {
        this.callback = callback;
        return this;
    }

    public static boolean isDebug() {
        AppEnv env = instance;
        return env != null && env.debug;
    }

    /**
     * 页面所属的环境（模块）名
     */
    public static String getEnv() {
        AppEnv env = instance;
        return env == null ? "" : env.moduleName;
    }

    public static void debug(String tag, String msg) {
        WebEventCallback cb = callback();
        if (cb != null) {
            cb.onWebInfo(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        WebEventCallback cb = callback();
        if (cb != null) {
            cb.onWebWarn(tag, msg);
        }
    }

    /**
     * 记录H5与原生之间的调用
     */
    public static void logCall(String type, String msg) {
        WebEventCallback cb = callback();
        if (cb != null) {
            cb.onWebTrace(type, msg);
        }
    }

    /**
     * 记录页面内的业务事件
     */
    public static void trackEvent(String tag, String event) {
        WebEventCallback cb = callback();
        if (cb != null) {
            cb.onWebInfo(tag, event);
        }
    }

    public static void report(boolean isClient, int errCode, String msg, int type) {
        WebEventCallback cb = callback();
        if (cb != null) {
            cb.onWebErrorCode(isClient, errCode, msg, type);
        }
    }

    public static void reportException(int errorCode, Throwable throwable, int type) {
        WebEventCallback cb = callback();
        if (cb != null) {
            cb.onWebThrowable(errorCode, throwable, type);
        }
    }

    private static WebEventCallback callback() {
        AppEnv env = instance;
        return env == null ? null : env.callback;
    }
}
