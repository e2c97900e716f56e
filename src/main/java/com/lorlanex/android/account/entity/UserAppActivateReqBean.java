/*
 * Adds a device id and the appAdid, appChannel and appChid values to the shared header.
 */
package com.lorlanex.android.account.entity;

public class UserAppActivateReqBean extends BaseUserRequestBean
{
    public String deviceId;
    public String appAdid;
    public String appChannel;
    public String appChid;
}
