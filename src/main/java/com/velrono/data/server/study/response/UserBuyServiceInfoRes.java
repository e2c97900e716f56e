/*
 * Wraps the purchased-service result with null-safe checks; the type test uses 1, the value of
 * UserBuyServiceInfo.TYPE_WECHAT_PERSON.
 */
package com.velrono.data.server.study.response;

import android.text.TextUtils;

import com.velrono.data.server.study.entity.UserBuyServiceInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class UserBuyServiceInfoRes extends BaseRes {

    public UserBuyServiceInfo data;

    public String getTeacherNumber() {
        if (data != null) {
            return data.getNumber();
        }
        // Returns an empty string, not null, when data is missing.
        return "";
    }

    public boolean isGetWeChatTypeSuccess() {
        return isSuccessful() && data != null && data.getType() == 1;
    }

    /**
     * Same test as isGetWeChatTypeSuccess, plus a non-empty number.
     */
    public boolean isHasTeacherWeChatNumber() {
        return isSuccessful() &&
                data != null
                && data.getType() == 1
                && !TextUtils.isEmpty(data.getNumber());
    }
}
