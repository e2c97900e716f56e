/*
 * Adds a user id and a token to the shared request header fields.
 */
package com.lorlanex.android.account.entity;

public class BaseUserRequestWithUidAndTokenBean extends BaseUserRequestBean
{
    public long uid;
    public String token;
}
