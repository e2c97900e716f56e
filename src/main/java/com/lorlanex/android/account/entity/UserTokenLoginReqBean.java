/*
 * Holds the request fields for signing in again with a stored uid and device token.
 */
package com.lorlanex.android.account.entity;

public class UserTokenLoginReqBean extends BaseUserRequestBean {
    public long uid;
    //登陆成功后的accessToken
    public String devToken;
    public String deviceId;
    public String model;
}
