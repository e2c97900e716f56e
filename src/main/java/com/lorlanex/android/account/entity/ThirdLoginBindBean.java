/*
 * Serializable holder for a WeChat union id, open id, display name and avatar URL.
 */
package com.lorlanex.android.account.entity;

import java.io.Serializable;

/**
 * 第三方登录获取用户信息（不传Token和uid）
 */
public class ThirdLoginBindBean implements Serializable
{
    public String unionId;
    public String openId;
    public String weChatName;
    public String weChatAvatarUrl;
}
