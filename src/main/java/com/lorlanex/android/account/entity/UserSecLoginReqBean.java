/*
 * Adds a uid, a secInfo string and a device id to the shared header.
 */
package com.lorlanex.android.account.entity;

public class UserSecLoginReqBean extends BaseUserRequestBean
{
    public long uid;
    public String secInfo;
    public String deviceId;
}
