/*
 * Header fields shared by the request beans that extend this class: org, platform, app, version,
 * sequence and time.
 */
package com.lorlanex.android.account.entity;

public class BaseUserRequestBean
{
    public long orgid;
    public String platform;
    public String appid;
    public String appVer;
    public long reqSeq;
    public long uTime;
}
