package com.lorlanex.android.account.response;

import com.lorlanex.android.account.entity.UserInfoDicListBean;

/**
 * The choices (education, industry, ...) of the profile fields.
 */
public class UserInfoDicListRes extends UserBaseRes {
    /**
     * Private and read through getData(), unlike the public data of its sibling replies.
     */
    private UserInfoDicListBean data;

    public UserInfoDicListBean getData() {
        return data;
    }
}
