package com.ixlelor.b;

/**
 * 一条待上传的错误日志
 */
public class ErrorLog {
    /**
     * Every text field defaults to an empty string, so an unset field reads as "" rather than
     * null.
     */
    public String appType = "";
    public String appVersion = "";
    public String channel = "";
    public String errorUrl = "";
    public String machineCode = "";
    public String uid = "";
    /**
     * 1 webview端，0 安卓端
     */
    public String mobilePlatformChannel = "0";
    public String tag = "";
    public String errorCode = "";
    public String errorType = "";
    public String errorMsg = "";
}
