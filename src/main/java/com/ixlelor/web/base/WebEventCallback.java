package com.ixlelor.web.base;

/**
 * 内嵌页面模块向宿主输出日志与错误
 */
public interface WebEventCallback {
    void onWebError(String tag, String msg);

    void onWebWarn(String tag, String msg);

    void onWebInfo(String tag, String msg);

    void onWebTrace(String tag, String msg);

    void onWebThrowable(int errorCode, Throwable throwable, int type);

    void onWebErrorCode(boolean isClient, int errCode, String msg, int type);
}
