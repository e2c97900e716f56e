/*
 * Carries the uid, the token, the phone number and its SMS code.
 */
package com.lorlanex.android.account.entity;

/**
 * 绑定手机号
 */
public class UserBindPhoneReqBean extends BaseUserRequestBean
{
    public long uid;
    public String token;
    public String phone;
    public String smsCode;
}
