package com.lorlanex.android.account.response;

/**
 * Reply of a third-party (WeChat, QQ) login or binding: the user it signed in.
 */
public class ThirdUserResponse extends UserResponseRes {
}
