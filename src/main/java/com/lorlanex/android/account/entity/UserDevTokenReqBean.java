/*
 * Adds the uid, token, device model and device id to the shared header.
 */
package com.lorlanex.android.account.entity;

public class UserDevTokenReqBean extends BaseUserRequestBean
{
    public long uid;
    public String token;
    public String model;
    public String deviceId;
}
