package com.ixlelor.apm;

/**
 * 一条APM错误记录
 */
public class ErrorBean {
    /**
     * All fields start as null, and nothing here fills or checks them.
     */
    public String businessId;
    public String errorCode;
    public String errorType;
    public String errorDesc;
    public String extendMsg;
    public String pageUrl;
    public Throwable throwable;
}
