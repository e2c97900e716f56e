/*
 * Adds a uid, a token and a third-party source code to the shared header.
 */
package com.lorlanex.android.account.entity;

public class ThirdUserInfoReqBean extends BaseUserRequestBean
{
    public long uid;
    public String token;
    public int source;
}
