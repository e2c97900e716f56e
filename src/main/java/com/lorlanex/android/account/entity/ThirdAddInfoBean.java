/*
 * Used as the thirdAddInfo field of both BindThirdUserReqBean and UserInfoResBean, and implements
 * Serializable.
 */
package com.lorlanex.android.account.entity;

import java.io.Serializable;

/**
 * 绑定第三方账号时附替用户昵称和头像等信息
 */
public class ThirdAddInfoBean implements Serializable {
    public String avatarUrl;
    public String nickName;
}
