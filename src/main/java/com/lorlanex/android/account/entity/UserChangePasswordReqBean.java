/*
 * Carries the uid, an SMS code and the new password value in Sha1NewPwd.
 */
package com.lorlanex.android.account.entity;

/**
 * 用户改变密码
 */
public class UserChangePasswordReqBean extends BaseUserRequestBean
{
    public String smsCode;
    public String Sha1NewPwd;
    public long uid;
}
