/*
 * Adds the phone number to be checked to the shared header fields.
 */
package com.lorlanex.android.account.entity;

public class UserCheckExistReqBean extends BaseUserRequestBean
{
    public String phone;
}
