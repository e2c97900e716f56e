/*
 * Adds a uid and an SMS code to the shared header fields.
 */
package com.lorlanex.android.account.entity;

public class UserAuthSmsCodeReqBean extends BaseUserRequestBean
{
    public long uid;
    public String smsCode;
}
