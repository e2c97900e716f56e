package com.lorlanex.android.account.response;

import com.lorlanex.android.account.entity.ThirdUserInfoArrayBean;

/**
 * The third-party accounts bound to a user.
 */
public class ThirdUserInfoArrayRes extends UserBaseRes {
    /**
     * Read only after isSuccessful(); a failed reply need not fill it.
     */
    public ThirdUserInfoArrayBean data;
}
