package com.lorlanex.android.account.response;

/**
 * Reply of a registration.
 */
public class RegisterRes extends UserResponseRes {
}
