/*
 * Login fields: uinfo, sha1Pwd, device id, model, device info and trace info on top of the header.
 */
package com.lorlanex.android.account.entity;

public class UserLoginReqBean extends BaseUserRequestBean
{
    public String uinfo;
    public String sha1Pwd;
    public String deviceId;
    public String model;
    public String deviceInfo;
    public String traceInfo;
}
