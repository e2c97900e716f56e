package com.lorlanex.android.account.entity;

/**
 * source chooses which third-party view of the profile to return.
 */
public class UserInfoReqBean extends BaseUserRequestBean
{
    public long uid;
    public String token;
    public int source;
}
