/*
 * Names the user, the token, and the source, open id and service to unbind.
 */
package com.lorlanex.android.account.entity;

public class UnBindThirdUserInfoReqBean extends BaseUserRequestBean
{
    public long uid;
    public String token;
    public int source;
    public String openId;
    public String srvName;
}
