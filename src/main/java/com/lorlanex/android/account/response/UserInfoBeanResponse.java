package com.lorlanex.android.account.response;

import com.lorlanex.android.account.entity.UserInfoResBean;

/**
 * The profile of a user.
 */
public class UserInfoBeanResponse extends UserBaseRes {
    /**
     * Read only after isSuccessful(); a failed reply need not fill it.
     */
    public UserInfoResBean data;
}
