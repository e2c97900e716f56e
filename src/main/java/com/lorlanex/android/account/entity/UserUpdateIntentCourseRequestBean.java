/*
 * Holds the request fields for setting a signed-in user's intended course by sortId.
 */
package com.lorlanex.android.account.entity;

public class UserUpdateIntentCourseRequestBean extends BaseUserRequestBean {

    public long uid;
    public String token;
    public String sortId;
}
