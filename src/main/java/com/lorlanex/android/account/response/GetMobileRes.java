package com.lorlanex.android.account.response;

/**
 * Reply of the phone number queries.
 */
public class GetMobileRes extends UserBaseRes {
}
