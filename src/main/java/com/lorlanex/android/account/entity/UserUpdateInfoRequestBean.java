/*
 * Holds the request fields for changing a signed-in user's nickname and avatar address.
 */
package com.lorlanex.android.account.entity;

public class UserUpdateInfoRequestBean extends BaseUserRequestBean {
    //用户id
    public long uid;

    //用户token
    public String token;

    //用户昵称
    public String nickName;

    //用户头像的网络地址
    public String faceUrl;
}
