/*
 * Adds a single uInfo string to the shared header fields.
 */
package com.lorlanex.android.account.entity;

public class UserIsExistReqBean extends BaseUserRequestBean
{
    public String uInfo;
}
