package com.lorlanex.android.account.response;

import com.lorlanex.android.account.entity.MarketingUserBindInfo;

/**
 * The marketing binding of a user.
 */
public class MarketingUserBindInfoResponseRes extends UserBaseRes {
    /**
     * Read only after isSuccessful(); a failed reply need not fill it.
     */
    public MarketingUserBindInfo data;
}
