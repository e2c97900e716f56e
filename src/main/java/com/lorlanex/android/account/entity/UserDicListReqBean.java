/*
 * Adds the requested dictionary type codes, as an int array, to the header.
 */
package com.lorlanex.android.account.entity;

public class UserDicListReqBean extends BaseUserRequestBean
{
    public int[] dicTypes;
}
