/*
 * Holds the request fields for signing in through a third-party account, identified by openId
 * together with the numeric source code.
 */
package com.lorlanex.android.account.entity;

public class UserThirdLoginReqBean extends BaseUserRequestBean {
    //第三方登录的openId
    public String openId;

    // 0-腾讯或微信,1-新浪,2-wx
    public int source;
    public String traceInfo;
    public String sortId;
    public String deviceId;

    public String model;
    public String srvName;
}
