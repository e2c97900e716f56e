/*
 * Carries the new nickname with the user's uid and token.
 */
package com.lorlanex.android.account.entity;

/**
 * 修改个人资料-昵称
 */

public class UserChangeNickNameReqBean extends BaseUserRequestBean
{
    public String nickName;
    public long uid;
    public String token;
}
