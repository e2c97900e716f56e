/*
 * Adds a uid, a device id and a secToken to the shared header fields.
 */
package com.lorlanex.android.account.entity;

public class UserAuthSecTokenReqBean extends BaseUserRequestBean
{
    public long uid;
    public String deviceId;
    public String secToken;
}
