/*
 * Registration fields: phone, SMS code, sha1Pwd, device id and model, sortId, and trace and device
 * info.
 */
package com.lorlanex.android.account.entity;

public class UserRegisterReqBean extends BaseUserRequestBean
{
    public String deviceId;
    public String sha1Pwd;
    public String model;
    public String phone;
    public String smsCode;
    public String sortId;
    public String traceInfo;

    public String deviceInfo;
}
