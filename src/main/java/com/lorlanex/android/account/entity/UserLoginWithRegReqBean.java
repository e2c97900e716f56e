/*
 * Carries a phone number and SMS code with the device id, model, sortId, and trace and device
 * info, for a login that can also register.
 */
package com.lorlanex.android.account.entity;

public class UserLoginWithRegReqBean extends BaseUserRequestBean
{
    public String smsCode;

    public String phone;

    public String deviceId;
    public String model;
    public String sortId;
    public String traceInfo;
    public String deviceInfo;
    /**
     * 1 是，0 否
     */
    public int smsReg;
}
