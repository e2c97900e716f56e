/*
 * Carries the new face URL with the user's uid and token.
 */
package com.lorlanex.android.account.entity;

/**
 * 修改个人资料-头像
 */
public class UserChangeHeaderReqBean extends BaseUserRequestBean
{
    public String faceUrl;
    public long uid;
    public String token;
}
